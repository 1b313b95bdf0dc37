/*
 * Holds one File and two boolean flags as plain get/set fields with no checks; until they are set,
 * the file is null and both flags are false.
 */
package com.peldevik.zipking.model;

import java.io.File;

public class FileInfo {
    private File file;
    private boolean isMoreShow;
    private boolean isSelectShow;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isMoreShow() {
        return isMoreShow;
    }

    public void setMoreShow(boolean moreShow) {
        isMoreShow = moreShow;
    }

    public boolean isSelectShow() {
        return isSelectShow;
    }

    public void setSelectShow(boolean selectShow) {
        isSelectShow = selectShow;
    }
}
