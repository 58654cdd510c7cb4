/*
 * Holds the main activity's ViewPager of pages, the BottomTabBar and the full-screen image ad
 * element, all found by HomeBindingImpl. No variable is bound to them, so paging, tabs and the ad
 * are driven through these fields.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;

/**
 * Binding of activity_main (HomeActivity): the page pager, the bottom tab bar and the full-screen
 * ad view over the pages.
 */
public abstract class HomeBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final BottomTabBar tabs;
    public final IAdElementFullScreenImg adContainer;

    protected HomeBinding(Object component, View root, int localFieldCount, ViewPager viewPager,
                          BottomTabBar tabs, IAdElementFullScreenImg adContainer) {
        super(component, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabs = tabs;
        this.adContainer = adContainer;
    }
}
