/*
 * Opens the app's store page and shares a file through a chooser, turning the file into a content
 * URI under the FileProvider authority that OpenFileLocalUtil also uses; getMimeType picks the
 * MIME type from the file extension.
 */
package com.peldevik.zipking.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class AndroidShareUtils {
    /**
     * Must match the FileProvider authority declared for the app, or getUriForFile fails.
     */
    public static final String AUTHORITY = "com.peldevik.zipking.fileprovider";

    /**
     * 跳转应用市场评分
     */
    public static void goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed because the context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "您的手机没有安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享文件
     */
    public static void shareFile(Context context, File file) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            Toast.makeText(context, "该文件无法分享", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file.getName()));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The receiving app needs this grant to read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享到");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    static String getMimeType(String fileName) {
        int index = fileName.lastIndexOf('.');
        if (index != -1) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(index + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }
}
