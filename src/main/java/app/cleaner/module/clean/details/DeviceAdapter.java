/*
 * Feeds the device rows of the connection scan screen: it keeps its own list of DeviceInfo
 * entries, inflates one row per entry and lets DeviceViewHolder.bind fill it. setDevices swaps the
 * whole list and redraws every row, while addDevice appends one entry and reports only that
 * insertion.
 */
package app.cleaner.module.clean.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.wifi.app.model.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceViewHolder> {
    public List<DeviceInfo> devices = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, final int position) {
        holder.bind(devices.get(position));
    }

    /**
     * Clears the adapter's own list and copies the entries into it, so the caller's list is not
     * kept; a null argument throws after the old rows are already gone.
     */
    public void setDevices(List<DeviceInfo> devices) {
        this.devices.clear();
        this.devices.addAll(devices);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void addDevice(DeviceInfo deviceInfo) {
        devices.add(deviceInfo);

        // The new entry sits at the last index, e.g. index 3 after the list grows from 3 to 4
        // entries.
        notifyItemInserted(devices.size() - 1);
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent to get its layout params, but not attached, since
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connection_dev
                , parent, false);
        return new DeviceViewHolder(view);
    }
}
