/*
 * Eagerly created singleton; dispatch writes the given message code to the info log under
 * MessageDispatcher and has no other effect.
 */
package app.message;

import android.content.Context;
import android.util.Log;

/**
 * Receives the application's delayed messages (11001, 11002). No work is bound to them; each is
 * logged.
 */
public class MessageDispatcher {
    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Context context, int what) {
        Log.i("MessageDispatcher", "message " + what);
    }
}
