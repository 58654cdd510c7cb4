package app.event.alarm;

import android.content.Context;

import com.app.core.stat.StatHelper;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Writes the clean engine's tracked events as {@link ScheduledEvent}s to the stats log.
 */
public class EventLogger {

    public static void logEvent(Context context, int id, long when, HashMap<String, String> extendInfo) {
        ScheduledEvent event = new ScheduledEvent();
        event.setEventId(id);
        event.setWhenElapseMillis(when);
        event.setExtendJson(new Gson().toJson(extendInfo));
        StatHelper.onEvent(context, event.getEventId(), event.getExtendJson());
    }
}
