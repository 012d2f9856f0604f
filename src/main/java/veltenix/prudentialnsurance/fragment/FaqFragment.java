/*
 * Fetches the FAQ text from the server when the page's view appears and shows it as a fixed
 * heading plus an HTML-rendered body. fetchAbout opens a loading dialog, builds a FAQ parser with
 * a callback and starts a GET task on AppText.URL_FAQ. The callback treats the parsed response as
 * a List<AboutDTO> and writes only its first entry into the two text views. The progressDialog
 * field is shared by the request, its callbacks and onDestroyView, and only showProgressDialog
 * opens or closes it.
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

public class FaqFragment extends Fragment {
    private static final String TAG = FaqFragment.class.getSimpleName();
    CoordinatorLayout coordinatorLayout;
    ProgressDialog progressDialog;
    RecyclerView recyclerViewEmployee;
    /**
     * These are the heading and body views from the fragment_corporate layout, bound in
     * onViewCreated and written by the success callback.
     */
    TextView txtTittle, txtDetail;

    @SuppressLint("ValidFragment")
    public FaqFragment(){

    }
    public static FaqFragment newInstance(String param1, String param2) {
        FaqFragment fragment = new FaqFragment();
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
        return inflater.inflate(R.layout.fragment_corporate, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtTittle = (TextView)view.findViewById(R.id.txtCorpTittle);
        txtDetail = (TextView)view.findViewById(R.id.txtCorpDesc);
        // The text views must be bound before the fetch, since its callback writes into them; a
        // new request runs each time the view is created.
        fetchAbout();
    }
    private void fetchAbout(){
        showProgressDialog(true);
        ParserFamily parserFamily = ParserFactory.create(getActivity(), ParserFactory.ParserType.FAQ);
        parserFamily.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onAPiResponseObtained(int passedId, Object response) {
                showProgressDialog(false);
                Log.d(TAG, "response from server::" +response.toString());
                // This unchecked cast relies on the FAQ parser returning a list of AboutDTO;
                // another type throws ClassCastException here.
                List<AboutDTO> aboutList = (List<AboutDTO>)response;
                Log.d(TAG, "aboutLIst::" + "" + aboutList.size());
                // With no answer there is nothing to show.
                if (aboutList.isEmpty()) {
                    return;
                }
                // Reached only with at least one entry, so an empty answer leaves both views as
                // the layout set them.
                txtTittle.setText("FAQs");
                // Only the first entry is shown; Html.fromHtml turns its markup into styled text
                // rather than showing the tags.
                txtDetail.setText(Html.fromHtml(aboutList.get(0).getDescription()));
            }

            @Override
            public void onApiResponseFailed(int i, FailureReason errorType, String url, String responseRes)
            {
                // Failure leaves the views unchanged and makes no retry; the dialog is still
                // closed so it does not stay open.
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
        serverConnectorDTO.setUrlToConnect(AppText.URL_FAQ);
        ServerTask serverTask = new ServerTask(parserFamily, serverConnectorDTO);
        serverTask.execute(ServerTask.RequestMethod.GET);
    }

    /**
     * Opening while a dialog exists and closing when none exists both do nothing. The field is
     * cleared on close, so the next load gets a new dialog.
     */
    private void showProgressDialog(boolean isTrue) {
        if (isTrue) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Loading");
                progressDialog.show();
            }
        } else{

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
