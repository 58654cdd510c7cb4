/*
 * Load callback for the full-screen video that loadFullScreenAd requests. It keeps the fragment's
 * adReady flag in step with the SDK: true on ready, false on dismiss or error. On error it retries
 * the load once, gated by canRetryAd, and it forwards a dismiss to the interstitial listener's
 * close. Other events are only logged under the fragment's tag.
 */
package app.wifi.ui.tools.network;

import android.app.Activity;

import com.hopemobi.cleananimuilibrary.ad.AdInterstitialNewHelper;
import com.mobi.inland.sdk.iad.open.IAdListener;

import com.common.base.util.LogUtil;

public class FullScreenAdListener implements IAdListener.FullScreenVideoAdListener {
    public final WifiDetectionFragment fragment;
    public final Activity activity;
    public final AdInterstitialNewHelper.InterstitialAdListener listener;

    public FullScreenAdListener(WifiDetectionFragment fragment, Activity activity, AdInterstitialNewHelper.InterstitialAdListener listener) {
        this.fragment = fragment;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
        LogUtil.debug(WifiDetectionFragment.CLASS_NAME, "auto load  anim end full video onLoaded");
    }

    @Override
    public void onAdShow() {
        LogUtil.debug(WifiDetectionFragment.CLASS_NAME, "auto load  anim end full video onAdShow");
    }

    @Override
    public void onAdDismiss() {
        // Clearing adReady before close means a later show or load will not treat this spent video
        // as ready.
        fragment.adReady = false;
        LogUtil.debug(WifiDetectionFragment.CLASS_NAME, "auto load  anim end full video onAdDismiss");
        if (listener != null) {
            listener.close();
        }
    }

    @Override
    public void onAdClicked() {
        LogUtil.debug(WifiDetectionFragment.CLASS_NAME, "auto load  anim end full video onAdClicked");
    }

    @Override
    public void onAdSkip() {
        LogUtil.debug(WifiDetectionFragment.CLASS_NAME, "auto load  anim end full video onAdSkip");
    }

    @Override
    public void onError(int code, String msg) {
        fragment.adReady = false;
        //重试一次加载
        if (fragment.canRetryAd) {
            fragment.loadFullScreenAd(activity, listener);
            fragment.canRetryAd = false;
        }
        LogUtil.debug(WifiDetectionFragment.CLASS_NAME, "auto load anim end full video code = " + code + ", msg = " + msg);
    }

    @Override
    public void onReady() {
        // showFullScreenAd needs both this flag and the SDK's isLoaded to be true before it shows
        // the video.
        fragment.adReady = true;
        LogUtil.debug(WifiDetectionFragment.CLASS_NAME, "auto load  anim end full video onReady");
    }
}
