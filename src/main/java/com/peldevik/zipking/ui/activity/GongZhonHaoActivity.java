/*
 * Shows the user's official code and lets them copy it to the clipboard. The code text arrives
 * through a UserUtil callback, and a tap on copyRel copies whatever codeTv currently shows. A
 * successful copy sets isNeedSend, which onResume then turns into a "isNeedSend" post on the
 * LiveDataBus channel of the same name. All ad hooks are switched off for this screen.
 */
package com.peldevik.zipking.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;

import com.peldevik.zipking.R;
import com.peldevik.zipking.databinding.ActivityGongzhonhaoBinding;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserModel;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.ToastUtils;

public class GongZhonHaoActivity extends BaseActivity<ActivityGongzhonhaoBinding, BaseViewModel> {
    // Set once the code has been copied; each later resume posts "isNeedSend" on the bus
    private boolean isNeedSend;

    @Override
    public void initData() {
        super.initData();

        // The code is filled in asynchronously, so codeTv keeps its layout text until this
        // callback fires.
        UserUtil.getUserInfoCallBack(new UserUtil.UserinfoCallBack() {
            @Override
            public void getUserInfo(UserModel.DataBean dataBean) {
                binding.codeTv.setText(dataBean.getOfficialCode());
            }
        });

        binding.copyRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the displayed text rather than the fetched value, so a tap before the
                // callback returns copies the layout default.
                copy(binding.codeTv.getText().toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isNeedSend){
            // postValue delivers to the bus observers on the main thread, and the posted value is
            // the channel name itself.
            LiveDataBus.get().with("isNeedSend", String.class).postValue("isNeedSend");
        }

    }

    //实现文本复制功能
    private void copy(String content) {
        try {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            // The clip label is null; only the plain-text content matters to paste targets.
            cmb.setPrimaryClip(ClipData.newPlainText(null, content));
            // Set only after setPrimaryClip returns, so a thrown exception leaves the flag false
            // and shows the failure toast instead.
            isNeedSend = true;
            ToastUtils.show("复制成功");
        } catch (Exception e) {
            ToastUtils.show("复制失败");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gongzhonhao;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }
}
