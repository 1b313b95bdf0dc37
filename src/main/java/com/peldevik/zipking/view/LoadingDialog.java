/*
 * A non-cancelable, titleless dialog showing a message, a default loading text unless one is
 * given; the caller must dismiss it.
 */
package com.peldevik.zipking.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.peldevik.zipking.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_views_dialog_loading);
        ((TextView) findViewById(R.id.app_views_loading_message)).setText(message);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
