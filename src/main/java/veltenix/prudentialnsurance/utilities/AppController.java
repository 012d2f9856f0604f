/*
 * Sets up the shared image loader once, when the application process starts, so later calls to
 * ImageLoader.getInstance() use this configuration. Images are cached on disk in the app cache
 * directory with no size limit. In memory they go into a 2 MB least-recently-used cache. Three
 * worker threads load them in first-in first-out order.
 */
package veltenix.prudentialnsurance.utilities;

import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class AppController extends Application {

    @Override
    public void onCreate() {
        // super.onCreate must run first so the Application is fully set up before
        // getApplicationContext is used below.
        super.onCreate();

        // Passing false for preferExternal selects the app's internal cache directory rather than
        // external storage.
        File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext(), false);

/**
 *diaplyOptions is required for image download/remove
 */
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .delayBeforeLoading(1000)
                .cacheInMemory(false) // default
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(250))
                .build();


/*Config to set universal image loader*/
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())

                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .diskCache(new UnlimitedDiscCache(cacheDir))
                .defaultDisplayImageOptions(displayImageOptions)
                .build();

        // init must run before any image is shown, because ImageLoader refuses to load or display
        // images without a configuration.
        ImageLoader.getInstance().init(config);

    }
}
