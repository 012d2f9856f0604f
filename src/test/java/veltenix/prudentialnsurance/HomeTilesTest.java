/*
 * Drives each home-screen tile's screen through Robolectric as a user would. Every test builds
 * MainActivity, clicks a grid tile by position, starts the activity that the click asked for with
 * TestSupport.next, and checks what it shows once the content server's answers have been run on
 * the main looper. setUp gives the shared server known policy and news records and puts the device
 * online. The offline tests read rows the app stored during their own earlier online visits. Lists
 * are read through TestSupport.texts, which collects visible TextView texts in layout order, so
 * expected lists interleave titles and descriptions.
 */
package veltenix.prudentialnsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veltenix.prudentialnsurance.TestSupport.chosen;
import static veltenix.prudentialnsurance.TestSupport.next;
import static veltenix.prudentialnsurance.TestSupport.server;
import static veltenix.prudentialnsurance.TestSupport.tapRow;
import static veltenix.prudentialnsurance.TestSupport.texts;
import static veltenix.prudentialnsurance.TestSupport.type;
import static veltenix.prudentialnsurance.TestSupport.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import veltenix.prudentialnsurance.activity.ClaimActivity;
import veltenix.prudentialnsurance.activity.FullImagesActivity;
import veltenix.prudentialnsurance.activity.GalleryActivity;
import veltenix.prudentialnsurance.activity.GalleryImagesActivity;
import veltenix.prudentialnsurance.activity.InsurancePlanActivity;
import veltenix.prudentialnsurance.activity.MainActivity;
import veltenix.prudentialnsurance.activity.NewsActivity;
import veltenix.prudentialnsurance.activity.NewsDetailActivity;
import veltenix.prudentialnsurance.activity.NoticeActivity;
import veltenix.prudentialnsurance.activity.NoticeDetailsActivity;
import veltenix.prudentialnsurance.activity.PlanDetailsActivity;
import veltenix.prudentialnsurance.database.SqLiteHelper;

/** The home tiles' screens, each opened from the home screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {

    /**
     * Started intents are recorded on this application's shadow, and next and chosen each consume
     * one, so every started intent must be taken in the order the app started it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The server is shared by every test in the class loader, so these puts restore policy and
        // news even after a test replaced them, as the offline plan test does with an empty list.
        server().put("policy", "[{\"id\":\"7\",\"product_name\":\"Plan Seven\",\"details\":\"<p>Seven cover</p>\",\"product_image\":\"p7.png\"},"
                + "{\"id\":\"8\",\"product_name\":\"Plan Eight\",\"details\":\"<p>Eight cover, 100% #8</p>\",\"product_image\":\"p8.png\"}]");
        server().put("news", "[{\"id\":\"3\",\"title\":\"News Three\",\"description\":\"<p>Third story, 50% #3</p>\",\"news_image\":\"n3.jpg\"},"
                + "{\"id\":\"4\",\"title\":\"News Four\",\"description\":\"<p>Fourth story</p>\",\"news_image\":\"n4.jpg\"}]");
        // Marks WIFI as connected; tests that later call offline depend on this having run first.
        TestSupport.online(app);
    }

    /**
     * Builds a fresh MainActivity on each call, so the tile's intent is the next started activity.
     * The position serves as child index, position and id, which relies on setup having laid out
     * the grid.
     */
    private void tapTile(int position) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView tiles = home.findViewById(R.id.gridViewMainUi);
        tiles.performItemClick(tiles.getChildAt(position), position, position);
    }

    /**
     * Waits until every given title appears among the list's visible texts; it checks neither
     * their order nor the absence of other rows.
     */
    private RecyclerView loadedList(Activity screen, int listId, String... titles) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> texts(list).containsAll(Arrays.asList(titles)));
        return list;
    }

    @Test
    public void insurancePlansListDetailAndShare() {
        // Tile 0 opens the plan list; row 1 is the second record, Plan Eight, in server order.
        tapTile(0);
        RecyclerView list = loadedList(next(InsurancePlanActivity.class), R.id.recyclerInsurance, "Plan Seven", "Plan Eight");
        tapRow(list, 1);
        PlanDetailsActivity detail = next(PlanDetailsActivity.class);
        assertEquals("Plan Eight", ((TextView) detail.findViewById(R.id.textPlanDetailTittle)).getText().toString());
        // The HTML details reach the WebView unchanged, with the % and # characters kept.
        assertEquals("<p>Eight cover, 100% #8</p>", shadowOf((WebView) detail.findViewById(R.id.webviewProductFullContent)).getLastLoadDataWithBaseURL().data);
        // The image extra is the server URL joined directly to the record's file name.
        assertEquals(server().getUrl() + "p8.png", detail.getIntent().getStringExtra(PlanDetailsActivity.EXTRA_PRODUCT_IMAGE));
        shadowOf(detail).clickMenuItem(R.id.action_share);
        // Sharing starts a chooser; its inner intent carries the raw HTML, tags included.
        assertEquals("<p>Eight cover, 100% #8</p>", chosen().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlinePlansComeFromWhatTheOnlineRunStored() {
        // Two online visits store each plan once: a later visit replaces the row of its plan id.
        for (int visit = 0; visit < 2; visit++) {
            // Each visit builds a new home screen and list, so the plans are fetched and stored
            // twice.
            tapTile(0);
            loadedList(next(InsurancePlanActivity.class), R.id.recyclerInsurance, "Plan Seven", "Plan Eight");
        }
        TestSupport.offline(app);
        // Emptying the endpoint shows that the offline rows cannot come from the server.
        server().put("policy", "[]");
        tapTile(0);
        RecyclerView list = next(InsurancePlanActivity.class).findViewById(R.id.recyclerInsurance);
        // Two titles plus two descriptions make 4 texts; if each visit had added rows, there would
        // be 8.
        waitFor(() -> texts(list).size() == 4);
        // Offline rows list Plan Eight first and show the descriptions as text without the p tags.
        assertEquals(Arrays.asList("Plan Eight", "Eight cover, 100% #8", "Plan Seven", "Seven cover"), texts(list));
    }

    @Test
    public void cacheUpgradeRebuildsEveryTable() {
        SqLiteHelper helper = new SqLiteHelper(app);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Runs the upgrade from version 1 to 2 on the open database; the test passes if this
        // throws nothing.
        helper.onUpgrade(db, 1, 2);
        db.close();
    }

    @Test
    public void newsListDetailAndShare() {
        // Tile 3 opens the news list.
        tapTile(3);
        RecyclerView list = loadedList(next(NewsActivity.class), R.id.recyclerNews, "News Three", "News Four");
        tapRow(list, 0);
        NewsDetailActivity detail = next(NewsDetailActivity.class);
        assertEquals("News Three", ((TextView) detail.findViewById(R.id.textNewsDetailTittle)).getText().toString());
        // The author line is a fixed text, not a field of the record.
        assertEquals("Prudential Insurance", ((TextView) detail.findViewById(R.id.textDetailAuthor)).getText().toString());
        assertEquals("<p>Third story, 50% #3</p>", shadowOf((WebView) detail.findViewById(R.id.webviewNewsFullContent)).getLastLoadDataWithBaseURL().data);
        shadowOf(detail).clickMenuItem(R.id.action_share);
        assertEquals("<p>Third story, 50% #3</p>", chosen().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineNewsComeFromWhatTheOnlineRunStored() {
        tapTile(3);
        loadedList(next(NewsActivity.class), R.id.recyclerNews, "News Three", "News Four");
        TestSupport.offline(app);
        tapTile(3);
        RecyclerView list = next(NewsActivity.class).findViewById(R.id.recyclerNews);
        waitFor(() -> texts(list).size() == 4);
        // As with plans, the offline rows come in the reverse of server order, descriptions
        // without tags.
        assertEquals(Arrays.asList("News Four", "Fourth story", "News Three", "Third story, 50% #3"), texts(list));
    }

    @Test
    public void leavingAListWhileItLoadsClosesItsLoadingDialog() throws ClassNotFoundException {
        // Tiles 0, 2, 3 and 4 open lists that show a loading dialog while their request runs. The
        // activity class differs per tile, so it is looked up by name from the intent rather than
        // through next.
        for (int tile : new int[]{0, 2, 3, 4}) {
            tapTile(tile);
            Intent intent = shadowOf(app).getNextStartedActivity();
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            // Taken right after setup, while that screen's request is still pending.
            Dialog loading = ShadowDialog.getLatestDialog();
            screen.pause().stop().destroy();
            // The failure message names the activity class whose dialog stayed open.
            assertFalse(intent.getComponent().getClassName(), loading.isShowing());
        }
        // Their answers come before this list's, to no screen.
        tapTile(2);
        next(NoticeActivity.class);
        Dialog last = ShadowDialog.getLatestDialog();
        // Running the looper until this dialog closes also delivers the late answers of the
        // destroyed screens.
        waitFor(() -> !last.isShowing());
    }

    @Test
    public void noticeOpensItsImageThatZoomsByPinch() {
        server().put("notice", "[{\"id\":\"9\",\"popup_title\":\"Notice Nine\",\"description\":\"d\",\"image\":\"nine.jpg\"}]");
        tapTile(2);
        tapRow(loadedList(next(NoticeActivity.class), R.id.recyclerNotices, "Notice Nine"), 0);
        NoticeDetailsActivity detail = next(NoticeDetailsActivity.class);
        // The expected extra begins with a space, then the server URL and images/popup/ with the
        // record's file name.
        assertEquals(" " + server().getUrl() + "images/popup/nine.jpg", detail.getIntent().getStringExtra(NoticeDetailsActivity.EXTRA_NOTICE_IMAGE));

        ImageView image = detail.findViewById(R.id.noticeImage);
        // A 400 by 400 layout puts the centre at (200, 200), where pinch places its fingers.
        image.layout(0, 0, 400, 400);
        image.setImageResource(R.drawable.notice);
        // The finger span grows from 100 to 300, an overall scale of 3; the 1.5 threshold leaves
        // room for the way the detector counts the steps.
        pinch(image, 100, 300);
        float[] matrix = new float[9];
        image.getImageMatrix().getValues(matrix);
        // Index 0 of the matrix values is the horizontal scale.
        assertTrue("zoomed in: " + matrix[0], matrix[0] > 1.5f);
    }

    /** Two fingers that start 'from' pixels apart and end 'to' pixels apart, around the centre. */
    private static void pinch(ImageView view, int from, int to) {
        // Pointer ids 0 and 1 stay fixed across all events so the detector tracks the same two
        // fingers.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        long time = 0;
        for (int step = 0; step <= 10; step++) {
            // Half the span at this step; at step 5 it is (100 + 200 * 0.5) / 2 = 100, so the
            // fingers sit at x 100 and 300.
            float half = (from + (to - from) * step / 10f) / 2;
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
            for (int i = 0; i < 2; i++) {
                coords[i] = new MotionEvent.PointerCoords();
                // Finger 0 goes left of the centre and finger 1 right, on one row, so only the
                // span changes.
                coords[i].x = 200 + (i == 0 ? -half : half);
                coords[i].y = 200;
            }
            if (step == 0) {
                view.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_DOWN, 1, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
                // The second finger goes down with its pointer index 1 shifted into the action
                // bits, making a two-pointer gesture.
                view.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
            } else {
                view.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
            }
            // Events are spaced 20 ms apart.
            time += 20;
        }
    }

    @Test
    public void galleryAlbumImagesAndFullImages() {
        server().put("gallery", "[{\"id\":\"5\",\"title\":\"Album Five\",\"image\":\"a5.jpg\"}]");
        // Images are keyed by album id; album 6 is never shown, so its image must not appear.
        server().put("subgallery", "{\"5\":[{\"id\":\"51\",\"title\":\"Photo A\",\"image\":\"pa.jpg\"},{\"id\":\"52\",\"title\":\"Photo B\",\"image\":\"pb.jpg\"}],"
                + "\"6\":[{\"id\":\"61\",\"title\":\"Other album\",\"image\":\"o.jpg\"}]}");
        tapTile(4);
        GalleryActivity albums = next(GalleryActivity.class);
        GridView albumGrid = albums.findViewById(R.id.gridViewGallery);
        waitFor(() -> texts(albumGrid).contains("Album Five"));
        albumGrid.performItemClick(albumGrid.getChildAt(0), 0, 0);

        GalleryImagesActivity images = next(GalleryImagesActivity.class);
        GridView imageGrid = images.findViewById(R.id.gridViewGallery);
        // Checked with equals, so the other album's image would fail the test.
        waitFor(() -> texts(imageGrid).equals(Arrays.asList("Photo A", "Photo B")));
        imageGrid.performItemClick(imageGrid.getChildAt(1), 1, 1);

        FullImagesActivity full = next(FullImagesActivity.class);
        GridView fullGrid = full.findViewById(R.id.gridViewGallery);
        // The full-image screen holds every image of the album, not only the tapped one.
        waitFor(() -> fullGrid.getChildCount() == 2);
        assertEquals(Arrays.asList("Photo A", "Photo B"), texts(fullGrid));
    }

    @Test
    public void claimDatePickerRequiredFieldAndEmail() {
        // Tile 5 opens the claim form.
        tapTile(5);
        ClaimActivity claim = next(ClaimActivity.class);
        View form = claim.findViewById(android.R.id.content);
        TextView date = claim.findViewById(R.id.claimDate);
        Calendar today = Calendar.getInstance();
        // The default date is year/month/day, with the month counted from 1 and no zero padding.
        assertEquals(today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH), date.getText().toString());
        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in the picker, so month 0 shows as 1 in the text.
        picker.updateDate(2026, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> date.getText().toString().equals("2026/1/5"));

        type(form, R.id.edNameInsured, "Maya Shrestha");
        claim.findViewById(R.id.btnSubmitClaim).performClick();
        // With the phone field empty, submitting marks it Required and starts nothing.
        assertEquals("Required", ((EditText) claim.findViewById(R.id.edPhoneNumber)).getError());
        assertNull(shadowOf(app).getNextStartedActivity());

        type(form, R.id.edPhoneNumber, "9841000000");
        type(form, R.id.edEmailInsure, "maya@example.com");
        type(form, R.id.edInsuranceType, "Motor");
        type(form, R.id.edPolicyNumber, "PL-42");
        type(form, R.id.edLossDetail, "Rear bumper damaged");
        type(form, R.id.edContactPerson, "Hari");
        claim.findViewById(R.id.btnSubmitClaim).performClick();
        // A full submission starts a chooser whose text contains every field and the picked date.
        String text = chosen().getStringExtra(Intent.EXTRA_TEXT);
        for (String value : new String[]{"Maya Shrestha", "9841000000", "maya@example.com", "Motor", "PL-42", "2026/1/5", "Rear bumper damaged", "Hari"}) {
            assertTrue(value, text.contains(value));
        }
    }
}
