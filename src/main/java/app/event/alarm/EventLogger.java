/*
 * Serializes one event to JSON and writes it to the info log under EventLogger. The event carries
 * the id, the caller's time, and the extra map as a nested JSON string.
 */
package app.event.alarm;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Writes tracked events (the app's stats and the clean engine's) as {@link ScheduledEvent}s to the
 * log; there is no stats service.
 */
public class EventLogger {
    private static final String TAG = "EventLogger";

    public static void logEvent(Context context, int id, long when, HashMap<String, String> extendInfo) {
        ScheduledEvent event = new ScheduledEvent();
        event.setEventId(id);
        event.setWhenElapseMillis(when);
        event.setExtendJson(new Gson().toJson(extendInfo));
        Log.i(TAG, new Gson().toJson(event));
    }
}
