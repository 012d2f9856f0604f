/*
 * Shows a scrollable list of notices, fetched from the server each time the screen is created,
 * with no offline fallback. It uses the activity_financial_statement layout, whose recyclerNotices
 * list and toolbarFinancialStatement toolbar it looks up. fetchNotices opens a loading dialog and
 * runs a GET ServerTask with a notices parser. The parser's callback closes the dialog and passes
 * the parsed list to setupRecycler. The progressDialog field is shared by the request, the
 * callback and onDestroy.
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

import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.adapter.NoticeAdapter;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.model.NoticeDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;

public class NoticeActivity extends AppCompatActivity {
    private static String TAG = NoticeActivity.class.getSimpleName();
    RecyclerView recyclerView;
    NoticeAdapter noticeAdapter;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and toolbar ids used below must exist in this layout, or findViewById returns
        // null.
        setContentView(R.layout.activity_financial_statement);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerNotices);
        setUpToolbar();
        // The request runs on every creation, including after a configuration change rebuilds the
        // screen.
        fetchNotices();

    }

    private void fetchNotices() {
        // The dialog opens before the request so it covers the wait; the guard in
        // showProgressDialog blocks a second one.
        showProgressDialog(true);
        // The NOTICES parser type decides how the reply becomes objects; the success result
        // reaches the callback as an Object.
        ParserFamily parser = ParserFactory.create(this, ParserFactory.ParserType.NOTICES);
        parser.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int taskId) {

            }

            @Override
            public void onAPiResponseObtained(int taskId, Object response) {
                // The dialog closes first, so it is gone even if the cast or the list setup
                // throws.
                showProgressDialog(false);
                Log.d(TAG, "response from server::" + response.toString());
                // At run time only the List type is checked; elements are checked as NoticeDTO
                // only when they are used.
                List<NoticeDTO> noticeList = (List<NoticeDTO>) response;
                Log.d(TAG,"newsList::"+noticeList.size());
                setupRecycler(noticeList);

            }

            @Override
            public void onApiResponseFailed(int taskId, FailureReason reason, String msgToDisplay, String debugMsg) {
                // The failure is only logged; the list stays empty because setupRecycler runs only
                // on success.
                AppLog.showLog(TAG, "server error::" + reason.toString());
                showProgressDialog(false);

            }

            @Override
            public void onTaskCancelled(int taskId) {

            }
        });

        ServerConnectorDTO serverConnectorDTO = new ServerConnectorDTO();

        // Only the URL is set on the connector; the GET method goes to execute below.
        serverConnectorDTO.setUrlToConnect(AppText.URL_NOTICE);


        ServerTask serverTask = new ServerTask(parser, serverConnectorDTO);
        serverTask.execute(ServerTask.RequestMethod.GET);

    }

    private void setupRecycler(List<NoticeDTO> notices) {
        // Each call makes a new layout manager and adapter, so the given list replaces any earlier
        // one.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        noticeAdapter = new NoticeAdapter(this, notices);
        recyclerView.setAdapter(noticeAdapter);
    }
    private void setUpToolbar() {
        // This toolbar id comes from the shared financial statement layout, and the title is set
        // to Notices below.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarFinancialStatement);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notices");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
    private void showProgressDialog(boolean show) {
        if (show) {
            // The null check keeps at most one dialog on screen.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                // Back can dismiss the dialog while the field still holds it, so until a hide call
                // clears it, show calls do nothing.
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Loading");
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Clearing the field lets a later show build a new dialog and makes a second hide
                // call do nothing.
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
