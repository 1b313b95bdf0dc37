/*
 * Presents a grid of file-category cards, each opening FileListActivity with a category string as
 * the "type" extra. The "add" flag read from the launching intent is passed on to the list and
 * also makes this screen close as soon as a category is picked. The activity registers on the
 * default EventBus in initParam and unregisters in onDestroy, finishing itself when a "success"
 * String event arrives. Status bar styling is applied through MyStatusBarUtil and then again
 * through ImmersionBar. The banner container is hidden for VIP users.
 */
package com.peldevik.zipking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.peldevik.zipking.R;
import com.peldevik.zipking.databinding.ActivityImportFileBinding;
import com.peldevik.zipking.util.MyStatusBarUtil;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImportFileActivity extends BaseActivity<ActivityImportFileBinding, BaseViewModel> {
    /**
     * Read from the "add" intent extra and defaults to false when absent; it is forwarded
     * unchanged to FileListActivity.
     */
    private boolean add;

    @Override
    public void initParam() {
        super.initParam();
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initParam call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MyStatusBarUtil.setColor(this, getResources().getColor(R.color.color_FAFAFA), 0);
        MyStatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    public void initData() {
        super.initData();
        add = getIntent().getBooleanExtra("add", false);
        // reset() clears earlier immersion settings before the white bar with dark icons is
        // applied; fitsSystemWindows keeps the content below the status bar.
        ImmersionBar.with(this) .reset()  //重置所有已设置的沉浸式参数
                .statusBarColor(R.color.white)    //设置状态栏颜色
                .statusBarDarkFont(true)    //true表示深色状态栏字体，false表示浅色状态栏字体
                .fitsSystemWindows(true)
                .init();
        // Visibility here depends only on VIP status, while isShowBannerAd reads the separate
        // "bannerAd" preference.
        binding.bannerViewContainer.setVisibility(SharedPreferencesUtil.isVip() ? View.GONE : View.VISIBLE);
        binding.cardDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each card passes a fixed category string unchanged as the "type" extra, so its
                // spelling must match what the list screen expects.
                toFileListActivity("text");
            }
        });
        binding.cardVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFileListActivity("video");
            }
        });
        binding.cardMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFileListActivity("music");
            }
        });
        binding.cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFileListActivity("image");
            }
        });
        binding.cardApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFileListActivity("apk");
            }
        });
        binding.cardZip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFileListActivity("zip");
            }
        });
        binding.cardLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local-storage card uses "allPath" instead of a file category.
                toFileListActivity("allPath");
            }
        });
        binding.cardQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.cardWchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void toFileListActivity(String type) {
        Intent intent = new Intent(ImportFileActivity.this, FileListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("showSer", true);
        intent.putExtra("add", add);
        startActivity(intent);
        // In add mode this screen closes after launching the list, so backing out of the list
        // skips it.
        if(add){
            finish();
        }
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public boolean isShowBannerAd() {
        // getParam returns an Object that is cast to boolean, with false used when the key has
        // never been stored.
        return (boolean) SharedPreferencesUtil.getParam("bannerAd", false);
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

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_import_file;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Any String posted on the default bus reaches this method; only "success" finishes the screen
     * and other values are ignored. MAIN mode runs finish on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPosition(String msg) {
        if ("success".equals(msg)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard matches the one in initParam, so destroying an activity that never registered
        // does not throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
