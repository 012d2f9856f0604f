/*
 * Runs the home screen. onCreate sets the toolbar as the action bar and ties a drawer toggle to
 * it. It fills the drawer list from getDrawerItems, puts the dashboard in the content frame on a
 * first start, and starts a background fetch of corporate information. When a drawer row is
 * tapped, onItemClick looks up that row's item type through the adapter. Company pages replace
 * whatever is in the content frame and retitle the toolbar through showFragment, while the other
 * screens start as their own activities. The drawer closes after every tap.
 */
package veltenix.prudentialnsurance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.adapter.DrawerListAdapter;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.fragment.AboutFragment;
import veltenix.prudentialnsurance.fragment.AchivmentFragment;
import veltenix.prudentialnsurance.fragment.AgentListFragment;
import veltenix.prudentialnsurance.fragment.BodFragment;
import veltenix.prudentialnsurance.fragment.BranchInchargeFragment;
import veltenix.prudentialnsurance.fragment.CitizenFragment;
import veltenix.prudentialnsurance.fragment.CorporateFragment;
import veltenix.prudentialnsurance.fragment.DashboardFragment;
import veltenix.prudentialnsurance.fragment.EmployeeFragment;
import veltenix.prudentialnsurance.fragment.FaqFragment;
import veltenix.prudentialnsurance.fragment.ServiourFragment;
import veltenix.prudentialnsurance.model.DrawerItem;
import veltenix.prudentialnsurance.utilities.AppText;

/**
 * The start: a toolbar, the home dashboard in the content frame and a navigation drawer whose rows
 * open the company pages (fragments in the content frame) and the other screens (activities).
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Kept so onItemClick can close the drawer after any row is handled.
     */
    private DrawerLayout drawerLayout;
    /**
     * Kept so onItemClick can look up the tapped row's title and item type by its position.
     */
    private DrawerListAdapter drawerListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle turns the toolbar's navigation icon into the drawer opener and listens to the
        // drawer to animate that icon.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Brings the icon in line with whether the drawer is open now, which matters when the
        // activity is recreated with the drawer already open.
        drawerToggle.syncState();

        ListView drawerList = (ListView) findViewById(R.id.left_drawer);
        // The adapter shows rows in the order getDrawerItems returns them, so that order is the
        // drawer's order.
        drawerListAdapter = new DrawerListAdapter(this, R.layout.list_item_drawer, getDrawerItems());
        drawerList.setAdapter(drawerListAdapter);
        drawerList.setOnItemClickListener(this);

        // Only on a fresh start: after a recreation the fragment manager restores the page that
        // was in content_frame, and replacing it here would throw that page away.
        if (savedInstanceState == null) {
            showFragment(new DashboardFragment(), getString(R.string.app_name));
        }
        // Called on every onCreate, including a recreation, so each one starts a new ServerTask.
        fetchInformation();
    }

    /**
     * InformationHelper is the only writer of the corporate goal and the achievement that the
     * drawer's pages read from PrefUtil, so the start fetches them once, with no listener.
     */
    private void fetchInformation() {
        ServerConnectorDTO serverConnectorDTO = new ServerConnectorDTO();
        serverConnectorDTO.setUrlToConnect(AppText.URL_CORPORATE);
        // The parser is chosen by type from ParserFactory and handed to the task together with the
        // URL. The task fetches off the main thread and passes the body to this parser.
        new ServerTask(ParserFactory.create(this, ParserFactory.ParserType.INFORMATION), serverConnectorDTO)
                .execute(ServerTask.RequestMethod.GET);
    }

    private List<DrawerItem> getDrawerItems() {
        // Each item type is added exactly once, so a switch on type in onItemClick and a search by
        // type, as CalculatorTest's agriculture() does, each find a single row.
        List<DrawerItem> items = new ArrayList<>();
        items.add(new DrawerItem("Home", R.drawable.custom_insurance_plans, DrawerItem.ItemType.HOME));
        items.add(new DrawerItem("About Us", R.drawable.ic_drawer_item, DrawerItem.ItemType.ABOUT_US));
        items.add(new DrawerItem("Corporate Goal", R.drawable.ic_drawer_item, DrawerItem.ItemType.CORPORATE_GOAL));
        items.add(new DrawerItem("Achievement", R.drawable.ic_drawer_item, DrawerItem.ItemType.ACHIEVEMENT));
        items.add(new DrawerItem("Board of Directors", R.drawable.ic_drawer_item, DrawerItem.ItemType.BOARD_OF_DIRECTORS));
        items.add(new DrawerItem("Our Team", R.drawable.ic_drawer_item, DrawerItem.ItemType.OUR_TEAM));
        items.add(new DrawerItem("Branch In-charge", R.drawable.ic_drawer_item, DrawerItem.ItemType.BRANCH_INCHARGE));
        items.add(new DrawerItem("Citizen Charter", R.drawable.ic_drawer_item, DrawerItem.ItemType.CITIZEN_CHARTER));
        items.add(new DrawerItem("Agent List", R.drawable.ic_drawer_item, DrawerItem.ItemType.AGENT_LIST));
        items.add(new DrawerItem("Surveyors", R.drawable.ic_drawer_item, DrawerItem.ItemType.SURVEYORS));
        items.add(new DrawerItem("FAQs", R.drawable.ic_drawer_item, DrawerItem.ItemType.FAQS));
        items.add(new DrawerItem("Our Branches", R.drawable.ic_drawer_item, DrawerItem.ItemType.OUR_BRANCHES));
        items.add(new DrawerItem("Events", R.drawable.ic_drawer_item, DrawerItem.ItemType.EVENTS));
        items.add(new DrawerItem("Contact Us", R.drawable.ic_drawer_item, DrawerItem.ItemType.CONTACT_US));
        items.add(new DrawerItem("Agriculture Premium", R.drawable.custom_agriculture, DrawerItem.ItemType.AGRICULTURE_PREMIUM));
        return items;
    }

    /**
     * Acts on the row's item type, not on its position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's own title is used both as the fragment's second argument and as the toolbar
        // title, so the page heading matches the drawer text.
        String title = drawerListAdapter.getItem(position).getTitle();
        switch (drawerListAdapter.getItemType(position)) {
            case HOME:
                // Home is titled with the app name rather than its row title "Home", the same as
                // on the first start.
                showFragment(new DashboardFragment(), getString(R.string.app_name));
                break;
            case ABOUT_US:
                showFragment(AboutFragment.newInstance(null, title), title);
                break;
            case CORPORATE_GOAL:
                showFragment(CorporateFragment.newInstance(null, title), title);
                break;
            case ACHIEVEMENT:
                showFragment(AchivmentFragment.newInstance(null, title), title);
                break;
            case BOARD_OF_DIRECTORS:
                // Board of Directors and Our Team pass a category id from AppText as the first
                // argument; every other fragment here gets null.
                showFragment(BodFragment.newInstance(AppText.BOD_CATEGORY_ID, title), title);
                break;
            case OUR_TEAM:
                showFragment(EmployeeFragment.newInstance(AppText.EMPLOYEE_CATEGORY_ID, title), title);
                break;
            case BRANCH_INCHARGE:
                showFragment(BranchInchargeFragment.newInstance(null, title), title);
                break;
            case CITIZEN_CHARTER:
                showFragment(CitizenFragment.newInstance(null, title), title);
                break;
            case AGENT_LIST:
                showFragment(AgentListFragment.newInstance(null, title), title);
                break;
            case SURVEYORS:
                showFragment(ServiourFragment.newInstance(null, title), title);
                break;
            case FAQS:
                showFragment(FaqFragment.newInstance(null, title), title);
                break;
            case OUR_BRANCHES:
                // The last four types start activities. They leave the content frame and the
                // toolbar title as they were, so Back returns to the page that was showing.
                startActivity(new Intent(this, NearestBranchActivity.class));
                break;
            case EVENTS:
                startActivity(new Intent(this, EventActivity.class));
                break;
            case CONTACT_US:
                startActivity(new Intent(this, ContactActivity.class));
                break;
            case AGRICULTURE_PREMIUM:
                startActivity(new Intent(this, AgriculturePremiumCalculatorActivity.class));
                break;
        }
        // Runs after every branch, including the ones that start an activity.
        drawerLayout.closeDrawers();
    }

    private void showFragment(Fragment fragment, String title) {
        // The fragment is not added to the back stack, so Back leaves MainActivity instead of
        // stepping through earlier drawer pages.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        // The action bar exists only because onCreate called setSupportActionBar first; calling
        // this before that point would throw a NullPointerException.
        getSupportActionBar().setTitle(title);
    }
}
