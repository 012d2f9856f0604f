/*
 * Shows one product: a title, an HTML body in a WebView and an image fetched with Glide, all taken
 * from the launching intent's extras. onCreate fills the views first. setUpToolbar then reads the
 * stored title for the action bar, so the extras must be read before it runs. The options menu
 * adds a share action that sends the product body as plain text through the system chooser.
 * Without extras the views stay empty and the toolbar is never set up.
 */
package veltenix.prudentialnsurance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;

import veltenix.prudentialnsurance.R;

public class PlanDetailsActivity extends AppCompatActivity  {

    /**
     * Senders must put the title, body and image address under these key strings. The second and
     * third keys use the values shown, not the constant names.
     */
    public static final String EXTRA_PRODUCT_TITLE = "product_title";
    public static final String EXTRA_PRODUCT_FULL_CONTENT = "news_content";
    public static final String EXTRA_PRODUCT_IMAGE = "news_image";
    private static final String TAG=PlanDetailsActivity.class.getSimpleName();
    String productTittle;
    String productContent;
    String productImage;
    TextView textViewTittle;
    TextView textViewDate;
    TextView textViewAuthor;
    WebView content;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        textViewTittle= findViewById(R.id.textPlanDetailTittle);
        content = findViewById(R.id.webviewProductFullContent);
        imageView=(ImageView)findViewById(R.id.imageProductDetail);
        Bundle b=getIntent().getExtras();
        if(b!=null) {
            productTittle=b.getString(EXTRA_PRODUCT_TITLE);
            productContent=b.getString(EXTRA_PRODUCT_FULL_CONTENT);
            productImage=b.getString(EXTRA_PRODUCT_IMAGE);
            textViewTittle.setText(productTittle);
            // The content string is rendered as HTML, taken literally (a "#" or "%" stays text),
            // with no base URL, so relative links or image paths inside it have nothing to
            // resolve against.
            content.loadDataWithBaseURL(null, productContent, "text/html", "UTF-8", null);
            // Runs after productTittle is assigned, because the toolbar title is read from that
            // field.
            setUpToolbar();
            // The image is optional, and a missing extra leaves the ImageView as the layout
            // defines it. new URL throws MalformedURLException for a string with no known
            // protocol; that exception is printed and the image is skipped.
            if(productImage!=null) {
                try {
                    Glide.with(this).load(new URL(productImage)).into(imageView);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(productTittle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the menu and returning true is what makes the share item appear in the
        // toolbar.
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The share item sends productContent exactly as it was received, so any HTML tags in it
        // go out as plain text under a fixed subject. Any other item falls through to the default
        // handling.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareBody = productContent;
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Products");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // Wrapping the intent in a chooser makes the user pick the receiving app each time
            // instead of using a remembered default.
            startActivity(Intent.createChooser(sendIntent, "Share via"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
