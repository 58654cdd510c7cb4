/*
 * Builds the list shown by WifiListFragment from the latest Wi-Fi scan results;
 * WifiListViewModel.scanWifi runs it off the main thread. Each result except the connected network
 * becomes a WifiItem with a name, security label, signal percentage, open and saved flags, and a
 * signal icon. WifiHelper does the conversions, and the view model's helpers supply the label and
 * icon. A null scan list becomes a list holding one null, which WifiListObserver shows as
 * unavailable.
 */
package app.cleaner.module.clean.details;

import android.net.wifi.ScanResult;

import com.wifi.app.network.WifiHelper;
import app.wifi.core.model.WifiItem;
import com.common.base.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class WifiScanTask implements Callable<List<WifiItem>> {
    public final WifiListViewModel viewModel;

    public WifiScanTask(WifiListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<WifiItem> call() throws Exception {
        List<WifiItem> wifiList = new ArrayList<>();

        List<ScanResult> scanResultList = WifiHelper.getInstance(viewModel.getApplication()).getScanResults();
        LogUtil.d("refresh:scanResultList==null = " + (scanResultList == null));
        // 扫描不到 WIFI，返回只含 null 的列表
        if (scanResultList == null) {
            wifiList.add(null);
            return wifiList;
        }

        String curConnectWifiSSid = WifiHelper.getInstance(viewModel.getApplication()).getConnectedSsid();

        if (scanResultList != null) {
            LogUtil.d("refresh:scanResultList.size = " + scanResultList.size());

            for (ScanResult scanResult : scanResultList) {
                // 排除当前的连接的WiFi
                if (curConnectWifiSSid.equals(scanResult.SSID)) {
                    continue;
                }
                WifiItem wifiModel = new WifiItem();
                //信号组数级别 转成信号强度
                int level = WifiHelper.getInstance(viewModel.getApplication()).getSignalPercent(scanResult.level);
                //是否开放
                boolean open = WifiHelper.getInstance(viewModel.getApplication()).isOpenNetwork(scanResult.capabilities);

                wifiModel.setName(scanResult.SSID);
                // 设置加密方式
                wifiModel.setSecurity(WifiListViewModel.getSecurityLabel(viewModel, scanResult.capabilities));
                // Example: a percentage of 72 is stored as "72%" and, for a secured network, picks
                // the ic_wifi_lock_1 icon.
                wifiModel.setSignal(level + "%");
                // 设置是否开放
                wifiModel.setOpen(open);

                // A network counts as saved when WifiHelper has a configuration for its SSID.
                wifiModel.setSaved(WifiHelper.getInstance(viewModel.getApplication()).getConfiguration(scanResult.SSID) != null);

                wifiModel.setIcon(WifiListViewModel.getSignalIcon(viewModel, open, level));

                wifiList.add(wifiModel);
            }
        }

        LogUtil.d("refresh:" + wifiList.size());

        return wifiList;
    }
}
