/*
 * Shows a weather popup built from the intent's JSON, with a native ad under it and a full-screen
 * video prepared for the way out. initData starts both ads, observes the view model's countdown
 * and fills the views. The two ad listeners report back through the public setters, and onPause
 * and showOrExit read the flags they set. The countdown runs as one-second ticks on the main
 * looper, and close and back lead out only after it shows the done state.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.app.core.ad.AdManager;
import com.app.core.bean.WeatherBean;
import com.app.core.stat.StatHelper;
import com.app.core.type.AirQualityLevel;
import com.app.core.util.DensityUtil;
import app.util.PermissionUtils;
import com.app.core.util.ScreenUtil;
import app.weather.WeatherCodes;
import com.bumptech.glide.Glide;
import common.frame.base.binding.LayoutConfig;
import com.goodhelper.wifi.R;
import com.google.gson.Gson;
import com.hopemobi.baseframe.base.BaseActivity;
import com.mobi.inland.sdk.iad.open.IAdSDK;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WeatherInfoActivity extends BaseActivity<ActivityWeatherDialogBinding, WeatherDialogViewModel> {
    public static final String WEATHER_JSON_EXTRA = "extra_weather_json";
    public static final String WEATHER_SHOW_TIME_EXTRA = "EXTRA_WEATHER_SHOW_TIME";
    public AdManager adManager;
    /**
     * adClicked (native ad tapped), resultShown (native ad loaded and shown) and adShown (video on
     * screen) are set by the listeners and read together in onPause.
     */
    public boolean adClicked = false;
    public boolean adShown = false;
    public boolean resultShown = false;
    /**
     * Set on the video's onReady and cleared on dismiss; showOrExit also asks the SDK before
     * playing.
     */
    public boolean videoLoaded = false;
    public long showTime;
    // One countdown chain: each schedule replaces the tick still pending (a resume must not start a second).
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public void initView(@NonNull @NotNull ActivityWeatherDialogBinding binding) {
        super.initView(binding);
        // Does nothing while there is no view model or doneVisible is anything but VISIBLE, so the
        // popup cannot be closed during the countdown.
        binding.btnClose.setOnClickListener(view -> {
            if (null != getViewModel() && getViewModel().doneVisible.get() == View.VISIBLE) {
                showOrExit();
            }
        });
    }

    @Override
    public void initData(@NonNull @NotNull ActivityWeatherDialogBinding binding, @Nullable Bundle savedInstanceState) {
        // If the JSON extra is empty, bindWeatherData finishes the activity after both ad requests
        // were already issued; the finish override then releases the video.
        loadFullScreenVideo();
        showAdView(binding);
        observeCountdown();
        bindWeatherData(binding);
    }

    private void logWeatherEvent() {
        StatHelper.onEvent(this, 300209);
    }

    WeatherDialogViewModel getCountdownViewModel() {
        return getViewModel();
    }

    private void loadFullScreenVideo() {
        IAdSDK.FullScreenVideo.load(this, "", new WeatherVideoAdListener(this));
    }

    /**
     * Logs the exit event, then plays the video only when the listener's flag and the SDK both say
     * it is loaded; otherwise it closes at once. After playback, the listener's onAdDismiss
     * finishes the activity.
     */
    private void showOrExit() {
        logWeatherEvent();
        if (videoLoaded && IAdSDK.FullScreenVideo.isLoaded(this, "")) {
            IAdSDK.FullScreenVideo.show(this, "");
        } else {
            finish();
        }
    }

    private void scheduleCountdown() {
        handler.removeCallbacksAndMessages(null);
        // Each tick runs WeatherCountdownTask one second later; the next tick is queued when the
        // view model emits a countdown of 0 or more.
        handler.postDelayed(new WeatherCountdownTask(this), 1_000L);
    }

    @Override
    public void finish() {
        // Every call to finish, from onPause, the empty-JSON case or the video's dismiss, releases
        // the video first.
        IAdSDK.FullScreenVideo.destroy(this, "");
        super.finish();
    }

    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_weather_dialog, 19);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.destroy(this, "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the system never closes the popup itself; once doneVisible
        // is not GONE, or with no view model, it takes the same showOrExit path as close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is ignored while the countdown is still running
            if (null != getViewModel() && getViewModel().doneVisible.get() == View.GONE) {
                return true;
            }
            showOrExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing after the visible native ad was tapped closes the popup, so coming back does not
        // return to it; a video on screen (adShown) is exempt.
        if (resultShown && adClicked && !adShown) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the tick chain and saves showTime, which is 0 when the intent
        // carried none.
        scheduleCountdown();
        PermissionUtils.put(this, "key_last_show_weather_time", showTime);
    }

    public void showResult(boolean result) {
        if (result && null != getBinding()) {
            resultShown = true;
            getBinding().adContainer.setVisibility(View.VISIBLE);
            getBinding().adLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setAdClicked(boolean clicked) {
        this.adClicked = clicked;
    }

    public void setVideoLoaded(boolean videoLoaded) {
        this.videoLoaded = videoLoaded;
    }

    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    private void showAdView(ActivityWeatherDialogBinding binding) {
        if (adManager == null) {
            adManager = new AdManager();
        }
        // The screen width is converted by DensityUtil.px2dp and reduced by 46; a converted width
        // of 360 gives 314.
        int height = DensityUtil.px2dp(this,
                ScreenUtil.getScreenWidth(this)) - 46;
        adManager.showWeatherAd(this, binding.adContainer, height, new WeatherInfoAdListener(this, binding));
    }

    private void bindWeatherData(ActivityWeatherDialogBinding binding) {
        String weatherJson = getIntent().getStringExtra(WEATHER_JSON_EXTRA);
        showTime = getIntent().getLongExtra(WEATHER_SHOW_TIME_EXTRA, 0);
        HashMap<String, String> param = new HashMap<>();
        param.put("weatherJson", weatherJson);
        StatHelper.onEvent(this, 300208, param);
        fillWeatherViews(weatherJson, binding);
    }

    private void fillWeatherViews(String weatherJson, ActivityWeatherDialogBinding binding) {
        if (!TextUtils.isEmpty(weatherJson)) {
            Gson gson = new Gson();
            WeatherBean weather = gson.fromJson(weatherJson, WeatherBean.class);
            binding.tvCity.setText(weather.getCityName());
            // Both temperatures go through an (int) cast, so any fractional part is dropped before
            // formatting.
            binding.tvTemperature.setText(getString(R.string.weather_template,
                    (int) weather.getMinTemperature(), (int) weather.getMaxTemperature()));
            binding.tvWeather.setText(WeatherCodes.getWeatherText(weather.getWeatherCode()));
            Glide.with(this)
                    .load(WeatherCodes.getIconUrl(weather.getWeatherCode()))
                    .into(binding.ivWeather);
            binding.tvAirQuality.setText(weather.getAirQuality().getDesc());
            // The label's leading drawable is matched from its text; a 0 from getWeatherIconRes
            // means no drawable is drawn.
            binding.tvAirQuality.setCompoundDrawablesWithIntrinsicBounds(
                    getWeatherIconRes(weather.getAirQuality().getDesc()), 0, 0, 0);
        } else {
            finish();
        }
    }

    @DrawableRes
    private int getWeatherIconRes(String desc) {
        // Compares the text with each level's localized description from veryGood to serious; the
        // first match wins, and no match returns 0.
        if (desc.equals(getString(AirQualityLevel.veryGood.getDescString()))) {
            return AirQualityLevel.veryGood.getDescDrawable();
        } else if (desc.equals(getString(AirQualityLevel.good.getDescString()))) {
            return AirQualityLevel.good.getDescDrawable();
        } else if (desc.equals(getString(AirQualityLevel.low.getDescString()))) {
            return AirQualityLevel.low.getDescDrawable();
        } else if (desc.equals(getString(AirQualityLevel.moderate.getDescString()))) {
            return AirQualityLevel.moderate.getDescDrawable();
        } else if (desc.equals(getString(AirQualityLevel.heavy.getDescString()))) {
            return AirQualityLevel.heavy.getDescDrawable();
        } else if (desc.equals(getString(AirQualityLevel.serious.getDescString()))) {
            return AirQualityLevel.serious.getDescDrawable();
        }
        return 0;
    }

    private void observeCountdown() {
        if (getViewModel() != null) {
            // A countdown value below 0 ends the chain, because no further tick is posted.
            getViewModel().countdownEvent.observe(this, countdown -> {
                if (countdown >= 0) {
                    scheduleCountdown();
                }
            });
        }
    }
}
