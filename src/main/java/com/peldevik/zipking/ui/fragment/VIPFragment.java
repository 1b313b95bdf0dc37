/*
 * Shows a membership purchase screen with four plan rows, the login header and the current
 * membership badge, and starts payment for the chosen plan. Each time the fragment becomes visible
 * it reloads plan prices and, when logged in, the user info that fills the badge. Row clicks set
 * exactly one of four plan flags. The pay button turns that flag into a month count, plan label
 * and price, then opens ChoosePayTypeDialog and places the order through UserUtil. Login, logout,
 * login-state, user-data and payment-success callbacks each repaint the header and badge, and
 * loginClickListener must be set before the login row or the pay button is tapped.
 */
package com.peldevik.zipking.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevik.zipking.R;
import com.peldevik.zipking.databinding.FragmentViBinding;
import com.peldevik.zipking.util.TimeUtil;
import com.peldevik.zipking.view.ChoosePayTypeDialog;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.login.PriceModel;
import com.zalrotia.adcommon.login.UserModel;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.ui.activity.WebViewActivity;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.util.ToastUtils;

/**
 * 充值fragment
 **/
public class VIPFragment extends BaseFragment<FragmentViBinding, BaseViewModel> {
    /**
     * Plan selection flags; after any row click exactly one is true, and yongjiu is set true in
     * initData so the pay handler's else-if chain always finds a plan.
     */
    private boolean one_year, three_month, one_month, yongjiu;
    /**
     * Order fields read by the pay-button handler; they are overwritten there before each order,
     * so these initial values equal the yongjiu branch's values and matter only as defaults.
     */
    private int order_month = 100;
    private String vip_name = "永久会员";
    private String money = "99.99";
    private LoginClickListener loginClickListener;
    /**
     * Default prices, shown if the price request fails; a successful getPrice overwrites them, and
     * later failures then show the last fetched values instead.
     */
    private String yongJiuPrice = "99.99";
    private String oneYearPrice = "60.99";
    private String thereMouthPrice = "10.99";
    private String oneMouthPrice = "9.00";

    /**
     * Must be called before initData's click handlers can fire, because the login row, the pay
     * button and a failed-login order callback call loginClickListener directly.
     */
    public void setLoginClickListener(LoginClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
    }

    /**
     * Host-side callbacks: loginClick asks the host to start login, and paySuccess carries a
     * payment type.
     */
    public interface LoginClickListener {
        void loginClick();

        void paySuccess(int payType);
    }

    public static VIPFragment newInstance() {
        return new VIPFragment();
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    /**
     * Set here but not read anywhere in this class.
     */
    private int payType = 0;
    private int vip_level = 1;


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {

            getPrice();

            if (SharedPreferencesUtil.isLogin()) {
                // The badge is filled asynchronously; the header text and icon switch to the
                // logged-in look only when the user info arrives, while tvBottom is hidden right
                // away.
                UserUtil.getUserInfoCallBack(new UserUtil.UserinfoCallBack() {
                    @Override
                    public void getUserInfo(UserModel.DataBean dataBean) {
                        binding.tvTop.setText(dataBean.getMobile());
                        binding.ivLogin.setImageDrawable(getResources().getDrawable(R.drawable.user_icon_cov));
                        // The VIP check reads the stored flag rather than dataBean, and the level
                        // branches below pick the icon and name: levels 1, 2 and 3 each get their
                        // own icon and an expiry line, level 4 reuses the level-3 icon with no
                        // expiry text, and any other level leaves the previous badge contents in
                        // place.
                        if (SharedPreferencesUtil.isVip()) {
                            binding.llVip.setVisibility(View.VISIBLE);
                            if (dataBean.getUserLevel() == 1) {
                                // For example, level 2 with an expiry timestamp shows the
                                // formatted date after the fixed prefix, the baijin_icon drawable
                                // and the baijin_vip string.
                                binding.tvVipTime.setText("会员到期时间:" + TimeUtil.timeStamp2Date(dataBean.getExpireDate(), TimeUtil.TIME));
                                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.huangjin_icon));
                                binding.tvVipName.setText(getResources().getString(R.string.huangjin_vip));
                            } else if (dataBean.getUserLevel() == 2) {
                                binding.tvVipTime.setText("会员到期时间:" + TimeUtil.timeStamp2Date(dataBean.getExpireDate(), TimeUtil.TIME));
                                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.baijin_icon));
                                binding.tvVipName.setText(getResources().getString(R.string.baijin_vip));
                            } else if (dataBean.getUserLevel() == 3) {
                                binding.tvVipTime.setText("会员到期时间:" + TimeUtil.timeStamp2Date(dataBean.getExpireDate(), TimeUtil.TIME));
                                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                                binding.tvVipName.setText(getResources().getString(R.string.zuanshi_vip));
                            } else if (dataBean.getUserLevel() == 4) {
                                binding.tvVipTime.setText("");
                                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                                binding.tvVipName.setText("永久会员");
                            }
                        } else {
                            binding.tvVipTime.setText("");
                            binding.llVip.setVisibility(View.GONE);
                        }
                    }
                });
                binding.tvBottom.setVisibility(View.GONE);
            }
            // isFirst is inherited from the base class and is set on every visible change, not
            // just the first.
            isFirst = true;
        }
    }

    /**
     * Requests the four plan prices and writes each into its price label with a leading yen sign;
     * the fields are updated first so the pay handler charges the same amount that is displayed.
     */
    private void getPrice() {
        UserUtil.vipPrice(new UserUtil.PriceInterface() {
            @Override
            public void onSuccess(PriceModel priceModel) {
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
                //获取失败，使用默认金额
                binding.tv13.setText("¥" + oneYearPrice);
                binding.tv23.setText("¥" + thereMouthPrice);
                binding.tv33.setText("¥" + oneMouthPrice);
                binding.tv43.setText("¥" + yongJiuPrice);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        SpannableString spannableString1 = new SpannableString("￥199.99");
        SpannableString spannableString2 = new SpannableString("￥49.99");
        SpannableString spannableString3 = new SpannableString("￥19.99");
        SpannableString spannableString4 = new SpannableString("￥388.99");
        // A single StrikethroughSpan instance is attached to all four strings; each setSpan call
        // marks the range from index 0 to its end offset as struck through.
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString1.setSpan(strikethroughSpan, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(strikethroughSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(strikethroughSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString4.setSpan(strikethroughSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tv14.setText(spannableString1);
        binding.tv24.setText(spannableString2);
        binding.tv34.setText(spannableString3);
        binding.tv44.setText(spannableString4);

        // Selects the yongjiu plan without repainting the rows, so the layout's initial row
        // styling has to match this choice.
        yongjiu = true;
        // The four row handlers share one pattern: set only their own flag, then style their own
        // row as selected (needBlack false) and the other three as unselected.
        binding.rll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_year = true;
                three_month = false;
                one_month = false;
                yongjiu = false;
                setTextColorAndBg(false, binding.rll1, binding.tv11, binding.tv12,
                        binding.tv13, binding.tv14);
                setTextColorAndBg(true, binding.rll2, binding.tv21, binding.tv22,
                        binding.tv23, binding.tv24);
                setTextColorAndBg(true, binding.rll3, binding.tv31, binding.tv32,
                        binding.tv33, binding.tv34);
                setTextColorAndBg(true, binding.rll4, binding.tv41, binding.tv42,
                        binding.tv43, binding.tv44);
            }
        });
        binding.rll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_year = false;
                yongjiu = false;
                three_month = true;
                one_month = false;
                setTextColorAndBg(true, binding.rll1, binding.tv11, binding.tv12,
                        binding.tv13, binding.tv14);
                setTextColorAndBg(false, binding.rll2, binding.tv21, binding.tv22,
                        binding.tv23, binding.tv24);
                setTextColorAndBg(true, binding.rll3, binding.tv31, binding.tv32,
                        binding.tv33, binding.tv34);
                setTextColorAndBg(true, binding.rll4, binding.tv41, binding.tv42,
                        binding.tv43, binding.tv44);
            }
        });
        binding.rll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_year = false;
                yongjiu = false;
                three_month = false;
                one_month = true;
                setTextColorAndBg(true, binding.rll1, binding.tv11, binding.tv12,
                        binding.tv13, binding.tv14);
                setTextColorAndBg(true, binding.rll2, binding.tv21, binding.tv22,
                        binding.tv23, binding.tv24);
                setTextColorAndBg(false, binding.rll3, binding.tv31, binding.tv32,
                        binding.tv33, binding.tv34);
                setTextColorAndBg(true, binding.rll4, binding.tv41, binding.tv42,
                        binding.tv43, binding.tv44);
            }
        });
        binding.rll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_year = false;
                three_month = false;
                one_month = false;
                yongjiu = true;
                setTextColorAndBg(true, binding.rll1, binding.tv11, binding.tv12,
                        binding.tv13, binding.tv14);
                setTextColorAndBg(true, binding.rll2, binding.tv21, binding.tv22,
                        binding.tv23, binding.tv24);
                setTextColorAndBg(true, binding.rll3, binding.tv31, binding.tv32,
                        binding.tv33, binding.tv34);
                setTextColorAndBg(false, binding.rll4, binding.tv41, binding.tv42,
                        binding.tv43, binding.tv44);
            }
        });
        // Login is delegated to the host through the listener; nothing here changes the header
        // until loginSuccess or setUserData is called.
        binding.rllLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginClickListener.loginClick();
            }
        });
        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login instead of seeing the pay dialog.
                if (SharedPreferencesUtil.isLogin()) {
                    // Maps the selected flag to the order fields at tap time, so prices fetched
                    // after the screen opened are used. For example, after tapping rll2 the order
                    // is 3 months at thereMouthPrice, which is 10.99 unless getPrice replaced it.
                    if (one_year) {
                        order_month = 12;
                        vip_name = "一年会员";
                        money = oneYearPrice;
                    } else if (three_month) {
                        order_month = 3;
                        vip_name = "三个月会员";
                        money = thereMouthPrice;
                    } else if (one_month) {
                        order_month = 1;
                        vip_name = "一个月会员";
                        money = oneMouthPrice;
                    } else if (yongjiu) {
                        order_month = 100;
                        vip_name = "永久会员";
                        money = yongJiuPrice;
                    }

                    // The dialog only shows the amount and reports which payment type was picked;
                    // the order itself is placed in toPay.
                    ChoosePayTypeDialog choosePayTypeDialog = new ChoosePayTypeDialog(getContext(), money);
                    choosePayTypeDialog.addItemListener(new ChoosePayTypeDialog.ItemListener() {
                        @Override
                        public void toPay(int type) {
                            // Sends the payment type from the dialog together with the plan label,
                            // price and month count captured above; this class reacts to a
                            // successful payment in setAlipaySuccess rather than in onSuccess.
                            UserUtil.alipayOrder(type, vip_name, money, order_month, getActivity(), new UserUtil.CallBack() {
                                @Override
                                public void onSuccess() {
                                    //由支付回调处理
                                }

                                @Override
                                public void onFail() {

                                }

                                @Override
                                public void loginFial() {
                                    loginClickListener.loginClick();
                                }
                            });
                        }
                    }).show();
                } else {
                    loginClickListener.loginClick();
                }

            }
        });
        // Opens the membership agreement in WebViewActivity, passing the page title and address as
        // the title and url extras.
        binding.xieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "会员服务协议");
                intent.putExtra("url", "https://vip.example/vipRule.html");
                startActivity(intent);
            }
        });
    }

    /**
     * needBlack true gives the unselected look (black_bg background, color_F9E7CB text); false
     * gives the selected look (xuanzhong_bg, color_47321C). All four labels of a row always get
     * the same color.
     */
    private void setTextColorAndBg(boolean needBlack, RelativeLayout relativeLayout, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        if (needBlack) {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.black_bg));
            tv1.setTextColor(getResources().getColor(R.color.color_F9E7CB));
            tv2.setTextColor(getResources().getColor(R.color.color_F9E7CB));
            tv3.setTextColor(getResources().getColor(R.color.color_F9E7CB));
            tv4.setTextColor(getResources().getColor(R.color.color_F9E7CB));
        } else {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.xuanzhong_bg));
            tv1.setTextColor(getResources().getColor(R.color.color_47321C));
            tv2.setTextColor(getResources().getColor(R.color.color_47321C));
            tv3.setTextColor(getResources().getColor(R.color.color_47321C));
            tv4.setTextColor(getResources().getColor(R.color.color_47321C));
        }
    }


    /**
     * Resets the header to the click-to-login prompt and hides the badge; prices and the plan
     * selection are left as they are.
     */
    public void logOut() {
        binding.tvTop.setText(getResources().getString(R.string.click_login));
        binding.tvBottom.setVisibility(View.VISIBLE);
        binding.ivLogin.setImageDrawable(getResources().getDrawable(R.drawable.user_icon_vip));
        binding.llVip.setVisibility(View.GONE);
    }

    /**
     * Updates only the header; the VIP badge is left unchanged until setUserData or the next
     * visible refresh fills it.
     */
    public void loginSuccess(String mobile) {
        binding.tvTop.setText(mobile);
        binding.tvBottom.setVisibility(View.GONE);
        binding.ivLogin.setImageDrawable(getResources().getDrawable(R.drawable.user_icon_cov));
    }

    /**
     * The three ad hooks return false for this screen.
     */
    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public void setAlipaySuccess(boolean isSuccess) {
        super.setAlipaySuccess(isSuccess);
        if (isSuccess) {
            ToastUtils.show(getResources().getString(R.string.pay_success));
            paySuccess();
        }
    }

    /**
     * Shows the badge at once and hides tvBottom, then fills the badge from freshly fetched user
     * info using the same level mapping as onFragmentVisibleChange and setUserData; the stored VIP
     * flag is not checked here, and the three copies must be kept in step.
     */
    private void paySuccess() {
        binding.tvBottom.setVisibility(View.GONE);
        binding.llVip.setVisibility(View.VISIBLE);
        UserUtil.getUserInfoCallBack(new UserUtil.UserinfoCallBack() {
            @Override
            public void getUserInfo(UserModel.DataBean dataBean) {
                if (dataBean.getUserLevel() == 1) {
                    binding.tvVipTime.setText("会员到期时间:" + TimeUtil.timeStamp2Date(dataBean.getExpireDate(), TimeUtil.TIME));
                    binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.huangjin_icon));
                    binding.tvVipName.setText(getResources().getString(R.string.huangjin_vip));
                } else if (dataBean.getUserLevel() == 2) {
                    binding.tvVipTime.setText("会员到期时间:" + TimeUtil.timeStamp2Date(dataBean.getExpireDate(), TimeUtil.TIME));
                    binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.baijin_icon));
                    binding.tvVipName.setText(getResources().getString(R.string.baijin_vip));
                } else if (dataBean.getUserLevel() == 3) {
                    binding.tvVipTime.setText("会员到期时间:" + TimeUtil.timeStamp2Date(dataBean.getExpireDate(), TimeUtil.TIME));
                    binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                    binding.tvVipName.setText(getResources().getString(R.string.zuanshi_vip));
                } else if (dataBean.getUserLevel() == 4) {
                    binding.tvVipTime.setText("");
                    binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                    binding.tvVipName.setText("永久会员");
                }
            }
        });
    }

    @Override
    public void setLoginState(boolean state) {
        super.setLoginState(state);
        if (state) {
            binding.tvBottom.setVisibility(View.GONE);
            binding.ivLogin.setImageDrawable(getResources().getDrawable(R.drawable.user_icon_cov));
            if (SharedPreferencesUtil.isVip()) {
                binding.llVip.setVisibility(View.VISIBLE);
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.huangjin_icon));
                binding.tvVipName.setText(getResources().getString(R.string.huangjin_vip));
            } else {
                binding.llVip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserData(UserModel.DataBean data) {
        super.setUserData(data);
        binding.tvTop.setText(data.getMobile());
        binding.ivLogin.setImageDrawable(getResources().getDrawable(R.drawable.user_icon_cov));
        if (SharedPreferencesUtil.isVip()) {
            binding.llVip.setVisibility(View.VISIBLE);
            if (data.getUserLevel() == 1) {
                binding.tvVipTime.setText("会员到期时间:" + TimeUtil.timeStamp2Date(data.getExpireDate(), TimeUtil.TIME));
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.huangjin_icon));
                binding.tvVipName.setText(getResources().getString(R.string.huangjin_vip));
            } else if (data.getUserLevel() == 2) {
                binding.tvVipTime.setText("会员到期时间:" + TimeUtil.timeStamp2Date(data.getExpireDate(), TimeUtil.TIME));
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.baijin_icon));
                binding.tvVipName.setText(getResources().getString(R.string.baijin_vip));
            } else if (data.getUserLevel() == 3) {
                binding.tvVipTime.setText("会员到期时间:" + TimeUtil.timeStamp2Date(data.getExpireDate(), TimeUtil.TIME));
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                binding.tvVipName.setText(getResources().getString(R.string.zuanshi_vip));
            } else if (data.getUserLevel() == 4) {
                binding.tvVipTime.setText("");
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                binding.tvVipName.setText("永久会员");
            }
        } else {
            // Non-VIP users get the badge hidden and the expiry text cleared, so stale text cannot
            // show if the badge becomes visible again.
            binding.llVip.setVisibility(View.GONE);
            binding.tvVipTime.setText("");
        }

    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_vi;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

}
