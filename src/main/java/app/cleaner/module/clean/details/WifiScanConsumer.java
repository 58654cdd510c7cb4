/*
 * Receives a finished scan on the main thread and posts it to the view model's LiveData only when
 * the list has at least one entry.
 */
package app.cleaner.module.clean.details;

import app.wifi.core.model.WifiItem;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class WifiScanConsumer implements Consumer<List<WifiItem>> {
    public final WifiListViewModel viewModel;

    public WifiScanConsumer(WifiListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<WifiItem> wifiList) throws Throwable {
        // The single-null list from WifiScanTask has size 1, so it is posted. An empty list is
        // dropped, for example when the only result was the connected network, and the screen
        // keeps its previous state.
        if (wifiList != null && wifiList.size() > 0) {
            WifiListViewModel.getWifiLiveData(viewModel).postValue(wifiList);
        }
    }
}
