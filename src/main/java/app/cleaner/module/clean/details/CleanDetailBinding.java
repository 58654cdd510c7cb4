/*
 * Holds typed references to the views of the short-video detail layout, so the page reaches them
 * without lookups. The fields are final and are set once, by the subclass constructor that finds
 * each view by id.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.goodhelper.wifi.widget.WifiHeaderView;

/** Binding of R.layout.activity_short_video_detail: the short-video grid. */
public abstract class CleanDetailBinding extends ViewDataBinding {
    public final WifiHeaderView header;
    public final CheckBox selectAllBox;
    public final RecyclerView recyclerView;
    public final View bottomBar;
    public final TextView sizeText;
    public final RelativeLayout bottomLayout;
    public final TextView titleText;
    public final LinearLayout listContainer;
    public final RelativeLayout emptyView;

    /**
     * localFieldCount goes unchanged to ViewDataBinding. The views are stored in the order they
     * are passed, and several share a type (sizeText and titleText, or bottomLayout and
     * emptyView), so swapping two still compiles. Callers must keep this exact order.
     */
    protected CleanDetailBinding(Object component, View root, int localFieldCount,
            WifiHeaderView header, CheckBox selectAllBox, RecyclerView recyclerView, View bottomBar,
            TextView sizeText, RelativeLayout bottomLayout, TextView titleText, LinearLayout listContainer,
            RelativeLayout emptyView) {
        super(component, root, localFieldCount);
        this.header = header;
        this.selectAllBox = selectAllBox;
        this.recyclerView = recyclerView;
        this.bottomBar = bottomBar;
        this.sizeText = sizeText;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.emptyView = emptyView;
    }
}
