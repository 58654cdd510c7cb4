/*
 * Forwards each loaded scan result, by type, to the ScanCallback, and stamps the view model's
 * clean start time on the first result. The stamp is written only while it is still 0, so later
 * results keep the first time; a null callback just skips forwarding.
 */
package app.cleaner.module.clean.details;

import android.os.SystemClock;

import com.hopemobi.cleananimlibrary.bean.CleanListData;

import common.app.core.clean.scan.ScanCallback;

/** A WeChat / QQ scan: notes when the first result came (the view model's start time) and reports each type. */
public class WeChatQQScanListener implements CleanDataCallback {
    public final CleanWeChatQQViewModel viewModel;
    public final ScanCallback callback;

    public WeChatQQScanListener(CleanWeChatQQViewModel viewModel, ScanCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onLoaded(int type, CleanListData data) {
        if (CleanWeChatQQViewModel.getCleanStartTime(viewModel) == 0) {
            CleanWeChatQQViewModel.setCleanStartTime(viewModel, SystemClock.elapsedRealtime());
        }
        if (callback != null) {
            callback.onScanned(type, data);
        }
    }
}
