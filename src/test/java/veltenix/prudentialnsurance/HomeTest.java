/*
 * Covers the start's home screen and the HTTP plumbing behind every screen. The home tests build
 * MainActivity online or offline against the test server's default banners and read the grid and
 * slider back. The slider test leaves and re-enters the home while banners are pending, then waits
 * past the slider's timing. The last two tests drive ServerTask and each ParserFactory parser
 * directly with an HttpTaskListener that records its callbacks, checking an unreachable server and
 * a malformed answer.
 */
package veltenix.prudentialnsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veltenix.prudentialnsurance.TestSupport.pickNow;
import static veltenix.prudentialnsurance.TestSupport.texts;
import static veltenix.prudentialnsurance.TestSupport.waitFor;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import veltenix.prudentialnsurance.activity.MainActivity;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;

/** The start's home screen, and the HTTP task that feeds every screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // No answers are put in this class; the tests rely on the test server's default answers,
        // such as the two banners captioned "Insurance for Everyone".
        TestSupport.server();
    }

    @Test
    public void homeShowsSixTilesAndServerBanners() {
        TestSupport.online(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridViewMainUi);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitFor(() -> texts(pager).contains("Insurance for Everyone"));
        // Online, the pager has exactly the two banners from the server's default answer.
        assertEquals(2, pager.getAdapter().getCount());
        // The grid's six tiles are fixed labels and do not depend on any answer.
        assertEquals(Arrays.asList("Insurance Plans", "Premium Calculator", "Notices", "News", "Gallery", "Claim Intimation"),
                texts(grid));
    }

    @Test
    public void offlineHomeShowsTheTwoBundledBanners() {
        // With no connection, the home shows bundled images instead of asking for banners.
        TestSupport.offline(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitFor(() -> pager.getChildCount() == 2);
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView banner = pager.getChildAt(i).findViewById(R.id.bannerImageView);
            shown.add(shadowOf(banner.getDrawable()).getCreatedFromResId());
        }
        // Compared as a set, because the pager's child order need not follow the page order.
        assertEquals(new HashSet<>(Arrays.asList(R.drawable.pic1, R.drawable.audi_car)), shown);
        // Bundled banners carry no captions, so the pager shows no text at all.
        assertTrue(texts(pager).isEmpty());
    }

    @Test
    public void leavingTheHomeStopsItsSliderAndIgnoresLateBanners() {
        TestSupport.online(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        // The time the first home's banners arrived; the slider would move about a second after
        // this.
        long loaded = System.currentTimeMillis();
        pickNow(activity, "About Us");
        // A new home asks for its banners and is left before they come.
        pickNow(activity, "Home");
        pickNow(activity, "About Us");
        // The slider turns a second after loading and then every three seconds.
        waitFor(() -> System.currentTimeMillis() - loaded > 4500);
        // Still at page 0 means the first home's slider stopped when it was left, and the late
        // banners of the second home moved nothing.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void serverTaskTellsTheListenerWhenNoServerAnswers() throws IOException {
        int closedPort;
        // Binding port 0 on loopback takes a free port, and closing the socket leaves a port
        // nothing listens on, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        ServerConnectorDTO nowhere = new ServerConnectorDTO();
        nowhere.setUrlToConnect("http://localhost:" + closedPort + "/api/banner");
        List<String> events = new ArrayList<>();
        ParserFamily parser = ParserFactory.create(app, ParserFactory.ParserType.SLIDER);
        parser.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int taskId) {
                events.add("started");
            }

            @Override
            public void onAPiResponseObtained(int taskId, Object response) {
                events.add("obtained");
            }

            @Override
            public void onApiResponseFailed(int taskId, FailureReason failureReason, String message, String statusCode) {
                events.add(failureReason.name());
            }

            @Override
            public void onTaskCancelled(int taskId) {
                events.add("cancelled");
            }
        });
        new ServerTask(parser, nowhere).execute(ServerTask.RequestMethod.GET);
        // Exactly two callbacks are expected; an obtained or cancelled callback would make the
        // size or order check fail.
        waitFor(() -> events.size() == 2);
        assertEquals(Arrays.asList("started", "COULD_NOT_CONNECT_SERVER"), events);

        // A parser without a listener, as the start's fetch of the corporate information, ends quietly.
        ServerTask silent = new ServerTask(ParserFactory.create(app, ParserFactory.ParserType.INFORMATION), nowhere);
        silent.execute(ServerTask.RequestMethod.GET);
        waitFor(() -> silent.getStatus() == AsyncTask.Status.FINISHED);
    }

    @Test
    public void everyParserTellsTheListenerOfAMalformedAnswer() {
        for (ParserFactory.ParserType type : ParserFactory.ParserType.values()) {
            ParserFamily parser = ParserFactory.create(app, type);
            // The factory returns null for some types; those have no parser to check.
            if (parser == null) {
                continue;
            }
            List<FailureReason> failures = new ArrayList<>();
            parser.setParserCallBack(new HttpTaskListener() {
                @Override
                public void onTaskStarted(int taskId) {
                }

                @Override
                public void onAPiResponseObtained(int taskId, Object response) {
                }

                @Override
                public void onApiResponseFailed(int taskId, FailureReason failureReason, String message, String statusCode) {
                    failures.add(failureReason);
                }

                @Override
                public void onTaskCancelled(int taskId) {
                }
            });
            // An item without its keys, in the envelope that no parser reads whole.
            parser.handleServerResponse("{\"data\":[{}]}");
            // The type name is the assertion message, so a failure names the parser that broke.
            assertEquals(type.name(), Arrays.asList(FailureReason.BAD_JSON), failures);
        }
    }
}
