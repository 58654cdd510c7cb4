// Stand-in for the com.mobi "iAd" ad SDK (outside code that can't be had): no ads, every load answers "no ad" at once
// (the full-screen video one posted to the main looper, as the SDK answers later).
package com.mobi.inland.sdk.iad.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class IAdSDK {
    public static final int ERROR_NO_AD = -1;

    public static final class FullScreenVideo {
        public static void load(Activity activity, String adId, IAdListener.FullScreenVideoAdListener listener) {
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            }
        }

        public static boolean isLoaded(Activity activity, String adId) {
            return false;
        }

        public static boolean show(Activity activity, String adId) {
            return false;
        }

        public static void destroy(Activity activity, String adId) {
        }
    }

    public static final class Native {
        public static void destroy(Activity activity, String adId) {
        }
    }
}
