/*
 * Reads an uninstalled apk's icon by parsing the archive with the package manager; any failure
 * gives null.
 */
package com.peldevik.zipking.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.Utils;

public class AppUtil {

    /**
     * 读取 apk 文件的图标,读不到时返回 null
     */
    public static Drawable getApkIcon(String apkPath) {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (info != null && info.applicationInfo != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                // Parsing leaves no install path in the info, so both source paths point at the
                // apk itself, letting loadIcon find the icon resources inside it.
                appInfo.sourceDir = apkPath;
                appInfo.publicSourceDir = apkPath;
                return appInfo.loadIcon(pm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
