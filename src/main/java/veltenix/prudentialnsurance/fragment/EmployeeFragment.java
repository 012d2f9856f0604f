/*
 * Loads the team list from the server when the page's view appears and shows it as a vertical
 * list. fetchTeam opens a loading dialog, builds an EMPLOYEE parser with a callback, and starts a
 * GET task on AppText.URL_TEAM. The callback treats the parsed response as a List<EmployeeDTO> and
 * hands it to setupRecycler. The progressDialog field is shared by the request, its callbacks and
 * onDestroyView, and only showProgressDialog opens or closes it.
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
import veltenix.prudentialnsurance.adapter.EmployeeAdapter;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.model.EmployeeDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;

public class EmployeeFragment extends Fragment {
    private static final String TAG = EmployeeFragment.class.getSimpleName();
    CoordinatorLayout coordinatorLayout;
    EmployeeAdapter employeeAdapter;
    String categoryId;
    ProgressDialog progressDialog;
    RecyclerView recyclerViewEmployee;

    /**
     * The framework rebuilds fragments through this public no-argument constructor, so it must
     * stay.
     */
    @SuppressLint("ValidFragment")
    public EmployeeFragment(){

    }
    public static EmployeeFragment newInstance(String param1, String param2) {
        EmployeeFragment fragment = new EmployeeFragment();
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
        return inflater.inflate(R.layout.fragment_employee, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here because onCreateView only inflates. The recycler must be bound
        // before fetchTeam, since its callback writes into it, and a new request starts each time
        // the view is created.
        recyclerViewEmployee = (RecyclerView)view.findViewById(R.id.recyclerEmployeeList);
        coordinatorLayout = (CoordinatorLayout)view.findViewById(R.id.coordinator_layout_employee);
        fetchTeam();
    }
    /**
     * The callback is set on the parser before the task runs, so the response reaches it. The
     * dialog opens first, and the success and failure callbacks both close it.
     */
    private void fetchTeam(){
        showProgressDialog(true);
        ParserFamily parserFamily = ParserFactory.create(getActivity(), ParserFactory.ParserType.EMPLOYEE);
        parserFamily.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onAPiResponseObtained(int passedId, Object response) {
                showProgressDialog(false);
                Log.d(TAG, "response from server::" +response.toString());
                // This unchecked cast relies on the EMPLOYEE parser producing a list of
                // EmployeeDTO; any other type throws ClassCastException here.
                List<EmployeeDTO> employeeList = (List<EmployeeDTO>)response;
                Log.d(TAG, "aboutLIst::" + "" + employeeList.size());
                // get(0) is reached only for a non-empty list, so an empty answer logs its size
                // and still goes on to setupRecycler, giving an empty list.
                if (!employeeList.isEmpty()) {
                    Log.d(TAG, "aboutTittle::" + "" + employeeList.get(0).getEmpName());
                }

                setupRecycler(employeeList);
            }

            @Override
            public void onApiResponseFailed(int i, FailureReason errorType, String url, String responseRes)
            {
                // On failure the list is left as it was and no retry is made; only the reason is
                // logged and the dialog closed.
                AppLog.showLog(TAG, "server error::" + errorType.toString());
                showProgressDialog(false);
            }

            @Override
            public void onTaskCancelled(int i)
            {

            }

            @Override
            public void onTaskStarted(int i)
            {

            }
        });


        ServerConnectorDTO serverConnectorDTO = new ServerConnectorDTO();
        serverConnectorDTO.setUrlToConnect(AppText.URL_TEAM);
        ServerTask serverTask = new ServerTask(parserFamily, serverConnectorDTO);
        serverTask.execute(ServerTask.RequestMethod.GET);
    }

    /**
     * Builds a new vertical layout manager and adapter on every call, replacing whatever the
     * recycler held. setHasFixedSize tells it that item changes do not alter its own size.
     */
    private void setupRecycler(List<EmployeeDTO> employeeList){
        recyclerViewEmployee.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewEmployee.setLayoutManager(mLayoutManager);

        employeeAdapter = new EmployeeAdapter(getActivity(), employeeList);
        recyclerViewEmployee.setAdapter(employeeAdapter);
    }

    private void showProgressDialog(boolean isTrue) {
        if (isTrue) {
            // A second show while one is open does nothing, so at most one dialog is open.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Loading");
                progressDialog.show();
            }
        } else{

            // Clearing the field after dismissing lets a later call open a fresh dialog.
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
