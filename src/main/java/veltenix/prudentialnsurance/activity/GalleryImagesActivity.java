/*
 * Shows the images of one album and, on any tap, hands the whole list to FullImagesActivity.
 * onCreate reads the album id from the "albumId" extra into imageId. fetchImageData then appends
 * that id to URL_SUB_GALLERY_IMAGE, shows the loading dialog and starts a GET through a ServerTask
 * with a GALLERY parser. The success callback stores the result in galleryDTOList before building
 * the grid, and onItemClick later sends that same field, so the field links the response to the
 * click. progressDialog is shared by the fetch, its callbacks and onDestroy.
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

public class GalleryImagesActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    private static final String TAG = GalleryImagesActivity.class.getSimpleName();
    /**
     * GalleryActivity writes this key, and onCreate reads the same literal back.
     */
    public static final String EXTRA_AlBUM_ID = "albumId";

    ProgressDialog progressDialog;

    GridView gridViewGallery;
    GalleryAdapter galleryAdapter;

    String imageId;
    CoordinatorLayout coordinatorLayout;

    /**
     * Declared as an ArrayList so it can go into an intent as a Serializable. It stays null until
     * the first successful response.
     */
    ArrayList<GalleryDTO> galleryDTOList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        gridViewGallery = findViewById(R.id.gridViewGallery);

        coordinatorLayout = findViewById(R.id.coordinator_layout_gallery);

        setUpToolbar();

        gridViewGallery.setOnItemClickListener(this);

        Intent myIntent = getIntent();
        Bundle args = myIntent.getExtras();
        // Without extras imageId stays null and the fetch still runs; string concatenation then
        // turns the null into the text "null" at the end of the address.
        if(args==null){

        }else {
            // Bundle.getString returns null when the key is missing or holds a non-String value,
            // and that null is what gets appended to the URL.
            imageId = args.getString("albumId");
            AppLog.showLog(TAG, "Album id from gallery:::" + imageId);
        }

        // Must come after imageId is read, because fetchImageData builds the address from its
        // current value.
        fetchImageData();
    }

    private void setupGridView(List<GalleryDTO> data) {
        Log.d("hello", "setupGridView: " + data);
        // Building a new adapter each time means the grid shows only the latest list.
        galleryAdapter = new GalleryAdapter(this, R.layout.layout_gallery_item, data);
        gridViewGallery.setAdapter(galleryAdapter);
    }


    /**
     * The null check allows only one dialog at a time. Dismissing also clears the field, so
     * show(false) is safe to repeat and show(true) afterwards builds a new dialog.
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
     * The up arrow calls onBackPressed, which returns to the album list.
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

               // The cast is to ArrayList rather than List because the stored field is later put
               // into an intent as a Serializable.
               galleryDTOList=(ArrayList<GalleryDTO>)response;

                Log.d(TAG, "sliderList::" + galleryDTOList.size());


                // The grid shows the same list object that onItemClick will send, so both match.
                setupGridView(galleryDTOList);


            }

            @Override
            public void onApiResponseFailed(int requestType, FailureReason mFailureReason, String message, String exception) {
                showProgressDialog(false);
                // Only the reason is logged; galleryDTOList keeps its previous value.
                AppLog.showLog(TAG, "server error::" + mFailureReason.toString());

            }
        });
        ServerConnectorDTO mConnectorDTO = new ServerConnectorDTO();
        Log.d(TAG, "Url:::" + AppText.URL_SUB_GALLERY_IMAGE + imageId);
        mConnectorDTO.setUrlToConnect(AppText.URL_SUB_GALLERY_IMAGE + imageId);
        ServerTask mServerTask = new ServerTask(mParserBundle, mConnectorDTO);
        mServerTask.execute(ServerTask.RequestMethod.GET);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped position is not used; every tap opens the full-image screen with the complete
        // list.
        Intent intent = new Intent(this, FullImagesActivity.class);
        // An ArrayList is Serializable, so putExtra stores it that way under "mylist", the key
        // FullImagesActivity reads.
        intent.putExtra("mylist", galleryDTOList);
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
