/*
 * Keeps one shared instance for the out-of-app pop-up and its cooldown, plus static ad entry
 * points that never load anything: each answers at once, on the caller's thread and before
 * returning, through the listener's error or fail callback. Callers therefore see their close or
 * fallback path run inside their own call. The pop-up timing combines an in-memory cooldown end
 * with a last-show time read from preferences.
 */
package app.wifi.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.hopemobi.cleananimuilibrary.ad.AdInterstitialNewHelper.InterstitialAdListener;

import java.util.Random;

import app.cleaner.module.clean.details.IntelligentCleanActivity;
import app.cleaner.module.clean.details.RandomWindowActivity;
import app.util.PermissionUtils;

/**
 * The app's ad helper. The ad SDK stand-in has no ads: every request answers "no ad" at once
 * through the listener's fail/error callback, and the callers' flow goes on as after a closed ad.
 */
public class AdHelper {
    private static final String TAG = "AdHelper";
    private static final int NO_AD = -1;
    private static AdHelper instance;

    /** True while an ad covers the screen; with no ads it stays false. */
    public static boolean adShowing;

    /**
     * Wall-clock end of the cooldown in milliseconds; it is 0 at start, so no cooldown applies
     * until setCooldown is called. It is held in memory only and is lost with the process.
     */
    private long cooldownEnd;

    public interface AdListener {
        void onClose();

        default void onLoaded() {
        }

        default void onShow() {
        }

        /** No ad: unless overridden, carries on as after a closed ad. */
        default void onError() {
            // Because of this default, a listener that implements only onClose still continues its
            // flow when no ad comes.
            onClose();
        }

        default boolean isRemoved() {
            return false;
        }

        default boolean isPreload() {
            return false;
        }
    }

    public interface AdStateCallback extends AdListener {
    }

    public interface LoadListener extends AdListener {
    }

    public static synchronized AdHelper getInstance() {
        // Lazy creation under the class lock, so concurrent first calls still share one instance.
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    /** No out-of-app ad for this long. */
    public void setCooldown(long millis) {
        // Each call replaces the end rather than extending it; for example, setCooldown(30000) at
        // time t blocks until t + 30000 even if a longer cooldown was set before.
        cooldownEnd = System.currentTimeMillis() + millis;
    }

    /**
     * Out-of-app ad (unlock, weather fallback): with no ad SDK, one of the app's own pop-ups, a random
     * RandomWindowActivity item (0-5) or the intelligent clean, which closes the same way (stat 300209).
     * Held back during the cooldown and for a minute after the last pop-up or after the app was left.
     */
    public void showAd(Context context) {
        long now = System.currentTimeMillis();
        // Both checks use wall-clock time. A missing last-show time reads as 0, so on first use
        // only the cooldown applies; for example, a pop-up stored 40 seconds ago still blocks for
        // 20 more.
        if (now < cooldownEnd || now - PermissionUtils.getLong(context, "random_window_last_show_time", 0L) < 60 * 1000L) {
            Log.i(TAG, "no out-of-app pop-up yet");
            return;
        }
        // nextInt(7) gives 0 to 6: 0 to 5 pick a RandomWindowActivity item and 6 the intelligent
        // clean, each one time in seven.
        int type = new Random().nextInt(7);
        Intent intent = type < 6 ? new Intent(context, RandomWindowActivity.class).putExtra(RandomWindowActivity.ACTION_TYPE_EXTRA, type)
                : new Intent(context, IntelligentCleanActivity.class);
        // NEW_TASK is required when the context is not an Activity, such as an application or
        // service context.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void loadAd(Activity activity, String position, boolean cancelled, AdListener listener) {
        // Calls onError synchronously, which by default calls onClose.
        listener.onError();
    }

    public static void showAd(Activity activity, String position, boolean refresh, AdListener listener) {
        listener.onError();
    }

    public static void refreshAd(Activity activity, String position) {
    }

    public static void release(Activity activity, String position) {
    }

    public static void preload(String scene) {
    }

    public static void record(String scene) {
    }

    public static void loadFullScreenAd(Activity activity, View adView, String adId, AdListener listener) {
        listener.onError();
    }

    public static void showFullScreen(Activity activity, View adView, String adId, AdListener listener) {
        listener.onError();
    }

    public static void loadFullScreenImg(Activity activity, View adView, String adId, AdListener listener) {
        listener.onError();
    }

    /** Last ad of a flow: "no ad", and the listener's fail() carries the flow on. */
    public static void showFullScreenAd(Activity activity, View adView, String adId, InterstitialAdListener listener) {
        // NO_AD is the code handed to fail() together with the "no ad" message.
        listener.fail(NO_AD, "no ad");
    }

    /** Interstitials: the listener's fail() moves on to its fallback ad. */
    public static void showAd(InterstitialAdListener listener, String scene) {
        listener.fail(NO_AD, "no ad");
    }

    public static void showInterstitial(InterstitialAdListener listener, String scene) {
        // Every interstitial name routes into showAd(listener, scene), so they all behave the
        // same.
        showAd(listener, scene);
    }

    public static void showInterstitialAd(InterstitialAdListener listener, String scene) {
        showAd(listener, scene);
    }

    public static void loadInterstitialAd(InterstitialAdListener listener, String scene) {
        showAd(listener, scene);
    }

    public static void showResult(InterstitialAdListener listener, String scene) {
        showAd(listener, scene);
    }
}
