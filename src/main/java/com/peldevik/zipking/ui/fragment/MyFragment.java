/*
 * Drives the account page: a phone and password login form while logged out, and the user's phone,
 * VIP tier, expiry and remaining use count while logged in, plus rows that open feedback, web
 * pages, app settings, updates and support. The saved login flag from SharedPreferencesUtil
 * decides which of llLogin and rllTop is shown, each time the page becomes visible and whenever
 * setLoginState runs. The use count shown for non-VIP users adds the static
 * MainActivity.use_number to a free count, and finished rewarded ads raise use_number up to 50 and
 * save it. Login success, logout and VIP taps are handed to the host through LoginSuccessListener,
 * so the host must register one before any of those can happen.
 */
package com.peldevik.zipking.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peldevik.zipking.R;
import com.peldevik.zipking.databinding.FragmentMyBinding;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.GongZhonHaoActivity;
import com.peldevik.zipking.ui.activity.LogiActivity;
import com.peldevik.zipking.ui.activity.ResetPasswordActivity;
import com.peldevik.zipking.ui.viewmodel.LoginViewModel;
import com.peldevik.zipking.util.AndroidShareUtils;
import com.peldevik.zipking.util.AppUpdateUtils;
import com.peldevik.zipking.util.TimeUtil;
import com.peldevik.zipking.view.LoadingDialog;
import com.peldevik.zipking.view.ZipPasswordDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserModel;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.ui.activity.FeedBackActivity;
import com.zalrotia.adcommon.ui.activity.WebViewActivity;
import com.zalrotia.adcommon.util.JumpUtils;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.util.ToastUtils;
import com.zalrotia.adcommon.view.SureDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Account page built on BaseFragment, using FragmentMyBinding for the views and LoginViewModel for
 * the agreement flag and the WeChat login trigger.
 */
public class MyFragment extends BaseFragment<FragmentMyBinding, LoginViewModel> {

    /**
     * Must be called before the first login success, logout or VIP tap, because those paths call
     * the listener with no null check.
     */
    public void setLoginSuccessListener(LoginSuccessListener loginSuccessListener) {
        this.loginSuccessListener = loginSuccessListener;
    }

    /**
     * Gets the phone number after a password login, a notice on logout, and taps on the VIP row or
     * the dialog's buy button.
     */
    private LoginSuccessListener loginSuccessListener;

    /**
     * Created on the first support tap and reused for later taps.
     */
    private JumpUtils jumpUtils;
    /**
     * Built on the first account-deletion tap and reused after that, so its text and listener are
     * fixed from then on.
     */
    private SureDialog sureDialog;
    /**
     * Created in initData and handed to both UserUtil.login and UserUtil.wxLogin, so it must exist
     * before either login path can run.
     */
    private LoadingDialog loadingDialog;
    public static MyFragment newInstance() {
        return new MyFragment();
    }


    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if(isVisible){
            if (SharedPreferencesUtil.isLogin()) {
                binding.llLogin.setVisibility(View.VISIBLE);
                binding.rllTop.setVisibility(View.GONE);
                // The callback fills the views later, so any binding change made before it returns
                // can be overwritten by it.
                UserUtil.getUserInfoCallBack(new UserUtil.UserinfoCallBack() {
                    @Override
                    public void getUserInfo(UserModel.DataBean dataBean) {
                        binding.tvName.setText(dataBean.getMobile());
                        binding.ivLogin.setImageDrawable(getResources().getDrawable(R.drawable.user_icon_cov));
                        String expireDate = dataBean.getExpireDate();
                        // For VIP users levels 1 to 3 show a formatted expiry date with their own
                        // icon and name, and level 4 clears the date and shows the
                        // permanent-member label. Any other level leaves the tier icon, name and
                        // date as they were before.
                        if (SharedPreferencesUtil.isVip()) {
                            binding.llVip.setVisibility(View.VISIBLE);
                            binding.tvUsenum.setText("无限次数");
                            if (dataBean.getUserLevel() == 1) {
                                binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(expireDate, TimeUtil.TIME));
                                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.huangjin_icon));
                                binding.tvVipName.setText(getResources().getString(R.string.huangjin_vip));
                            } else if (dataBean.getUserLevel() == 2) {
                                binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(expireDate, TimeUtil.TIME));
                                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.baijin_icon));
                                binding.tvVipName.setText(getResources().getString(R.string.baijin_vip));
                            } else if (dataBean.getUserLevel() == 3) {
                                binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(expireDate, TimeUtil.TIME));
                                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                                binding.tvVipName.setText(getResources().getString(R.string.zuanshi_vip));
                            } else if (dataBean.getUserLevel() == 4) {
                                binding.tvVipTime.setText("");
                                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                                binding.tvVipName.setText("永久会员");
                            }
                        } else {
                            // A non-VIP count adds the local uses to the server free count, so
                            // use_number 3 with freeCount 2 shows "5".
                            int number = MainActivity.use_number + dataBean.getFreeCount();
                            binding.tvUsenum.setText("" + number);
                            binding.tvVipTime.setText("");
                            binding.llVip.setVisibility(View.GONE);
                        }
                    }
                });

            }else{
                binding.tvUsenum.setText("" + MainActivity.use_number);
                logOut();
            }
            // The inherited isFirst flag is set after every visible refresh, in both the logged-in
            // and the logged-out branch.
            isFirst = true;
        }

    }

    @Override
    public void initData() {
        super.initData();
        loadingDialog = new LoadingDialog(getContext(),"登录中...");
        binding.setVersion(AppUtils.getAppVersionName());

        // StringUtils.isSpace treats whitespace-only text as empty, so a field holding only spaces
        // still leaves the button disabled on first show.
        if (StringUtils.isSpace(binding.editPassword.getText().toString())||StringUtils.isSpace(binding.editPhone.getText().toString())){
            binding.tvLogin.setEnabled(false);
            binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_logi_tv_bg_false));

        }
        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher gets the new phone text as s. The password is read from its field,
                // because only one field changes per callback, and must be at least 6 characters.
                if(StringUtils.isSpace(binding.editPassword.getText().toString())||StringUtils.isSpace(s.toString())||binding.editPassword.getText().toString().length()<6){
                    binding.tvLogin.setEnabled(false);
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_logi_tv_bg_false));
                    return;
                }
                binding.tvLogin.setEnabled(true);
                binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_vip_tv_pay_bg));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The password watcher applies the same rule as the phone watcher: both fields must be
        // non-blank and the password must have at least 6 characters. For example, password
        // "12345" keeps the button grey and disabled, and typing a sixth character enables it with
        // the active background. The phone's length is never checked.
        binding.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(StringUtils.isSpace(binding.editPhone.getText().toString())||StringUtils.isSpace(s.toString())){
                    binding.tvLogin.setEnabled(false);
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_logi_tv_bg_false));
                    return;
                }
                if(binding.editPassword.getText().toString().length()<6){
                    binding.tvLogin.setEnabled(false);
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_logi_tv_bg_false));
                    return;
                }
                binding.tvLogin.setEnabled(true);
                binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_vip_tv_pay_bg));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the agreement checkbox state in viewModel.isArgee is true.
                // Without it a toast is shown and the request is skipped.
                if(!viewModel.isArgee.get()){
                    ToastUtils.show("请先同意用户协议和隐私政策");
                    return;
                }
                // The progress bar stays visible until one of the three callbacks below hides it.
                binding.progressBar.setVisibility(View.VISIBLE);
                UserUtil.login(binding.editPhone.getText().toString(), binding.editPassword.getText().toString(), new UserUtil.CallBack() {
                    @Override
                    public void onSuccess() {
                        // The listener reads the phone before the fields are cleared on the next
                        // lines. Moving the clearing first would pass an empty string.
                        loginSuccessListener.login(binding.editPhone.getText().toString());
                        binding.editPhone.setText("");
                        binding.editPassword.setText("");
                        binding.progressBar.setVisibility(View.GONE);
                        com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.log_success));
                        // Hides the soft keyboard using the decor view's window token, because the
                        // focused field may no longer hold focus by the time the callback runs.
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                        }
                        // Switches to the logged-in panel at once, without waiting for the next
                        // visibility refresh to fetch the user info.
                        binding.llLogin.setVisibility(View.VISIBLE);
                        binding.rllTop.setVisibility(View.GONE);
                        binding.ivLogin.setImageDrawable(getResources().getDrawable(R.drawable.user_icon_cov));
                    }

                    @Override
                    public void onFail() {
                        // Both failure callbacks only hide the progress bar, so the typed phone
                        // and password stay in the form for a retry.
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void loginFial() {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                },loadingDialog);
            }
        });
        //打分.
        binding.rllContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating row sends the user to the app market page.
                AndroidShareUtils.goToMarket(getContext());
            }
        });

        //帮助与常见问答
        binding.rllFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //意见反馈
        binding.rllFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FeedBackActivity.class);
                startActivity(intent);
            }
        });
        //隐私政策
        binding.rllPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy page is shown in the in-app WebViewActivity, which takes a "title"
                // and a "url" extra.
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("title", getContext().getResources().getString(R.string.privacy_policy));
                intent.putExtra("url", "http://www.app-vendor.example/yinsimoban_jieya.html");
                startActivity(intent);
            }
        });
        //用户协议
        binding.rllUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("title", getContext().getResources().getString(R.string.user_agreement));
                intent.putExtra("url", "http://www.app-vendor.example/yonghu_xieyi.html");
                startActivity(intent);
            }
        });
        //系统权限
        binding.rllSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens the system app-details screen for this package, where the user can review
                // its permissions.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                startActivity(intent);
            }
        });

        //隐私政策
        binding.yinsiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login form has its own privacy and agreement links, which open the same
                // pages as rllPrivacy and rllUser.
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("title", getContext().getResources().getString(R.string.privacy_policy));
                intent.putExtra("url", "http://www.app-vendor.example/yinsimoban_jieya.html");
                startActivity(intent);
            }
        });
        binding.yonghuXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("title", getContext().getResources().getString(R.string.user_agreement));
                intent.putExtra("url", "http://www.app-vendor.example/yonghu_xieyi.html");
                startActivity(intent);
            }
        });

        binding.adRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips adRelSamll between visible and gone.
                if(binding.adRelSamll.getVisibility()==View.VISIBLE){
                    binding.adRelSamll.setVisibility(View.GONE);
                }else{
                    binding.adRelSamll.setVisibility(View.VISIBLE);
                }
            }
        });

        // Keeps the adsw switch in step with every value posted on the "adSet" channel. Because
        // the fragment is the lifecycle owner, updates stop once it is destroyed.
        LiveDataBus.get().with("adSet",Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.adsw.setChecked(aBoolean);
            }
        });

        //分享
        binding.rllShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //会员中心
        binding.rllVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VIP center is opened by the host, not by this fragment.
                loginSuccessListener.vipClick();
            }
        });

        //添加次数
        binding.rllAddUsenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the dialog opens GongZhonHaoActivity when the saved
                // "canUserGongZhonHao" flag is true and the user is logged in, and the login
                // screen when that flag is true but no one is logged in. When the flag is false,
                // which is its default, it plays a rewarded ad instead.
                new ZipPasswordDialog().showAd(getContext(), new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String editString) {

                        boolean canUserGongZhonHao = (boolean)SharedPreferencesUtil.getParam("canUserGongZhonHao",false);
                        if(canUserGongZhonHao){
                            if (SharedPreferencesUtil.isLogin()) {
                                startActivity(GongZhonHaoActivity.class);
                            } else {
                                startActivity(LogiActivity.class);
                            }
                        }else{
                            // The ad's result comes back through onStimulateSuccessCall or
                            // onStimulateFallCall below.
                            showStimulateAd();
                        }

                    }

                    @Override
                    public void buyVip() {
                        loginSuccessListener.vipClick();
                    }
                });

            }
        });

        //退出登录
        binding.tvLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks UserUtil to log out. No view is changed here.
                UserUtil.exitLogin();
            }
        });

        binding.userCleanRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the dialog calls UserUtil.UserClean to delete the account. Cancel
                // does nothing.
                if(sureDialog==null){
                    sureDialog = new SureDialog(getContext(),"注销用户后,当前用户数据全部删除，且不可找回和恢复","取消","确定","确定注销吗？")
                            .addItemListener(new SureDialog.ItemListener() {
                                @Override
                                public void onClickSure() {
                                    UserUtil.UserClean();
                                }

                                @Override
                                public void onClickCanel() {

                                }
                            });
                }
                sureDialog.show();
            }
        });

        //app升级
        binding.updateRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts true on the "updateApp" channel before asking AppUpdateUtils to check for
                // an update.
                LiveDataBus.get().with("updateApp", Boolean.class).postValue(true);
                AppUpdateUtils.update(getContext(), true);
            }
        });
        binding.resetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ResetPasswordActivity.class);
            }
        });
        binding.rllKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jumpUtils == null) {
                    jumpUtils = new JumpUtils(getContext());
                }
                jumpUtils.jumpQQ();
            }
        });
    }

    @Override
    public void onStimulateSuccessCall() {
        //添加使用次数
        if(MainActivity.use_number<50){
            MainActivity.use_number++;
            if(MainActivity.use_number>50){
                MainActivity.use_number = 50;
            }
            ToastUtils.show("使用次数领取成功");
        }else{
            ToastUtils.show("使用次数已达到上限");
        }
        EventBus.getDefault().post("success");
        com.peldevik.zipking.util.SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING,MainActivity.use_number);
    }

    /**
     * May run before the view exists or after it is gone, so every binding access is null-checked.
     * It only swaps the two panels and leaves text fields unchanged.
     */
    public void logOut() {
        if(binding==null){
            return;
        }
        if (binding.llLogin != null) {
            binding.llLogin.setVisibility(View.GONE);
        }
        if (binding.rllTop != null) {
            binding.rllTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoginState(boolean loginState) {
        super.setLoginState(loginState);
        if (loginState) {
            if(binding==null){
                return;
            }
            if (binding.llLogin != null) {
                binding.llLogin.setVisibility(View.VISIBLE);
            }
            if (binding.rllTop != null) {
                binding.rllTop.setVisibility(View.GONE);
            }
            UserUtil.getUserInfo();
        } else {
            binding.tvUsenum.setText("" + MainActivity.use_number);
            loginSuccessListener.loginOut();
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.log_out));
            logOut();
        }
    }

    @Override
    public void onStimulateSuccessDissmissCall() {
    }

    @Override
    public void onStimulateFallCall() {
        super.onStimulateFallCall();
        ToastUtils.show("暂不能领取奖励");
    }

    @Override
    public void setUserData(UserModel.DataBean dataBean) {
        super.setUserData(dataBean);
        binding.tvName.setText(dataBean.getMobile());
        if (SharedPreferencesUtil.isVip()) {
            binding.llVip.setVisibility(View.VISIBLE);
            binding.tvUsenum.setText("无限次数");
            if (dataBean.getUserLevel() == 1) {
                binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(dataBean.getExpireDate(), TimeUtil.TIME));
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.huangjin_icon));
                binding.tvVipName.setText(getResources().getString(R.string.huangjin_vip));
            } else if (dataBean.getUserLevel() == 2) {
                binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(dataBean.getExpireDate(), TimeUtil.TIME));
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.baijin_icon));
                binding.tvVipName.setText(getResources().getString(R.string.baijin_vip));
            } else if (dataBean.getUserLevel() == 3) {
                binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(dataBean.getExpireDate(), TimeUtil.TIME));
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                binding.tvVipName.setText(getResources().getString(R.string.zuanshi_vip));
            } else if (dataBean.getUserLevel() == 4) {
                binding.tvVipTime.setText("");
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                binding.tvVipName.setText("永久会员");
            }
        } else {
            int number = MainActivity.use_number + dataBean.getFreeCount();
            binding.llVip.setVisibility(View.GONE);
            binding.tvUsenum.setText("" + number);
            binding.tvVipTime.setText("");
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveDataBus.get().with("userNumber", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The posted string is ignored. The count is rebuilt from the saved FEED_COUNT
                // plus use_number, not from the server free count that the other paths use.
                if (SharedPreferencesUtil.isVip()) {
                    binding.tvUsenum.setText("无限次数");
                } else {
                    int number = (int) SharedPreferencesUtil.getParam(Contants.FEED_COUNT, 0) + MainActivity.use_number;
                    binding.tvUsenum.setText("" + number);
                }
            }
        });
        // Each emission of wxLoginLiveData starts a new WeChat authorization request.
        viewModel.wxLoginLiveData.observe(this,new Observer<LoginViewModel>(){

            @Override
            public void onChanged(LoginViewModel loginViewModel) {
                wxLogin();
            }
        });
        // Passes the authorization code from the "wxLogin" channel to UserUtil.wxLogin with the
        // shared loading dialog. All three callbacks are empty, so this fragment does nothing
        // further on the result.
        LiveDataBus.get().with("wxLogin", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                UserUtil.wxLogin(code, loadingDialog, new UserUtil.CallBack() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void loginFial() {

                    }
                });
            }
        });
    }

    /**
     * Stops with a toast if WeChat is not installed. Otherwise it sends a SendAuth request with
     * the snsapi_userinfo scope and a fixed state value, and the code is then expected on the
     * "wxLogin" channel observed above.
     */
    public void wxLogin() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), Contants.WEIXIN_APPID);
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.show("你还没有安装微信！");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "rarjieya_wx_login";
        iwxapi.sendReq(req);
    }

    private String getData(String s){
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name","personal_ads_type");
            object.put("value",s);
            array.put(object);
            return array.toString();
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    private void updateData(String data){
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public boolean isShowBannerAd() {
        return  false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return true;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    /**
     * The host must implement all three callbacks. Each is called directly from this fragment with
     * no null check.
     */
    public interface LoginSuccessListener {
        void login(String phone);

        void loginOut();

        void vipClick();
    }
}
