// Stand-in for the hopemobi clean engine (outside code that can't be had): string and random helpers.
package com.hopemobi.cleananimlibrary.utils;

import android.text.Html;

import java.util.Random;

public final class StringUtil {
    private static final Random RANDOM = new Random();

    /** A random int from min to max, both included. */
    public static int getRandom(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** A random long from min (included) to max (excluded). */
    public static long getRandomLong(long min, long max) {
        return min + (long) (RANDOM.nextDouble() * (max - min));
    }

    /** Fills the HTML template's placeholder with arg and renders the HTML. */
    public static CharSequence getStringFromHtml(String template, String arg) {
        return Html.fromHtml(String.format(template, arg), Html.FROM_HTML_MODE_LEGACY);
    }
}
