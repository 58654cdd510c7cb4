/*
 * Static logging facade over android.util.Log; its many names map onto three levels: debug, info
 * and error.
 */
package com.common.base.util;

import android.util.Log;

/**
 * The app's log helper: every form callers use, written to logcat.
 */
public class LogUtil {
    /**
     * Tag used by the forms that take no tag.
     */
    private static final String TAG = "WifiApp";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null", since Log rejects a null
        // message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String msg) {
        // log, logMessage and print all log at debug level with the default tag.
        d(msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void logMessage(String msg) {
        d(msg);
    }

    public static void print(String msg) {
        d(msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
