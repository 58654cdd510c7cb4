/*
 * Plays a clean animation with a rising percentage, and keeps a full-screen video ad ready to show
 * when the user tries to leave. initData loads the ad, and IntelligentCleanAdListener sets adReady
 * and adShown. The first close or back press while no ad is on screen tries to show the ad. If the
 * ad cannot be shown, the screen finishes. finish stops the animation, records an event and
 * destroys the ad.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseActivity;
import com.hopemobi.cleananimlibrary.utils.StringUtil;
import com.mobi.inland.sdk.iad.open.IAdSDK;

import com.app.core.stat.StatHelper;
import common.frame.base.binding.LayoutConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IntelligentCleanActivity extends BaseActivity<IntelligentCleanDialogBinding, IntelligentCleanViewModel> {

    private LottieAnimationView animationView;
    private boolean adReady = false;
    private boolean adShown = false;

    @Override
    public void initData(@NonNull @NotNull IntelligentCleanDialogBinding binding, @Nullable Bundle savedInstanceState) {

        // While an ad is playing the screen stays open, and the listener's onAdDismiss finishes
        // it. If the ad is not ready or show fails, the screen finishes at once.
        binding.closeView.setOnClickListener(v -> {
            if (!adShown) {
                if (!showAdIfLoaded()) {
                    finish();
                }
            } else {
                finish();
            }
        });
        loadAd();
        // Counts from 1 up to a random target from getRandomProgress over 2000 ms; the listener
        // reacts to nothing.
        binding.numberView.riseNumber(1, getRandomProgress(), 2000L, new NumberAnimListener(this));
        animationView = binding.lottieView;
        playCleanAnimation();
    }

    private void playCleanAnimation() {
        if (animationView == null) {
            return;
        }
        // Both paths are read from the app's assets: the JSON animation and the image folder it
        // refers to.
        String animationJsonPath = "intelligent_clean/data.json";
        String animationFolder = "intelligent_clean/images";
        animationView.setAnimation(animationJsonPath);
        animationView.setImageAssetsFolder(animationFolder);
        animationView.addAnimatorListener(new CleanAnimatorListener(this));
        animationView.playAnimation();

    }

    public int getRandomProgress() {
        // The range comes from StringUtil.getRandom with bounds 60 and 80.
        return StringUtil.getRandom(60, 80);
    }

    @Override
    public void finish() {
        super.finish();
        // super.finish only asks for the activity to close, so the cleanup after it still runs.
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        StatHelper.onEvent(this, 300209);
        IAdSDK.FullScreenVideo.destroy(this, "");
    }

    public void loadAd() {
        IAdSDK.FullScreenVideo.load(this, "",
                new IntelligentCleanAdListener(this));
    }

    private boolean showAdIfLoaded() {
        // The listener's onReady flag and the SDK's own isLoaded must both hold. Passing back the
        // result of show lets a failed show fall through to finish.
        if (adReady && IAdSDK.FullScreenVideo.isLoaded(this, "")) {
            return IAdSDK.FullScreenVideo.show(this, "");
        }
        return false;
    }

    public void setAdReady(boolean adReady) {
        this.adReady = adReady;
    }

    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the close button: the first leave attempt gives the ad a chance, and any
        // later one leaves.
        if (!adShown) {
            if (!showAdIfLoaded())
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause while no ad is on screen, such as the home button or another activity, closes
        // the screen. Once onAdShow has set adShown, the pause caused by the ad keeps it open.
        if (!adShown) {
            this.finish();
        }
    }

    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_intelligent_clean_dialog,
                20
        );
    }
}
