/*
 * Web page screen. initData takes the title from the "title" extra, wires the back icon to
 * onBackPressed and loads the "url" extra into the WebView. Back walks the WebView's history
 * before leaving.
 */
package com.zalrotia.adcommon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.peldevik.zipking.R;
import com.peldevik.zipking.databinding.ActivityWebViewBinding;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;

/**
 * Shows the page given by the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, BaseViewModel> {

    @Override
    public void initData() {
        super.initData();
        binding.titleTv.setText(getIntent().getStringExtra("title"));
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // With a plain WebViewClient set, links open inside this WebView instead of being handed
        // to a browser app.
        binding.webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra the page stays blank, and only the title shows.
        if (url != null) {
            binding.webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // After following two links, back returns one page at a time twice before the activity's
        // own back runs.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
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
        return true;
    }

    @Override
    public boolean isShowNativeAd() {
        return true;
    }

    @Override
    public void onStimulateSuccessCall() {
    }

    @Override
    public void onStimulateSuccessDissmissCall() {
    }
}
