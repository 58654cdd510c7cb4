/*
 * Holds the views of one result row and binds a ResultItem to them. Both row layouts are searched
 * for the same set of IDs, so each layout leaves null the views it lacks. An item of type 1 loads
 * a native ad into the ad container through the adapter's shared loader, and an AdCallback then
 * shows or hides the container. Any other item fills the icon and texts and sets click handlers.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;

import lib.wifi.app.ui.page.function.result.bean.ResultItem;
import com.common.base.util.LogUtil;

public class ResultViewHolder extends RecyclerView.ViewHolder {

    public final ResultAdapter adapter;

    public FrameLayout adLayout;
    public ImageView icon;
    public TextView titleView;
    public TextView descView;
    public TextView nextView;
    public View itemLayout;

    public ResultViewHolder(@NonNull ResultAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        bindViews(itemView);
    }

    public void bindViews(View itemView) {
        adLayout = itemView.findViewById(R.id.item_result_ad_layout);
        icon = itemView.findViewById(R.id.item_result_image);
        titleView = itemView.findViewById(R.id.item_result_title);
        descView = itemView.findViewById(R.id.item_result_desc);
        nextView = itemView.findViewById(R.id.item_result_next);
        itemLayout = itemView.findViewById(R.id.ll_result_item);
    }

    public void bindItem(ResultItem item) {
        // A null item leaves the row as it was.
        if (item == null) {
            return;
        }

        //广告类型
        if (item.getType() == 1) {
            // An ad item bound to a layout without the ad container is logged and skipped instead
            // of loaded.
            if (adLayout == null){
                LogUtil.logMessage("item广告ID为null");
                return;
            }
            // This runs on every bind of an ad row, including rebinds after the row is recycled.
            ResultAdapter.getAdHelper(adapter).loadInto(ResultAdapter.getActivity(adapter), adLayout,
                    "YOUR_RESULT_AD_ID", ResultAdapter.getAdWidth(adapter),
                    new AdCallback(this));
            // Returning here keeps the action-row code away from views that are null in the ad
            // layout.
            return;
        }

        // 操作控件
        icon.setImageResource(item.getIconRes());
        titleView.setText(item.getTitle());
        descView.setText(item.getDesc());
        nextView.setText(item.getButtonText());
        // The button and the whole row run the same action with argument 0. An item with no action
        // makes both clicks do nothing.
        nextView.setOnClickListener(view -> {
            if (item.getAction() != null) {
                item.getAction().perform(0);
            }
        });
        itemLayout.setOnClickListener(view -> {
            if (item.getAction() != null) {
                item.getAction().perform(0);
            }
        });
    }
}
