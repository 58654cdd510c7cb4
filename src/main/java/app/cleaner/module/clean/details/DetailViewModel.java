/*
 * Holds the chosen sort type for the short-video page and works on the clean engine's short-video
 * data, fetched afresh on each call. sortData reorders the files within each group, and
 * cleanSelected passes the selected files to the engine for deletion.
 */
package app.cleaner.module.clean.details;

import android.app.Application;

import androidx.annotation.NonNull;

import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.bean.CleanData;
import com.hopemobi.cleananimlibrary.bean.CleanListData;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;
import com.hopemobi.cleananimlibrary.wxclean.WXCleanConstant;
import com.hopemobi.baseframe.base.BaseViewModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The short-video files (the clean engine's result for short videos): order, and deleting the selected ones. */
public class DetailViewModel extends BaseViewModel {
    /**
     * Read by sortData and getSortTitle as 0, 1 or 2; it starts at 0.
     */
    public int sortType;

    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    public CleanListData getCleanListData() {
        CleanListData data = CleanFileManager.getInstance().getCleanData(CleanFileManager.TYPE_SHORT_VIDEO);
        // With no loaded data a new empty list of the short-video type is returned, so callers
        // never get null. That list is not stored, so changes to it are lost.
        return data != null ? data : new CleanListData(CleanFileManager.TYPE_SHORT_VIDEO);
    }

    /** Deletes the selected videos from the disk and from the list. */
    public void cleanSelected() {
        CleanFileManager.getInstance().deleteFiles(WXCleanConstant.deleteCleanData(getCleanListData()),
                CleanFileManager.TYPE_SHORT_VIDEO);
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /** Orders the files of each group: biggest first (1) or newest first (0 "all", 2). */
    public void sortData() {
        // Any value other than 1 sorts by time, newest first.
        Comparator<CleanData> order = sortType == 1
                ? (a, b) -> Long.compare(b.getFileSize(), a.getFileSize())
                : (a, b) -> Long.compare(b.getFileTime(), a.getFileTime());
        CleanListData data = getCleanListData();
        for (int i = 0; i < data.getCleanItemSparseArray().size(); i++) {
            List<CleanData> files = data.getCleanItemSparseArray().valueAt(i).getCleanDataList();
            // Each group's list is sorted separately; the groups themselves keep their order.
            Collections.sort(files, order);
        }
    }

    public String getSortTitle(int sortType) {
        // 1 gives the size label, 2 the time label, and any other value the all label.
        return getApplication().getString(sortType == 1 ? R.string.clean_sort_size
                : sortType == 2 ? R.string.clean_sort_time : R.string.clean_all_title);
    }
}
