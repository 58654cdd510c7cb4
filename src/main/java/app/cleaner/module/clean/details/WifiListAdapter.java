/*
 * Feeds the Wi-Fi list RecyclerView from its own copy of the WifiItem objects and gives each bound
 * row a new WifiItemClickListener. It also holds the state that listener needs, reached through
 * static accessors: the DialogHost for the connect dialog and the time of the last accepted tap.
 */
package app.cleaner.module.clean.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;

import app.wifi.core.model.WifiItem;
import app.wifi.core.ui.dialog.listener.DialogHost;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiItemViewHolder> {
    public final List<WifiItem> items = new ArrayList<>();
    /**
     * Stays null when the list constructor is used, and is then passed unchanged to each dialog.
     */
    public DialogHost host;

    /**
     * Starts at 0, so the first tap always passes the 500 ms check.
     */
    public long lastClickTime = 0;

    public WifiListAdapter(DialogHost host) {
        items.clear();
        this.host = host;
    }

    public WifiListAdapter(List<WifiItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Copies the elements into the adapter's list without notifying the view. The caller must call
     * notifyDataSetChanged, as WifiListFragment does.
     */
    public void setItems(List<WifiItem> datas) {
        this.items.clear();
        this.items.addAll(datas);
    }

    @NonNull
    @Override
    public WifiItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi, parent, false);

        return new WifiItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiItemViewHolder holder, int position) {
        WifiItem oneItem = items.get(position);

        holder.bindItem(oneItem, position == items.size() - 1);

        // A new listener on each bind ties a recycled holder to its current item rather than the
        // item it showed before.
        holder.itemView.setOnClickListener(new WifiItemClickListener(this, holder, oneItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static long getLastClickTime(WifiListAdapter adapter) {
        return adapter.lastClickTime;
    }

    public static long setLastClickTime(WifiListAdapter adapter, long lastClickTime) {
        return adapter.lastClickTime = lastClickTime;
    }

    public static DialogHost getHost(WifiListAdapter adapter) {
        return adapter.host;
    }
}
