/*
 * Builds the home screen: a grid of six menu entries, each of which opens an activity, and a page
 * slider that advances on its own. onViewCreated fills the grid. When a connection is available it
 * asks AppText.URL_SLIDER for slide items through a SLIDER parser; offline it uses a two-item
 * local list at once. Either path ends in loadSliderContent, which sets the pager adapter and
 * starts a Timer that posts a page change to a Handler every three seconds. The loader and the
 * posted runnable share currentSliderPage and totalSliderCount, and onDestroyView cancels the
 * timer held in swipeTimer.
 */
package veltenix.prudentialnsurance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.activity.ClaimActivity;
import veltenix.prudentialnsurance.activity.GalleryActivity;
import veltenix.prudentialnsurance.activity.InsurancePlanActivity;
import veltenix.prudentialnsurance.activity.NewsActivity;
import veltenix.prudentialnsurance.activity.NoticeActivity;
import veltenix.prudentialnsurance.activity.PremiumCalculatorActivity;
import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFactory;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.controllers.core.ServerConnectorDTO;
import veltenix.prudentialnsurance.controllers.core.ServerTask;
import veltenix.prudentialnsurance.model.MenuDTO;
import veltenix.prudentialnsurance.model.SliderItemDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class DashboardFragment extends Fragment implements AdapterView.OnItemClickListener {
    private final String TAG = DashboardFragment.class.getSimpleName();
    private ViewPager viewPager;
    /**
     * Size of the list last given to loadSliderContent; it is the upper bound the runnable checks
     * the page index against.
     */
    int totalSliderCount;
    /**
     * Index of the next page the runnable will show; a new list does not reset it, so the wrap
     * check in the runnable bounds it.
     */
    int currentSliderPage=0;
    /**
     * Holds the Timer from the latest startSliderFling call; onDestroyView cancels this one.
     */
    private Timer swipeTimer;
    GridView gridViewMenu;
    TextView numberofReward,numberOfPolicies,numberOfclaim;
    LinearLayout layoutUSerData;
    RelativeLayout userReward,userClaim,userPolicy;
    LinearLayout rootView;

    public DashboardFragment() {
        // Required empty public constructor
    }

    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        gridViewMenu=view.findViewById(R.id.gridViewMainUi);
        viewPager=view.findViewById(R.id.view_pager);
        List<MenuDTO> menuDTOList=getMenuList();
        MenuItemAdapter menuItemAdapter=new MenuItemAdapter(getActivity(),R.layout.layout_menu_item,menuDTOList);
        // The adapter shows the entries in getMenuList order, and that order is what onItemClick's
        // positions refer to.
        gridViewMenu.setAdapter(menuItemAdapter);
        gridViewMenu.setOnItemClickListener(this);
        // get slider list from server, or use the local one when offline
        if (AppUtil.isInternetConnectionAvailable(getActivity())) {
            // Online path: the pager stays without an adapter until the server's answer arrives.
            fetchSliderData();
        } else {
            // Offline path: the local list fills the pager and starts the timer right away.
            List<SliderItemDTO> sliderlist = getSliderList();
            loadSliderContent(sliderlist);

        }
    }
    /**
     * A failed request only logs, so the pager then gets no adapter and no timer starts.
     */
    private void fetchSliderData() {
        // fetch slider list from server
        ParserFamily sliderParserFamily = ParserFactory.create(getActivity(), ParserFactory.ParserType.SLIDER);
        sliderParserFamily.setParserCallBack(new HttpTaskListener() {
            @Override
            public void onTaskStarted(int requestTaskId) {

            }
            @Override
            public void onAPiResponseObtained(int requestTaskId, Object responseObject) {
                Log.d(TAG, "response from server::" + responseObject.toString());
                // An answer that arrives after the home's view is gone has no pager to fill.
                if (getView() == null) {
                    return;
                }
                // The SLIDER parser's result is cast to a list of SliderItemDTO.
                List<SliderItemDTO> sliderlist=(List<SliderItemDTO>)responseObject;
                Log.d(TAG,"sliderList::"+sliderlist.size());
                loadSliderContent(sliderlist);
            }

            @Override
            public void onApiResponseFailed(int requestTaskId, FailureReason failureReason, String statusCode, String serverMessage) {
                AppLog.showLog(TAG, "server error::" + failureReason.toString());
            }

            @Override
            public void onTaskCancelled(int requestTaskId) {

            }
        });

        ServerConnectorDTO serverConnectorDTO = new ServerConnectorDTO();
        serverConnectorDTO.setUrlToConnect(AppText.URL_SLIDER);
        ServerTask task = new ServerTask(sliderParserFamily, serverConnectorDTO);
        task.execute(ServerTask.RequestMethod.GET);
    }

    /**
     * Clicks are routed by position in onItemClick and not by each entry's third argument, so
     * reordering these entries requires reordering that switch too.
     */
    private List<MenuDTO> getMenuList() {
        List<MenuDTO> menuDTOList = new ArrayList<>();
        menuDTOList.add(new MenuDTO("Insurance Plans", R.drawable.custom_insurance_plans, MenuDTO.menuItem.NEWS));
        menuDTOList.add(new MenuDTO("Premium Calculator", R.drawable.custom_calculator, MenuDTO.menuItem.EPAPPER));
        menuDTOList.add(new MenuDTO("Notices", R.drawable.notice, MenuDTO.menuItem.BDIRECTORY));
        menuDTOList.add(new MenuDTO("News", R.drawable.custom_news, MenuDTO.menuItem.CLAIMINTIMATION));
        menuDTOList.add(new MenuDTO("Gallery", R.drawable.custom_gallery, MenuDTO.menuItem.CLAIMINTIMATION));
        menuDTOList.add(new MenuDTO("Claim Intimation", R.drawable.custom_claim_intimation, MenuDTO.menuItem.CLAIMINTIMATION));

        return menuDTOList;
    }

    /**
     * Offline fallback of two slides, each a label with a drawable.
     */
    private List<SliderItemDTO> getSliderList() {
        List<SliderItemDTO> sliderlist = new ArrayList<>();
        sliderlist.add(new SliderItemDTO("one", R.drawable.pic1));
        sliderlist.add(new SliderItemDTO("two", R.drawable.audi_car));
        return sliderlist;
    }

    /**
     * totalSliderCount is set before the timer starts, so the wrap check in the runnable sees the
     * new list size. Each call starts another Timer, cancelled with the view.
     */
    private void loadSliderContent(List<SliderItemDTO> sliderlist) {
        totalSliderCount=sliderlist.size();
        // A new adapter replaces any earlier one; the child fragment manager is used because the
        // slide pages are fragments nested in this one.
        viewPager.setAdapter(new SlidePagerAdapter(getChildFragmentManager(),sliderlist));
        startSliderFling();
    }

    private void startSliderFling() {
        // Timer runs its task on its own thread, so each tick posts to this Handler, which runs
        // update on the looper of the thread that called startSliderFling.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                // Example with 2 slides: the pages shown are 0, 1, 0, 1, and so on. The page
                // resets to 0 once the counter reaches the count, or is past a shorter new list.
                if (currentSliderPage >= totalSliderCount) {
                    currentSliderPage = 0;
                }
                // The true argument makes the pager scroll smoothly to the page.
                viewPager.setCurrentItem(currentSliderPage, true);
                currentSliderPage++;
            }
        };
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 1000, 3000);
    }

    /**
     * The slider's timer stops with the view that it turns.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check is needed because the timer exists only after loadSliderContent has run,
        // which may not happen if the online fetch fails or has not answered.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        switch (position) {
            case 0: {
                intent=new Intent(getActivity(), InsurancePlanActivity.class);
                startActivity(intent);
                break;
            }
            case 1: {
                intent=new Intent(getContext(), PremiumCalculatorActivity.class);
                startActivity(intent);
                break;
            }
            case 2:{
                intent=new Intent(getContext(), NoticeActivity.class);
                startActivity(intent);
                break;
            }
            case 3:{
                intent=new Intent(getActivity(), NewsActivity.class);
                startActivity(intent);
                break;
            }
            case 4:{
                intent=new Intent(getActivity(), GalleryActivity.class);
                startActivity(intent);
                break;
            }
            case 5: {
                intent=new Intent(getContext(), ClaimActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Creates one BannerFragment per slide position, passing the position and that slide's item.
     */
    private class SlidePagerAdapter extends FragmentStatePagerAdapter {
        private List<SliderItemDTO> sliderList;
        public SlidePagerAdapter(FragmentManager fm, List<SliderItemDTO> sliderList) {
            super(fm);
            this.sliderList=sliderList;
        }

        @Override
        public Fragment getItem(int position) {
            // With a list, each page gets its own item; with a null list, getCount reports 1 and
            // the single page gets a null item.
            if (sliderList!=null) {
                return new BannerFragment(position,sliderList.get(position));
            }
            return new BannerFragment(position,null);
        }

        @Override
        public int getCount() {
            // The page count follows the list size, so an empty list gives zero pages.
            if (sliderList!=null) {
                return sliderList.size();
            }
            return 1;
        }
    }
}
