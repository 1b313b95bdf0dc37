/*
 * Thin wrappers that forward each file operation to the same-named method of the blankj utilcode
 * FileUtils and return its result unchanged.
 */
package com.peldevik.zipking.util;

import java.io.File;
import java.util.List;

public class FileUtils {

    public static List<File> listFilesInDir(String dirPath, boolean isRecursive) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dirPath, isRecursive);
    }

    public static boolean isFileExists(String filePath) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(filePath);
    }

    public static boolean rename(File file, String newName) {
        return com.blankj.utilcode.util.FileUtils.rename(file, newName);
    }

    /**
     * deleteDir and deleteFile both forward to the same delete call and differ only in name.
     */
    public static boolean deleteDir(String dirPath) {
        return com.blankj.utilcode.util.FileUtils.delete(dirPath);
    }

    public static boolean deleteFile(String filePath) {
        return com.blankj.utilcode.util.FileUtils.delete(filePath);
    }
}
