// Stand-in for a crash-report SDK (outside code that can't be had; its real name is unknown): init does nothing,
// no reports are sent.
package sdk.crash;

import android.content.Context;

public final class CrashReporter {
    public static void init(Context context, String appId, boolean debug) {
    }
}
