// Stand-in for the hopemobi clean-anim UI library (outside code that can't be had): byte sizes as number + unit.
package com.hopemobi.cleananimuilibrary.utils;

import java.util.Locale;

public final class FormatUtil {

    public enum FileUnit {
        B("B"), KB("KB"), MB("MB"), GB("GB");

        public final String mFullValue;

        FileUnit(String fullValue) {
            mFullValue = fullValue;
        }
    }

    public static final class FileSize {
        /** The number, one decimal at most, e.g. "12.5". */
        public final String mSize;
        public final FileUnit mUnit;

        FileSize(String size, FileUnit unit) {
            mSize = size;
            mUnit = unit;
        }

        public String toFullString() {
            return mSize + mUnit.mFullValue;
        }

        @Override
        public String toString() {
            return mSize + mUnit;
        }
    }

    public static FileSize formatFileSize(long bytes) {
        double value = Math.max(bytes, 0);
        FileUnit unit = FileUnit.B;
        while (value >= 1024 && unit != FileUnit.GB) {
            value /= 1024;
            unit = FileUnit.values()[unit.ordinal() + 1];
        }
        String size = unit == FileUnit.B ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
        if (size.endsWith(".0")) {
            size = size.substring(0, size.length() - 2);
        }
        return new FileSize(size, unit);
    }

    public static FileSize formatSize(long bytes) {
        return formatFileSize(bytes);
    }
}
