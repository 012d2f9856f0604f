/*
 * Loads a list from the server at AppText.URL_SERVIOUR and shows it vertically through
 * AgentAdapter. Once the view exists, fetchAgentList shows a loading dialog, gets an AGENTLIST
 * parser from ParserFactory, attaches a callback and starts a GET ServerTask. On success the
 * callback closes the dialog, treats the response as a list of AboutDTO and builds the
 * RecyclerView around it. On failure it only logs and closes the dialog. The progressDialog field
 * is shared by these paths and by onDestroyView, and showProgressDialog keeps at most one dialog
 * at a time.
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

public class ServiourFragment extends Fragment {

    private static final String TAG = ServiourFragment.class.getSimpleName();
    ProgressDialog progressDialog;
    RecyclerView recyclerViewAgent;
    AgentAdapter agentAdapter;
    String categoryId;
    CoordinatorLayout coordinatorLayout;

    public static ServiourFragment newInstance(String categoryId, String title) {
        ServiourFragment fragment = new ServiourFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, so one must
     * exist.
     */
    @SuppressLint("ValidFragment")
    public ServiourFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_agent_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up before the fetch starts, because setupRecycler writes into recyclerViewAgent
        // when the answer arrives.
        recyclerViewAgent = view.findViewById(R.id.recyclerAgentList);
        coordinatorLayout = view.findViewById(R.id.coordinator_layout_employee);
        fetchAgentList();
    }

    private void fetchAgentList() {
        showProgressDialog(true);
        ParserFamily parserFamily = ParserFactory.create(getActivity(), ParserFactory.ParserType.AGENTLIST);
        // The callback is attached before the task is built and run, so it is in place for the
        // task's result.
        parserFamily.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int requestCode) {

            }

            @Override
            public void onTaskCancelled(int requestCode) {

            }

            @Override
            public void onAPiResponseObtained(int requestCode, Object response) {
                showProgressDialog(false);
                //display response
                Log.d(TAG, "response from server::" + response.toString());
                // Unchecked cast: a response that is not a List throws ClassCastException here,
                // and element types are only checked when the items are read.
                List<AboutDTO> serverResponse = (List<AboutDTO>) response;
                Log.d(TAG, "AgentList::" + serverResponse.size());
                setupRecycler(serverResponse);

            }

            @Override
            public void onApiResponseFailed(int requestCode, FailureReason reason, String failureTAG, String stringFailureReason) {
                // A failure leaves the list as it was; the user sees nothing beyond the loading
                // dialog closing.
                AppLog.showLog(TAG, "server error::" + reason.toString());
                showProgressDialog(false);
            }
        });

        ServerConnectorDTO connectorDTO = new ServerConnectorDTO();
        connectorDTO.setUrlToConnect(AppText.URL_SERVIOUR);
        // Only the URL is set on the DTO, and the request goes out as GET.
        ServerTask serverTask = new ServerTask(parserFamily, connectorDTO);
        serverTask.execute(ServerTask.RequestMethod.GET);
    }


    private void setupRecycler(List<AboutDTO> serverResponse) {
        // Tells the RecyclerView that its own size does not change when items change, so it can
        // skip relaying itself out.
        recyclerViewAgent.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewAgent.setLayoutManager(linearLayoutManager);
        // Each successful answer replaces the layout manager and adapter rather than updating the
        // old ones.
        agentAdapter = new AgentAdapter(getActivity(), serverResponse);
        recyclerViewAgent.setAdapter(agentAdapter);
    }

    private void showProgressDialog(boolean isShown) {
        if (isShown) {
            // With true, a dialog is created and shown only when none is held, so repeat calls
            // while loading do not stack dialogs. With false, the dialog is dismissed and the
            // field cleared, so the next true builds a fresh one.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                // Cancelable, so the user can close it with back while the request keeps running.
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
