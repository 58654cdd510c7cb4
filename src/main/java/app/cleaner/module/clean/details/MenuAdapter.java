/*
 * RecyclerView adapter for CleanItem entries whose rows are built by MenuViewHolder.newInstance
 * with the stored context. Each bind passes the context, the position, the item, a last-row flag
 * and the shared listener.
 */
package app.cleaner.module.clean.details;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.toolbox.app.ui.menu.CleanItem;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {
    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MenuViewHolder.newInstance(mContext, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        CleanItem items = items_.get(position);
        // The flag is true on every row but the last. For example, with 3 items it is true for
        // positions 0 and 1 and false for 2.
        holder.bind(mContext, position, items, position != items_.size() - 1, listener);
    }

    @Override
    public int getItemCount() {
        return items_ != null ? items_.size() : 0;
    }


    public ArrayList<CleanItem> items_ = new ArrayList<>();
    public Context mContext;
    public MenuListener listener;
    /**
     * Leaves mContext null, and that null is what newInstance receives.
     */
    public MenuAdapter(){}
    public MenuAdapter(Context context){
        mContext = context;
    }
    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen. Null or empty input clears the list.
     */
    public void setData(List<CleanItem> items) {
        items_.clear();
        if (items != null && !items.isEmpty()) {
            items_.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }
}
