// Stand-in for the hopemobi clean engine (outside code that can't be had): file helpers.
package com.hopemobi.cleananimlibrary.utils;

public final class FileUtils {
    private static final long MB = 1024L * 1024L;

    /** Size class of a file: 0 below 1 MB, 1 below 10 MB, 2 below 100 MB, 3 from 100 MB. */
    public static int getFileSizeTag(long size) {
        if (size < MB) {
            return 0;
        } else if (size < 10 * MB) {
            return 1;
        } else if (size < 100 * MB) {
            return 2;
        }
        return 3;
    }
}
