// Stand-in for the hopemobi clean engine (outside code that can't be had): a file picked for deletion.
package com.hopemobi.cleananimlibrary.database.entity;

public class FileInfo {
    private final String path;
    private final long size;

    public FileInfo(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
