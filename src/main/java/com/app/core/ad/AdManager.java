/*
 * Lazily created singleton over NativeAdHelper whose ad calls answer onResult(false) synchronously
 * and add nothing to the container, so callers take their no-ad path at once.
 */
package com.app.core.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import common.base.core.ad.NativeAdHelper;

/**
 * Native ads of the out-of-app popups (no ads: answers onResult(false)).
 */
public class AdManager extends NativeAdHelper {
    private static AdManager instance;

    public interface AdListener extends Callback {
    }

    /**
     * The context is not used; every caller shares one instance.
     */
    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Starts the ad SDK; the stand-in needs nothing. */
    public void init() {
    }

    public void showSpeedAd(Activity activity, ViewGroup container, int widthDp, Callback callback) {
        callback.onResult(false);
    }

    public void showWeatherAd(Activity activity, ViewGroup container, int widthDp, Callback callback) {
        callback.onResult(false);
    }
}
