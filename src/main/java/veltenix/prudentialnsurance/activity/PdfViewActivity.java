/*
 * Shows a remote PDF inside a WebView by handing its address to the Google Docs viewer. onCreate
 * reads the page title and file address from the launching intent's extras. setUpToolbar then puts
 * the title in the action bar, and displayPdf builds the viewer URL and loads it. When the intent
 * carries no extras, neither step runs and the screen stays blank.
 */
package veltenix.prudentialnsurance.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.utilities.AppLog;

public class PdfViewActivity extends AppCompatActivity {
    public static final String EXTRA_PAGE_TITLE = "page_title";
    public static final String EXTRA_FILE_NAME = "file_name";
    /**
     * Viewer prefix. The file address is appended as the value of its url query parameter, so it
     * has to be encoded before it is added.
     */
    String docUrl = "https://docs.google.com/gview?embedded=true&url=";
    String title;
    String fileName;
    WebView webView;
    private static String TAG = PdfViewActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        webView = (WebView) findViewById(R.id.webViewPdf);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            title = b.getString(EXTRA_PAGE_TITLE);
            fileName = b.getString(EXTRA_FILE_NAME);
            setUpToolbar(title);
            displayPdf();
        }
    }

    /**
     * Returning false from shouldOverrideUrlLoading keeps every link and redirect inside this
     * WebView instead of passing it to another app.
     */
    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            return false;
        }
    }

    private void displayPdf () {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebViewClient(new Callback());
        String url=docUrl+Uri.encode(fileName);
        AppLog.showLog(TAG,"fileName:::"+url);
        webView.loadUrl(url);
    }
    /**
     * The layout must contain a Toolbar with id toolbar. Its navigation arrow acts like the back
     * key.
     */
    private void setUpToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
