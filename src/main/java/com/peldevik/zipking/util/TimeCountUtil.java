/*
 * Each tick disables the view and shows whole seconds left, and finishing restores the text
 * captured in the constructor; start() must be called to begin.
 */
package com.peldevik.zipking.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: 计时中按钮显示剩余秒数且不可点击, 结束后恢复
 */
public class TimeCountUtil extends CountDownTimer {
    private TextView textView;
    private CharSequence text;

    public TimeCountUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates: 59,800 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
