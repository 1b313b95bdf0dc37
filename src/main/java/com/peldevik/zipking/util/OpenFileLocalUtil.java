/*
 * Opens a local file in another app: the path becomes a content URI under the shared FileProvider
 * authority, the type comes from AndroidShareUtils.getMimeType, and a toast reports either
 * failure.
 */
package com.peldevik.zipking.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class OpenFileLocalUtil {

    /**
     * 用系统中能打开该类型的应用打开文件
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, AndroidShareUtils.AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            Toast.makeText(context, "该文件无法打开", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, AndroidShareUtils.getMimeType(file.getName()));
        // The viewer gets read access to the URI through this flag, and NEW_TASK lets a
        // non-Activity context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
