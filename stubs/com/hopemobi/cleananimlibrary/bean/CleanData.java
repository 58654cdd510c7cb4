// Stand-in for the hopemobi clean engine (outside code that can't be had): one scanned file.
package com.hopemobi.cleananimlibrary.bean;

public class CleanData {
    private final String filePath;
    private final long fileSize;
    /** Last-modified time in ms. */
    private final long fileTime;
    private boolean select;

    public CleanData(String filePath, long fileSize, long fileTime, boolean select) {
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.fileTime = fileTime;
        this.select = select;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getFileTime() {
        return fileTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
