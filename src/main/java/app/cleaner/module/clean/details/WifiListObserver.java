/*
 * Turns each posted scan result into one of three screen states. The single-null sentinel from
 * WifiScanTask shows the unavailable view, and an empty list shows the empty view. Any other list
 * is filled in through WifiListFragment.updateList.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import androidx.lifecycle.Observer;

import app.wifi.core.model.WifiItem;

import java.util.List;

public class WifiListObserver implements Observer<List<WifiItem>> {
    public final WifiListFragment fragment;

    public WifiListObserver(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<WifiItem> wifiList) {
        // Skips the update once the fragment has no binding, so nothing touches views that no
        // longer exist.
        if (fragment.getBinding() == null) {
            return;
        }

        // 列表只含一个 null 表示扫描不到 WIFI
        if (wifiList.size() == 1 && wifiList.get(0) == null) {
            fragment.getBinding().unavailableView.setVisibility(View.VISIBLE);
            fragment.getBinding().emptyView.setVisibility(View.INVISIBLE);
            fragment.getBinding().recyclerView.setVisibility(View.GONE);
            return;
        } else if (wifiList.size() == 0) {
            fragment.getBinding().unavailableView.setVisibility(View.GONE);
            fragment.getBinding().emptyView.setVisibility(View.VISIBLE);
            fragment.getBinding().recyclerView.setVisibility(View.GONE);
            return;
        }

        WifiListFragment.updateList(fragment, wifiList);
    }

}
