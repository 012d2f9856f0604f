/*
 * Fetches one title and an HTML description from AppText.URL_BRANCH_INCHARGE and shows them in a
 * TextView and a WebView. onViewCreated binds both views and then calls fetchIncharge.
 * fetchIncharge opens a loading dialog, attaches a listener to an ABOUT parser and runs a GET
 * ServerTask with that parser. On success the listener puts the first AboutDTO's title in the
 * TextView and hands its description to loadWebView; on failure it only logs. The progressDialog
 * field is the shared state: showProgressDialog opens it once, and the success callback, the
 * failure callback and onDestroyView clear it.
 */
package veltenix.prudentialnsurance.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.model.AboutDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;

public class BranchInchargeFragment extends Fragment{
    private static final String TAG=BranchInchargeFragment.class.getSimpleName();

    TextView txtTittle;
    /**
     * Filled by loadWebView, and bound in onViewCreated before the request starts.
     */
    WebView webView;
    RecyclerView recyclerViewEmployee;
    /**
     * Non-null only between showProgressDialog(true) and showProgressDialog(false); the null check
     * there keeps a second true call from opening a second dialog.
     */
    ProgressDialog progressDialog;
    CoordinatorLayout coordinatorLayout;
    public BranchInchargeFragment()  { }
    @SuppressLint("ValidFragment")
    public static BranchInchargeFragment newInstance(String param1, String param2) {
        BranchInchargeFragment fragment = new BranchInchargeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_branch_incharge, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtTittle=view.findViewById(R.id.txtBranchInchargeTittle);
        webView=view.findViewById(R.id.webViewIncharge);
        // The request starts only after both views are found, because the success callback writes
        // into them.
        fetchIncharge();
    }

    private void fetchIncharge() {
        showProgressDialog(true);

        ParserFamily aboutParserFamily = ParserFactory.create(getActivity(), ParserFactory.ParserType.ABOUT);
        aboutParserFamily.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int requestTaskId) {

            }

            @Override
            public void onAPiResponseObtained(int requestTaskId, Object responseObject) {
                // The dialog is closed before the list is read, so an empty list still ends the
                // loading state.
                showProgressDialog(false);
                Log.d(TAG, "response from server::" + responseObject.toString());
                // The ABOUT parser's result is cast to a list of AboutDTO. Only index 0 is read,
                // so an empty list leaves the page as it is.
                List<AboutDTO> aboutLIst=(List<AboutDTO>)responseObject;
                Log.d(TAG,"aboutLIst::"+aboutLIst.size());
                if (aboutLIst.isEmpty()) {
                    return;
                }
                txtTittle.setText(aboutLIst.get(0).getTitle());
                loadWebView(aboutLIst.get(0).getDescription());
            }

            @Override
            public void onApiResponseFailed(int requestTaskId, FailureReason failureReason, String statusCode, String serverMessage) {
                // On failure the title and page keep what the layout set; only the dialog goes
                // away.
                AppLog.showLog(TAG, "server error::" + failureReason.toString());
                showProgressDialog(false);
            }

            @Override
            public void onTaskCancelled(int requestTaskId) {

            }
        });
        ServerConnectorDTO serverConnectorDTO = new ServerConnectorDTO();
        serverConnectorDTO.setUrlToConnect(AppText.URL_BRANCH_INCHARGE);
        // The parser, which carries the listener, and the request holding the URL are paired in
        // one task; GET is chosen when it is executed.
        ServerTask task = new ServerTask(aboutParserFamily, serverConnectorDTO);
        task.execute(ServerTask.RequestMethod.GET);
    }

    private void loadWebView(String description) {
        WebSettings settings = webView.getSettings();
        // With JavaScript and file access turned off, scripts in the served HTML do not run and
        // file: URLs are not read.
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(false);

        webView.setWebViewClient(new Callback());
        AppLog.showLog(TAG,"description:::"+description);
        // The description is passed as raw HTML text, taken literally, with no base URL.
        webView.loadDataWithBaseURL(null, description,"text/html", "UTF-8", null);
    }
    // Keeps link navigation inside the WebView
    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false intercepts no URL, so the WebView goes on to load each link itself.
            return (false);
        }
    }
    /**
     * A true argument opens an indeterminate dialog only when none is held; false dismisses it and
     * forgets it. Example: true, true, false opens one dialog, keeps it through the second call,
     * then closes it and leaves the field null.
     */
    private void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                // A dialog the user closes with back stays in the field, so
                // showProgressDialog(true) opens no new one until showProgressDialog(false) has
                // run.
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
