// Stand-in for ZipManager of the leo618 zip library (com.leo618.zip): zip and unzip on zip4j in a background thread.
package com.leo618.zip;

import android.os.Handler;
import android.os.Looper;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.progress.ProgressMonitor;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.File;
import java.util.ArrayList;

public class ZipManager {

    public static void zip(ArrayList<File> files, String dest, IZipCallback callback) {
        zip(files, dest, null, callback);
    }

    public static void zip(final ArrayList<File> files, final String dest, final String password, IZipCallback callback) {
        final Progress progress = new Progress(callback);
        progress.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                progress.finish(zipFiles(files, dest, password, progress));
            }
        }).start();
    }

    public static void unzip(final String zipPath, final String destDir, final String password, IZipCallback callback) {
        final Progress progress = new Progress(callback);
        progress.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                progress.finish(unzipFile(zipPath, destDir, password, progress));
            }
        }).start();
    }

    private static boolean zipFiles(ArrayList<File> files, String dest, String password, Progress progress) {
        if (files == null || files.isEmpty() || dest == null) {
            return false;
        }
        File destFile = new File(dest);
        File parent = destFile.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        if (destFile.exists() && !destFile.delete()) {
            return false;
        }
        long total = 0;
        for (File file : files) {
            if (file == null || !file.exists()) {
                return false;
            }
            total += sizeOf(file);
        }
        progress.total = Math.max(total, 1);
        try {
            for (File file : files) {
                ZipFile zipFile = new ZipFile(destFile);
                progress.currentSize = sizeOf(file);
                progress.monitor = zipFile.getProgressMonitor();
                if (file.isDirectory()) {
                    zipFile.addFolder(file, newParameters(password));
                } else {
                    zipFile.addFile(file, newParameters(password));
                }
                progress.monitor = null;
                progress.doneBefore += progress.currentSize;
            }
            return true;
        } catch (ZipException e) {
            destFile.delete();
            return false;
        }
    }

    private static boolean unzipFile(String zipPath, String destDir, String password, Progress progress) {
        if (zipPath == null || destDir == null || !new File(zipPath).isFile()) {
            return false;
        }
        File dir = new File(destDir);
        boolean dirExisted = dir.exists();
        try {
            ZipFile zipFile = new ZipFile(zipPath);
            if (!zipFile.isValidZipFile()) {
                return false;
            }
            if (zipFile.isEncrypted()) {
                if (password == null || password.isEmpty()) {
                    return false;
                }
                zipFile.setPassword(password);
            }
            progress.total = 1;
            progress.currentSize = 1;
            progress.monitor = zipFile.getProgressMonitor();
            zipFile.extractAll(destDir);
            progress.monitor = null;
            return true;
        } catch (ZipException e) {
            if (!dirExisted) {
                deleteAll(dir);
            }
            return false;
        }
    }

    private static ZipParameters newParameters(String password) {
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        if (password != null && !password.isEmpty()) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
            parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
            parameters.setPassword(password);
        }
        return parameters;
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Reports the work of the running zip4j operations as a percentage, polled every 100 ms from its own
     * thread, and the start and the end, all on the main thread.
     */
    private static class Progress {
        private final IZipCallback callback;
        private volatile ProgressMonitor monitor;
        private volatile long total;
        private volatile long doneBefore;
        private volatile long currentSize;
        private boolean running = true;
        private int lastPercent = -1;

        Progress(IZipCallback callback) {
            this.callback = callback;
        }

        void start() {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
            Thread poller = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (report()) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            });
            poller.setDaemon(true);
            poller.start();
        }

        private synchronized boolean report() {
            if (!running) {
                return false;
            }
            long work = doneBefore;
            ProgressMonitor current = monitor;
            if (current != null) {
                long itemWork = current.getTotalWork() > 0 ? current.getTotalWork() : currentSize;
                if (itemWork > 0) {
                    work += Math.min(current.getWorkCompleted(), itemWork) * currentSize / itemWork;
                }
            }
            postProgress(total > 0 ? (int) Math.min(100, work * 100 / total) : 0);
            return true;
        }

        private void postProgress(final int percent) {
            if (percent <= lastPercent) {
                return;
            }
            lastPercent = percent;
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(percent);
                }
            });
        }

        synchronized void finish(final boolean success) {
            running = false;
            if (success) {
                postProgress(100);
            }
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish(success);
                }
            });
        }
    }
}
