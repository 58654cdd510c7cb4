/*
 * Adapts a list of result items to a vertical list that mixes action rows with an ad row. The
 * constructor inserts the ad item into the given list and computes the ad width once. When a view
 * holder binds the ad row, it takes the activity, the width and the shared ad loader back through
 * the static accessors. Action rows bind from their item's own fields.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;

import lib.wifi.app.ad.NativeAdLoader;
import lib.wifi.app.ui.page.function.result.bean.ResultItem;
import com.app.core.util.DensityUtil;
import com.app.core.util.ScreenUtil;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {
    public static final int TYPE_AD     = 1;
    public static final int TYPE_ACTION = 0;
    //列表数据
    public ArrayList<ResultItem> items;
    //上下文
    public Activity activity;
    /**
     * A single loader serves every ad row bound by this adapter.
     */
    public NativeAdLoader adHelper;
    //广告宽度
    public int adWidth;

    public ResultAdapter(ArrayList<ResultItem> items, Activity activity) {
        if (items != null) {
            // With two or more items the ad goes second, so [A, B, C] becomes [A, ad, B, C]; with
            // zero or one item it goes last, so [A] becomes [A, ad].
            if (items.size() > 1) {
                items.add(1, new ResultItem(1));
            } else {
                items.add(new ResultItem(1));
            }
        } else {
            // A null list is replaced by a new list holding only the ad item.
            items = new ArrayList<>();
            items.add(new ResultItem(1));
        }
        this.items = items;
        this.activity = activity;
        this.adHelper = new NativeAdLoader();

        int screenWidth = ScreenUtil.getScreenWidth(activity);
        // The ad width is the screen width converted from pixels to dp, minus 8.
        adWidth = DensityUtil.px2dp(activity, screenWidth) - 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 1 is shown as an action row.
        return items.get(position).getType() == 1 ? TYPE_AD : TYPE_ACTION;
    }

    @Override
    public int getItemCount() {
        // setItems can store null, and the list then reports zero rows.
        return items != null ? items.size() : 0;
    }

    public ResultAdapter setItems(ArrayList<ResultItem> items) {
        // Unlike the constructor, this does not insert an ad item, and notifyDataSetChanged
        // redraws every row. It returns the adapter so calls can be chained.
        this.items = items;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts use the same holder class; findViewById leaves null any field whose ID the
        // inflated layout lacks.
        if (viewType == TYPE_AD) {
            return new ResultViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_ad, parent, false));
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_action, parent, false);
        return new ResultViewHolder(this, itemView);
    }

    public static Activity getActivity(ResultAdapter adapter) {
        return adapter.activity;
    }

    public static int getAdWidth(ResultAdapter adapter) {
        return adapter.adWidth;
    }

    public static NativeAdLoader getAdHelper(ResultAdapter adapter) {
        return adapter.adHelper;
    }
}
