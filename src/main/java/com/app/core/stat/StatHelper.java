/*
 * Funnels every overload into onEvent(Context, int, Map), which hands the event id, the time since
 * boot and a copy of the parameters to EventLogger.
 */
package com.app.core.stat;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import app.event.alarm.EventLogger;

/**
 * Event statistics. There is no stats service: each event id, with its value or parameters, is
 * logged through {@link EventLogger}.
 */
public class StatHelper {

    public static void onEvent(Context context, int eventId) {
        onEvent(context, eventId, new HashMap<>());
    }

    public static void onEvent(Context context, int eventId, String value) {
        // A single value goes in under the key "value".
        HashMap<String, String> params = new HashMap<>();
        params.put("value", value);
        onEvent(context, eventId, params);
    }

    public static void onEvent(Context context, int eventId, Map<String, String> params) {
        // elapsedRealtime counts from boot, including deep sleep, so it orders events but is not a
        // calendar time. Copying the map keeps later changes by the caller out of the logged one;
        // a null map throws here.
        EventLogger.logEvent(context, eventId, SystemClock.elapsedRealtime(), new HashMap<>(params));
    }

    public static void onEventWithType(Context context, int eventId, String type) {
        onEvent(context, eventId, type);
    }

    public static void onEventWithParams(Context context, int eventId, Map<String, String> params) {
        onEvent(context, eventId, params);
    }

    public static void reportEvent(Context context, int eventId, String value) {
        onEvent(context, eventId, value);
    }

    public static void report(Context context, int eventId) {
        onEvent(context, eventId);
    }
}
