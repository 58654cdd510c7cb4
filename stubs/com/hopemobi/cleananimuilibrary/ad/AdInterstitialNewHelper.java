// Stand-in for the hopemobi clean-anim UI library's interstitial helper (outside code that can't be had):
// there are no ads: load and release do nothing, and the app's AdHelper answers each listener's fail() at once.
package com.hopemobi.cleananimuilibrary.ad;

import android.app.Activity;

public final class AdInterstitialNewHelper {
    private static final AdInterstitialNewHelper INSTANCE = new AdInterstitialNewHelper();

    public interface InterstitialAdListener {
        void show();

        void fail(int code, String msg);

        void close();
    }

    /** The shared helper. */
    public static AdInterstitialNewHelper getInstance() {
        return INSTANCE;
    }

    /** Preloads the interstitial for the activity (nothing to load). */
    public void load(Activity activity, boolean preload) {
    }

    /** Releases the preloaded interstitial. */
    public void release() {
    }
}
