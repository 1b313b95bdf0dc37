/*
 * Password-reset screen whose request logic lives in LoginViewModel; the activity reacts to its
 * LiveData. A code emission starts a 60-second countdown on the getCode view. A login emission
 * logs in with the phone and password held in the ViewModel and finishes the screen on success.
 * One LoadingDialog is shared between the ViewModel and that login call, and registRel opens QQ
 * through a lazily created JumpUtils.
 */
package com.peldevik.zipking.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.peldevik.zipking.R;
import com.peldevik.zipking.databinding.ActivityResetPasswordBinding;
import com.peldevik.zipking.ui.viewmodel.LoginViewModel;
import com.peldevik.zipking.util.TimeCountUtil;
import com.peldevik.zipking.view.LoadingDialog;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.JumpUtils;

public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding, LoginViewModel> {
    private TimeCountUtil timeCountUtil;
    private JumpUtils jumpUtils;
    private LoadingDialog loadingDialog;

    @Override
    public void initData() {
        super.initData();
        // 60000 ms total at 1000 ms ticks gives a 60-step countdown shown on the getCode view.
        timeCountUtil = new TimeCountUtil(binding.getCode, 60000, 1000);
        loadingDialog = new LoadingDialog(this, "重置中...");
        // The same dialog is stored in the ViewModel's observable field and later passed to
        // UserUtil.login, so both use one instance.
        viewModel.loadingDialogObservableField.set(loadingDialog);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loginLiveData.observe(ResetPasswordActivity.this, new Observer<LoginViewModel>() {
            @Override
            public void onChanged(LoginViewModel loginViewModel) {
                // Phone and password are read from the emitted ViewModel at the moment of
                // emission, not from the input views.
                UserUtil.login(loginViewModel.phoneUmber.get(), loginViewModel.passWord.get(), new UserUtil.CallBack() {
                    @Override
                    public void onSuccess() {
                        finish();
                    }
                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void loginFial() {

                    }
                },loadingDialog);
            }
        });
        viewModel.codeLiveData.observe(ResetPasswordActivity.this, new Observer<LoginViewModel>() {
            @Override
            public void onChanged(LoginViewModel loginViewModel) {
                // Runs on every code emission, so each new code request starts the countdown
                // again.
                timeCountUtil.start();
            }
        });
        binding.registRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JumpUtils is created on the first tap and reused on later taps.
                if (jumpUtils == null) {
                    jumpUtils = new JumpUtils(ResetPasswordActivity.this);
                }
                jumpUtils.jumpQQ();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the view after the activity is destroyed;
        // the null check covers destruction before initData has run.
        if (timeCountUtil != null) timeCountUtil.cancel();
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
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_password;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

}
