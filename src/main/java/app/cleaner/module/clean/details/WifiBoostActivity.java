/*
 * Runs the Wi-Fi boost screen. initData starts loading a full-screen video, shows a speed ad and
 * plays the boost animation. The animation's start launches a 4.2 s countdown that fills the
 * progress bar and then reveals the result and the close button. Closing, by button or back key,
 * records an event and shows the video if it is ready; otherwise the screen finishes. The listener
 * classes report back through the setters and public flags here, and finish releases both ads and
 * cancels the countdown.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.core.ad.AdManager;
import com.app.core.stat.StatHelper;
import com.app.core.util.DensityUtil;
import com.app.core.util.ScreenUtil;
import common.frame.base.binding.LayoutConfig;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseActivity;
import com.mobi.inland.sdk.iad.open.IAdSDK;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WifiBoostActivity extends BaseActivity<ActivityOusideWifiSpeedBinding, WifiBoostViewModel> {
    public AdManager adManager;
    public CountDownTimer countdownTimer;
    /**
     * Flags written by the ad listeners; onPause combines them to decide whether leaving the
     * screen should end it.
     */
    public boolean adClicked = false;
    public boolean adShown = false;
    public boolean resultShown = false;
    public boolean videoLoaded = false;

    @Override
    public void initView(@NonNull @NotNull ActivityOusideWifiSpeedBinding binding) {
        super.initView(binding);
        binding.btnClose.setOnClickListener(view -> {
            if (null == getViewModel())
                return;
            // Clicks count only after BoostCountDownTimer.onFinish makes the button visible.
            if (binding.btnClose.getVisibility() != View.VISIBLE)
                return;
            showOrExit();
        });
    }

    private void loadFullScreenVideo() {
        IAdSDK.FullScreenVideo.load(this, "", new BoostVideoAdListener(this));
    }

    private void showOrExit() {
        logBoostEvent();
        // Both conditions must hold: the onReady flag set by BoostVideoAdListener and the SDK's
        // own loaded check.
        if (videoLoaded && IAdSDK.FullScreenVideo.isLoaded(this, "")) {
            IAdSDK.FullScreenVideo.show(this, "");
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        IAdSDK.FullScreenVideo.destroy(this, "");
        AdManager.destroy(this, "");
        // The timer is null if initData never ran. Cancelling it stops further ticks after the
        // screen closes.
        if (null != countdownTimer)
            countdownTimer.cancel();
    }

    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_ouside_wifi_speed, 19);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is ignored until the close button is shown
            if (null != getBinding() && getBinding().btnClose.getVisibility() == View.GONE)
                return true;
            // Back never reaches the default handler, so closing always goes through the event,
            // the video or finish.
            showOrExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving after the result ad was shown and clicked ends the activity, unless a video is
        // on screen; a showing video sets adShown and keeps the activity alive.
        if (resultShown && adClicked && !adShown) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void startAnimation(ActivityOusideWifiSpeedBinding binding) {
        binding.lottieView.setAnimation("outside_wifi_speed/data.json");
        binding.lottieView.setImageAssetsFolder("outside_wifi_speed/images");
        binding.lottieView.addAnimatorListener(new BoostAnimatorListener(this, binding));
        createCountdown(binding);
        binding.lottieView.playAnimation();
    }

    private void createCountdown(ActivityOusideWifiSpeedBinding binding) {
        // 4000 ms matches the progress range in BoostCountDownTimer. The extra 200 ms at a 10 ms
        // interval gives about 420 ticks in all.
        long angleAnimDuration = 4000L;
        long countdownTime = angleAnimDuration + 200;
        long countDownInterval = 10L;
        countdownTimer = new BoostCountDownTimer(this,countdownTime, countDownInterval, binding);
    }

    @Override
    public void initData(@NonNull @NotNull ActivityOusideWifiSpeedBinding binding, @Nullable Bundle savedInstanceState) {
        // Loading starts first, giving the video the whole 4.2 s countdown to become ready before
        // a close can show it.
        loadFullScreenVideo();
        bindAdView(binding);
        startAnimation(binding);
    }

    public void setAdClicked(boolean clicked) {
        this.adClicked = clicked;
    }

    public void showResult(boolean result) {
        // Only a successful load with a live binding reveals the ad and sets resultShown, which
        // onPause reads.
        if (result && null != getBinding()) {
            resultShown = true;
            getBinding().adContainer.setVisibility(View.VISIBLE);
            getBinding().adLayout.setVisibility(View.VISIBLE);
            getBinding().layoutRoot.setBackgroundResource(R.drawable.bg_outside_wifi_speed);
        }
    }

    private void bindAdView(ActivityOusideWifiSpeedBinding binding) {
        // The manager is created once and reused if initData runs again.
        if (adManager == null) {
            adManager = new AdManager();
        }
        // The screen width goes through DensityUtil.px2dp and then 102 is subtracted; for example,
        // a value of 360 passes a height of 258.
        int height = DensityUtil.px2dp(this,
                ScreenUtil.getScreenWidth(this)) - 102;
        adManager.showSpeedAd(this, binding.adContainer, height, new BoostAdListener(this, binding));
    }

    private void logBoostEvent() {
        StatHelper.onEvent(this, 300209);
    }

    public void setVideoLoaded(boolean videoLoaded) {
        this.videoLoaded = videoLoaded;
    }

    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    public CountDownTimer getCountdownTimer() {
        return countdownTimer;
    }
}
