package veltenix.prudentialnsurance;

import static veltenix.prudentialnsurance.TestSupport.texts;
import static veltenix.prudentialnsurance.TestSupport.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import veltenix.prudentialnsurance.activity.MainActivity;
import veltenix.prudentialnsurance.utilities.PrefUtil;

/**
 * The app's start here: `mvn -q test -Dtest=LaunchApp` (optionally -Dcontent=my-content.json).
 * Starts the content server with stubs/content.json, points the app at it, launches MainActivity
 * online, waits until its requests are answered, writes target/screens/home.png and prints the
 * texts on the screen. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws IOException {
        System.out.println("Content server: " + TestSupport.server().getUrl());
        TestSupport.online(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager banners = activity.findViewById(R.id.view_pager);
        waitFor(() -> banners.getAdapter() != null && !PrefUtil.getAchievement(activity).isEmpty()
                && texts(banners).size() >= banners.getAdapter().getCount());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/home.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
