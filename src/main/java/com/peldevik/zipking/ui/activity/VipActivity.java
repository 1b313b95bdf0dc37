/*
 * Runs a membership purchase screen with four plan cards, a header showing login and membership
 * state, and a pay button. Prices start from built-in defaults, and UserUtil.vipPrice replaces
 * them when it succeeds. Tapping a card sets one of four plan flags and restyles all four cards
 * through setTextColorAndBg. Tapping pay turns the current flag into a month count, a plan name
 * and a price, then opens ChoosePayTypeDialog, whose chosen pay type is passed to
 * UserUtil.alipayOrder. The header is filled from user info at startup and refreshed by
 * setUserData, setLoginState and, after a successful payment, paySuccess.
 */
package com.peldevik.zipking.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.peldevik.zipking.R;
import com.peldevik.zipking.databinding.FragmentViBinding;
import com.peldevik.zipking.util.TimeUtil;
import com.peldevik.zipking.view.ChoosePayTypeDialog;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.login.PriceModel;
import com.zalrotia.adcommon.login.UserModel;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.util.ToastUtils;

/**
 * Overrides hooks of BaseActivity with FragmentViBinding as the view binding. The ad-related
 * overrides below turn ads off for this screen or do nothing.
 */
public class VipActivity extends BaseActivity<FragmentViBinding, BaseViewModel> {

    /**
     * The four plan flags are set together by the card listeners, so after any card tap exactly
     * one is true. The pay listener tests them in the order one_year, three_month, one_month,
     * yongjiu.
     */
    private boolean one_year;
    private boolean three_month;
    private boolean one_month;
    private boolean yongjiu;
    /**
     * order_month, vip_name and money start with the yongjiu plan's values and are overwritten on
     * every pay tap. The payment callback reads them later, so it uses the values from the most
     * recent tap.
     */
    private int order_month=100;
    private String vip_name = "永久会员";
    private String money = "99.99";

    /**
     * Default prices shown when the price request fails, and used for payment if the user pays
     * before the request returns.
     */
    private String yongJiuPrice = "99.99";
    private String oneYearPrice = "60.99";
    private String thereMouthPrice = "10.99";

    private String oneMouthPrice = "9.00";

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }
    private int payType = 0;
    @Override
    public void initData() {
        // getPrice is asynchronous, and its callback may arrive after the listeners below are set.
        // That is harmless because the pay listener reads the price fields at tap time, so it
        // picks up fetched prices once they exist.
        getPrice();
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // vipTop is shown and rllTop is hidden for this screen's header.
        binding.vipTop.setVisibility(View.VISIBLE);
        binding.rllTop.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        super.initData();
        // Only for a logged-in user, the header is filled from user info fetched through a
        // callback. tvBottom is hidden at once, without waiting for that callback.
        if(SharedPreferencesUtil.isLogin()){
            UserUtil.getUserInfoCallBack(new UserUtil.UserinfoCallBack() {
                @Override
                public void getUserInfo(UserModel.DataBean model) {
                    binding.tvTop.setText(model.getMobile());
                    binding.ivLogin.setImageDrawable(getResources().getDrawable(R.drawable.user_icon_cov));
                    if (SharedPreferencesUtil.isVip()) {
                        binding.llVip.setVisibility(View.VISIBLE);
                        // Levels 1 to 3 each show the expiry date, formatted with TimeUtil.TIME,
                        // plus their own icon and name. Level 4 shows no expiry date and the
                        // permanent name with the level-3 icon. Any other level leaves the earlier
                        // texts unchanged.
                        if (model.getUserLevel() == 1) {
                            binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(model.getExpireDate(),TimeUtil.TIME));
                            binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.huangjin_icon));
                            binding.tvVipName.setText(getResources().getString(R.string.huangjin_vip));
                        }else if(model.getUserLevel() == 2){
                            binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(model.getExpireDate(),TimeUtil.TIME));
                            binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.baijin_icon));
                            binding.tvVipName.setText(getResources().getString(R.string.baijin_vip));
                        }else if(model.getUserLevel() == 3){
                            binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(model.getExpireDate(),TimeUtil.TIME));
                            binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                            binding.tvVipName.setText(getResources().getString(R.string.zuanshi_vip));
                        }else if(model.getUserLevel() == 4){
                            binding.tvVipTime.setText("");
                            binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                            binding.tvVipName.setText("永久会员");
                        }
                    } else {
                        // A logged-in non-VIP user gets an empty expiry text and no VIP block.
                        binding.tvVipTime.setText("");
                        binding.llVip.setVisibility(View.GONE);
                    }
                }
            });
            binding.tvBottom.setVisibility(View.GONE);
        }
        // Crossed-out reference prices for the four cards. Each span ends at the string's length,
        // so the strike covers the whole text: "￥199.99" has 7 characters, giving 0..7, and
        // "￥49.99" has 6, giving 0..6.
        SpannableString s14 = new SpannableString("￥199.99");
        SpannableString s24 = new SpannableString("￥49.99");
        SpannableString s34 = new SpannableString("￥19.99");
        SpannableString s44 = new SpannableString("￥388.99");
        // One StrikethroughSpan instance is attached to all four strings. Each SpannableString
        // holds its own attachment.
        StrikethroughSpan span = new StrikethroughSpan();
        s14.setSpan(span, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置删除线
        s24.setSpan(span, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置删除线
        s34.setSpan(span, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置删除线
        s44.setSpan(span, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置删除线
        binding.tv14.setText(s14);
        binding.tv24.setText(s24);
        binding.tv34.setText(s34);
        binding.tv44.setText(s44);
        // Sets the yongjiu flag before any tap, so pressing pay straight away orders that plan
        // with order_month 100 and yongJiuPrice.
        yongjiu = true;
        // Card mapping used by all four listeners: rll1 is one_year, rll2 is three_month, rll3 is
        // one_month, rll4 is yongjiu. Each listener passes false for its own card, giving the
        // selected look, and true for the other three.
        binding.rll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_year = true;
                three_month = false;
                one_month = false;
                yongjiu = false;
                setTextColorAndBg(false,binding.rll1, binding.tv11, binding.tv12, binding.tv13, binding.tv14);
                setTextColorAndBg(true,binding.rll2, binding.tv21, binding.tv22, binding.tv23, binding.tv24);
                setTextColorAndBg(true,binding.rll3, binding.tv31, binding.tv32, binding.tv33, binding.tv34);
                setTextColorAndBg(true,binding.rll4, binding.tv41, binding.tv42, binding.tv43, binding.tv44);
            }
        });
        binding.rll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_year = false;
                yongjiu = false;
                three_month = true;
                one_month = false;
                setTextColorAndBg(true,binding.rll1, binding.tv11, binding.tv12, binding.tv13, binding.tv14);
                setTextColorAndBg(false,binding.rll2, binding.tv21, binding.tv22, binding.tv23, binding.tv24);
                setTextColorAndBg(true,binding.rll3, binding.tv31, binding.tv32, binding.tv33, binding.tv34);
                setTextColorAndBg(true,binding.rll4, binding.tv41, binding.tv42, binding.tv43, binding.tv44);
            }
        });
        binding.rll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_year = false;
                yongjiu = false;
                three_month = false;
                one_month = true;
                setTextColorAndBg(true,binding.rll1, binding.tv11, binding.tv12, binding.tv13, binding.tv14);
                setTextColorAndBg(true,binding.rll2, binding.tv21, binding.tv22, binding.tv23, binding.tv24);
                setTextColorAndBg(false,binding.rll3, binding.tv31, binding.tv32, binding.tv33, binding.tv34);
                setTextColorAndBg(true,binding.rll4, binding.tv41, binding.tv42, binding.tv43, binding.tv44);

            }
        });
        binding.rll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_year = false;
                three_month = false;
                one_month = false;
                yongjiu = true;
                setTextColorAndBg(true,binding.rll1, binding.tv11, binding.tv12, binding.tv13, binding.tv14);
                setTextColorAndBg(true,binding.rll2, binding.tv21, binding.tv22, binding.tv23, binding.tv24);
                setTextColorAndBg(true,binding.rll3, binding.tv31, binding.tv32, binding.tv33, binding.tv34);
                setTextColorAndBg(false,binding.rll4, binding.tv41, binding.tv42, binding.tv43, binding.tv44);
            }
        });
        // The login row only navigates when the user is logged out. A logged-in tap does nothing.
        binding.rllLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!SharedPreferencesUtil.isLogin()){
                    startActivity(LogiActivity.class);
                }
            }
        });

        // A logged-out user is sent to LogiActivity instead of paying. A logged-in user has the
        // plan resolved and then gets the pay-type dialog.
        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferencesUtil.isLogin()){
                    // For example, after tapping rll2 only three_month is true, so order_month
                    // becomes 3 and money becomes thereMouthPrice. That is "10.99" unless getPrice
                    // has already replaced it.
                    if(one_year){
                        order_month = 12;
                        vip_name ="一年会员";
                        money = oneYearPrice;
                    }else if(three_month){
                        order_month = 3;
                        vip_name ="三个月会员";
                        money = thereMouthPrice;
                    }else if(one_month){
                        order_month = 1;
                        vip_name ="一个月会员";
                        money = oneMouthPrice ;
                    }else if(yongjiu){
                        order_month = 100;
                        vip_name ="永久会员";
                        money = yongJiuPrice;
                    }
                    // The dialog receives the price string as resolved just above, so it shows the
                    // amount that will be ordered.
                    ChoosePayTypeDialog choosePayTypeDialog = new ChoosePayTypeDialog(VipActivity.this,money);
                    choosePayTypeDialog.addItemListener(new ChoosePayTypeDialog.ItemListener() {
                        @Override
                        public void toPay(int payType) {
                            // The payType that the dialog hands over is passed on here, together
                            // with the plan name, the price string and the month count. The order
                            // call's loginFial callback sends the user to LogiActivity.
                            UserUtil.alipayOrder(payType, vip_name, money, order_month, VipActivity.this, new UserUtil.CallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFail() {

                                }

                                @Override
                                public void loginFial() {
                                    startActivity(LogiActivity.class);
                                }
                            });
                        }
                    }).show();
                }else {
                    startActivity(LogiActivity.class);
                }

            }
        });
    }

    /**
     * True applies the unselected look (black_bg, light text) and false applies the selected look
     * (xuanzhong_bg, dark text).
     */
    private void setTextColorAndBg(boolean unselected, RelativeLayout rll, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        // Every text view on a card gets the same colour, including the crossed-out price, so the
        // whole card switches look at once. Callers restyle all four cards on each tap to keep
        // exactly one selected.
        if (unselected) {
            rll.setBackground(getResources().getDrawable(R.drawable.black_bg));
            tv1.setTextColor(getResources().getColor(R.color.color_F9E7CB));
            tv2.setTextColor(getResources().getColor(R.color.color_F9E7CB));
            tv3.setTextColor(getResources().getColor(R.color.color_F9E7CB));
            tv4.setTextColor(getResources().getColor(R.color.color_F9E7CB));
        }else {
            rll.setBackground(getResources().getDrawable(R.drawable.xuanzhong_bg));
            tv1.setTextColor(getResources().getColor(R.color.color_47321C));
            tv2.setTextColor(getResources().getColor(R.color.color_47321C));
            tv3.setTextColor(getResources().getColor(R.color.color_47321C));
            tv4.setTextColor(getResources().getColor(R.color.color_47321C));
        }
    }

    /**
     * The base handling runs first. Only a true result shows the pay_success toast and refreshes
     * the header through paySuccess. A false result does nothing beyond the base call.
     */
    @Override
    public void setAlipaySuccess(boolean isSuccess) {
        super.setAlipaySuccess(isSuccess);
        if(isSuccess){
            ToastUtils.show(getResources().getString(R.string.pay_success));
            paySuccess();
        }
    }

    /**
     * Shows the VIP block and hides tvBottom right away, then refetches user info to fill in the
     * level. Unlike initData and setUserData, this does not check SharedPreferencesUtil.isVip
     * first.
     */
    private void paySuccess(){
        binding.tvBottom.setVisibility(View.GONE);
        binding.llVip.setVisibility(View.VISIBLE);
        UserUtil.getUserInfoCallBack(new UserUtil.UserinfoCallBack() {
            @Override
            public void getUserInfo(UserModel.DataBean model) {
                // Uses the same level mapping as initData: levels 1 to 3 get an expiry date, level
                // 4 gets the permanent name with no date, and other values leave the texts
                // unchanged.
                if(model.getUserLevel() == 1){
                    binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(model.getExpireDate(),TimeUtil.TIME));
                    binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.huangjin_icon));
                    binding.tvVipName.setText(getResources().getString(R.string.huangjin_vip));
                }else if(model.getUserLevel() == 2){
                    binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(model.getExpireDate(),TimeUtil.TIME));
                    binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.baijin_icon));
                    binding.tvVipName.setText(getResources().getString(R.string.baijin_vip));
                }else if(model.getUserLevel() == 3){
                    binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(model.getExpireDate(),TimeUtil.TIME));
                    binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                    binding.tvVipName.setText(getResources().getString(R.string.zuanshi_vip));
                }else if(model.getUserLevel() == 4){
                    binding.tvVipTime.setText("");
                    binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                    binding.tvVipName.setText("永久会员");
                }
            }
        });
    }

    /**
     * On login, a VIP user always gets the level-1 icon and name here, whatever the real level is.
     * A logged-out state changes nothing beyond the base call.
     */
    @Override
    public void setLoginState(boolean isLogin) {
        super.setLoginState(isLogin);
        if(isLogin){
            if(SharedPreferencesUtil.isVip()){
                binding.llVip.setVisibility(View.VISIBLE);
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.huangjin_icon));
                binding.tvVipName.setText(getResources().getString(R.string.huangjin_vip));
            }else {
                binding.llVip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the header from a user model supplied directly, using the same level mapping as the
     * initData callback. It also hides tvBottom and swaps in the logged-in avatar.
     */
    @Override
    public void setUserData(UserModel.DataBean model) {
        super.setUserData(model);
        binding.tvTop.setText(model.getMobile());
        binding.tvBottom.setVisibility(View.GONE);
        binding.ivLogin.setImageDrawable(getResources().getDrawable(R.drawable.user_icon_cov));
        if (SharedPreferencesUtil.isVip()) {
            binding.llVip.setVisibility(View.VISIBLE);
            if (model.getUserLevel() == 1) {
                binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(model.getExpireDate(),TimeUtil.TIME));
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.huangjin_icon));
                binding.tvVipName.setText(getResources().getString(R.string.huangjin_vip));
            }else if(model.getUserLevel() == 2){
                binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(model.getExpireDate(),TimeUtil.TIME));
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.baijin_icon));
                binding.tvVipName.setText(getResources().getString(R.string.baijin_vip));
            }else if(model.getUserLevel() == 3){
                binding.tvVipTime.setText("会员到期时间:"+ TimeUtil.timeStamp2Date(model.getExpireDate(),TimeUtil.TIME));
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                binding.tvVipName.setText(getResources().getString(R.string.zuanshi_vip));
            }else if(model.getUserLevel() == 4){
                binding.tvVipTime.setText("");
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                binding.tvVipName.setText("永久会员");
            }
        } else {
            // A non-VIP user gets the VIP block hidden and the expiry text cleared.
            binding.llVip.setVisibility(View.GONE);
            binding.tvVipTime.setText("");
        }
    }

    /**
     * On success, the four fetched prices replace the defaults and are shown with a "¥" prefix. On
     * failure, the current values are shown instead, so the labels are filled either way; for
     * example, a failed first request sets tv13 to "¥60.99".
     */
    private void getPrice() {
        UserUtil.vipPrice(new UserUtil.PriceInterface() {
            @Override
            public void onSuccess(PriceModel priceModel) {
                // Storing the prices in fields, not just showing them, is what makes the pay
                // listener charge the fetched amounts.
                oneYearPrice = priceModel.getOneYearPrice();
                thereMouthPrice = priceModel.getThereMouthPrice();
                oneMouthPrice = priceModel.getOneMouthPrice();
                yongJiuPrice = priceModel.getYongJiuPrice();
                binding.tv13.setText("¥" + oneYearPrice);
                binding.tv23.setText("¥" + thereMouthPrice);
                binding.tv33.setText("¥" + oneMouthPrice);
                binding.tv43.setText("¥" + yongJiuPrice);
            }

            @Override
            public void onFail() {
                binding.tv13.setText("¥" + oneYearPrice);
                binding.tv23.setText("¥" + thereMouthPrice);
                binding.tv33.setText("¥" + oneMouthPrice);
                binding.tv43.setText("¥" + yongJiuPrice);
            }
        });
    }

    /**
     * Native ads are turned off for this screen, like the banner and vertical/stimulate ads.
     */
    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    /**
     * The stimulate-ad callbacks are empty because this screen turns those ads off.
     */
    @Override
    public void onStimulateSuccessCall() {
    }

    @Override
    public void onStimulateSuccessDissmissCall() {
    }

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    /**
     * R.layout.fragment_vi is the layout that generates FragmentViBinding, so the two must stay in
     * step.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_vi;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
