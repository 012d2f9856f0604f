/*
 * Requests AppText.URL_CORPORATE through an INFORMATION parser. Once the answer arrives, it shows
 * the text returned by PrefUtil.getCorporateGoal, rendered from HTML. onViewCreated binds the
 * views and calls fetchAbout, which opens a loading dialog, attaches a listener and runs a GET
 * ServerTask. The success callback logs the response but takes the displayed text from PrefUtil
 * and not from the response object. The dialog in progressDialog is closed on success, on failure
 * and in onDestroyView.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;
import veltenix.prudentialnsurance.utilities.PrefUtil;

public class CorporateFragment extends Fragment{
    private static final String TAG=CorporateFragment.class.getSimpleName();

    /**
     * Looked up in the shared fragment_corporate layout; this class writes only txtDetail.
     */
    TextView txtTittle,txtDetail;
    RecyclerView recyclerViewEmployee;
    /**
     * Non-null only while a dialog is open; showProgressDialog opens it and clears it.
     */
    ProgressDialog progressDialog;
    CoordinatorLayout coordinatorLayout;
    public CorporateFragment()  { }
    @SuppressLint("ValidFragment")
    public static CorporateFragment newInstance(String param1, String param2) {
        CorporateFragment fragment = new CorporateFragment();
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

        return inflater.inflate(R.layout.fragment_corporate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtTittle=view.findViewById(R.id.txtCorpTittle);
        txtDetail=view.findViewById(R.id.txtCorpDesc);
        // Runs after binding, because the success callback writes into txtDetail.
        fetchAbout();
    }

    private void fetchAbout() {
        showProgressDialog(true);

        // The parser type is INFORMATION, and the success callback neither casts nor reads its
        // result beyond logging it.
        ParserFamily informationParserFamily = ParserFactory.create(getActivity(), ParserFactory.ParserType.INFORMATION);
        informationParserFamily.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int requestTaskId) {

            }

            @Override
            public void onAPiResponseObtained(int requestTaskId, Object responseObject) {
                // The dialog closes before the text is set, whatever the response held.
                showProgressDialog(false);
                Log.d(TAG, "response from server::" + responseObject.toString());
                // The text is read from PrefUtil only after a successful response, using
                // txtDetail's context, and Html.fromHtml turns its HTML tags into styled text.
                txtDetail.setText(Html.fromHtml(PrefUtil.getCorporateGoal(txtDetail.getContext())));
            }

            @Override
            public void onApiResponseFailed(int requestTaskId, FailureReason failureReason, String statusCode, String serverMessage) {
                // On failure txtDetail keeps the layout's text.
                AppLog.showLog(TAG, "server error::" + failureReason.toString());
                showProgressDialog(false);
            }

            @Override
            public void onTaskCancelled(int requestTaskId) {

            }
        });
        ServerConnectorDTO serverConnectorDTO = new ServerConnectorDTO();
        serverConnectorDTO.setUrlToConnect(AppText.URL_CORPORATE);
        ServerTask task = new ServerTask(informationParserFamily, serverConnectorDTO);
        // The parser and the request holding the corporate URL run as one GET task.
        task.execute(ServerTask.RequestMethod.GET);
    }
    /**
     * Shows at most one dialog: a true call does nothing while a dialog is held, and a false call
     * dismisses it and nulls the field.
     */
    private void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                // A dialog cancelled by the user stays in the field until the next false call
                // clears it.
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
