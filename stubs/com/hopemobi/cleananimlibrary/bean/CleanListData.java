// Stand-in for the hopemobi clean engine (outside code that can't be had): the scan result of one clean type,
// grouped by time key (lastModified / 100000) and by FileUtils size tag; sizes are totals and selected totals.
package com.hopemobi.cleananimlibrary.bean;

import android.util.SparseArray;

import com.hopemobi.cleananimlibrary.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class CleanListData {
    private final int type;
    private final SparseArray<CleanItemListData> cleanItemSparseArray = new SparseArray<>();
    private final SparseArray<CleanItemListData> cleanItemBySize = new SparseArray<>();
    private long curSize;
    private long totalSize;

    public CleanListData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void add(CleanData data) {
        group(cleanItemSparseArray, (int) (data.getFileTime() / 100000)).add(data);
        group(cleanItemBySize, FileUtils.getFileSizeTag(data.getFileSize())).add(data);
        totalSize += data.getFileSize();
        if (data.isSelect()) {
            curSize += data.getFileSize();
        }
    }

    private static CleanItemListData group(SparseArray<CleanItemListData> groups, int key) {
        CleanItemListData item = groups.get(key);
        if (item == null) {
            item = new CleanItemListData();
            groups.put(key, item);
        }
        return item;
    }

    /** Every file in time order (oldest group first). */
    public List<CleanData> getAll() {
        List<CleanData> all = new ArrayList<>();
        for (int i = 0; i < cleanItemSparseArray.size(); i++) {
            all.addAll(cleanItemSparseArray.valueAt(i).getCleanDataList());
        }
        return all;
    }

    /** Drops the selected files from every group and the totals; returns them. */
    public List<CleanData> removeSelected() {
        List<CleanData> removed = new ArrayList<>();
        for (CleanData data : getAll()) {
            if (data.isSelect()) {
                removed.add(data);
            }
        }
        List<CleanData> kept = getAll();
        kept.removeAll(removed);
        cleanItemSparseArray.clear();
        cleanItemBySize.clear();
        curSize = 0;
        totalSize = 0;
        for (CleanData data : kept) {
            add(data);
        }
        return removed;
    }

    public SparseArray<CleanItemListData> getCleanItemSparseArray() {
        return cleanItemSparseArray;
    }

    public SparseArray<CleanItemListData> getCleanItemBySize() {
        return cleanItemBySize;
    }

    public long getCurSize() {
        return curSize;
    }

    public void setCurSize(long curSize) {
        this.curSize = curSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
