/*
 * Holds the icon, title, description and container views of one core-menu row and fills them from
 * a CleanItem. bind chooses the description source from the item's description argument. A tap on
 * the container is forwarded to the item's click listener with the argument 0.
 */
package app.cleaner.module.clean.details;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.utils.StringUtil;

import com.toolbox.app.ui.click.ViewClicks;
import com.toolbox.app.ui.menu.CleanItem;

public class CoreMenuViewHolder extends RecyclerView.ViewHolder {

    public final CoreMenuAdapter owner;

    public ImageView icon;

    public TextView title;

    public TextView desc;

    public View container;

    public CoreMenuViewHolder(@NonNull CoreMenuAdapter adapter,
            @NonNull View view) {
        super(view);
        owner = adapter;
        bindViews(view);
    }

    private void bindViews(@NonNull View view) {
        icon = view.findViewById(R.id.iv_icon);
        title = view.findViewById(R.id.tv_core_menu);
        desc = view.findViewById(R.id.tv_core_desc);
        container = view.findViewById(R.id.ll_container);
    }

    public void bind(CleanItem cleanItem) {
        // Made visible on every bind, because holders are reused across rows.
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(cleanItem.getIconRes());
        title.setText(cleanItem.getTitle());
        String content = cleanItem.getDescArg();
        // With a non-empty argument, the description resource string is formatted with it by
        // StringUtil.getStringFromHtml, using the owning adapter's context. Otherwise the resource
        // id is set directly.
        if (!TextUtils.isEmpty(content)) {
            desc.setText(StringUtil.getStringFromHtml(
                    CoreMenuAdapter.getContext(owner).getString(cleanItem.getDescRes()),
                    content));
        } else {
            desc.setText(cleanItem.getDescRes());
        }
        // The click handler is replaced on each bind, so a reused row calls the current item's
        // listener.
        ViewClicks.of(container)
                .setOnClick(v -> {
                    // An item with no listener ignores taps.
                    if (cleanItem.getClickListener() != null) {
                        cleanItem.getClickListener().onClick(0);
                    }
                });
    }
}
