/*
 * Runs the wifi optimization screen. Depending on a saved record it plays either a continuous
 * cleaning animation or a wifi detection animation that steps through a list of check titles, one
 * per 1.5-second image animation. Both paths end in finishOptimization, which marks the work done,
 * saves a record and loads an interstitial ad with this fragment as the listener. When the
 * interstitial closes, or after it fails and a full-screen ad is shown instead, returnResult
 * writes the result text into the activity's extras and hands them to the host activity. Back
 * presses are refused until optimization is done.
 */
package app.cleaner.module.clean.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;
import com.hopemobi.cleananimuilibrary.ad.AdInterstitialNewHelper;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;

import common.frame.base.binding.LayoutConfig;
import com.toast.util.ToastUtil;
import com.app.core.stat.StatHelper;
import lib.wifi.app.ui.page.function.base.CleanFragment;
import app.common.core.ui.page.clean.callback.ImageAnimCallback;
import app.wifi.core.util.AdHelper;
import com.common.base.util.LogUtil;
import app.util.PermissionUtils;
import lib.wifi.app.util.ViewAnimUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Wifi自动优化
 */
public class WifiDetectionFragment
        extends BaseFragment<FragmentWifiAutoOptimizeBinding, WifiDetectionViewModel>
        implements CleanFragment, AdInterstitialNewHelper.InterstitialAdListener {
    public static final String TAG = WifiDetectionFragment.class.getSimpleName();

    //动画
    public LottieAnimationView animationView;
    //标题
    public String[] titles;
    //当前完成优化的标题下标
    public int titleIndex;
    //是否完成优化
    public boolean isOptimizeDone;
    /**
     * Set to true when the full-screen ad reports that it was shown; it is exposed through
     * isAdLoaded and setAdLoaded.
     */
    public boolean isAdLoaded;
    //插屏广告
    public IAdElementFullScreenImg adElement;
    //当前是否是手机安检
    public boolean isSecurityChecked;

    @NonNull
    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.fragment_wifi_auto_optimize, 5);
    }

    @Override
    public void onBindingCreated(@NonNull @NotNull FragmentWifiAutoOptimizeBinding binding) {
        super.onBindingCreated(binding);
        StatHelper.onEvent(getContext(), 100212);
        binding.titleBar.setTitle(R.string.wifi_detection_title, view -> {
            // The title bar's back action passes through the same gate as the back key. It does
            // nothing while optimization runs, and while the full-screen ad is visible it only
            // hides that ad and returns the result.
            if (onBackPressed() && getHostActivity() != null) {
                // If the host is not a HostActivity the cast throws, and the activity is finished
                // instead.
                try {
                    ((HostActivity) getHostActivity()).navigateBack();
                } catch (Exception e) {
                    getHostActivity().finish();
                }
            }
        });

        // 检测标题
        titles = getResources().getStringArray(R.array.wifi_detection_list);

        animationView = binding.animationView;
        adElement = binding.adView;

        // 手机安检
        isSecurityChecked = PermissionUtils.hasRecord(getActivity(), "wifi_security_check");
        if (isSecurityChecked) {
            if (getViewModel() != null) getViewModel().buttonVisibility.set(View.VISIBLE);
            // This local hides the field of the same name, so the field keeps the wifi animation
            // view, which is the view finishOptimization cancels.
            LottieAnimationView animationView = binding.cleaningAnimationView;
            playCleaningAnimation(animationView);
        } else {
            // wifi自动优化
            playWifiAnimation(animationView);
        }
    }

    private void playCleaningAnimation(LottieAnimationView animationView) {
        animationView.setAnimation("continuous_cleaning/data.json");
        animationView.setImageAssetsFolder("continuous_cleaning/images");
        // On this path the end of the animation is what triggers completion.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                finishOptimization();
            }
        });
        animationView.playAnimation();
    }

    private void playWifiAnimation(LottieAnimationView animationView) {
        // wifi优化
        animationView.setAnimation("wifi_detection/data.json");
        animationView.setImageAssetsFolder("wifi_detection/images");
        // On this path the title cycle, not the end of the animation, triggers finishOptimization,
        // which then cancels the animation if it is still playing.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // 检测开始
                startTitleCycle();
            }
        });

        animationView.playAnimation();
    }

    private void startTitleCycle() {
        // If the page is detached or finishing, the cycle never starts, so this path never
        // finishes the optimization.
        if (getActivity() != null && !getActivity().isFinishing() && getViewModel() != null && getBinding() != null) {
            // With 4 titles, index 0 is shown now, then showNextTitle shows 1, 2 and 3 after
            // successive animations, and the fourth callback moves the index to 4 and finishes.
            titleIndex = 0;
            getViewModel().titleText.set(titles[titleIndex]);
            animateImageDefault(getBinding().stateImage, this::showNextTitle);
        }
    }

    // 依次展示检测项标题，全部完成后结束优化
    private void showNextTitle(ImageView view) {
        if (getActivity() == null || getActivity().isFinishing() || getViewModel() == null) {
            // This stops the chain silently if the page went away during an animation.
            return;
        }
        titleIndex++;
        if (titleIndex < titles.length) {
            getViewModel().titleText.set(titles[titleIndex]);
            animateImageDefault(view, this::showNextTitle);
        } else {
            finishOptimization();
        }
    }

    public void animateImageDefault(ImageView view, ImageAnimCallback endListener) {
        // Each title gets a fixed 1500 ms.
        animateImage(view, 1500L, endListener);
    }

    public void animateImage(ImageView view, long duration, ImageAnimCallback endListener) {
        ViewAnimUtils.animate(view, duration, endListener);
    }

    /**
     * When the interstitial fails, a full-screen ad is shown in adElement, and its close (or its own
     * failure) returns the result through AdViewListener.
     */
    @Override
    public void fail(int code, String msg) {
        LogUtil.logMessage(msg);
        // If the page is detached or finishing here, no ad is shown and the result is never
        // returned.
        if (getActivity() != null && !getActivity().isFinishing()) {
            AdHelper.showFullScreenAd(getActivity(), adElement, "YOUR_FULL_SCREEN_AD_ID", new AdViewListener());
        }
    }

    @Override
    public void show() {
    }

    private void returnResult() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Bundle bundle = getActivity().getIntent().getExtras();
            // When the intent carries no extras, the result text is dropped and null is passed on
            // to showResult.
            if (bundle != null) {
                bundle.putString(
                        "wifi_detection_result_content",
                        getResources().getString(isSecurityChecked? R.string.result_again_result : R.string.wifi_detection_result));
            }
            passResultToActivity(bundle);
        }
    }

    private void passResultToActivity(Bundle bundle) {
        // The host must be a HostActivity, because any other activity makes the cast throw.
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            ((HostActivity) getActivity()).showResult(bundle);
        }
    }

    private void finishOptimization() {
        // Stops the wifi animation if it is still playing, so a finish triggered by the title
        // cycle does not leave it running.
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        StatHelper.onEventWithType(getContext(), 100401, "wifi_auto_optimize");
        // From this point onBackPressed lets the page close.
        isOptimizeDone = true;
        // The record is saved under a different key from the one onBindingCreated reads.
        PermissionUtils.saveRecord(getContext(), "wifi_auto_optimize");
        // This fragment is the interstitial listener, so its fail and close callbacks carry the
        // flow forward.
        AdHelper.loadInterstitialAd(this, "wifi_auto_optimize");
    }

    @Override
    public boolean onBackPressed() {
        // Returning false keeps the caller from leaving the page.
        if (!isOptimizeDone) {
            ToastUtil.show("正在优化，请稍等...");
            return false;
        } else {
            LinearLayout adView = adElement;
            // While the full-screen ad is visible, back hides it and returns the result instead of
            // leaving.
            if (adView != null && adView.getVisibility() == View.VISIBLE) {
                adView.setVisibility(View.GONE);
                returnResult();
                return false;
            }
        }
        // Once optimization is done and no ad is visible, the caller handles back normally.
        return true;
    }

    @Override
    public void close() {
        //广告关闭后返回检测结果
        returnResult();
    }

    /**
     * Listener for the full-screen ad. Its failure, like its close, returns the result.
     */
    private class AdViewListener implements AdInterstitialNewHelper.InterstitialAdListener {

        @Override
        public void fail(int code, String msg) {
            returnResult();
        }

        @Override
        public void close() {
            //广告关闭后返回检测结果
            returnResult();
        }

        @Override
        public void show() {
            // Only this listener sets the flag; the interstitial's own show callback leaves it
            // unchanged.
            isAdLoaded = true;
        }
    }

    // Accessors of the sibling listeners (AdViewListener, AutoOptimizeAnimListener,
    // OptimizationAnimListener, the Detection* step chain).
    public IAdElementFullScreenImg getAdElement() {
        // Returns the full-screen ad element shown when the interstitial fails.
        return adElement;
    }

    public void invokeReturnResult() {
        // Lets sibling listeners return the result without reaching the private method.
        returnResult();
    }

    public void invokeFinishOptimization() {
        finishOptimization();
    }

    public void invokeShowCurrentTitle() {
        // Shows the current title again, and does nothing once the index has passed the last
        // title.
        if (getViewModel() != null && titles != null && titleIndex < titles.length) {
            getViewModel().titleText.set(titles[titleIndex]);
        }
    }

    public void setOptimizeDone(boolean done) {
        // Setting false makes back presses show the waiting toast again.
        isOptimizeDone = done;
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    public void setAdLoaded(boolean loaded) {
        isAdLoaded = loaded;
    }

    public String[] getTitles() {
        return titles;
    }

    public int getTitleIndex() {
        return titleIndex;
    }

    public int getAndIncrementTitleIndex() {
        // Returns the index before incrementing it, so a stored 2 is returned and the field
        // becomes 3.
        return titleIndex++;
    }
}
