/*
 * Lists gallery albums fetched from the server and opens an album when its cell is tapped.
 * onCreate builds the layout and toolbar, then fetchImageData shows a loading dialog and starts a
 * GET to URL_GALLERY. It uses a ServerTask whose GALLERY parser reports back through an
 * HttpTaskListener. On success the dialog closes and setupGridView puts the list into a new
 * GalleryAdapter. A tap sends the tapped item's parent id to GalleryImagesActivity. progressDialog
 * is shared by fetchImageData, its callbacks and onDestroy.
 */
package veltenix.prudentialnsurance.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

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

public class GalleryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = GalleryActivity.class.getSimpleName();

    ProgressDialog progressDialog;

    GridView gridViewGallery;
    GalleryAdapter galleryAdapter;

    String imageId;
    CoordinatorLayout coordinatorLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        gridViewGallery = findViewById(R.id.gridViewGallery);

        coordinatorLayout = findViewById(R.id.coordinator_layout_gallery);

        setUpToolbar();

        // The request starts before the click listener is attached. That order is harmless,
        // because the grid has no items until the response builds the adapter.
        fetchImageData();

        gridViewGallery.setOnItemClickListener(this);

    }

    /**
     * A new adapter replaces any earlier one, so the grid shows exactly the list passed in.
     */
    private void setupGridView(List<GalleryDTO> data) {

        Log.d("hello", "setupGridView: " + data);
        galleryAdapter = new GalleryAdapter(this, R.layout.layout_gallery_item, data);
        gridViewGallery.setAdapter(galleryAdapter);
    }


    /**
     * At most one dialog exists. A repeated show(true) is ignored, and show(false) dismisses the
     * dialog and nulls the field so a later show(true) creates a new one.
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
     * setSupportActionBar must run first, or getSupportActionBar has no bar to return. The up
     * arrow behaves like back.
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

                // Relies on the GALLERY parser producing a List of GalleryDTO; any other type
                // fails this cast.
                List<GalleryDTO> galleryList = (List<GalleryDTO>) response;

                Log.d(TAG, "galleryList::" + galleryList.size());


                setupGridView(galleryList);

            }

            @Override
            public void onApiResponseFailed(int requestType, FailureReason mFailureReason, String message, String exception) {
                showProgressDialog(false);
                // The dialog is closed and the reason only logged; the grid stays empty if no
                // earlier response filled it.
                AppLog.showLog(TAG, "server error::" + mFailureReason.toString());

            }
        });
        ServerConnectorDTO mConnectorDTO = new ServerConnectorDTO();
        Log.d(TAG, "Url:::" + AppText.URL_GALLERY);
        // Uses a fixed address, unlike the album screen, which appends an id.
        mConnectorDTO.setUrlToConnect(AppText.URL_GALLERY);
        ServerTask mServerTask = new ServerTask(mParserBundle, mConnectorDTO);
        mServerTask.execute(ServerTask.RequestMethod.GET);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // getItemAtPosition asks the adapter for item i, so the cast holds as long as
        // GalleryAdapter returns GalleryDTO objects.
        GalleryDTO clickedItem = (GalleryDTO) adapterView.getItemAtPosition(i);
        Intent intent = new Intent(this, GalleryImagesActivity.class);
        AppLog.showLog(TAG,"Parent id of album:::"+clickedItem.getParentId());
        // The item's parent id, not its own id, travels under "albumId". GalleryImagesActivity
        // reads it with getString, which finds the value only if getParentId returns a String.
        intent.putExtra(GalleryImagesActivity.EXTRA_AlBUM_ID, clickedItem.getParentId());
        startActivity(intent);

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
