// Stand-in for the com.mobi join SDK (outside code that can't be had): the splash screen. It shows layoutId(),
// asks onHandlePrivacy, then gets no splash ad and calls showMainActivity().
package com.mobi.sdk.join;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseSplashActivity extends FragmentActivity {
    /** How long the splash waits for its ad before giving up (there is none). */
    public static final long SPLASH_AD_TIMEOUT_MS = 1000L;

    public interface OnAgreePrivacy {
        void onAgree();
    }

    public abstract int layoutId();

    public abstract int adContainerId();

    public abstract void onHandlePrivacy(OnAgreePrivacy agree);

    public abstract void showMainActivity();

    public abstract String splashId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        onHandlePrivacy(() -> {
            if (getApplication() instanceof BaseApplication) {
                ((BaseApplication) getApplication()).agreePrivacy();
            }
            loadSplashAd(splashId());
        });
    }

    private void loadSplashAd(String adId) {
        // No ad comes back: the splash times out and hands over to the app.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing()) {
                showMainActivity();
            }
        }, SPLASH_AD_TIMEOUT_MS);
    }
}
