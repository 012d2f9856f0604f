/*
 * Shows a scrollable list of insurance plans, taken from the server when the device is online and
 * from the local InsurancePlanDAO store when it is not. onCreate looks up the RecyclerView, sets
 * up the toolbar and then chooses one of the two sources. On the network path, fetchInsuranceData
 * opens a loading dialog, builds a plans parser with a callback and runs a GET ServerTask. The
 * callback closes the dialog and passes the parsed list to setupRecycler. The progressDialog field
 * is the only state shared by the request, its callbacks and onDestroy.
 */
package veltenix.prudentialnsurance.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.adapter.InsurancePlanAdapter;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.database.InsurancePlanDAO;
import veltenix.prudentialnsurance.model.InsurancePlanDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class InsurancePlanActivity extends AppCompatActivity {
    private  static  final String TAG=InsurancePlanActivity.class.getSimpleName();
    RecyclerView recyclerView;
    InsurancePlanAdapter insurancePlanAdapter;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_plan);
        // Must be found before either branch below, because both branches end in setupRecycler,
        // which uses this view.
        recyclerView=(RecyclerView)findViewById(R.id.recyclerInsurance);
        setUpToolbar();
        // The source is chosen once for each creation of the screen; in the offline branch the
        // list comes only from the DAO and no request is sent.
        if (AppUtil.isInternetConnectionAvailable(this)) {
            fetchInsuranceData();
        } else {
            Toast.makeText(this, "offline mode", Toast.LENGTH_SHORT).show();
            setupRecycler(new InsurancePlanDAO(this).getAllPlans());
            // No dialog was opened on this path, so on a fresh screen the field is still null and
            // this call does nothing.
            showProgressDialog(false);
        }

        Log.d(TAG,"url:::"+ AppText.URL_INSURANCE_PLANS);


    }
    private void fetchInsuranceData() {
        Log.d(TAG,"fetchinsurance method call:::");
        // The dialog opens before the request so it covers the whole wait; the null guard in
        // showProgressDialog keeps a second call from stacking another dialog.
        showProgressDialog(true);
        // The parser type decides how the server reply is turned into objects; on success that
        // result reaches the callback below as a plain Object.
        ParserFamily parser = ParserFactory.create(this, ParserFactory.ParserType.INSURANCEPLANS);
        parser.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int taskId) {

            }

            @Override
            public void onAPiResponseObtained(int taskId, Object response) {
                // The dialog is closed before the list is handled, so it is already gone even if
                // the cast or setupRecycler throws.
                showProgressDialog(false);
                Log.d(TAG, "response from server::" + response.toString());
                // At run time only the List type is checked here; each element is checked only
                // when it is used as an InsurancePlanDTO.
                List<InsurancePlanDTO> planList = (List<InsurancePlanDTO>) response;
                Log.d(TAG,"planLIst::"+planList.size());
                setupRecycler(planList);

            }

            @Override
            public void onApiResponseFailed(int taskId, FailureReason reason, String msgToDisplay, String debugMsg) {
                // On failure only the reason is logged and msgToDisplay is not shown, so the list
                // keeps whatever it held, which is nothing on the first load.
                AppLog.showLog(TAG, "server error::" + reason.toString());
                showProgressDialog(false);

            }

            @Override
            public void onTaskCancelled(int taskId) {

            }
        });

        // Only the URL goes into the connector; the HTTP method is passed separately to execute.
        ServerConnectorDTO serverConnectorDTO = new ServerConnectorDTO();

        serverConnectorDTO.setUrlToConnect(AppText.URL_INSURANCE_PLANS);


        ServerTask serverTask = new ServerTask(parser, serverConnectorDTO);
        serverTask.execute(ServerTask.RequestMethod.GET);
    }

    private void setupRecycler(List<InsurancePlanDTO> plans) {
        // Each call builds a new layout manager and adapter, so the given list replaces the
        // current one rather than being merged into it.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        insurancePlanAdapter = new InsurancePlanAdapter(this, plans);
        recyclerView.setAdapter(insurancePlanAdapter);
    }
    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarInsurance);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar that was just installed, so this call and the
        // next one act on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Insurance plan");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
    private void showProgressDialog(boolean show) {
        if (show) {
            // With this guard at most one dialog exists at a time, and repeated show calls do
            // nothing.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                // Because the dialog can be cancelled with back, the field can still hold a
                // dismissed dialog; until showProgressDialog(false) clears it, later show calls
                // open nothing.
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Loading");
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Clearing the field lets the next show create a new dialog and makes a second
                // hide call do nothing.
                progressDialog = null;
            }
        }
    }

    /**
     * The loading dialog closes with the screen, so it does not outlive it; an answer that
     * arrives later finds no dialog to close.
     */
    @Override
    protected void onDestroy() {
        showProgressDialog(false);
        super.onDestroy();
    }
}
