/*
 * Turns ad events into changes to the fragment's ad state through HomeFragment's static accessors.
 * On show it sets the visible flag. On close it clears the requesting and visible flags and
 * reschedules the ad timer while getHomeVisible is true. On error it retries once at once, then
 * falls back to the timer.
 */
package app.cleaner.module.clean.details;

import app.wifi.core.util.AdHelper;

/**
 * 广告事件监听代理类
 */
public class HomeAdCallback implements AdHelper.AdListener {

    public final HomeFragment fragment;

    public HomeAdCallback(HomeFragment fragment) {
        this.fragment  = fragment;
    }

    @Override
    public void onClose() {
        HomeFragment.setAdRequesting(fragment, false);
        HomeFragment.setAdVisible(fragment, false);
        if(HomeFragment.getHomeVisible(fragment)){
            fragment.scheduleAdTimer();
        }
    }

    @Override
    public boolean isRemoved() {
        return HomeFragment.isAdRemoved(fragment);
    }

    @Override
    public void onError() {
        // Worked case starting at count 0: the first error raises the count to 1 and loads again
        // now. A second error finds 1, resets the count to 0 and waits for the timer instead.
        if(HomeFragment.getAdCount(fragment) < 1) {
            HomeFragment.incrementAdCount(fragment);
            HomeFragment.setAdRequesting(fragment, false);
            if(HomeFragment.getHomeVisible(fragment)) {
                HomeFragment.loadAdNow(fragment);
            }
        } else {
            HomeFragment.setAdRequesting(fragment, false);
            HomeFragment.setAdCount(fragment, 0);
            if(HomeFragment.getHomeVisible(fragment)) {
                fragment.scheduleAdTimer();
            }
        }
    }

    @Override
    public void onShow() {
        HomeFragment.setAdVisible(fragment, true);
    }
}
