/*
 * Shows one slider item: its remote image with a caption when online, or its icon resource when
 * there is no connection. The item and its position arrive through the two-argument constructor,
 * which also takes the shared ImageLoader and builds its display options. onViewCreated chooses
 * the online or offline display. loadBannerImage hands the URL to the loader, whose listener shows
 * the progress bar while loading and hides it when the load ends in any way.
 */
package veltenix.prudentialnsurance.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.model.SliderItemDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class BannerFragment extends Fragment {

    private final String TAG = BannerFragment.class.getSimpleName();

    /**
     * Stays null when the fragment was made with the no-argument constructor; onViewCreated then
     * leaves the views as inflated.
     */
    private SliderItemDTO sliderItemDTO;
    private int position;
    ProgressBar progressBarBanner;

    /**
     * Set only in the two-argument constructor, and loadBannerImage relies on it.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions options;


    public BannerFragment() {

    }

    @SuppressLint("ValidFragment")
    public BannerFragment(int i, SliderItemDTO sliderItemDTO) {
        this.position = i;
        this.sliderItemDTO = sliderItemDTO;

        imageLoader = ImageLoader.getInstance();
        // RGB_565 stores two bytes per pixel against four for ARGB_8888, so a 1000×500 banner
        // takes about 1,000,000 bytes instead of 2,000,000.
        options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)//reset view before started loading
                .cacheOnDisk(true)//cache image on disk
                .imageScaleType(ImageScaleType.EXACTLY)//image scale type
                .bitmapConfig(Bitmap.Config.RGB_565)//bitmap configuration
                .considerExifParams(true)//considered exif params
                .displayer(new FadeInBitmapDisplayer(300))//To fade in the image once it's ready.
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banner, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBarBanner = (ProgressBar) view.findViewById(R.id.progressBarBannerImage);
        // The bar stays hidden until the loader reports that loading started, so the offline path
        // never shows it.
        progressBarBanner.setVisibility(View.GONE);
        ImageView bannerImageView = (ImageView) view.findViewById(R.id.bannerImageView);
        TextView txtTittle=(TextView)view.findViewById(R.id.txtCaption);

        if (sliderItemDTO != null) {
            // Online shows the remote image and its caption; offline shows only the icon resource,
            // and the caption keeps its layout text.
            if (AppUtil.isInternetConnectionAvailable(getActivity())) {
                loadBannerImage(bannerImageView, sliderItemDTO.getImageUrl());

                txtTittle.setText(sliderItemDTO.getName());

            } else {
                bannerImageView.setImageResource(sliderItemDTO.getIcon());
            }
        }
    }


    private void loadBannerImage(ImageView bannerImageView, String imageUrl) {
        // Failure, completion and cancellation each hide the bar again, so it is visible only
        // while a load runs.
        imageLoader.displayImage(imageUrl, bannerImageView, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                // This logs the item's URL, which is the same value passed in as imageUrl.
                AppLog.showLog(TAG, "image url to load::" + sliderItemDTO.getImageUrl());
                progressBarBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                progressBarBanner.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                progressBarBanner.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                progressBarBanner.setVisibility(View.GONE);
            }
        });
    }

}
