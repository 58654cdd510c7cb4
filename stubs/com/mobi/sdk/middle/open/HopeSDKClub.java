// Stand-in for the com.mobi middle SDK (outside code that can't be had): dialog ads are never preloaded (no ads).
package com.mobi.sdk.middle.open;

import android.app.Activity;

public final class HopeSDKClub {
    public static final class Dialog {
        public static void preloadDialogAd(Activity activity, String adId) {
        }
    }
}
