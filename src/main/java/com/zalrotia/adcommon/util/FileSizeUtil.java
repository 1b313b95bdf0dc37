/*
 * Measures a path in bytes, either a file's length or the recursive sum under a folder. It formats
 * the result in 1024-based units with two decimals.
 */
package com.zalrotia.adcommon.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {

    /**
     * Size of a file, or of everything under a folder, as text such as "12B", "3.50KB", "1.20MB".
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        // A path that does not exist is not a directory, and its length is 0, giving "0B".
        long size = file.isDirectory() ? getFolderSize(file) : file.length();
        return formatFileSize(size);
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable folder, which then counts as 0.
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }

    private static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            // 3584 bytes / 1024 = 3.5, giving "3.50KB". Exactly 1024 gives "1.00KB".
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format((double) size / (1024 * 1024)) + "MB";
        }
        return df.format((double) size / (1024L * 1024 * 1024)) + "GB";
    }
}
