/*
 * Holds the views of one device row, looked up once when the row is created, and fills them from a
 * DeviceInfo on each bind. Optional fields are hidden rather than left blank.
 */
package app.cleaner.module.clean.details;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.wifi.app.model.DeviceInfo;

public class DeviceViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView nameView;
    public TextView typeView;
    public TextView ipView;


    public TextView macView;

    public DeviceViewHolder(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_dev);
        nameView = itemView.findViewById(R.id.tv_dev_name);
        typeView = itemView.findViewById(R.id.tv_dev_type);
        ipView = itemView.findViewById(R.id.tv_dev_ip);
        macView = itemView.findViewById(R.id.tv_dev_mac);

    }

    public void bind(DeviceInfo deviceInfo) {
        nameView.setText(deviceInfo.getName());
        // The IP is checked before formatting because the formatted label is never empty, so a
        // device without an IP would otherwise show the label with no address.
        if (TextUtils.isEmpty(deviceInfo.getIp())) {
            setTextOrHide(ipView, "");
        } else {
            setTextOrHide(ipView, ipView.getContext().getString(R.string.wifi_other_connect_ip, deviceInfo.getIp()));
        }
        setTextOrHide(macView, deviceInfo.getMac());
        setTextOrHide(typeView, deviceInfo.getType());
    }


    /**
     * Uses INVISIBLE so the row keeps its height and layout, and sets VISIBLE again for non-empty
     * text because a recycled row may still be hidden from an earlier device.
     */
    private void setTextOrHide(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
}
