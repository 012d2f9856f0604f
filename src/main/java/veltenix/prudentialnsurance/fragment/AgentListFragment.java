/*
 * Shows the agent list from the server in a vertical RecyclerView. onViewCreated finds the list
 * and the coordinator layout, then calls fetchAgentList. fetchAgentList opens a loading dialog,
 * builds the AGENTLIST parser with a listener, and starts a GET on AppText.URL_AGENTLIST through
 * ServerTask. On success the listener closes the dialog and hands the parsed list to
 * setupRecycler, which installs an AgentAdapter over it; on failure it only logs and closes the
 * dialog. The dialog field is shared by showProgressDialog and onDestroyView.
 */
package veltenix.prudentialnsurance.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.adapter.AgentAdapter;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.model.AboutDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;

@SuppressLint("ValidFragment")
public class AgentListFragment extends Fragment {

    private static final String TAG = "AgentListFragment";
    String categoryId;
    AgentAdapter agentAdapter;
    RecyclerView recyclerViewAgent;
    /**
     * Holds the current loading dialog, or null when none is open.
     */
    ProgressDialog progressDialog;
    CoordinatorLayout coordinatorLayout;
    public AgentListFragment() {
    }

    /**
     * Returns a new fragment carrying an empty argument bundle.
     */
    public static AgentListFragment newInstance(String categoryId, String categoryName) {
        AgentListFragment fragment = new AgentListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_agent_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list must be found here before fetchAgentList runs, because the success callback
        // passes data to setupRecycler, which writes into it.
        recyclerViewAgent=(RecyclerView)view.findViewById(R.id.recyclerAgentList);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator_layout_employee);
        fetchAgentList();
    }

    private void fetchAgentList() {
        showProgressDialog(true);
        ParserFamily parserFamily = ParserFactory.create(
                getActivity(), ParserFactory.ParserType.AGENTLIST);

        // The listener is registered before the task starts, so each outcome of the request
        // reaches these callbacks.
        parserFamily.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int taskCode) {

            }

            @Override
            public void onAPiResponseObtained(int taskCode, Object response) {
                showProgressDialog(false);
                Log.d(TAG,
                        "response from server::" + response.toString());
                // Agent rows use the AboutDTO type. The cast holds only if the AGENTLIST parser
                // returns a List; any other type throws ClassCastException.
                List<AboutDTO> agentLIst = (List<AboutDTO>) response;
                Log.d(TAG,
                        "AgentList::" + agentLIst.size());

                // An empty list still goes through and gives a list with no rows; for example,
                // five entries give five rows.
                setupRecycler(agentLIst);
            }

            @Override
            public void onApiResponseFailed(int taskCode,
                                            FailureReason failureReason, String errorMsg, String validatorId) {
                AppLog.showLog(TAG,
                        "server error::" + failureReason.toString());
                // On failure the list never gets an adapter, so it shows nothing.
                showProgressDialog(false);
            }

            @Override
            public void onTaskCancelled(int taskCode) {
            }
        });

        ServerConnectorDTO connectorDTO = new ServerConnectorDTO();
        connectorDTO.setUrlToConnect(AppText.URL_AGENTLIST);
        new ServerTask(parserFamily, connectorDTO)
                .execute(ServerTask.RequestMethod.GET);
    }

    /**
     * Each call sets a new layout manager and a new adapter over the given list, replacing any
     * earlier ones rather than adding rows to them.
     */
    private void setupRecycler(List<AboutDTO> agentList) {
        // Fixed size tells RecyclerView that changes in the adapter's content do not change its
        // own size, so it can skip relaying itself out.
        recyclerViewAgent.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewAgent.setLayoutManager(layoutManager);
        agentAdapter = new AgentAdapter(getActivity(), agentList);
        recyclerViewAgent.setAdapter(agentAdapter);

    }
    /**
     * Opens a dialog only when none exists, and closes and clears it only when one does, so
     * repeated calls in one direction do nothing extra.
     */
    private void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);

                progressDialog.setMessage("Loading");
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * The loading dialog closes with the page's view, so it does not outlive the page; an answer
     * that arrives later finds no dialog to close.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showProgressDialog(false);
    }
}
