package com.app.core.stat;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Event statistics. There is no stats service: each event id, with its value or parameters, is
 * written to the log.
 */
public class StatHelper {
    private static final String TAG = "StatHelper";

    public static void onEvent(Context context, int eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, int eventId, String value) {
        Log.i(TAG, "event " + eventId + " " + value);
    }

    public static void onEvent(Context context, int eventId, Map<String, String> params) {
        Log.i(TAG, "event " + eventId + " " + params);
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
