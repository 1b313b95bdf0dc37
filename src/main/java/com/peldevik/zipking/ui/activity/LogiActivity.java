/*
 * Login screen with phone and password fields. Two text watchers enable the login button only
 * while both fields are non-blank and the password has at least 6 characters, and they swap its
 * background to match. A tap also requires the agreement flag in LoginViewModel, then calls
 * UserUtil.login. On success the activity shows a toast, hides the keyboard and finishes. The
 * privacy and user-agreement links open WebViewActivity with a title and url extra.
 */
package com.peldevik.zipking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.StringUtils;
import com.peldevik.zipking.R;
import com.peldevik.zipking.databinding.ActivityLoginBinding;
import com.peldevik.zipking.ui.viewmodel.LoginViewModel;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.ui.activity.WebViewActivity;
import com.zalrotia.adcommon.util.ToastUtils;

public class LogiActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {
    @Override
    public void initData() {
        super.initData();
        // StringUtils.isSpace is true for null, empty or whitespace-only text, so "   " counts as
        // blank. This first check tests only blankness, not the 6-character minimum, so the button
        // starts disabled when either field is blank.
        if(StringUtils.isSpace(binding.editPassword.getText().toString()) || StringUtils.isSpace(binding.editPhone.getText().toString())){
            binding.tvLogin.setEnabled(false);
            binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_logi_tv_bg_false));
        }

        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before the Editable changes, so the new phone text comes from
                // s and the password, which must also be at least 6 characters, from its field.
                if(StringUtils.isSpace(binding.editPassword.getText().toString()) || StringUtils.isSpace(s.toString()) || binding.editPassword.getText().toString().length() < 6){
                    binding.tvLogin.setEnabled(false);
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_logi_tv_bg_false));
                }else{
                    binding.tvLogin.setEnabled(true);
                    // The enabled look uses a selector drawable and the disabled look a plain
                    // shape, so state and background are always set together.
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_vip_tv_pay_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the password field's own text, so the length check reads the same
                // value. For example, a filled phone with password "abc12" (5 characters) keeps
                // the button disabled, and typing a sixth character enables it.
                if(StringUtils.isSpace(binding.editPhone.getText().toString()) || StringUtils.isSpace(s.toString()) || !(binding.editPassword.getText().toString().length() >= 6)){
                    binding.tvLogin.setEnabled(false);
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_logi_tv_bg_false));
                }else{
                    binding.tvLogin.setEnabled(true);
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_vip_tv_pay_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement is checked at tap time, not in the enable logic, so an enabled button
                // can still refuse with a toast.
                if (!viewModel.isArgee.get()) {
                    ToastUtils.show("请先同意用户协议和隐私政策");
                    return;
                }
                // Field text is passed as typed, without trimming. The last argument is null here,
                // whereas ResetPasswordActivity passes its LoadingDialog in that position.
                UserUtil.login(binding.editPhone.getText().toString(), binding.editPassword.getText().toString(), new UserUtil.CallBack() {
                    @Override
                    public void onSuccess() {
                        com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.log_success));
                        // The keyboard is hidden through the decor view's window token before
                        // finish, so it does not stay open over the next screen.
                        InputMethodManager imm = (InputMethodManager) LogiActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(LogiActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                        }
                        finish();
                    }

                    // Both failure callbacks are empty, so after a failed login the screen simply
                    // stays open with the fields unchanged.
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void loginFial() {

                    }
                }, null);
            }
        });

        binding.yinsiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Policy and agreement pages open in the shared WebViewActivity, which reads the
                // "title" and "url" extras.
                Intent intent = new Intent(LogiActivity.this, WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.privacy_policy));
                intent.putExtra("url", "http://www.app-docs.example/yinsimoban_jieya.html");
                startActivity(intent);
            }
        });

        binding.yonghuXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LogiActivity.this, WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.user_agreement));
                intent.putExtra("url", "http://www.app-docs.example/yonghu_xieyi.html");
                startActivity(intent);
            }
        });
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
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
