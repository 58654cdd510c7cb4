/*
 * Runs the Wi-Fi detection screen: a scan Lottie animation, a chain of step-label image
 * animations, and then a full-screen video ad with a full-screen image ad as fallback.
 * onBindingCreated starts the animation and loads the banner and the video.
 * DetectionAnimatorListener starts the step chain, and FinalStepCallback calls finishDetection,
 * which shows the video or falls back through fail. The package callbacks share this class's
 * public fields as their state: detecting, stepIndex, adReady, canExit and canRetryAd. Back
 * navigation is refused until canExit is set.
 */
package app.wifi.ui.tools.network;

import app.cleaner.module.clean.details.HostActivity;
import app.cleaner.module.clean.details.WifiDetectionBinding;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;
import com.hopemobi.cleananimuilibrary.ad.AdInterstitialNewHelper;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.mobi.inland.sdk.iad.open.IAdSDK;

import common.frame.base.binding.LayoutConfig;
import core.wifi.base.ad.BannerAdHelper;
import com.app.core.stat.StatHelper;
import lib.wifi.app.ui.page.function.base.CleanFragment;
import core.wifi.base.ui.page.anim.step.StepCallback;
import app.wifi.core.util.AdHelper;
import core.wifi.base.util.AnimUtil;
import com.app.core.util.DensityUtil;
import com.common.base.util.LogUtil;
import app.util.PermissionUtils;
import com.app.core.util.ScreenUtil;
import com.blankj.utilcode.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

public class WifiDetectionFragment extends BaseFragment<WifiDetectionBinding, WifiDetectionViewModel>
        implements CleanFragment, AdInterstitialNewHelper.InterstitialAdListener {

    /**
     * Log tag that FullScreenAdListener uses.
     */
    public static final String CLASS_NAME = WifiDetectionFragment.class.getSimpleName();
    /**
     * Full-screen video unit, used by both the load check and the show check.
     */
    public final String adUnitId = "441008";
    public LottieAnimationView animationView;
    public BannerAdHelper bannerAd;
    /**
     * Set by the first animation end; an animation start only begins the step chain once this is
     * true.
     */
    public boolean detecting;
    /**
     * Step labels from a string array; the step callbacks read indexes 0 to 3.
     */
    public String[] steps;
    public IAdElementFullScreenImg fullScreenImg;
    /**
     * Set true by FullScreenAdListener on ready, and false on dismiss or error.
     */
    public boolean adReady;
    /**
     * Position in steps; startStepAnimation resets it to 0 and each step callback advances it.
     */
    public int stepIndex;
    /**
     * False from each animation start until finishDetection; while false, back is refused with a
     * hint.
     */
    public boolean canExit;
    /**
     * Allows one load retry after a video error; FullScreenAdListener clears it after retrying.
     */
    public boolean canRetryAd = true;

    @NonNull
    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.fragment_wifi_detection, 11);
    }

    @Override
    public void onBindingCreated(@NonNull @NotNull WifiDetectionBinding binding) {
        super.onBindingCreated(binding);
        StatHelper.onEvent(getContext(), 100212);
        // The title bar's back button calls onBackPressed first, and goes back through a
        // HostActivity only when that returns true.
        binding.titleBar.setTitle(R.string.wifi_detection_title, v -> {
            if (onBackPressed() && getActivity() != null && !getActivity().isFinishing()) {
                if (getActivity() instanceof HostActivity) {
                    ((HostActivity) getActivity()).onBackPressed();
                }
            }
        });
        // The labels are loaded here, before any step callback can read them.
        steps = getResources().getStringArray(R.array.wifi_detection_list);
        animationView = binding.lottieView;
        startDetectionAnimation(animationView);
        bannerAd = new BannerAdHelper();
        loadBannerAd(binding.adContainer);
        fullScreenImg = binding.fullScreenAd;
        // The fragment itself is the interstitial listener, so a dismissed video reaches close and
        // shows the loading view.
        loadFullScreenAd(getActivity(), this);
    }

    void startStepAnimation() {
        if (getActivity() == null || getActivity().isFinishing() || getViewModel() == null || getBinding() == null) {
            return;
        }
        // Starting at index 0 puts steps[0] in the lower label; FirstStepCallback then moves it to
        // the upper one.
        stepIndex = 0;
        getViewModel().secondText.set(steps[stepIndex]);
        startImageAnimation(getBinding().stepImage, new FirstStepCallback(this));
    }

    void closeDetection() {
        if (getActivity() == null || getActivity().isFinishing() || getViewModel() == null) {
            return;
        }
        StatHelper.onEvent(getActivity(), 100507, "wifi_details_detection");
        getViewModel().showLoadingView();
    }

    /**
     * 检测结束，显示广告
     */
    void finishDetection() {
        // The looping animation is stopped before the ad is shown.
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        StatHelper.onEvent(getContext(), 100401, "wifi_details_detection");
        // From here on, back can leave the screen.
        canExit = true;
        // The flag is written only while it is unset, and stays true after the first finished
        // detection.
        if (!PermissionUtils.getBoolean(getContext(), "IS_SECOND_ENTER")) {
            PermissionUtils.putBoolean(getContext(), "IS_SECOND_ENTER", true);
        }
        // Either plays the video or falls back to fail, which loads the image ad.
        showFullScreenAd(getActivity());
    }

    private void loadBannerAd(FrameLayout layoutAd) {
        if (getActivity() == null) {
            return;
        }
        //加载广告
        int w_density = ScreenUtil.getScreenWidth(getActivity());
        // Banner width is the screen width in dp minus 24. For example, a 1080 px screen at
        // density 3 gives 360 - 24 = 336.
        float width = DensityUtil.px2dp(getActivity(), w_density) - 24;
        bannerAd.loadBanner(getActivity(), layoutAd, "402002", width, new BannerAdListener(this, layoutAd));
    }

    /**
     * 启动扫描动画
     */
    private void startDetectionAnimation(LottieAnimationView animationView) {
        animationView.setAnimation("wifi_detection/data.json");
        animationView.setImageAssetsFolder("wifi_detection/images");
        animationView.addAnimatorListener(new DetectionAnimatorListener(this, animationView));
        animationView.playAnimation();
    }

    void startImageAnimation(ImageView imageView, StepCallback stepCallback) {
        // Default step duration of 1500 ms; ThirdStepCallback uses the overload with 1300.
        startImageAnimation(imageView, 1500, stepCallback);
    }

    void startImageAnimation(ImageView imageView, long duration, StepCallback stepCallback) {
        AnimUtil.play(imageView, duration, stepCallback);
    }

    /**
     * 加载广告
     */
    void loadFullScreenAd(Activity activity, AdInterstitialNewHelper.InterstitialAdListener listener) {
        if (activity != null && !activity.isFinishing()) {
            // No new load is started while a video is ready or already loaded in the SDK.
            if (!adReady && !IAdSDK.FullScreenVideo.isLoaded(activity, adUnitId)) {
                IAdSDK.FullScreenVideo.load(activity, adUnitId, new FullScreenAdListener(this, activity, listener));
            }
        }
    }

    /**
     * 展示广告
     */
    private void showFullScreenAd(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // Both the local flag and the SDK must report the video as loaded; otherwise fail is
            // called with code -1.
            if (adReady && IAdSDK.FullScreenVideo.isLoaded(activity, adUnitId)) {
                StatHelper.onEvent(activity, 200101, "wifi_details_detection");
                IAdSDK.FullScreenVideo.show(activity, adUnitId);
            } else {
                fail(-1, "未播放成功");
            }
        }
    }

    /**
     * 供同包的回调访问视图模型
     */
    WifiDetectionViewModel detectionViewModel() {
        return getViewModel();
    }

    @Override
    public void show() {
    }

    @Override
    public void close() {
        // A dismissed video ends like a closed image ad: the loading view is shown.
        closeDetection();
    }

    @Override
    public void fail(int code, String msg) {
        LogUtil.log(msg);
        if (getActivity() == null || getActivity().isFinishing() || getViewModel() == null) {
            return;
        }
        // WifiAdLoadListener shows this image ad when it loads, and calls closeDetection when it
        // closes.
        AdHelper.loadFullScreenImg(getActivity(), fullScreenImg, "433003",
                new WifiAdLoadListener(this));
    }

    @Override
    public boolean onBackPressed() {
        if (!canExit) {
            ToastUtils.showShort(getResources().getString(R.string.wifi_back_hint));
            // Returning false keeps the screen, because the title-bar handler only goes back on
            // true.
            return false;
        }
        // A visible image ad is closed first, and that uses up this back press.
        if (fullScreenImg != null && fullScreenImg.getVisibility() == View.VISIBLE) {
            fullScreenImg.setVisibility(View.GONE);
            closeDetection();
            return false;
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The result is set only on the path that actually leaves the screen.
            getActivity().setResult(Activity.RESULT_OK);
        }
        return true;
    }
}
