/*
 * Passes the package name and installed version code to UpdateServer.checkUpdate; a non-null
 * Release is offered in a dialog whose update button opens the store page through
 * AndroidShareUtils.goToMarket.
 */
package com.peldevik.zipking.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.zalrotia.server.UpdateServer;

public class AppUpdateUtils {

    /**
     * 检查更新, manual 为 true 时没有新版本也提示
     */
    public static void update(Context context, boolean manual) {
        // The check is called synchronously on the calling thread, before any dialog is built.
        UpdateServer.Release release = UpdateServer.checkUpdate(context.getPackageName(), AppUtils.getAppVersionCode());
        if (release != null) {
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本")
                    .setMessage("新版本 " + release.versionName + " 已发布,是否前往更新?")
                    .setNegativeButton("以后再说", null)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AndroidShareUtils.goToMarket(context);
                        }
                    })
                    .show();
        } else if (manual) {
            Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
