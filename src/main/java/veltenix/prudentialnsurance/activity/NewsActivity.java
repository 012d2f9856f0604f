/*
 * Shows a scrollable news list, fetched from the server when the device is online or read from the
 * local NewsDAO store when it is offline. onCreate looks up the list view, sets up the toolbar and
 * chooses the source. fetchNews opens a loading dialog, builds a news parser whose callback closes
 * the dialog and passes the parsed list to setupRecycler, and then runs a GET ServerTask. The
 * progressDialog field ties together the request, the callback and onDestroy.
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
import veltenix.prudentialnsurance.adapter.NewsAdapter;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.database.NewsDAO;
import veltenix.prudentialnsurance.model.NewsDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class NewsActivity extends AppCompatActivity {

    private static  final  String TAG=NewsActivity.class.getSimpleName();

    RecyclerView recyclerView;
    NewsAdapter newsAdapter;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        // Must be set before either branch below, because both branches reach setupRecycler.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerNews);


        setUpToolbar();
        // The source is decided once per creation; in the offline branch only the DAO is read and
        // no request is sent.
        if (AppUtil.isInternetConnectionAvailable(this)) {
            fetchNews();
        } else {
            Toast.makeText(this, "offline mode", Toast.LENGTH_SHORT).show();
            // The stored news goes straight into the list; its contents are whatever the DAO
            // returns.
            setupRecycler(new NewsDAO(this).getAllNews());
            // No dialog was opened in offline mode, so on a fresh screen this call finds the field
            // null and does nothing.
            showProgressDialog(false);


        }
    }


    private void fetchNews() {
        // Opened before the request so it shows for the whole wait; the guard in
        // showProgressDialog keeps repeat calls from opening a second dialog.
        showProgressDialog(true);
        // The NEWS parser type decides how the reply is turned into objects; the success result
        // reaches the callback as an Object.
        ParserFamily parser = ParserFactory.create(this, ParserFactory.ParserType.NEWS);
        parser.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int taskId) {

            }

            @Override
            public void onAPiResponseObtained(int taskId, Object response) {
                // Closing the dialog first means it is already gone if the cast or list setup
                // throws.
                showProgressDialog(false);
                Log.d(TAG, "response from server::" + response.toString());
                // At run time only the List type is checked; each element is checked as NewsDTO
                // only when it is used.
                List<NewsDTO> newsList = (List<NewsDTO>) response;
                Log.d(TAG,"newsList::"+newsList.size());
                setupRecycler(newsList);

            }

            @Override
            public void onApiResponseFailed(int taskId, FailureReason reason, String msgToDisplay, String debugMsg) {
                // Failures are only logged, and msgToDisplay is not shown, so the list keeps its
                // earlier contents, which is none on the first load.
                AppLog.showLog(TAG, "server error::" + reason.toString());
                showProgressDialog(false);

            }

            @Override
            public void onTaskCancelled(int taskId) {

            }
        });

        ServerConnectorDTO serverConnectorDTO = new ServerConnectorDTO();

        // The connector carries only the URL; the method is given to execute.
        serverConnectorDTO.setUrlToConnect(AppText.URL_NEWS);


        ServerTask serverTask = new ServerTask(parser, serverConnectorDTO);
        serverTask.execute(ServerTask.RequestMethod.GET);

    }

    private void setupRecycler(List<NewsDTO> news) {
        // Each call makes a new layout manager and adapter, replacing the current list rather than
        // updating it.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        newsAdapter = new NewsAdapter(this, news);
        recyclerView.setAdapter(newsAdapter);
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarNews);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("News");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void showProgressDialog(boolean show) {
        if (show) {
            // At most one dialog exists at a time; show calls made while the field is set do
            // nothing.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                // Back can cancel the dialog while the field still holds it, so until the next
                // hide call clears it, show calls open nothing.
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Loading");
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // After this, the next show builds a fresh dialog and another hide call does
                // nothing.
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
