/*
 * Confirm dialog built entirely in the constructor from dialog_sure: it sets the title, message
 * and button labels. Each button dismisses the dialog, then calls the matching ItemListener method
 * if one was added.
 */
package com.zalrotia.adcommon.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.peldevik.zipking.R;

/**
 * A title, a message and a cancel / confirm pair. Either button closes the dialog first.
 */
public class SureDialog extends Dialog {
    private ItemListener itemListener;

    public SureDialog(Context context, String content, String cancel, String sure, String title) {
        super(context);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure);
        ((TextView) findViewById(R.id.sure_dialog_title_tv)).setText(title);
        ((TextView) findViewById(R.id.sure_dialog_content_tv)).setText(content);
        TextView cancelTv = findViewById(R.id.sure_dialog_cancel_tv);
        TextView sureTv = findViewById(R.id.sure_dialog_sure_tv);
        cancelTv.setText(cancel);
        sureTv.setText(sure);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when the listener runs.
                dismiss();
                if (itemListener != null) {
                    itemListener.onClickCanel();
                }
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (itemListener != null) {
                    itemListener.onClickSure();
                }
            }
        });
    }

    /**
     * Returns this for chaining, as in new SureDialog(...).addItemListener(l).show(). It replaces
     * any earlier listener, and null leaves the buttons only closing.
     */
    public SureDialog addItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    public interface ItemListener {
        void onClickSure();

        void onClickCanel();
    }
}
