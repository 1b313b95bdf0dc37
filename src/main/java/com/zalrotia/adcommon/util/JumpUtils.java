/*
 * Starts a QQ chat intent with the service number from resources, or shows a toast when no app
 * handles it.
 */
package com.zalrotia.adcommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.peldevik.zipking.R;

/**
 * Opens a QQ chat with customer service.
 */
public class JumpUtils {
    private final Context context;

    public JumpUtils(Context context) {
        this.context = context;
    }

    public void jumpQQ() {
        String qq = context.getString(R.string.adcommon_kefu_qq);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        // Null means no installed app handles this scheme, and starting the intent anyway would
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.show("请先安装QQ");
            return;
        }
        if (!(context instanceof Activity)) {
            // A context that is not an activity needs NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
