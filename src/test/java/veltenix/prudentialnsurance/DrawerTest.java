/*
 * Drives each drawer entry of the start screen under Robolectric, as a user picking rows by title
 * would. setUp gives the test server a corporate-information answer, brings MainActivity up online
 * and waits for the home banners. Each test then puts the endpoint answers it needs before the
 * pick that makes the page ask for them. Pages drawn into the content frame are read back through
 * pick and pageTexts, which also check the action bar title. Rows that open another screen are
 * followed with next, and their views are read from there.
 */
package veltenix.prudentialnsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veltenix.prudentialnsurance.TestSupport.chosen;
import static veltenix.prudentialnsurance.TestSupport.next;
import static veltenix.prudentialnsurance.TestSupport.pickNow;
import static veltenix.prudentialnsurance.TestSupport.server;
import static veltenix.prudentialnsurance.TestSupport.tapRow;
import static veltenix.prudentialnsurance.TestSupport.texts;
import static veltenix.prudentialnsurance.TestSupport.waitFor;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import veltenix.prudentialnsurance.activity.ContactActivity;
import veltenix.prudentialnsurance.activity.EventActivity;
import veltenix.prudentialnsurance.activity.MainActivity;
import veltenix.prudentialnsurance.activity.NearestBranchActivity;
import veltenix.prudentialnsurance.activity.PdfViewActivity;
import veltenix.prudentialnsurance.utilities.PrefUtil;

/** The drawer's screens, each picked from the start's drawer as a user would. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * The Robolectric application, used for the network state, the stored preferences and the
     * intents each screen starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh home activity is built in setUp for every test, so no drawer state carries over
     * between tests.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Put before the activity is built, because the start fetches the corporate information
        // while launching; achievementStoredByTheStartShowsOnFirstOpen depends on that fetch.
        server().put("information", "[{\"id\":\"1\",\"corporate_en\":\"<p>Goal of ours</p>\",\"achivement_en\":\"<p>Award won</p>\"}]");
        TestSupport.online(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home's banners arrive before the user reaches for the drawer.
        ViewPager banners = main.findViewById(R.id.view_pager);
        // Without this wait, the banner answer could land while a test is already switching pages.
        waitFor(() -> banners.getAdapter() != null);
    }

    /** Picks the drawer row with the title; returns the texts its page shows in the content frame. */
    private View pick(String title) {
        // The result is the whole content frame, whatever fragment now fills it, so callers wait
        // on its texts rather than on a particular view.
        pickNow(main, title);
        waitFor(() -> true);
        return main.findViewById(R.id.content_frame);
    }

    /**
     * Picks the row, waits until the expected text appears anywhere in the frame, and checks that
     * the action bar took the drawer title. It then returns every text in the frame, so the
     * caller's list must match exactly, headings included.
     */
    private List<String> pageTexts(String title, String expected) {
        View page = pick(title);
        waitFor(() -> texts(page).contains(expected));
        assertEquals(title, main.getSupportActionBar().getTitle());
        return texts(page);
    }

    @Test
    public void aboutUsShowsTheFirstRecord() {
        // Two records are given but only the first introduction is expected, with its <p> markup
        // reduced to the plain text "We insure".
        server().put("about", "[{\"id\":\"1\",\"introduction\":\"<p>We insure</p>\"},{\"id\":\"2\",\"introduction\":\"second\"}]");
        assertEquals(Arrays.asList("We insure"), pageTexts("About Us", "We insure"));
    }

    @Test
    public void corporateGoalIsFetchedAndShown() {
        // No answer is put here; the page shows the corporate text from the "information" answer
        // put in setUp.
        assertTrue(pageTexts("Corporate Goal", "Goal of ours").contains("Goal of ours"));
    }

    @Test
    public void achievementStoredByTheStartShowsOnFirstOpen() {
        // The Achievement page reads the value the start stored in PrefUtil, so the test waits for
        // that store before opening it; otherwise the page could open on an empty preference.
        waitFor(() -> !PrefUtil.getAchievement(app).isEmpty());
        assertEquals(Arrays.asList("Award won"), pageTexts("Achievement", "Award won"));
    }

    @Test
    public void boardOfDirectorsListsEveryMember() {
        server().put("bod", "[{\"id\":\"1\",\"bod_name\":\"Ram Board\",\"bod_position\":\"Chairman\",\"bod_imag\":\"r.jpg\"},"
                + "{\"id\":\"2\",\"bod_name\":\"Sita Board\",\"bod_position\":\"Director\",\"bod_imag\":\"s.jpg\"}]");
        // The expected list interleaves name and position per row, in answer order; image names
        // never appear as text.
        assertEquals(Arrays.asList("Ram Board", "Chairman", "Sita Board", "Director"), pageTexts("Board of Directors", "Sita Board"));
    }

    @Test
    public void ourTeamListsEveryMember() {
        server().put("team", "[{\"id\":\"1\",\"team_name\":\"Gita Team\",\"team_position\":\"Manager\",\"team_department\":\"Claims\","
                + "\"team_email\":\"gita@insurer.example\",\"team_image\":\"g.jpg\"}]");
        // Each row's text order is name, position, email, department, which differs from the field
        // order in the answer.
        assertEquals(Arrays.asList("Gita Team", "Manager", "gita@insurer.example", "Claims"), pageTexts("Our Team", "Gita Team"));
    }

    @Test
    public void branchInchargeLoadsTheTableIntoTheWebView() {
        server().put("get_branchIncharge", "[{\"id\":\"1\",\"introduction\":\"<table><tr><td>Hari #1, 100%</td></tr></table>\"}]");
        // The page's own static "About Insurance" heading is waited on, because the answer goes
        // into a WebView and never shows up as a text view.
        pageTexts("Branch In-charge", "About Insurance");
        WebView web = main.findViewById(R.id.webViewIncharge);
        // The HTML reaches loadDataWithBaseURL unchanged; its '#' and '%' would need escaping if
        // the page used plain loadData instead.
        assertEquals("<table><tr><td>Hari #1, 100%</td></tr></table>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void citizenCharterShowsTheFirstRecord() {
        server().put("get_citizensCharter", "[{\"id\":\"1\",\"introduction\":\"Claims in a day\"}]");
        // The page shows a fixed "About Insurance" heading ahead of the first record's
        // introduction.
        assertEquals(Arrays.asList("About Insurance", "Claims in a day"), pageTexts("Citizen Charter", "Claims in a day"));
    }

    @Test
    public void emptyAnswersLeaveThePageEmpty() {
        // Every list-style endpoint answers with an empty array.
        for (String endpoint : new String[]{"about", "bod", "team", "get_branchIncharge", "get_citizensCharter", "get_faq"}) {
            server().put(endpoint, "[]");
        }
        for (String title : new String[]{"About Us", "Board of Directors", "Our Team", "Branch In-charge", "Citizen Charter", "FAQs"}) {
            pick(title);
            // The newest dialog is taken to be this page's loading dialog; the page must hide it
            // even though the answer has no records.
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
        }
    }

    @Test
    public void leavingAPageWhileItLoadsClosesItsLoadingDialog() {
        // Null on the first pass, because no page has been left yet.
        Dialog loading = null;
        for (String title : new String[]{"About Us", "Corporate Goal", "Board of Directors", "Our Team", "Branch In-charge",
                "Citizen Charter", "Agent List", "Surveyors", "FAQs", "Home"}) {
            // pickNow switches pages without waiting for answers, so each page is left while its
            // request is still out.
            pickNow(main, title);
            if (loading != null) {
                // The dialog of the page just left must already be hidden once the next pick
                // returns; the title names which pick failed.
                assertFalse(title, loading.isShowing());
            }
            // Taken after this page's pick, so it is the dialog the next pick must close.
            loading = ShadowDialog.getLatestDialog();
        }
        // The answers of the pages left behind come before the new home's banners, to no page.
        ViewPager banners = main.findViewById(R.id.view_pager);
        // Ending on Home and waiting for its banners lets the earlier pages' late answers arrive
        // while no page of theirs is shown, and the test still must not fail.
        waitFor(() -> banners.getAdapter() != null);
    }

    @Test
    public void faqsShowTheFirstAnswer() {
        server().put("get_faq", "[{\"id\":\"1\",\"description\":\"Ask at any branch\"}]");
        assertEquals(Arrays.asList("FAQs", "Ask at any branch"), pageTexts("FAQs", "Ask at any branch"));
    }

    @Test
    public void agentRowOpensItsDocument() {
        server().put("get_agents", "[{\"id\":\"1\",\"title\":\"Agents A\",\"filename\":\"https://files.example/a b.pdf\"},"
                + "{\"id\":\"2\",\"title\":\"Agents B\",\"filename\":\"b.pdf\"}]");
        assertEquals(Arrays.asList("Agents A", "Agents B"), pageTexts("Agent List", "Agents B"));
        // Row 0 is the first agent, whose filename is a full URL that contains a space.
        tapRow(main.findViewById(R.id.recyclerAgentList), 0);
        WebView pdf = next(PdfViewActivity.class).findViewById(R.id.webViewPdf);
        // The filename is URL-encoded into the viewer query: ':' becomes %3A, '/' becomes %2F and
        // the space becomes %20, giving https%3A%2F%2Ffiles.example%2Fa%20b.pdf.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Ffiles.example%2Fa%20b.pdf",
                shadowOf(pdf).getLastLoadedUrl());
    }

    @Test
    public void surveyorRowOpensItsDocument() {
        server().put("get_surveyors", "[{\"id\":\"1\",\"title\":\"Surveyors 2026\",\"filename\":\"s.pdf\"}]");
        assertEquals(Arrays.asList("Surveyors 2026"), pageTexts("Surveyors", "Surveyors 2026"));
        // The surveyor page reuses the agent list's RecyclerView id.
        tapRow(main.findViewById(R.id.recyclerAgentList), 0);
        WebView pdf = next(PdfViewActivity.class).findViewById(R.id.webViewPdf);
        // "s.pdf" has no characters that need encoding, so it reaches the viewer URL exactly as
        // given.
        assertEquals("https://docs.google.com/gview?embedded=true&url=s.pdf", shadowOf(pdf).getLastLoadedUrl());
    }

    @Test
    public void branchNumberOpensTheDialer() {
        server().put("branch", "[{\"id\":\"1\",\"branch_title\":\"Head Office\",\"address\":\"Kamaladi\",\"branch_contact\":\"01-4111111\","
                + "\"branch_fax\":\"01-4111112\",\"branch_email\":\"ho@insurer.example\",\"branch_incharge\":\"Ram\",\"position\":\"Manager\"}]");
        pick("Our Branches");
        // Our Branches opens a separate activity instead of filling the content frame.
        NearestBranchActivity branches = next(NearestBranchActivity.class);
        RecyclerView list = branches.findViewById(R.id.recyclerBranch);
        waitFor(() -> texts(list).contains("Head Office"));
        // A row shows title, address, contact, fax, email, in-charge and position, in that order.
        assertEquals(Arrays.asList("Head Office", "Kamaladi", "01-4111111", "01-4111112", "ho@insurer.example", "Ram", "Manager"), texts(list));
        // Only the number view is tapped; the expected dial URI is the branch_contact value with a
        // tel: prefix.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtBranchNumber).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01-4111111", dial.getDataString());
    }

    @Test
    public void eventsListTheirOwnEntries() {
        pick("Events");
        RecyclerView list = next(EventActivity.class).findViewById(R.id.recyclerEvents);
        // The list's first child is read, so the wait is for at least one bound row, not only for
        // an adapter.
        waitFor(() -> list.getChildCount() > 0);
        // No events answer is put for this test, yet the adapter holds four entries.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Mobile Application Release", "at Kamaladi Kathmnadu", "2017-04-07 - 2017-04-07"),
                texts(list.getChildAt(0)));
    }

    @Test
    public void contactUsDialsAndSendsFeedback() {
        pick("Contact Us");
        ContactActivity contact = next(ContactActivity.class);
        // These details are expected even though no contact answer is put for this test.
        assertTrue(texts(contact.findViewById(android.R.id.content)).containsAll(Arrays.asList(
                "Kamaladi, Kathmandu, Nepal", "01-4444444", "01-4444445", "insurer.support", "info@insurer.example")));
        // The first number dials, as the branch row does, and nothing more is checked for it.
        contact.findViewById(R.id.txtNumberOne).performClick();
        assertEquals("tel:01-4444444", shadowOf(app).getNextStartedActivity().getDataString());

        contact.findViewById(R.id.fab).performClick();
        // The floating button shows the feedback dialog fragment under the tag "send FeedBack";
        // the dialog is added asynchronously, hence the wait.
        waitFor(() -> contact.getSupportFragmentManager().findFragmentByTag("send FeedBack") != null);
        View dialog = contact.getSupportFragmentManager().findFragmentByTag("send FeedBack").getView();
        ((EditText) dialog.findViewById(R.id.edName)).setText("Maya");
        ((EditText) dialog.findViewById(R.id.edEmail)).setText("maya@example.com");
        // With the phone and message still empty, OK sets the empty-field error on the phone field
        // and sends nothing.
        dialog.findViewById(R.id.button_ok).performClick();
        assertEquals(contact.getString(R.string.error_empty), ((EditText) dialog.findViewById(R.id.edPhone)).getError());

        ((EditText) dialog.findViewById(R.id.edPhone)).setText("9841000000");
        ((EditText) dialog.findViewById(R.id.edMessage)).setText("Call me back");
        dialog.findViewById(R.id.button_ok).performClick();
        // chosen() yields the intent offered through the chooser; its body must contain all four
        // entered values.
        String body = chosen().getStringExtra(Intent.EXTRA_TEXT);
        for (String value : new String[]{"Maya", "maya@example.com", "9841000000", "Call me back"}) {
            assertTrue(value, body.contains(value));
        }
    }
}
