/*
 * Shows the list returned from AppText.URL_BOD in a vertical RecyclerView backed by a BodAdapter.
 * onViewCreated finds the list and the coordinator layout in the employee layout, then calls
 * fetchBod. fetchBod opens a loading dialog, builds the BOD parser with a listener, and starts a
 * GET through ServerTask. On success the dialog closes and the parsed EmployeeDTO list goes to
 * setupRecycler; on failure the listener only logs and closes the dialog. The dialog field is
 * shared by showProgressDialog and onDestroyView.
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
import veltenix.prudentialnsurance.adapter.BodAdapter;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.model.EmployeeDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;

@SuppressLint("ValidFragment")
public class BodFragment extends Fragment {

    private static final String TAG = "BodFragment";
    String categoryId;
    BodAdapter bodAdapter;
    RecyclerView recyclerViewEmployee;
    /**
     * Holds the current loading dialog, or null when none is open.
     */
    ProgressDialog progressDialog;
    CoordinatorLayout coordinatorLayout;
    public BodFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new fragment carrying an empty argument bundle.
     */
    public static BodFragment newInstance(String categoryId, String categoryName) {
        BodFragment fragment = new BodFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Reuses the employee layout, whose recyclerEmployeeList and coordinator_layout_employee ids
     * are read in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_employee, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list must be found before fetchBod starts, because the success callback hands data
        // to setupRecycler, which writes into it.
        recyclerViewEmployee=(RecyclerView)view.findViewById(R.id.recyclerEmployeeList);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator_layout_employee);
        fetchBod();
    }

    private void fetchBod() {
        showProgressDialog(true);
        ParserFamily parserFamily = ParserFactory.create(
                getActivity(), ParserFactory.ParserType.BOD);

        // The listener is registered before the task runs, so each outcome of the request reaches
        // these callbacks.
        parserFamily.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int taskCode) {

            }

            @Override
            public void onAPiResponseObtained(int taskCode, Object response) {
                showProgressDialog(false);
                Log.d(TAG,
                        "response from server::" + response.toString());
                // The cast checks only that the response is a List. If its elements were some
                // other type, the failure would come later, when an entry is read as EmployeeDTO.
                List<EmployeeDTO> bodList = (List<EmployeeDTO>) response;
                Log.d(TAG,
                        "bodList::" + bodList.size());
                // Index 0 is logged only when the list has an entry; an empty list still reaches
                // setupRecycler.
                if (!bodList.isEmpty()) {
                    Log.d(TAG,
                            "aboutTittle::" + bodList.get(0).getEmpName());
                }

                // Each entry becomes one row; for example, three entries give three rows and an
                // empty list gives none.
                setupRecycler(bodList);
            }

            @Override
            public void onApiResponseFailed(int taskCode,
                                            FailureReason failureReason, String errorMsg, String validatorId) {
                AppLog.showLog(TAG,
                        "server error::" + failureReason.toString());
                // On failure the list never gets an adapter and stays empty.
                showProgressDialog(false);
            }

            @Override
            public void onTaskCancelled(int taskCode) {
            }
        });

        ServerConnectorDTO connectorDTO = new ServerConnectorDTO();
        connectorDTO.setUrlToConnect(AppText.URL_BOD);
        new ServerTask(parserFamily, connectorDTO)
                .execute(ServerTask.RequestMethod.GET);
    }

    /**
     * Each call sets a new layout manager and a new BodAdapter, replacing any earlier ones rather
     * than adding rows to them.
     */
    private void setupRecycler(List<EmployeeDTO> employeeList) {
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, so it can
        // skip relaying itself out.
        recyclerViewEmployee.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewEmployee.setLayoutManager(layoutManager);
        bodAdapter = new BodAdapter(getActivity(), employeeList);
        recyclerViewEmployee.setAdapter(bodAdapter);

    }
    /**
     * Opens a dialog only when the field is null, and dismisses and clears it only when it is set,
     * so calling either twice has no extra effect.
     */
    private void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                // Cancelable lets the user close the dialog with the back key.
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
