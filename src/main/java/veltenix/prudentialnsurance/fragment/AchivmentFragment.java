/*
 * Shows achievement text as formatted HTML, read from saved preferences through PrefUtil each time
 * the view is created. The view comes from the corporate layout, and onViewCreated finds its title
 * and description views there. A single dialog field is opened and closed by showProgressDialog on
 * request.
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
import veltenix.prudentialnsurance.utilities.PrefUtil;

@SuppressLint("ValidFragment")
public class AchivmentFragment extends Fragment {
    private static final String TAG = "AchivmentFragment";
    CoordinatorLayout coordinatorLayout;
    /**
     * Holds the current loading dialog, or null when none is shown; showProgressDialog tests this
     * null.
     */
    ProgressDialog progressDialog;
    RecyclerView recyclerViewEmployee;
    TextView txtDetail,txtTittle;

    public AchivmentFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new fragment carrying an empty argument bundle.
     */
    public static AchivmentFragment newInstance(String categoryId, String categoryName) {
        AchivmentFragment fragment = new AchivmentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Uses the corporate layout, whose txtCorpTittle and txtCorpDesc ids are read in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_corporate, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views are looked up each time a view is created, so the fields always point into
        // the current view.
        txtTittle=(TextView)view.findViewById(R.id.txtCorpTittle);
        txtDetail=(TextView)view.findViewById(R.id.txtCorpDesc);
        // Html.fromHtml renders any tags in the stored string as styled text. Because the value is
        // read on each view creation, a later change to the stored text shows the next time the
        // view is built.
        txtDetail.setText(Html.fromHtml(PrefUtil.getAchievement(getActivity())));
    }

    private void fetchAbout() {
        showProgressDialog(true);
        ParserFamily parserFamily = ParserFactory.create(
                getActivity(), ParserFactory.ParserType.ABOUT);

        parserFamily.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int taskCode) {

            }

            @Override
            public void onAPiResponseObtained(int taskCode, Object response) {
                showProgressDialog(false);
                Log.d(TAG,
                        "response from server::" + response.toString());
                List<AboutDTO> aboutLIst = (List<AboutDTO>) response;
                Log.d(TAG,
                        "aboutLIst::" + aboutLIst.size());
                Log.d(TAG,
                        "aboutTittle::" + aboutLIst.get(0).getTitle());

                txtTittle.setText(aboutLIst.get(0).getTitle());
                txtDetail.setText(Html.fromHtml(aboutLIst.get(0).getDescription()));
            }

            @Override
            public void onApiResponseFailed(int taskCode,
                                            FailureReason failureReason, String errorMsg, String validatorId) {
                AppLog.showLog(TAG,
                        "server error::" + failureReason.toString());
                showProgressDialog(false);
            }

            @Override
            public void onTaskCancelled(int taskCode) {
            }
        });

        ServerConnectorDTO connectorDTO = new ServerConnectorDTO();
        connectorDTO.setUrlToConnect(AppText.URL_ACHIEVEMENT);
        new ServerTask(parserFamily, connectorDTO)
                .execute(ServerTask.RequestMethod.GET);
    }

    /**
     * Show creates and shows a dialog only when the field is null, and hide dismisses and clears
     * it only when it is set, so calling either twice has no extra effect.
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

}
