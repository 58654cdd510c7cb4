// Stand-in for the hopemobi clean engine (outside code that can't be had): the QQ clean types and the folders
// (under external storage, '*' = any one folder) each type scans.
package com.hopemobi.cleananimlibrary.qqclean;

import com.hopemobi.cleananimlibrary.manager.CleanFileManager;

public final class QQCleanConstant {
    public static final int TYPE_HEAD = 14;
    public static final int TYPE_IMAGE = 15;
    public static final int TYPE_VIDEO = 16;
    public static final int TYPE_JUNK = 17;
    public static final int TYPE_TEMP = 18;
    public static final int TYPE_THUMB = 19;
    public static final int TYPE_RECEIVED = 20;
    public static final int[] TYPES = {TYPE_HEAD, TYPE_IMAGE, TYPE_VIDEO, TYPE_JUNK, TYPE_TEMP, TYPE_THUMB,
            TYPE_RECEIVED};

    private static final String[] ROOTS = {"tencent/", "Android/data/com.tencent.mobileqq/Tencent/"};

    /** Forgets earlier QQ results, so the next load reads the disk again. */
    public static void init() {
        CleanFileManager.getInstance().reset(TYPES);
    }

    /** Folders a QQ type scans, or null for another type. */
    public static String[] getDirs(int type) {
        switch (type) {
            case TYPE_HEAD:
                return CleanFileManager.under(ROOTS, "MobileQQ/head");
            case TYPE_IMAGE:
                return CleanFileManager.under(ROOTS, "MobileQQ/photo", "MobileQQ/chatpic", "QQ_Images");
            case TYPE_VIDEO:
                return CleanFileManager.under(ROOTS, "MobileQQ/shortvideo");
            case TYPE_JUNK:
                return new String[]{"tencent/MobileQQ/log", "tencent/msflogs",
                        "Android/data/com.tencent.mobileqq/Tencent/MobileQQ/log", "Android/data/com.tencent.mobileqq/cache"};
            case TYPE_TEMP:
                return CleanFileManager.under(ROOTS, "MobileQQ/diskcache", "MobileQQ/.tmp");
            case TYPE_THUMB:
                return CleanFileManager.under(ROOTS, "MobileQQ/thumb", "MobileQQ/*/thumb");
            case TYPE_RECEIVED:
                return CleanFileManager.under(ROOTS, "QQfile_recv");
            default:
                return null;
        }
    }
}
