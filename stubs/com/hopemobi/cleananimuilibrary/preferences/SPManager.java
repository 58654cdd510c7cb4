// Stand-in for the hopemobi clean-anim UI library (outside code that can't be had): its preferences. A clean
// leaves its feature in the "best" state for a while.
package com.hopemobi.cleananimuilibrary.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPManager {
    /** How long a finished clean keeps its feature in the "best" state. */
    public static final long BEST_STATE_MS = 5 * 60 * 1000L;

    private static SPManager instance;
    private final CleanTimePreferences cleanTimePreferences;

    private SPManager(Context context) {
        cleanTimePreferences = new CleanTimePreferences(
                context.getApplicationContext().getSharedPreferences("clean_anim_time", Context.MODE_PRIVATE));
    }

    public static synchronized SPManager getInstance(Context context) {
        if (instance == null) {
            instance = new SPManager(context);
        }
        return instance;
    }

    public CleanTimePreferences getCleanTimePreferences() {
        return cleanTimePreferences;
    }

    public static final class CleanTimePreferences {
        private final SharedPreferences prefs;

        CleanTimePreferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** Stores now as the last clean time of a clean type ("clean_rubbish", "clean_speed", ...). */
        public void setCleanTime(String cleanType) {
            prefs.edit().putLong(cleanType, System.currentTimeMillis()).apply();
        }

        private boolean isBest(String cleanType) {
            return System.currentTimeMillis() - prefs.getLong(cleanType, 0L) < BEST_STATE_MS;
        }

        public boolean isBestRubbish() {
            return isBest("clean_rubbish");
        }

        public boolean isPowerfulAcceleration() {
            return isBest("clean_speed");
        }
    }
}
