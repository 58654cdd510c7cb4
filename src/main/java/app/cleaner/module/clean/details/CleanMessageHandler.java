/*
 * Handles messages on the looper it is given, the main looper in CleanApplication. It forwards
 * each of two message ids to MessageDispatcher together with the application instance and ignores
 * all other ids. ActivityTracker removes every pending message from this handler whenever the app
 * returns to the foreground.
 */
package app.cleaner.module.clean.details;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.message.MessageDispatcher;

public class CleanMessageHandler extends Handler {
    public final CleanApplication application;

    public CleanMessageHandler(CleanApplication application, Looper looper) {
        super(looper);
        this.application = application;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // The base implementation handles nothing, so this call has no effect on the switch below.
        super.handleMessage(msg);
        switch (msg.what) {
            case 11001: {
                // Uses the static instance rather than the application field; both refer to the
                // same object once onCreate has run.
                MessageDispatcher.getInstance().dispatch(CleanApplication.getInstance(), 11001);
                break;
            }
            case 11002: {
                MessageDispatcher.getInstance().dispatch(CleanApplication.getInstance(), 11002);
                break;
            }
        }
    }
}
