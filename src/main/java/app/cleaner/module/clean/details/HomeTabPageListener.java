/*
 * Page-change listener for the home ViewPager that tells HomeActivity's tab fragments which tab is
 * showing. On each selection it finds the tab view at the new position and maps its title resource
 * to one of four fragment flags. It reports a stats event for every tab except Wi-Fi. It then
 * calls onTabSelected on the matching fragment and onTabUnselected on every other fragment that
 * exists. Fragments come from HomeActivity's static getters and are skipped while null.
 */
package app.cleaner.module.clean.details;

import androidx.viewpager.widget.ViewPager;

import com.goodhelper.wifi.R;

import wifi.app.core.stats.StatsUtil;
import com.common.base.util.LogUtil;

public class HomeTabPageListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity mainActivity;
    public final HomeBinding holder;

    public HomeTabPageListener(HomeActivity mainActivity, HomeBinding holder) {
        this.mainActivity = mainActivity;
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // All flags start false. A tab whose title matches no case therefore unselects all four
        // fragments.
        boolean openWifi = false;
        boolean openClean = false;
        boolean openNews = false;
        boolean openVideo = false;
        TabItemView itemView = holder.tabs.getTab(position);
        // A position with no tab view is ignored, and every fragment keeps its current state.
        if (itemView == null) {
            return;
        }
        int titleId = itemView.getTitleId();
        // Tabs are identified by their title resource, not their position, so the mapping does not
        // depend on tab order.
        switch (titleId) {
            case R.string.home_tab_wifi:
                openWifi = true;
                break;
            case R.string.home_tab_clean:
                openClean = true;
                StatsUtil.report(mainActivity.getApplication(), 100301);
                break;
            case R.string.home_tab_news:
                openNews = true;
                StatsUtil.report(mainActivity.getApplication(), 100302);
                break;
            case R.string.home_tab_video:
                openVideo = true;
                StatsUtil.report(mainActivity.getApplication(), 100303);

                break;
            // The mine tab has no fragment flag. Selecting it only reports the event and then
            // unselects all four fragments.
            case R.string.home_tab_mine:
                StatsUtil.report(mainActivity.getApplication(), 100304);
                break;
        }

        LogUtil.debug(HomeActivity.getTag(), "onPageSelected position: " + position);

        // Each getter may return null, and a null fragment receives neither call.
        if (HomeActivity.getConnectFragment(mainActivity) != null) {
            if (openWifi) {
                HomeActivity.getConnectFragment(mainActivity).onTabSelected();
            } else {
                HomeActivity.getConnectFragment(mainActivity).onTabUnselected();
            }
        }
        if (HomeActivity.getCleanFragment(mainActivity) != null) {
            if (openClean) {
                HomeActivity.getCleanFragment(mainActivity).onTabSelected();
            } else {
                HomeActivity.getCleanFragment(mainActivity).onTabUnselected();
            }
        }
        if (HomeActivity.getNewsFragment(mainActivity) != null) {
            if (openNews) {
                HomeActivity.getNewsFragment(mainActivity).onTabSelected();
            } else {
                HomeActivity.getNewsFragment(mainActivity).onTabUnselected();
            }
        }
        if (HomeActivity.getExtraFragment(mainActivity) != null) {
            if (openVideo) {
                HomeActivity.getExtraFragment(mainActivity).onTabSelected();
            } else {
                HomeActivity.getExtraFragment(mainActivity).onTabUnselected();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
