/*
 * Keeps one app-wide horizontal progress dialog reached through getInstance: loadingShow builds or
 * updates it and loadingHide dismisses and forgets it, with every window change funneled through
 * runOnMain.
 */
package com.peldevik.zipking.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 压缩/解压进度框, 回调可以来自任意线程
 */
public class ProgressDialogUtil {
    private static ProgressDialogUtil instance;
    private ProgressDialog progressDialog;
    /**
     * The context the current dialog was built for; a call with a different context rebuilds the
     * dialog.
     */
    private Context dialogContext;
    private Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ProgressDialogUtil getInstance() {
        if (instance == null) {
            instance = new ProgressDialogUtil();
        }
        return instance;
    }

    public void loadingShow(int percent, Context context) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // A finishing activity can no longer show windows, so the update is dropped.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // A different context gets a new dialog: any showing one is dismissed first, as
                // when progress moves from one screen to another.
                if (progressDialog == null || dialogContext != context) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = new ProgressDialog(context);
                    dialogContext = context;
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setMessage("正在处理,请稍候...");
                    progressDialog.setMax(100);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                }
                progressDialog.setProgress(percent);
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
    }

    public void loadingHide() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        try {
                            progressDialog.dismiss();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    progressDialog = null;
                    dialogContext = null;
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // Calls on the main thread run at once while others are queued, so a call from the main
        // thread can overtake one posted earlier from a worker.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
