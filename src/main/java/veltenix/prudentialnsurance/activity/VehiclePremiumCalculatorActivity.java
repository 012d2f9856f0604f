/*
 * The shared screen for every vehicle calculator. onCreate builds the layout and the toolbar, sets
 * up a two-page pager and links the tab strip to it. A subclass only fixes the vehicle name
 * through the constructor and implements the two create methods, which the pager calls when it
 * needs a page.
 */
package veltenix.prudentialnsurance.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import veltenix.prudentialnsurance.R;

/**
 * A vehicle's premium calculator: the vehicle's name in the toolbar and two tabs, its
 * Comprehensive and its Third Party calculator. Each vehicle's activity names its two fragments.
 */
public abstract class VehiclePremiumCalculatorActivity extends AppCompatActivity {

    /**
     * Its length sets the page count, and the index of each title is the position getItem uses, so
     * the two must stay in step.
     */
    private static final String[] TAB_TITLES = {"Comprehensive", "Third Party"};
    /**
     * Set by the subclass's no-argument constructor before onCreate, then shown as the toolbar
     * title.
     */
    private final String vehicleName;

    protected VehiclePremiumCalculatorActivity(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    protected abstract Fragment createComprehensiveFragment();

    protected abstract Fragment createThirdPartyFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_premium_calculator);
        setUpToolbar();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the
        // other page stays created but paused.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields Third Party. FragmentPagerAdapter calls getItem
                // only when no fragment is stored under that page's tag, so a page restored after
                // recreation is reused rather than rebuilt.
                return position == 0 ? createComprehensiveFragment() : createThirdPartyFragment();
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // setupWithViewPager takes the tab labels from here.
                return TAB_TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(vehicleName);
        // The toolbar's up arrow behaves like the Back key and leaves this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
