/*
 * Ties a Handler to the Looper passed in and keeps its ConnectFragment; it overrides nothing, so
 * posted runnables run unchanged and plain messages are ignored.
 */
package app.cleaner.module.clean.details;

import android.os.Handler;
import android.os.Looper;

/**
 * ConnectFragment's scan handler (its field scanHandler); no message is sent to it.
 */
public class HomeHandler extends Handler {
    public final ConnectFragment fragment;

    public HomeHandler(ConnectFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }
}
