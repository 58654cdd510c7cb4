// Stand-in for the hopemobi clean engine (outside code that can't be had): a group of scanned files
// (same time key or same size tag) with its total and selected sizes.
package com.hopemobi.cleananimlibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class CleanItemListData {
    private final List<CleanData> cleanDataList = new ArrayList<>();
    private long curSize;
    private long totalSize;

    void add(CleanData data) {
        cleanDataList.add(data);
        totalSize += data.getFileSize();
        if (data.isSelect()) {
            curSize += data.getFileSize();
        }
    }

    public List<CleanData> getCleanDataList() {
        return cleanDataList;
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
