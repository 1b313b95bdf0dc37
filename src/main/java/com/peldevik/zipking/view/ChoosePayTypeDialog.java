/*
 * Shows a bottom sheet where the user picks one of two payment types and confirms, then hands the
 * chosen type to a listener. The outer constructor builds the single CustomDialog right away, so
 * the amount text is fixed then, and show and dismiss only toggle that dialog. payType is shared
 * between the inner click handlers: a tap on either row overwrites it and swaps the two check
 * images, and the pay button reads it at the moment of the tap.
 */
package com.peldevik.zipking.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.peldevik.zipking.R;
import com.peldevik.zipking.databinding.ChoosePayTypeDialogBinding;

public class ChoosePayTypeDialog {
    private Context mContext;
    private CustomDialog customDialog;
    private String money;

    private ItemListener itemListener;

    /**
     * Starts at 1, so the alipay row shows as selected when init runs.
     */
    private int payType = 1;//0 微信支付  1是支付宝支付

    public ChoosePayTypeDialog(Context context, String money) {
        this.mContext = context;
        this.money = money;
        // The inner constructor runs init, which reads mContext, money and payType, so those must
        // be set before this line.
        customDialog = new CustomDialog(context);
    }


    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }


    /**
     * Same as setItemListener but returns this for chaining, e.g. new ChoosePayTypeDialog(ctx,
     * "9.9").addItemListener(l).show().
     */
    public ChoosePayTypeDialog addItemListener(ItemListener itemListener) {
        setItemListener(itemListener);
        return this;
    }

    public ChoosePayTypeDialog show() {
        customDialog.show();
        return this;
    }

    public ChoosePayTypeDialog dismiss() {
        customDialog.dismiss();
        return this;
    }

    /**
     * 自定义dialog
     */
    public final class CustomDialog extends Dialog {

        public CustomDialog(Context context) {
            super(context, R.style.ActionChosePriceSheetDialogStyle);
            init();
        }

        private void init() {
            ChoosePayTypeDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.choose_pay_type_dialog, null, false);
            setContentView(binding.getRoot());


            // Only 0 and 1 are handled; any other value leaves both images as the layout defines
            // them.
            if (payType == 0) {
                binding.weixinPayIv.setImageResource(R.mipmap.agree_login_select);
                binding.alipayIv.setImageResource(R.mipmap.agree_login_normal);
            } else if (payType == 1) {
                binding.alipayIv.setImageResource(R.mipmap.agree_login_select);
                binding.weixinPayIv.setImageResource(R.mipmap.agree_login_normal);
            }
            binding.priceTv.setText("支付金额: ¥ "+money);

            // Inside the inner class, dismiss resolves to this Dialog's own method, which closes
            // the same dialog the outer wrapper controls.
            binding.cancleV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            binding.alipayLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both row handlers write payType before swapping images, so the pay button
                    // always reports the row the user last tapped.
                    payType = 1;
                    binding.alipayIv.setImageResource(R.mipmap.agree_login_select);
                    binding.weixinPayIv.setImageResource(R.mipmap.agree_login_normal);

                }
            });

            binding.weixinPayLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = 0;
                    binding.weixinPayIv.setImageResource(R.mipmap.agree_login_select);
                    binding.alipayIv.setImageResource(R.mipmap.agree_login_normal);
                }
            });

            // Tapping pay leaves the dialog open, and with no listener set the tap does nothing.
            binding.toPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.toPay(payType);
                    }
                }
            });
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // Pins the window to the bottom edge, at full screen width and as tall as its content.
            Window dialogWindow = getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * toPay receives payType as stored, which the handlers set only to 0 or 1.
     */
    public interface ItemListener {

        void toPay(int payType);
    }
}
