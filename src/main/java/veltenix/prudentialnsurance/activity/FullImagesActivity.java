/*
 * Shows a grid of gallery images that the previous screen hands over, instead of loading them
 * itself. onCreate inflates the shared gallery layout and sets up the toolbar. It then reads the
 * serializable list stored under the "mylist" extra and passes it to setupGridView, which builds a
 * new GalleryAdapter over it. fetchImageData is a second route to the same grid: it opens the
 * loading dialog and sends a GET through a ServerTask with a GALLERY parser, and its callbacks
 * close the dialog before they fill the grid or log the failure.
 */
package veltenix.prudentialnsurance.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.adapter.GalleryAdapter;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.model.GalleryDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;

public class FullImagesActivity extends AppCompatActivity {

    private static final String TAG = FullImagesActivity.class.getSimpleName();
    /**
     * Holds the same "albumId" key string as GalleryImagesActivity.EXTRA_AlBUM_ID.
     */
    public static final String EXTRA_AlBUM_ID = "albumId";

    ProgressDialog progressDialog;

    GridView gridViewGallery;
    GalleryAdapter galleryAdapter;

    /**
     * Appended to URL_SUB_GALLERY_IMAGE to form the request address in fetchImageData.
     */
    String imageId;
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        gridViewGallery = findViewById(R.id.gridViewGallery);

        coordinatorLayout = findViewById(R.id.coordinator_layout_gallery);

        setUpToolbar();

        // GalleryImagesActivity.onItemClick puts an ArrayList under "mylist", so this cast matches
        // what that screen sends. The extra must be present, because size() on a null list would
        // throw before the grid is built.
        ArrayList<GalleryDTO> galleryDTOs = (ArrayList<GalleryDTO>)getIntent().getSerializableExtra("mylist");


        AppLog.showLog(TAG,"galleryDTOS:::"+galleryDTOs.size());
        setupGridView(galleryDTOs);

        Intent myIntent = getIntent();
        Bundle args = myIntent.getExtras();
    }

    /**
     * Each call replaces the adapter with a new one over the given list, so the grid shows exactly
     * that list and nothing from an earlier call.
     */
    private void setupGridView(List<GalleryDTO> data) {
        Log.d("hello", "setupGridView: " + data);
        galleryAdapter = new GalleryAdapter(this, R.layout.layout_gallery_item, data);
        gridViewGallery.setAdapter(galleryAdapter);
    }


    /**
     * The null check keeps at most one dialog. show(true) does nothing while one is open, and
     * show(false) dismisses the dialog and clears the field so the next show(true) builds a fresh
     * one. setCancelable(true) lets the user close the dialog with back.
     */
    private void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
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
     * getSupportActionBar returns the toolbar only after setSupportActionBar, so this order is
     * required. The navigation icon calls onBackPressed, so it acts like the system back key.
     */
    private void setUpToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Image Gallery");

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    private void fetchImageData() {
        showProgressDialog(true);

        ParserFamily mParserBundle = ParserFactory.create(this, ParserFactory.ParserType.GALLERY);

        mParserBundle.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int requestType) {

            }

            @Override
            public void onTaskCancelled(int requestType) {

            }

            @Override
            public void onAPiResponseObtained(int requestType, Object response) {
                showProgressDialog(false);

                Log.d(TAG, "response from server::" + response.toString());

                // The cast assumes the GALLERY parser delivers a List of GalleryDTO; any other
                // object would make this line throw ClassCastException.
                List<GalleryDTO> galleryList = (List<GalleryDTO>) response;

                Log.d(TAG, "galleryList::" + galleryList.size());


                setupGridView(galleryList);

            }

            @Override
            public void onApiResponseFailed(int requestType, FailureReason mFailureReason, String message, String exception) {
                // On failure the dialog closes and only the reason is logged; the grid keeps
                // whatever it already showed.
                showProgressDialog(false);
                AppLog.showLog(TAG, "server error::" + mFailureReason.toString());

            }
        });
        ServerConnectorDTO mConnectorDTO = new ServerConnectorDTO();
        Log.d(TAG, "Url:::" + AppText.URL_SUB_GALLERY_IMAGE + imageId);
        // The address is the constant with imageId appended directly; no separator is added here.
        mConnectorDTO.setUrlToConnect(AppText.URL_SUB_GALLERY_IMAGE + imageId);
        // The parser bundle that carries the listener goes into the task, so the outcome of this
        // GET reaches the callbacks above.
        ServerTask mServerTask = new ServerTask(mParserBundle, mConnectorDTO);
        mServerTask.execute(ServerTask.RequestMethod.GET);
    }
}
