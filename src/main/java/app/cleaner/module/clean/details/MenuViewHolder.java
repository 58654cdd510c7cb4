/*
 * Inflates a menu row, looks up its five views once in the constructor and fills them for each
 * item in bind. The whole row and its button share one click handler, which forwards the view, the
 * bound position and the item to the listener.
 */
package app.cleaner.module.clean.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.toolbox.app.ui.menu.CleanItem;

/** A row of the clean tab's lists (R.layout.item_home_menu): icon, title, description, button. */
public class MenuViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView desc;
    public final TextView button;
    public final View divider;

    public MenuViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.menu_icon);
        title = view.findViewById(R.id.menu_title);
        desc = view.findViewById(R.id.menu_desc);
        button = view.findViewById(R.id.menu_button);
        divider = view.findViewById(R.id.menu_divider);
    }

    public static MenuViewHolder newInstance(Context context, ViewGroup parent) {
        // Inflating with attachToRoot false keeps the parent's layout params without adding the
        // row, which RecyclerView adds itself.
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false));
    }

    public void bind(Context context, int position, CleanItem item, boolean notLast, MenuListener listener) {
        icon.setImageResource(item.getIconRes());
        title.setText(item.getTitle());
        desc.setText(item.getDescRes());
        button.setText(item.getButtonRes());
        // The caller passes notLast as false for the final row, so that row drops its divider.
        divider.setVisibility(notLast ? View.VISIBLE : View.GONE);
        // position is captured when the row is bound, so the listener always receives the position
        // from the latest bind.
        View.OnClickListener click = v -> {
            // With a null listener a tap does nothing.
            if (listener != null) {
                listener.onItemClick(v, position, item);
            }
        };
        itemView.setOnClickListener(click);
        button.setOnClickListener(click);
    }
}
