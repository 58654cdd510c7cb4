/*
 * Popup that runs a short countdown and then shows a feature card chosen by an intent extra,
 * alongside a native ad and a full-screen video ad. initData records the show time, loads both
 * ads, hooks the countdown observer and builds the card. The countdown is a chain: startCountdown
 * posts CountdownTask, the task calls tickCountdown, and that call emits countdownEvent. The
 * observer here posts the next tick while the emitted value is not negative. The ad listeners
 * write adClicked, videoShown and videoReady, and onPause and showVideoOrFinish read them.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseActivity;
import com.mobi.inland.sdk.iad.open.IAdSDK;

import common.base.core.ad.NativeAdHelper;
import common.base.core.model.ExitItem;
import com.app.core.stat.StatHelper;
import com.app.core.util.DensityUtil;
import com.common.base.util.LogUtil;
import app.util.PermissionUtils;
import com.app.core.util.ScreenUtil;
import common.frame.base.binding.LayoutConfig;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 随机弹窗
 */
public class RandomWindowActivity
        extends BaseActivity<RandomWindowBinding, RandomWindowViewModel> {

    /**
     * Intent extra holding actionType, the index 0 to 5 of the card to show; when it is missing,
     * readActionType uses -1 and no card is built.
     */
    public static final String ACTION_TYPE_EXTRA = "random_clean_action_type";
    private NativeAdHelper adHelper;
    private int actionType;
    private ExitItem exitItem;
    private boolean adClicked = false;
    private boolean videoShown = false;
    private boolean resultShown = false;
    private boolean videoReady = false;
    // One countdown chain: each start replaces the tick still pending (a resume must not start a second).
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 供倒计时任务访问 ViewModel
    static RandomWindowViewModel viewModelOf(RandomWindowActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public void initData(@NonNull @NotNull RandomWindowBinding binding, @Nullable Bundle savedInstanceState) {
        loadVideoAd();
        // Stores the time of this showing in epoch milliseconds under
        // "random_window_last_show_time".
        PermissionUtils.putLong(this, "random_window_last_show_time", System.currentTimeMillis());
        loadNativeAd(binding);
        // Registered in initData, before onResume posts the first tick, so the first
        // countdownEvent already finds the observer.
        initCountdownObserver();
        readActionType();
        bindData(binding);
    }

    @Override
    public void initView(@NonNull @NotNull RandomWindowBinding binding) {
        super.initView(binding);
        binding.closeButton.setOnClickListener(v -> {
            if (getViewModel() == null) {
                return;
            }
            // Close works only after the countdown has revealed the result panel.
            if (getViewModel().resultVisibility.get() == View.VISIBLE) {
                showVideoOrFinish();
            }
        });
    }

    private void loadVideoAd() {
        IAdSDK.FullScreenVideo.load(this, "",
                new RandomWindowVideoListener(this));
    }

    private void showVideoOrFinish() {
        // The page event is recorded whether the video is shown or the popup just finishes.
        reportPageEvent();
        if (videoReady && IAdSDK.FullScreenVideo.isLoaded(this, "")) {
            // No finish here; RandomWindowVideoListener.onAdDismiss finishes the popup when the
            // video closes.
            IAdSDK.FullScreenVideo.show(this, "");
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every exit path goes through here, whether action button, onPause, back or video
        // dismiss, so the video ad is released on each of them.
        IAdSDK.FullScreenVideo.destroy(this, "");
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is swallowed during the countdown. With no view model this check is skipped and
            // back goes straight to showVideoOrFinish.
            if (getViewModel() != null && getViewModel().resultVisibility.get() == View.GONE) {
                return true;
            }
            showVideoOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.i("AppOutput", "onPause");
        // Leaving the app after clicking the native ad, once the ad is showing, closes the popup.
        // A pause caused by the video (videoShown) keeps it open.
        if (resultShown && adClicked) {
            if (!videoShown) {
                finish();
            }
        }
    }

    private void loadNativeAd(RandomWindowBinding binding) {
        if (adHelper == null) {
            adHelper = new NativeAdHelper();
        }
        // Width in dp less 2 × 48 dp: for example, a 360 dp screen gives 264 dp for the ad.
        int screenWidth = DensityUtil.px2dp(this, ScreenUtil.getScreenWidth(this));
        float usableWidth = (float) (screenWidth - 2 * 48);
        adHelper.loadNative(this,
                binding.adContainer,
                usableWidth,
                new RandomWindowAdListener(this, binding));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces any pending tick with a new one due in 1 s, so returning to the
        // popup never runs two chains.
        startCountdown();
    }

    private void initCountdownObserver() {
        if (getViewModel() != null) {
            getViewModel().countdownEvent.observe(this, integer -> {
                // Values arrive as 3, 2, 1, 0, -1. The tick that emits 0 switches the panels, and
                // the tick posted for it emits -1, which stops the chain.
                if (integer >= 0) {
                    startCountdown();
                }
            });
        }
    }

    private void readActionType() {
        // -1 when the extra is absent; createExitItem returns null for it, so the card fields stay
        // empty.
        actionType = getIntent().getIntExtra(ACTION_TYPE_EXTRA, -1);
        LogUtil.log("RandomWindow", "type: " + actionType);
    }

    private void bindData(RandomWindowBinding binding) {
        if (getViewModel() != null) {
            // With no view model exitItem stays null, and bindItemView then binds nothing.
            exitItem = getViewModel().createExitItem(this, actionType);
        }
        bindItemView(binding);
    }

    private void bindItemView(RandomWindowBinding binding) {
        if (exitItem != null && getViewModel() != null) {
            binding.iconView.setImageResource(exitItem.getIcon());
            getViewModel().title.set(exitItem.getTitle());
            getViewModel().subtitle.set(exitItem.getSubtitle());
            getViewModel().buttonText.set(exitItem.getButtonText());
            binding.actionButton.setOnClickListener(v -> {
                // Records a click event carrying the card's from value. It then runs the card
                // action, which starts HomeActivity, and closes the popup.
                if (exitItem.getOnClick()!=null) {
                    HashMap<String, String> extensions = new HashMap<>();
                    extensions.put("from", exitItem.getFrom());
                    StatHelper.onEvent(this, 300204, extensions);
                    exitItem.getOnClick().onClick(0);
                    finish();
                }

            });
            // The impression event is recorded once, when the card is bound.
            HashMap<String, String> extensions = new HashMap<>();
            extensions.put("from", exitItem.getFrom());
            StatHelper.onEvent(this, 300203, extensions);
        }
    }

    public void showResult(boolean success) {
        // Called with the native ad's load result. On failure resultShown stays false, so a later
        // pause never closes the popup through the ad-click rule.
        if (!success) {
            return;
        }
        if (getBinding() == null) {
            return;
        }
        resultShown = true;
        getBinding().adContainer.setVisibility(View.VISIBLE);
        getBinding().adContent.setVisibility(View.VISIBLE);
    }

    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_random_window,
                19
        );
    }

    private void startCountdown() {
        // Clearing every message is enough because this handler only ever carries countdown ticks.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new CountdownTask(this), 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native ad after the activity is torn down.
        NativeAdHelper.destroy(this, "");
    }

    private void reportPageEvent() {
        StatHelper.onEvent(this, 300209);
    }

    public void setAdClicked(boolean adClicked) {
        this.adClicked = adClicked;
    }

    public void setVideoShown(boolean videoShown) {
        this.videoShown = videoShown;
    }

    public void setVideoReady(boolean videoReady) {
        this.videoReady = videoReady;
    }
}
