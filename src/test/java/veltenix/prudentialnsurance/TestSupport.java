package veltenix.prudentialnsurance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import veltenix.prudentialnsurance.activity.MainActivity;
import veltenix.prudentialnsurance.model.DrawerItem;

/**
 * What the tests share: the content server that the app is pointed at, waiting for the app's
 * background requests, and reading a screen's texts.
 */
public final class TestSupport {

    private static ContentServer server;

    private TestSupport() {
    }

    /**
     * The content server, started once per class loader with stubs/content.json (or -Dcontent=...).
     * It sets insurer.url before AppText is first read, so every URL of the app points at it.
     */
    public static synchronized ContentServer server() {
        if (server == null) {
            try (FileReader content = new FileReader(System.getProperty("content", "stubs/content.json"))) {
                server = new ContentServer(content);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("insurer.url", server.getUrl());
        }
        return server;
    }

    /**
     * Puts the device online: WIFI connected, MOBILE not, named as the app's connectivity check reads
     * them (Robolectric's own network infos carry no type name).
     */
    public static void online(Context context) {
        ShadowConnectivityManager connectivity = connectivity(context);
        connectivity.setDefaultNetworkActive(true);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
    }

    /** Takes the device offline: no network at all. */
    public static void offline(Context context) {
        connectivity(context).setDefaultNetworkActive(false);
    }

    private static ShadowConnectivityManager connectivity(Context context) {
        return shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /** Runs the main looper until the condition holds: background requests answer meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the app last asked for, checking that it is the expected one. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The intent inside the chooser that the app last started. */
    public static Intent chosen() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Taps the row at the position of a list once it is laid out. */
    public static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks the start's drawer row with the title and makes its change at once, before any answer. */
    public static void pickNow(MainActivity main, String title) {
        ListView drawer = main.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getCount(); i++) {
            if (((DrawerItem) drawer.getItemAtPosition(i)).getTitle().equals(title)) {
                drawer.performItemClick(null, i, i);
                main.getSupportFragmentManager().executePendingTransactions();
                return;
            }
        }
        throw new AssertionError("no drawer row " + title);
    }

    /** Types the text into the field under the root view. */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The texts of every shown TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
