// Stand-in for an obfuscated crash-report SDK (outside code that can't be had): init does nothing, no reports are sent.
package e.o.a.f;

import android.content.Context;

public final class c_2 {
    public static void a(Context context, String appId, boolean debug) {
    }
}
