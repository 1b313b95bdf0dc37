/*
 * Builds small dialogs from three layouts: showInput serves password and rename with a text field,
 * showMessage serves delete and the usage prompt with two labelled buttons, and showZipType reads
 * a radio group. Each dialog is created fresh per call, dismisses itself before calling the
 * listener, and routes its cancel-id button to buyVip whatever the dialog's purpose.
 */
package com.peldevik.zipking.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.peldevik.zipking.R;

/**
 * 密码、重命名、删除确认、压缩格式和次数不足的对话框。确认时结果交给 onConfirmClick,
 * 另一个按钮调用 buyVip
 */
public class ZipPasswordDialog {

    public void showZipPassword(Context context, OnConfirmListener listener) {
        // Password input is masked and its text is passed on untrimmed.
        showInput(context, "请输入密码", "请输入密码", true, listener);
    }

    public void showRename(Context context, OnConfirmListener listener) {
        // Rename input is plain text and is trimmed before the empty check.
        showInput(context, "重命名", "请输入文件名", false, listener);
    }

    public void showDelete(Context context, OnConfirmListener listener) {
        // The delete button confirms with an empty string; the cancel button still calls buyVip.
        showMessage(context, "删除文件", "确定要删除吗?删除后无法恢复", "取消", "删除", listener);
    }

    public void showAd(Context context, OnConfirmListener listener) {
        // Here the left button is labelled for VIP and calls buyVip, while the right one confirms
        // with an empty string.
        showMessage(context, "获取使用次数", "免费领取使用次数,或开通VIP不限次数使用", "开通VIP", "免费领取", listener);
    }

    /**
     * 压缩格式, 返回不带点的后缀: zip 或 7z
     */
    public void showZipType(Context context, OnConfirmListener listener) {
        Dialog dialog = createDialog(context, R.layout.app_views_dialog_zip_type);
        RadioGroup group = dialog.findViewById(R.id.app_views_zip_type_group);
        dialog.findViewById(R.id.app_views_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.buyVip();
            }
        });
        dialog.findViewById(R.id.app_views_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any selection other than the 7z button, including none, yields "zip".
                String type = group.getCheckedRadioButtonId() == R.id.app_views_zip_type_7z ? "7z" : "zip";
                dialog.dismiss();
                listener.onConfirmClick(type);
            }
        });
        dialog.show();
    }

    private void showInput(Context context, String title, String hint, boolean password, OnConfirmListener listener) {
        Dialog dialog = createDialog(context, R.layout.app_views_dialog_input);
        ((TextView) dialog.findViewById(R.id.app_views_dialog_title)).setText(title);
        EditText editText = dialog.findViewById(R.id.app_views_dialog_edit);
        editText.setHint(hint);
        // The password variation needs TYPE_CLASS_TEXT alongside it to mask the input.
        editText.setInputType(password ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
        dialog.findViewById(R.id.app_views_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.buyVip();
            }
        });
        dialog.findViewById(R.id.app_views_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-password text is trimmed: "  a.txt " becomes "a.txt", while a password
                // of spaces is kept.
                String text = password ? editText.getText().toString() : editText.getText().toString().trim();
                // Empty text shows the hint as a toast and leaves the dialog open for another try;
                // "   " in rename counts as empty after trimming.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                listener.onConfirmClick(text);
            }
        });
        dialog.show();
    }

    private void showMessage(Context context, String title, String message, String cancel, String sure, OnConfirmListener listener) {
        Dialog dialog = createDialog(context, R.layout.app_views_dialog_message);
        ((TextView) dialog.findViewById(R.id.app_views_dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.app_views_dialog_message)).setText(message);
        TextView cancelView = dialog.findViewById(R.id.app_views_dialog_cancel);
        TextView sureView = dialog.findViewById(R.id.app_views_dialog_confirm);
        cancelView.setText(cancel);
        sureView.setText(sure);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.buyVip();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Message dialogs carry no input, so confirmation passes an empty string.
                listener.onConfirmClick("");
            }
        });
        dialog.show();
    }

    private Dialog createDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        return dialog;
    }

    /**
     * Callers implement both: onConfirmClick receives the entered text, the chosen suffix or an
     * empty string.
     */
    public interface OnConfirmListener {
        void onConfirmClick(String text);

        void buyVip();
    }
}
