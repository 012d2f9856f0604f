/*
 * Shows one news article whose fields arrive as String extras under the EXTRA_ keys. onCreate puts
 * the title, date and author into text views and loads the body into a WebView as HTML. It sets up
 * a toolbar titled with the headline and loads the thumbnail URL into an image view with Glide.
 * The options menu adds a share action that sends the body text through a chooser; the body is
 * kept in newsContent until that action runs.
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

public class NewsDetailActivity extends AppCompatActivity {
    private static final String TAG=NewsDetailActivity.class.getSimpleName();

    /**
     * Callers put each value under these keys when starting this screen, and onCreate reads each
     * one with getString.
     */
    public static final String EXTRA_NEWS_TITLE="news_title",EXTRA_NEWS_DATE="news_date",EXTRA_NEWS_AUTHOR="news_author",EXTRA_NEWS_FULL_CONTENT="news_content",
            EXTRA_NEWS_IMAGE="news_image";
    TextView textViewTittle,textViewDate,textViewAuthor;
    WebView content;
    ImageView newsThumbnail;
    String newsTittle,newsDate,newsAuthor,newsContent,newsImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        textViewTittle=(TextView)findViewById(R.id.textNewsDetailTittle);
        textViewDate=(TextView)findViewById(R.id.textDetailDate);
        textViewAuthor=(TextView)findViewById(R.id.textDetailAuthor);
        content=(WebView)findViewById(R.id.webviewNewsFullContent);
        newsThumbnail=(ImageView)findViewById(R.id.imageNewsDetail);



        Bundle bundle=getIntent().getExtras();
        // Without extras the views stay empty and setUpToolbar is never called, so the toolbar is
        // not installed as the action bar.
        if (bundle!=null)
        {
            newsTittle=bundle.getString(EXTRA_NEWS_TITLE);
            newsDate=bundle.getString(EXTRA_NEWS_DATE);
            newsAuthor=bundle.getString(EXTRA_NEWS_AUTHOR);
            newsContent=bundle.getString(EXTRA_NEWS_FULL_CONTENT);
            newsImage=bundle.getString(EXTRA_NEWS_IMAGE);


            textViewTittle.setText(newsTittle);
            textViewDate.setText(newsDate);
            textViewAuthor.setText(newsAuthor);


            // With a null base URL and a text/html MIME type, the stored string is rendered as an
            // HTML page decoded as UTF-8.
            content.loadDataWithBaseURL(null, newsContent, "text/html", "UTF-8", null);

            // Called only after newsTittle has been read, because setUpToolbar uses it as the bar
            // title.
            setUpToolbar();
            if (newsImage!=null)
            {
                try {
                    // new URL throws MalformedURLException for text with no recognised scheme,
                    // such as "img/a.png"; the catch below prints the stack trace and leaves the
                    // thumbnail empty.
                    Glide.with(this).load(new URL(newsImage)).into(newsThumbnail);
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
        getSupportActionBar().setTitle(newsTittle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        // Returning true makes the inflated menu, with its share item, visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id==R.id.action_share)
        {
            Intent shareIntent= new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text is the same string the WebView renders as HTML, so any markup in it
            // is sent as it is.
            String shareBodyText=newsContent;
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "News");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBodyText);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            return  true;
        }
        // Other items are passed to the default handling in the superclass.
        return super.onOptionsItemSelected(item);
    }
}
