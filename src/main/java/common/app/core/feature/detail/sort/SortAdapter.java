/*
 * Adapter for the sort popup list: it always has three rows, takes each row's label from the
 * page's getSortTitle, and compares the page's public sortType with the row position to style the
 * selected row. It reads the page's state on every getView, so after sortType changes a
 * notifyDataSetChanged redraws the new choice.
 */
package common.app.core.feature.detail.sort;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.goodhelper.wifi.R;

import app.cleaner.module.clean.details.DetailActivity;

/**
 * Options of the short-video sort popup: sort types 0 .. SORT_COUNT-1, named by the page, the
 * current one in bold.
 */
public class SortAdapter extends BaseAdapter {
    public static final int SORT_COUNT = 3;
    public final DetailActivity activity;

    public SortAdapter(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return SORT_COUNT;
    }

    @Override
    public Object getItem(int position) {
        // The item is the title itself, the same text the row shows.
        return activity.getSortTitle(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is never reused.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_clean_type_option, parent, false);
        TextView text = itemView.findViewById(R.id.clean_type_text);
        boolean selected = activity.sortType == position;
        text.getPaint().setFakeBoldText(selected);
        // The selected row is faked bold and highlighted; the others use the grey colour.
        text.setTextColor(ContextCompat.getColor(activity,
                selected ? R.color.common_highlight_text_color : R.color.color_666666));
        text.setText(activity.getSortTitle(position));
        // Hides the divider under the last row (position 2) only.
        itemView.findViewById(R.id.clean_type_line).setVisibility(position == SORT_COUNT - 1 ? View.GONE : View.VISIBLE);
        return itemView;
    }
}
