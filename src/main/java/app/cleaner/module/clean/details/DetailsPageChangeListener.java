/*
 * Forwards each page the pager selects to the activity's selectTab, so the tab row follows swipes.
 */
package app.cleaner.module.clean.details;

import androidx.viewpager.widget.ViewPager;

/** Marks the tab of the page the pager shows. */
public class DetailsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final CleanWxQqDetailsActivity activity;

    public DetailsPageChangeListener(CleanWxQqDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        CleanWxQqDetailsActivity.selectTab(activity, position);
    }
}
