// Stand-in for the hopemobi clean engine (outside code that can't be had): the WeChat clean types, the folders
// (under external storage, '*' = any one folder) each type scans, and the delete step shared by WeChat and QQ.
package com.hopemobi.cleananimlibrary.wxclean;

import com.hopemobi.cleananimlibrary.bean.CleanData;
import com.hopemobi.cleananimlibrary.bean.CleanListData;
import com.hopemobi.cleananimlibrary.database.entity.FileInfo;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;

import java.util.ArrayList;
import java.util.List;

public final class WXCleanConstant {
    public static final int TYPE_OTHER = 4;
    public static final int TYPE_FRIEND = 5;
    public static final int TYPE_JUNK = 6;
    public static final int TYPE_AVATAR = 7;
    public static final int TYPE_EMOJI = 8;
    public static final int TYPE_TEMP = 9;
    public static final int TYPE_MINI_PROGRAM = 11;
    public static final int[] TYPES = {TYPE_OTHER, TYPE_FRIEND, TYPE_JUNK, TYPE_AVATAR, TYPE_EMOJI, TYPE_TEMP,
            TYPE_MINI_PROGRAM};

    private static final String[] ROOTS = {"tencent/MicroMsg/", "Android/data/com.tencent.mm/MicroMsg/"};

    /** Forgets earlier WeChat results, so the next load reads the disk again. */
    public static void init() {
        CleanFileManager.getInstance().reset(TYPES);
    }

    /** Folders a WeChat type scans, or null for another type. */
    public static String[] getDirs(int type) {
        switch (type) {
            case TYPE_OTHER:
                return CleanFileManager.under(ROOTS, "Download");
            case TYPE_FRIEND:
                return CleanFileManager.under(ROOTS, "*/sns");
            case TYPE_JUNK:
                return new String[]{"tencent/MicroMsg/xlog", "tencent/MicroMsg/crash",
                        "Android/data/com.tencent.mm/MicroMsg/xlog", "Android/data/com.tencent.mm/cache"};
            case TYPE_AVATAR:
                return CleanFileManager.under(ROOTS, "*/avatar");
            case TYPE_EMOJI:
                return CleanFileManager.under(ROOTS, "*/emoji");
            case TYPE_TEMP:
                return CleanFileManager.under(ROOTS, ".tmp", "*/.tmp");
            case TYPE_MINI_PROGRAM:
                return CleanFileManager.under(ROOTS, "*/appbrand");
            default:
                return null;
        }
    }

    /** Takes the selected files out of the data (sizes follow) and returns them for deleteFiles. */
    public static List<FileInfo> deleteCleanData(CleanListData data) {
        List<FileInfo> files = new ArrayList<>();
        for (CleanData item : data.removeSelected()) {
            files.add(new FileInfo(item.getFilePath(), item.getFileSize()));
        }
        return files;
    }
}
