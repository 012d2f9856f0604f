/*
 * Shows the about text fetched from the server as formatted HTML in a single text view. Once the
 * view exists, onViewCreated finds the text view and calls fetchAbout. fetchAbout opens a loading
 * dialog, builds the ABOUT parser with a listener, and starts a GET on AppText.URL_ABOUT through
 * ServerTask. The listener closes the dialog on success or failure, and on success it puts the
 * first entry's description into the text view. The dialog lives in one field, which
 * showProgressDialog and onDestroyView both use.
 */
package veltenix.prudentialnsurance.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import veltenix.prudentialnsurance.model.AboutDTO;
import veltenix.prudentialnsurance.model.EmployeeDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;

@SuppressLint("ValidFragment")
public class AboutFragment extends Fragment {

    private static final String TAG = "AboutFragment";
    String categoryId;
    EmployeeAdapter employeeAdapter;
    RecyclerView recyclerViewEmployee;
    /**
     * Holds the current loading dialog, or null when none is open; showProgressDialog uses the
     * null as its "nothing shown" test.
     */
    ProgressDialog progressDialog;
    CoordinatorLayout coordinatorLayout;
    TextView txtDetail,txtTittle;
    public AboutFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new fragment carrying an empty argument bundle.
     */
    public static AboutFragment newInstance(String categoryId, String categoryName) {
        AboutFragment fragment = new AboutFragment();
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
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text view must be found before fetchAbout starts, because the success callback
        // writes into it.
        txtDetail=(TextView)view.findViewById(R.id.txtAboutDesc);
        fetchAbout();
    }

    /**
     * The result does not come back as a return value; it arrives later through the listener set
     * up here.
     */
    private void fetchAbout() {
        showProgressDialog(true);
        ParserFamily parserFamily = ParserFactory.create(
                getActivity(), ParserFactory.ParserType.ABOUT);

        // The listener is attached to the parser before the task runs, so each outcome of the
        // request reaches these callbacks.
        parserFamily.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int taskCode) {

            }

            @Override
            public void onAPiResponseObtained(int taskCode, Object response) {
                showProgressDialog(false);
                Log.d(TAG,
                        "response from server::" + response.toString());
                // The cast holds only if the ABOUT parser hands back a List; any other type throws
                // ClassCastException here.
                List<AboutDTO> aboutLIst = (List<AboutDTO>) response;
                Log.d(TAG,
                        "aboutLIst::" + aboutLIst.size());
                // Reads index 0, so an empty list leaves the page as it is.
                if (aboutLIst.isEmpty()) {
                    return;
                }
                Log.d(TAG,
                        "aboutTittle::" + aboutLIst.get(0).getTitle());

                // Html.fromHtml turns tags in the description, such as bold or paragraph markup,
                // into styled text; the title of entry 0 is only logged.
                txtDetail.setText(Html.fromHtml(aboutLIst.get(0).getDescription()));
            }

            @Override
            public void onApiResponseFailed(int taskCode,
                                            FailureReason failureReason, String errorMsg, String validatorId) {
                AppLog.showLog(TAG,
                        "server error::" + failureReason.toString());
                // A failure only logs the reason and closes the dialog, so the text view keeps the
                // text the layout gave it.
                showProgressDialog(false);
            }

            @Override
            public void onTaskCancelled(int taskCode) {
            }
        });

        ServerConnectorDTO connectorDTO = new ServerConnectorDTO();
        // The URL goes into the connector object, which ServerTask receives together with the
        // parser that will read the reply.
        connectorDTO.setUrlToConnect(AppText.URL_ABOUT);
        new ServerTask(parserFamily, connectorDTO)
                .execute(ServerTask.RequestMethod.GET);
    }

    private void setupRecycler(List<EmployeeDTO> employeeList) {
        recyclerViewEmployee.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewEmployee.setLayoutManager(layoutManager);
        employeeAdapter = new EmployeeAdapter(getActivity(), employeeList);
        recyclerViewEmployee.setAdapter(employeeAdapter);

    }
    /**
     * Opening creates and shows a dialog only when the field is null, and closing dismisses and
     * clears it only when it is set. Repeated calls in one direction therefore do nothing extra;
     * for example, show(true) twice still yields one dialog.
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
