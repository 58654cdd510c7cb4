/*
 * Checks that the news tab hosts the feed fragment and ends its request, and that the ad-shown
 * callback clears the request flag but marks the page loaded only after the tab has been selected.
 * startHome stores the agreement first, so no privacy dialog appears.
 */
package app.cleaner.module.clean.details;

import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;

import com.goodhelper.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.util.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {
    private HomeActivity startHome() {
        PermissionUtils.putBoolean(CleanApplication.getInstance(), "isAgree", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void newsTabShowsTheFeed() {
        HomeActivity home = startHome();
        HomeBinding binding = (HomeBinding) home.getBinding();
        NewsFragment news = home.newsFragment;
        binding.tabs.getTab(2).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(2, binding.viewPager.getCurrentItem());
        Fragment feed = news.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotNull("news feed of the ad-content SDK", feed);
        assertTrue(feed.isAdded());
        assertTrue(news.resumed);
        assertFalse("no-ad answer ends the request", news.requesting);
    }

    @Test
    public void adShownMarksLoadedOnlyWhileTheTabIsVisible() {
        NewsFragment news = startHome().newsFragment;
        // Forced true so the callback's clearing of it can be seen.
        news.requesting = true;
        new AdShowListener(news).onShow();
        assertTrue(news.shown);
        assertFalse(news.requesting);
        assertFalse("tab hidden: not refreshed", news.loaded);

        // Selecting the tab is what lets the next onShow set loaded.
        news.onTabSelected();
        new AdShowListener(news).onShow();
        assertTrue(news.loaded);
    }
}
