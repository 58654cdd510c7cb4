/*
 * Keeps typed references to the views of the three-tab details layout. These are the pager, plus a
 * clickable area, title, count and indicator for each tab, along with the status bar and back
 * views. All fields are final and are set once in the constructor.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/** Binding of R.layout.activity_clean_wx_qq_details: the three-tab WeChat/QQ file page. */
public abstract class CleanDetailsBinding extends ViewDataBinding {
    public final ViewPager pager;
    public final TextView firstTitle;
    public final TextView firstCount;
    public final View firstIndicator;
    public final TextView secondTitle;
    public final TextView secondCount;
    public final View secondIndicator;
    public final TextView thirdTitle;
    public final TextView thirdCount;
    public final View thirdIndicator;
    public final View statusBar;
    public final View back;
    public final View firstTab;
    public final View secondTab;
    public final View thirdTab;

    /**
     * Arguments are assigned in parameter order. Many neighbours share a type (secondTitle and
     * secondCount are both TextView, and most others are View), so a swapped pair still compiles
     * and silently binds the wrong view. Callers must therefore match this order exactly.
     */
    protected CleanDetailsBinding(Object component, View root, int localFieldCount,
            ViewPager pager, TextView firstTitle, TextView firstCount, View firstIndicator,
            TextView secondTitle, TextView secondCount, View secondIndicator, TextView thirdTitle,
            TextView thirdCount, View thirdIndicator, View statusBar, View back, View firstTab,
            View secondTab, View thirdTab) {
        super(component, root, localFieldCount);
        this.pager = pager;
        this.firstTitle = firstTitle;
        this.firstCount = firstCount;
        this.firstIndicator = firstIndicator;
        this.secondTitle = secondTitle;
        this.secondCount = secondCount;
        this.secondIndicator = secondIndicator;
        this.thirdTitle = thirdTitle;
        this.thirdCount = thirdCount;
        this.thirdIndicator = thirdIndicator;
        this.statusBar = statusBar;
        this.back = back;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }
}
