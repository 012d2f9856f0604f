/*
 * Shows one notice image, whose URL arrives as a String extra under EXTRA_NOTICE_IMAGE, in a view
 * the user can pinch to zoom. onCreate sets up a toolbar titled "Notices" and reads the extra. If
 * the URL parses, Glide loads it into the image view, and a touch handler is then attached for
 * zooming. The toolbar is looked up by the id toolbarFinancialStatement, so the
 * activity_notice_detail layout must contain a toolbar with that id.
 */
package veltenix.prudentialnsurance.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;

import veltenix.prudentialnsurance.R;

public class NoticeDetailsActivity extends AppCompatActivity {
    private static String TAG = NoticeDetailsActivity.class.getSimpleName();
    ImageView imageView;
    ProgressDialog progressDialog;

    String noticeImage;
    /**
     * Callers put the image URL under this key; onCreate reads it with getString.
     */
    public static final String EXTRA_NOTICE_IMAGE="notice_image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);

        imageView=(ImageView)findViewById(R.id.noticeImage);
        // The toolbar is set up before the extras are read, so it appears even when no image is
        // passed.
        setUpToolbar();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null)
        {
            noticeImage=bundle.getString(EXTRA_NOTICE_IMAGE);
            // With no extras or no URL, nothing is loaded and the image view keeps its layout
            // default.
            if (noticeImage!=null)
            {
                try {
                    // new URL throws for text with no recognised scheme, such as "files/n.jpg";
                    // the catch prints the stack trace and no image is loaded.
                    Glide.with(this).load(new URL(noticeImage)).into(imageView);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
        // The touch handler is attached whether or not an image was loaded, so zoom gestures work
        // on whatever the view shows.
        imageView.setOnTouchListener(new ImageMatrixTouchHandler(this));//for applying zoom.

    }

    private void setUpToolbar() {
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
}
