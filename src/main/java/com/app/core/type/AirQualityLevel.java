/*
 * Enum pairing each air-quality level with a string and a drawable resource, in the order veryGood
 * to serious.
 */
package com.app.core.type;

import com.goodhelper.wifi.R;

/**
 * Air quality levels: their label (as the server sends it) and their marker.
 */
public enum AirQualityLevel {
    /**
     * name() and valueOf() use these exact constant names and ordinal() uses this order, so
     * renaming or reordering constants changes what they return.
     */
    veryGood(R.string.core_air_very_good, R.drawable.core_air_very_good),
    good(R.string.core_air_good, R.drawable.core_air_good),
    low(R.string.core_air_low, R.drawable.core_air_low),
    moderate(R.string.core_air_moderate, R.drawable.core_air_moderate),
    heavy(R.string.core_air_heavy, R.drawable.core_air_heavy),
    serious(R.string.core_air_serious, R.drawable.core_air_serious);

    private final int descString;
    private final int descDrawable;

    AirQualityLevel(int descString, int descDrawable) {
        this.descString = descString;
        this.descDrawable = descDrawable;
    }

    public int getDescString() {
        return descString;
    }

    public int getDescDrawable() {
        return descDrawable;
    }
}
