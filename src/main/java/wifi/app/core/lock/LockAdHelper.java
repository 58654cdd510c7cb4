package wifi.app.core.lock;

import android.content.Context;
import android.util.Log;

/**
 * The unlock ad. The ad SDK stand-in has no ads, so nothing is shown.
 */
public class LockAdHelper {

    public static void show(Context context) {
        Log.i("LockAdHelper", "no lock ad");
    }
}
