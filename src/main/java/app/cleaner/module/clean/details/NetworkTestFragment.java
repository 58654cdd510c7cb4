/*
 * Drives the network speed test page. startSpeedTest locks the back key, registers a
 * WifiSpeedListener once and posts MSG_DOWNLOAD to uiHandler, which works with the index counters,
 * interval and dashboard exposed at the end of the class. Clicks arrive through the view model's
 * clickEvent and ad outcomes through close and fail. resetAfterTest clears progress, queued step
 * messages and the back-key lock. Together, mCanFinishPage and the full-screen ad's visibility
 * decide what a back press does.
 */
package app.cleaner.module.clean.details;

import app.wifi.ui.tools.network.NetworkAdLoadListener;
import app.wifi.ui.tools.network.ResultBannerListener;
import app.wifi.ui.tools.network.SpeedTestHandler;
import app.wifi.ui.tools.network.SpeedTestToggleRunnable;
import app.wifi.ui.tools.network.TestRunningObserver;
import app.wifi.ui.tools.network.TestRunningSafeObserver;
import app.wifi.ui.tools.network.WifiSpeedListener;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.goodhelper.wifi.R;
import com.goodhelper.wifi.widget.NetDashboardView;
import com.hopemobi.baseframe.base.BaseFragment;
import com.hopemobi.cleananimuilibrary.ad.AdInterstitialNewHelper;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;

import com.app.core.stat.StatHelper;
import lib.wifi.app.ui.page.function.base.CleanFragment;
import app.wifi.core.util.AdHelper;
import com.app.core.util.DensityUtil;
import com.common.base.util.LogUtil;
import common.frame.base.binding.LayoutConfig;
import com.blankj.utilcode.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

public class NetworkTestFragment extends BaseFragment<SpeedTestBinding, NetworkTestViewModel> implements CleanFragment, AdInterstitialNewHelper.InterstitialAdListener {
    public static final String CLASS_NAME = NetworkTestFragment.class.getName();
    public common.base.core.ad.NativeAdHelper mNativeAdHelper;
    public IAdElementFullScreenImg mDialogAdElement;
    public NetDashboardView mNetDashboardView;
    // 测速进行中为 false，此时返回键不关闭页面，只给出提示
    public boolean mCanFinishPage = true;
    /**
     * Set on the first startSpeedTest, so later runs do not register another WifiSpeedListener
     * with WifiHelper.
     */
    public boolean mAdLoaded;
    public boolean testStarted;
    public int mDownloadProgress;
    public int mUploadProgress;
    public long elapsedTime;

    /**
     * Message codes for uiHandler; startSpeedTest begins a run by posting MSG_DOWNLOAD.
     */
    public static final int MSG_DOWNLOAD = 1001;
    public static final int MSG_UPLOAD = 1002;
    public static final int MSG_RESULT = 1003;

    /**
     * Step interval in milliseconds, handed to the step helpers through getUpdateIntervalMs.
     */
    public long intervalTime = 350;
    public String fromTag;

    @Override
    public void show() {
    }

    private void requestAd() {
        if (!mAdLoaded && getViewModel() != null) {
            getViewModel().addResultListener(new WifiSpeedListener(this));
            mAdLoaded = true;
        }
    }


    @Override
    public void close() {
        exitNetWorkingPage();
    }

    @Override
    public void fail(int errorCode, String message) {
        // The error message is only logged; if the page and view model are alive, a full-screen ad
        // for placement "433003" is loaded into the dialog ad element.
        LogUtil.log(message);
        if (getActivity() != null && !getActivity().isFinishing() && getViewModel() != null) {
            AdHelper.loadFullScreenAd(getActivity(), mDialogAdElement, "433003", new NetworkAdLoadListener(this));
        }
    }

    private void exitNetWorkingPage() {
        // Reports stat 100507 and has the view model swap its two progress visibilities; close,
        // stopTestFromMenu and a back press over the visible full-screen ad all lead here.
        if (getActivity() != null && !getActivity().isFinishing() && getViewModel() != null) {
            StatHelper.reportEvent(getActivity(), 100507, "wifi_network_test");
            getViewModel().startTest();
        }
    }

    // 重置测速进度与显示内容
    private void resetSpeedTest() {
        if (getViewModel() == null) {
            return;
        }
        // Removing the queued download and upload messages keeps steps posted before the reset
        // from being handled after it; the texts go back to the view model's starting values.
        mDownloadProgress = 0;
        mUploadProgress = 0;
        mNetDashboardView.setProgress(0, 0L);
        uiHandler.removeMessages(MSG_DOWNLOAD);
        uiHandler.removeMessages(MSG_UPLOAD);
        getViewModel().currentSpeedText.set("0");
        getViewModel().currentUnitText.set("MB/s");
        getViewModel().speedValue.set("- -");
        getViewModel().titleText.set("");
        getViewModel().uploadSpeedText.set("- -");
        getViewModel().uploadUnitText.set("");
        getViewModel().downloadSpeedText.set("- -");
        getViewModel().downloadUnitText.set("");
        // Unlocks the back key that startSpeedTest locked.
        mCanFinishPage = true;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false keeps the page open. While a test runs, only a toast is shown. If the
        // full-screen ad is visible, it is hidden and the exit path runs. Only true lets the
        // caller navigate away.
        if (!mCanFinishPage) {
            ToastUtils.showShort(getResources().getString(R.string.wifi_net_test_back_hint));
            return false;
        }
        LinearLayout linearLayout = mDialogAdElement;
        if (linearLayout != null && linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            exitNetWorkingPage();
            return false;
        }
        return true;
    }

    @NonNull
    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.fragment_network_test, 13);
    }

    @Override
    public void onBindingCreated(@NonNull @NotNull SpeedTestBinding binding) {
        super.onBindingCreated(binding);
        binding.titleBar.setTitle(R.string.wifi_network_test_title, v -> {
            // navigateBack is tried first; if the cast or the call throws, the activity is
            // finished directly.
            if (onBackPressed() && getHostActivity() != null) {
                try {
                    ((HostActivity) getHostActivity()).navigateBack();
                } catch (Exception e) {
                    getHostActivity().finish();
                }
            }
        });
        // 刷新网速图表
        mNetDashboardView = binding.dashboardView;
        if (getViewModel() != null) {
            // 点击事件
            getViewModel().clickEvent.observe(this, new TestRunningObserver(this));
        }
        // A second observer on the same clickEvent; the single-live event hands each click to one observer.
        getViewModel().clickEvent.observe(this, new TestRunningSafeObserver(this));
        // The helper has to exist before loadBannerAd uses it.
        mNativeAdHelper = new common.base.core.ad.NativeAdHelper();
        loadBannerAd(binding.adContainer);
        // Until this runs the element is null, and onBackPressed's null check then lets a back
        // press return true.
        mDialogAdElement = binding.fullScreenAd;
    }

    private void loadBannerAd(FrameLayout layout) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            int width = com.app.core.util.ScreenUtil.getScreenWidth(getActivity());
            // Banner width in dp is the screen width converted from pixels, minus 24; a screen
            // that converts to 360 dp gives 336.
            int adWidth = DensityUtil.px2dp(getActivity(), width) - 24;
            mNativeAdHelper.loadBanner(getActivity(), layout, "402002", adWidth, new ResultBannerListener(this));
        }
    }

    public void startSpeedTest() {
        if (getActivity() != null && !getActivity().isFinishing() && getViewModel() != null) {
            // Locks the back key for the run, registers the result listener and posts the first
            // download step with no delay.
            mCanFinishPage = false;
            requestAd();
            getViewModel().statusText.set(getResources().getString(R.string.wifi_being_download_speed_test));
            uiHandler.sendEmptyMessageDelayed(MSG_DOWNLOAD, 0);
            StatHelper.report(getContext(), 100403);
        }
    }

    /**
     * Built on the main looper, so step messages are handled on the UI thread, where views and
     * bindings can be updated.
     */
    public Handler uiHandler = new SpeedTestHandler(this, Looper.getMainLooper());


    /**
     * 展示结果动画
     */
    public void showResultAnimation(boolean ispingSucc) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // runOnUiThread keeps the result toggle on the UI thread whichever thread reports the
            // ping outcome.
            getActivity().runOnUiThread(new SpeedTestToggleRunnable(this, ispingSucc));
        }
    }

    // What the speed-test helpers of app.wifi.ui.tools.network read and call.
    public boolean adShown;

    /**
     * Both counters start at 0 and rise by one per call; resetSpeedTest sets both back to 0.
     */
    public void nextSampleIndex() {
        mDownloadProgress++;
    }

    public int getSampleIndex() {
        return mDownloadProgress;
    }

    public void nextUploadIndex() {
        mUploadProgress++;
    }

    public int getUploadIndex() {
        return mUploadProgress;
    }

    public long getUpdateIntervalMs() {
        return intervalTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public NetDashboardView getDashboardView() {
        return mNetDashboardView;
    }

    public IAdElementFullScreenImg getFullScreenAd() {
        return mDialogAdElement;
    }

    public void stopTestFromMenu() {
        exitNetWorkingPage();
    }

    public void resetAfterTest() {
        resetSpeedTest();
    }
}
