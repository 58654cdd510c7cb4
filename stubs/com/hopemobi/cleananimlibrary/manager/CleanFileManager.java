// Stand-in for the hopemobi clean engine (outside code that can't be had): scans external storage for the clean
// types (WeChat/QQ folders, short-video caches, leftovers of uninstalled apps) on a worker thread, keeps the
// results per type and deletes files (the junk clean: the selected ones of every type). Callbacks run on the main
// thread.
package com.hopemobi.cleananimlibrary.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.hopemobi.cleananimlibrary.bean.CleanData;
import com.hopemobi.cleananimlibrary.bean.CleanListData;
import com.hopemobi.cleananimlibrary.database.entity.FileInfo;
import com.hopemobi.cleananimlibrary.help.CleanAnimHelp;
import com.hopemobi.cleananimlibrary.qqclean.QQCleanConstant;
import com.hopemobi.cleananimlibrary.wxclean.WXCleanConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CleanFileManager {
    public static final int TYPE_SHORT_VIDEO = 30;
    public static final int TYPE_UNINSTALL_RESIDUE = 31;

    private static final String[] SHORT_VIDEO_DIRS = {"Android/data/com.ss.android.ugc.aweme",
            "Android/data/com.ss.android.ugc.aweme.lite", "Android/data/com.smile.gifmaker",
            "Android/data/com.kuaishou.nebula", "Android/data/com.ss.android.ugc.live",
            "Android/data/com.ss.android.article.video"};
    private static final List<String> VIDEO_EXTS = Arrays.asList("mp4", "mov", "3gp", "flv", "m4v", "ts");
    /** Junk-like types and short-video caches start selected; users' own media do not. */
    private static final List<Integer> SELECTED_TYPES = Arrays.asList(WXCleanConstant.TYPE_JUNK,
            WXCleanConstant.TYPE_AVATAR, WXCleanConstant.TYPE_TEMP, WXCleanConstant.TYPE_MINI_PROGRAM,
            QQCleanConstant.TYPE_JUNK, QQCleanConstant.TYPE_TEMP, QQCleanConstant.TYPE_THUMB, TYPE_UNINSTALL_RESIDUE,
            TYPE_SHORT_VIDEO);

    public interface ScanDataListener {
        void onScanComplete();
    }

    public interface LoadDataListener {
        void onLoaded(int type, CleanListData data);
    }

    private static CleanFileManager instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SparseArray<CleanListData> results = new SparseArray<>();

    public static synchronized CleanFileManager getInstance() {
        if (instance == null) {
            instance = new CleanFileManager();
        }
        return instance;
    }

    /** Each sub folder under each root. */
    public static String[] under(String[] roots, String... subs) {
        List<String> dirs = new ArrayList<>();
        for (String root : roots) {
            for (String sub : subs) {
                dirs.add(root + sub);
            }
        }
        return dirs.toArray(new String[0]);
    }

    /** Scans every type, then reports completion. */
    public void initCleanData(Context context, ScanDataListener listener) {
        worker.execute(() -> {
            List<Integer> types = new ArrayList<>();
            for (int type : WXCleanConstant.TYPES) {
                types.add(type);
            }
            for (int type : QQCleanConstant.TYPES) {
                types.add(type);
            }
            types.add(TYPE_SHORT_VIDEO);
            types.add(TYPE_UNINSTALL_RESIDUE);
            for (int type : types) {
                store(type, scan(type));
            }
            main.post(listener::onScanComplete);
        });
    }

    /** Hands over the files of one type: the kept result, or a fresh scan. */
    public void loadCleanFileData(int type, LoadDataListener listener) {
        worker.execute(() -> {
            CleanListData data = getCleanData(type);
            if (data == null) {
                data = scan(type);
                store(type, data);
            }
            CleanListData result = data;
            main.post(() -> listener.onLoaded(type, result));
        });
    }

    public synchronized CleanListData getCleanData(int type) {
        return results.get(type);
    }

    private synchronized void store(int type, CleanListData data) {
        results.put(type, data);
    }

    public synchronized void reset(int[] types) {
        for (int type : types) {
            results.remove(type);
        }
    }

    /** The junk clean: deletes the selected files of every kept scan result; returns their size in bytes. */
    public synchronized long cleanSelected() {
        long size = 0;
        for (int i = 0; i < results.size(); i++) {
            List<FileInfo> files = WXCleanConstant.deleteCleanData(results.valueAt(i));
            for (FileInfo file : files) {
                size += file.getSize();
            }
            deleteFiles(files, results.keyAt(i));
        }
        return size;
    }

    /** Deletes the files (folders with what they hold) of a type on the worker thread. */
    public void deleteFiles(List<FileInfo> files, int type) {
        List<FileInfo> copy = new ArrayList<>(files);
        worker.execute(() -> {
            for (FileInfo file : copy) {
                delete(new File(file.getPath()));
            }
        });
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private CleanListData scan(int type) {
        CleanListData data = new CleanListData(type);
        boolean select = SELECTED_TYPES.contains(type);
        if (type == TYPE_UNINSTALL_RESIDUE) {
            scanResidue(data);
            return data;
        }
        String[] dirs = type == TYPE_SHORT_VIDEO ? SHORT_VIDEO_DIRS : WXCleanConstant.getDirs(type);
        if (dirs == null) {
            dirs = QQCleanConstant.getDirs(type);
        }
        if (dirs != null) {
            for (String dir : dirs) {
                for (File root : resolve(dir)) {
                    collect(root, type == TYPE_SHORT_VIDEO, select, data);
                }
            }
        }
        return data;
    }

    /** The existing folders a pattern names; a '*' part stands for any one folder. */
    private static List<File> resolve(String pattern) {
        List<File> found = Collections.singletonList(Environment.getExternalStorageDirectory());
        for (String part : pattern.split("/")) {
            List<File> next = new ArrayList<>();
            for (File dir : found) {
                if ("*".equals(part)) {
                    File[] children = dir.listFiles(File::isDirectory);
                    if (children != null) {
                        next.addAll(Arrays.asList(children));
                    }
                } else if (new File(dir, part).exists()) {
                    next.add(new File(dir, part));
                }
            }
            found = next;
        }
        return found;
    }

    private static void collect(File file, boolean videosOnly, boolean select, CleanListData data) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                collect(child, videosOnly, select, data);
            }
        } else if (file.isFile() && (!videosOnly || isVideo(file.getName()))) {
            data.add(new CleanData(file.getPath(), file.length(), file.lastModified(), select));
        }
    }

    private static boolean isVideo(String name) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 && VIDEO_EXTS.contains(name.substring(dot + 1).toLowerCase(Locale.US));
    }

    /** Folders under Android/data and Android/obb whose app is no longer installed, one entry each. */
    private static void scanResidue(CleanListData data) {
        PackageManager pm = CleanAnimHelp.getInstance().getApplication().getPackageManager();
        for (String parent : new String[]{"Android/data", "Android/obb"}) {
            File[] dirs = new File(Environment.getExternalStorageDirectory(), parent).listFiles(File::isDirectory);
            if (dirs == null) {
                continue;
            }
            for (File dir : dirs) {
                try {
                    pm.getPackageInfo(dir.getName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    data.add(new CleanData(dir.getPath(), sizeOf(dir), dir.lastModified(), true));
                }
            }
        }
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
