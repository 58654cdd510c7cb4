// Stand-in for the privacy-consent gate of an outside SDK (outside code that can't be had; its real name is
// unknown): it only records the user's answer; nothing is collected either way.
package sdk.privacy;

import android.app.Activity;
import android.content.Context;

public final class PrivacyConsent {
    private static final String PREFS = "privacy_consent";

    /** Records the consent answer the app reports after its privacy dialog. */
    public static void submitGrantResult(Context context, boolean granted) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("granted", granted).apply();
    }

    /** Registers the host activity; the stand-in has nothing to show on it. */
    public static void register(Activity activity) {
    }
}
