/*
 * RecyclerView adapter that shows CleanItem entries with the item_wifi_core_menu layout. Each
 * WifiMenuViewHolder binds one entry and reads this adapter's context through the static
 * getContext to format descriptions. Items come from the constructor or from setItems, which
 * refreshes the whole list.
 */
package app.cleaner.module.clean.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;

import com.toolbox.app.ui.menu.CleanItem;

import java.util.ArrayList;

public class WifiMenuAdapter extends RecyclerView.Adapter<WifiMenuViewHolder> {

    public ArrayList<CleanItem> items;

    public Context context;

    /**
     * Leaves items and context null. The count is then 0, and any entry with a description
     * argument would need the context.
     */
    public WifiMenuAdapter() {
    }

    public static Context getContext(WifiMenuAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public WifiMenuAdapter(ArrayList<CleanItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Keeps the given list reference and returns this so calls can be chained.
     */
    public WifiMenuAdapter setItems(ArrayList<CleanItem> items) {
        this.items = items;
        notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public WifiMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wifi_core_menu, parent, false);
        return new WifiMenuViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiMenuViewHolder holder, int i) {
        holder.bind(items.get(i));
    }

}
