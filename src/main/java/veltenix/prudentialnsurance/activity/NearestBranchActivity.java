/*
 * Shows a scrollable list of branches fetched from the server each time the screen is created;
 * unlike the plans and news screens, there is no offline source. onCreate sets up the list view
 * and the toolbar, then fetchBranchData opens a loading dialog and runs a GET ServerTask whose
 * parser reports to a callback. On success the callback closes the dialog and hands the parsed
 * list to setupRecycler; on failure it only logs and closes the dialog. The progressDialog field
 * links the request, its callbacks and onDestroy.
 */
package veltenix.prudentialnsurance.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.adapter.BranchAdapter;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.model.BranchDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;

public class NearestBranchActivity extends AppCompatActivity{
    private static  final String TAG=NearestBranchActivity.class.getSimpleName();
    RecyclerView recyclerView;
    BranchAdapter branchAdapter;
    GoogleMap mMap;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearest_branch);
        // Looked up before the request starts, because setupRecycler uses it when the reply comes
        // back.
        recyclerView=(RecyclerView)findViewById(R.id.recyclerBranch);
        setUpToolbar();
        fetchBranchData();

    }

    private void fetchBranchData() {
        // Opened before the request so it covers the wait; a repeated call finds the field set and
        // opens no second dialog.
        showProgressDialog(true);
        // The BRANCH parser type decides how the reply becomes objects; success reaches the
        // callback below as an Object.
        ParserFamily parser = ParserFactory.create(this, ParserFactory.ParserType.BRANCH);
        parser.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int taskId) {

            }

            @Override
            public void onAPiResponseObtained(int taskId, Object response) {
                // The dialog closes first, so it is gone even if the cast or list setup below
                // throws.
                showProgressDialog(false);
                Log.d(TAG, "response from server::" + response.toString());
                // Only the List type is checked at run time; elements are checked as BranchDTO
                // only when they are used.
                List<BranchDTO> branchList = (List<BranchDTO>) response;
                Log.d(TAG,"branchList::"+branchList.size());
                setupRecycler(branchList);

            }

            @Override
            public void onApiResponseFailed(int taskId, FailureReason reason, String msgToDisplay, String debugMsg) {
                // No message is shown to the user and the list stays empty, because setupRecycler
                // is reached only on success.
                AppLog.showLog(TAG, "server error::" + reason.toString());
                showProgressDialog(false);

            }

            @Override
            public void onTaskCancelled(int taskId) {

            }
        });

        ServerConnectorDTO serverConnectorDTO = new ServerConnectorDTO();

        // Only the URL is set on the connector; the GET method is given to execute below.
        serverConnectorDTO.setUrlToConnect(AppText.URL_BRANCH);


        ServerTask serverTask = new ServerTask(parser, serverConnectorDTO);
        serverTask.execute(ServerTask.RequestMethod.GET);

    }
    private void setupRecycler(List<BranchDTO> branches) {
        // A new layout manager and adapter are made on each call, so the list given replaces any
        // earlier one.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        branchAdapter = new BranchAdapter(this, branches);
        recyclerView.setAdapter(branchAdapter);
    }
    private void showProgressDialog(boolean show) {
        if (show) {
            // The null check limits the screen to one dialog at a time.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                // Back can dismiss the dialog without clearing the field, so later show calls do
                // nothing until a hide call sets the field to null.
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Loading");
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Setting the field to null lets the next show build a new dialog and makes a
                // second hide call do nothing.
                progressDialog = null;
            }
        }
    }
    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarNearestBranch);
        setSupportActionBar(toolbar);
        // getSupportActionBar refers to the toolbar installed on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Our branches");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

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
