/*
 * Handles a tap in the sort popup by storing the position as the page's sortType and the view
 * model's sort type, then re-sorting. sortData runs before the page's list adapter is given
 * getCleanListData, so the adapter receives the sorted data. The title text is updated to the
 * chosen sort, and the popup is dismissed last.
 */
package common.app.core.feature.detail.sort;

import android.view.View;
import android.widget.AdapterView;

import app.cleaner.module.clean.details.DetailActivity;

/**
 * Applies the chosen sort: the list is re-sorted and redrawn, the title shows the sort, the popup
 * closes.
 */
public class SortItemClickListener implements AdapterView.OnItemClickListener {
    public final DetailActivity activity;

    public SortItemClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.sortType = position;
        activity.getViewModel().setSortType(position);
        activity.getViewModel().sortData();
        activity.titleText.setText(activity.getSortTitle(position));
        activity.sortAdapter.setData(activity.getViewModel().getCleanListData());
        activity.sortAdapter.notifyDataSetChanged();
        activity.sortPopup.dismiss();
    }
}
