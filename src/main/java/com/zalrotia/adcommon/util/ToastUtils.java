/*
 * Shows a short toast with the application context from any thread. A call from another thread is
 * posted to the main looper.
 */
package com.zalrotia.adcommon.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {
    /**
     * Created when the class loads, and bound to the main looper whatever thread loads it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
