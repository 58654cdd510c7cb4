/*
 * Native ad loading for result-list rows: no ad is ever placed, and every request is answered at
 * once with a failed result.
 */
package lib.wifi.app.ad;

import android.app.Activity;
import android.view.ViewGroup;

import common.base.core.ad.NativeAdHelper;

/**
 * Native ad rows of the result list (no ads: answers onResult(false)).
 */
public class NativeAdLoader extends NativeAdHelper {

    public interface Listener extends Callback {
    }

    public void loadInto(Activity activity, ViewGroup container, String adId, int widthDp, Callback callback) {
        callback.onResult(false);
    }
}
