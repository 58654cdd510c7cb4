/*
 * Holds the views of one Wi-Fi row and fills them from a WifiItem in bindItem. The views are found
 * once, in the constructor. The adapter passes whether this is the last row, so the divider can be
 * dropped below it.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;

import app.wifi.core.model.WifiItem;

public class WifiItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView name;
    public TextView hint;
    public View divider;

    public WifiItemViewHolder(@NonNull View itemView) {
        super(itemView);

        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        icon = itemView.findViewById(R.id.iv_wifi);
        name = itemView.findViewById(R.id.tv_wifi_name);
        divider = itemView.findViewById(R.id.v_line);
        hint = itemView.findViewById(R.id.tv_hint);
    }

    public void bindItem(WifiItem wifi, boolean lastItem) {
        icon.setImageResource(wifi.getIcon());
        name.setText(wifi.getName());
        // An open network shows the public hint even when it is also saved. Only a saved network
        // that is not open shows the saved hint.
        if (wifi.isOpen()) {
            hint.setVisibility(View.VISIBLE);
            hint.setText(R.string.wifi_list_public);
        } else if (wifi.isSaved()) {
            hint.setVisibility(View.VISIBLE);
            hint.setText(R.string.wifi_list_save);
        } else {
            // INVISIBLE rather than GONE keeps the hint's space, so rows without a hint keep the
            // same layout.
            hint.setVisibility(View.INVISIBLE);
        }

        if (lastItem) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }
}
