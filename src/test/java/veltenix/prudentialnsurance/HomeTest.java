package veltenix.prudentialnsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static veltenix.prudentialnsurance.TestSupport.texts;
import static veltenix.prudentialnsurance.TestSupport.waitFor;

import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import veltenix.prudentialnsurance.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.online(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeShowsSixTilesAndServerBanners() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridViewMainUi);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitFor(() -> texts(pager).contains("Insurance for Everyone"));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("Insurance Plans", "Premium Calculator", "Notices", "News", "Gallery", "Claim Intimation"),
                texts(grid));
    }
}
