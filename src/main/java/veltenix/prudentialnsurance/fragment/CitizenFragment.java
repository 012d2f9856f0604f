/*
 * Fetches a title and an HTML description from AppText.URL_CITIZEN and shows both as text, reusing
 * the corporate layout. onViewCreated binds the two TextViews and calls fetchAbout. fetchAbout
 * opens a loading dialog, gives an ABOUT parser a listener and runs a GET ServerTask with it. The
 * listener fills the views from the first AboutDTO, rendering the description's HTML as styled
 * text, and it closes the dialog on success or failure. showProgressDialog keeps at most one
 * dialog in progressDialog, and onDestroyView also closes it.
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

public class CitizenFragment extends Fragment{
    private static final String TAG=CitizenFragment.class.getSimpleName();

    /**
     * Bound in onViewCreated to the corporate layout's txtCorpTittle and txtCorpDesc views.
     */
    TextView txtTittle,txtDetail;
    RecyclerView recyclerViewEmployee;
    /**
     * Holds a dialog only while one is open; showProgressDialog sets it and clears it.
     */
    ProgressDialog progressDialog;
    CoordinatorLayout coordinatorLayout;
    public CitizenFragment()  { }
    @SuppressLint("ValidFragment")
    public static CitizenFragment newInstance(String param1, String param2) {
        CitizenFragment fragment = new CitizenFragment();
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

        // Inflates fragment_corporate, the same layout CorporateFragment uses; its ids are looked
        // up in onViewCreated.
        return inflater.inflate(R.layout.fragment_corporate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtTittle=view.findViewById(R.id.txtCorpTittle);
        txtDetail=view.findViewById(R.id.txtCorpDesc);
        // Called only after both views are bound, because the success callback writes into them.
        fetchAbout();
    }

    private void fetchAbout() {
        showProgressDialog(true);

        // The success callback casts the ABOUT parser's result to a list of AboutDTO.
        ParserFamily aboutParserFamily = ParserFactory.create(getActivity(), ParserFactory.ParserType.ABOUT);
        aboutParserFamily.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int requestTaskId) {

            }

            @Override
            public void onAPiResponseObtained(int requestTaskId, Object responseObject) {
                // Closed first, so the dialog goes away even when the list turns out to be empty.
                showProgressDialog(false);
                Log.d(TAG, "response from server::" + responseObject.toString());
                // Only the first AboutDTO is read, so an empty list leaves the page as it is.
                List<AboutDTO> aboutLIst=(List<AboutDTO>)responseObject;
                Log.d(TAG,"aboutLIst::"+aboutLIst.size());
                if (aboutLIst.isEmpty()) {
                    return;
                }
                Log.d(TAG,"aboutTittle::"+aboutLIst.get(0).getTitle());
                txtTittle.setText(aboutLIst.get(0).getTitle());
                // Html.fromHtml turns the description's tags into styled text, so markup shows as
                // formatting and not as raw tags.
                txtDetail.setText(Html.fromHtml(aboutLIst.get(0).getDescription()));
            }

            @Override
            public void onApiResponseFailed(int requestTaskId, FailureReason failureReason, String statusCode, String serverMessage) {
                AppLog.showLog(TAG, "server error::" + failureReason.toString());
                // On failure both views keep the layout's text.
                showProgressDialog(false);
            }

            @Override
            public void onTaskCancelled(int requestTaskId) {

            }
        });
        ServerConnectorDTO serverConnectorDTO = new ServerConnectorDTO();
        serverConnectorDTO.setUrlToConnect(AppText.URL_CITIZEN);
        ServerTask task = new ServerTask(aboutParserFamily, serverConnectorDTO);
        // The parser, which carries the listener, and the request holding the citizen URL run as
        // one GET task.
        task.execute(ServerTask.RequestMethod.GET);
    }
    /**
     * Opens a dialog only if none is held and clears the field on dismiss, so repeated true calls
     * still show one dialog.
     */
    private void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                // If the user cancels the dialog, the field keeps it until the next false call.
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
