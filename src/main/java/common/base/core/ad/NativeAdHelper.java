/*
 * Every load method ignores its activity, container, size and ad id and calls onResult(false) at
 * once on the calling thread. onClick and onClose are never called, and destroy does nothing, so
 * callers get their result synchronously.
 */
package common.base.core.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Native/banner ads in a container. The ad SDK stand-in has no ads: each load answers
 * onResult(false) at once and the container stays empty.
 */
public class NativeAdHelper {

    public interface Callback {
        void onClick();

        void onClose();

        void onResult(boolean hasAd);
    }

    public void loadNative(Activity activity, ViewGroup container, float widthDp, Callback callback) {
        callback.onResult(false);
    }

    public void loadWeatherNative(Activity activity, ViewGroup container, String adId, int widthDp, Callback callback) {
        callback.onResult(false);
    }

    public void loadBanner(Activity activity, ViewGroup container, String adId, float widthDp, Callback callback) {
        callback.onResult(false);
    }

    public static void destroy(Activity activity, String adId) {
    }
}
