/*
 * Hosts a three-page pager (function, VIP, my) with a bottom radio group and a side drawer, and
 * keeps the remaining-uses label tv_usenum up to date. initParam registers the EventBus
 * subscriber, creates the zip and unzip folders and builds the fragments and adapter. initData
 * then attaches the adapter and calls initClick, which wires every click, page and fragment
 * callback and so needs those fragments to exist already. The count lives in the static
 * use_number: initClick loads it from preferences, and reward-ad callbacks, EventBus String
 * events, LiveDataBus "number" events and login or payment callbacks update it; VIP users see the
 * unlimited label instead. onDestroy clears the static paths, the EventBus registration and the
 * ImageAdapter selection set.
 */
package com.peldevik.zipking.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.peldevik.zipking.R;
import com.peldevik.zipking.adapter.ImageAdapter;
import com.peldevik.zipking.adapter.ViewPagerAdapter;
import com.peldevik.zipking.databinding.ActivityMainBinding;
import com.peldevik.zipking.ui.activity.GongZhonHaoActivity;
import com.peldevik.zipking.ui.activity.LogiActivity;
import com.peldevik.zipking.ui.fragment.FunctionFragment;
import com.peldevik.zipking.ui.fragment.MyFragment;
import com.peldevik.zipking.ui.fragment.VIPFragment;
import com.peldevik.zipking.util.AndroidShareUtils;
import com.peldevik.zipking.util.AppUpdateUtils;
import com.peldevik.zipking.util.MyStatusBarUtil;
import com.peldevik.zipking.view.ZipPasswordDialog;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserModel;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.ui.activity.FeedBackActivity;
import com.zalrotia.adcommon.ui.activity.WebViewActivity;
import com.zalrotia.adcommon.util.JumpUtils;
import com.zalrotia.adcommon.util.KLog;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<ActivityMainBinding, BaseViewModel> {
    private ViewPagerAdapter adapter;
    private FunctionFragment functionFragment;
    private VIPFragment vipFragment;
    private MyFragment myFragment;
    private JumpUtils jumpUtils;
    /**
     * Absolute path of the zip folder under external storage, with no trailing separator;
     * createFile sets it and onDestroy sets it back to null.
     */
    public static String zipFileName;
    /**
     * Path of the unzip folder, built the same way but ending with a separator.
     */
    public static String unzipFileName;
    /**
     * Time of the last back press that only showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long mExitTime;
    /**
     * Reward-earned uses, static so every instance shares it; onStimulateSuccessCall stops raising
     * it at 50, and the load in initClick clamps negative stored values to 0.
     */
    public static int use_number;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        super.initParam();
        setNeedShowshowVerticalAd(true);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initParam from failing; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        MyStatusBarUtil.setColor(this, getResources().getColor(R.color.color_FAFAFA), 0);
        MyStatusBarUtil.StatusBarLightMode(this);
        // The folders are created up front, and createFile runs again from the permission
        // callbacks, because the mkdirs calls may not succeed before storage permission is
        // granted.
        createFile();
        List<String> tabList = new ArrayList<>();
        tabList.add(getResources().getString(R.string.function));
        tabList.add(getResources().getString(R.string.vip));
        tabList.add(getResources().getString(R.string.my));
        // Fragment order must match tabList and the page indices used throughout initClick: 0 is
        // function, 1 is VIP, 2 is my.
        List<Fragment> fragmentList = new ArrayList<>();
        functionFragment = FunctionFragment.newInstance();
        myFragment = MyFragment.newInstance();
        vipFragment = VIPFragment.newInstance();
        fragmentList.add(functionFragment);
        fragmentList.add(vipFragment);
        fragmentList.add(myFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, tabList);
    }

    /**
     * Receives every String posted on EventBus on the main thread, including the "success" that
     * onStimulateSuccessCall posts. For a non-VIP user the label is use_number plus the stored
     * FEED_COUNT, so 3 and 2 show "5"; it then forwards a "userNumber" signal on LiveDataBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserNumber(String data) {
        KLog.e("userNumber-->", "ada");
        if (SharedPreferencesUtil.isVip()) {
            binding.tvUsenum.setText("无限次数");
        } else {
            int feedCount = (int) SharedPreferencesUtil.getParam(Contants.FEED_COUNT, 0);
            binding.tvUsenum.setText("" + (use_number + feedCount));
        }
        LiveDataBus.get().with("userNumber", String.class).postValue("userNumber");

    }

    /**
     * Saves use_number before touching the view. The logged-in label shows use_number alone,
     * without FEED_COUNT; on logout both fragments are told to drop their login state and the
     * logout entry is hidden.
     */
    @Override
    public void setLoginState(boolean isLogin) {
        super.setLoginState(isLogin);
        SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, use_number);
        if (isLogin) {
            binding.tvLoginOut.setVisibility(View.VISIBLE);

            if (SharedPreferencesUtil.isVip()) {
                binding.tvUsenum.setText("无限次数");
            } else {
                binding.tvUsenum.setText("" + use_number);
            }
        } else {
            binding.tvUsenum.setText("" + use_number);
            binding.tvLoginOut.setVisibility(View.GONE);
            vipFragment.logOut();
            myFragment.logOut();

        }
    }

    @Override
    public boolean isShowBannerAd() {
        // The banner shows only when the stored "bannerAd" flag is true; an unset flag reads as
        // false.
        return (boolean) SharedPreferencesUtil.getParam("bannerAd", false);
    }

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 2000 ms, e.g. a first press at 10000 ms stores that
        // time, and a second at 11500 ms is 1500 ms later and exits; a second press at 12500 ms
        // only resets the timer.
        if (System.currentTimeMillis() - mExitTime < 2000) {
            super.onBackPressed();
        } else {
            mExitTime = System.currentTimeMillis();
            ToastUtils.show("再按一次返回键退出应用");
        }
    }

    @Override
    public void onStimulateSuccessCall() {
        // Trace: 49 becomes 50 with the success toast; at 50 or more the count is left alone and
        // the limit toast shows instead.
        if (use_number < 50) {
            use_number++;
            if (use_number > 50) {
                use_number = 50;
            }
            ToastUtils.show("使用次数领取成功");
        } else {
            ToastUtils.show("使用次数已达到上限");
        }
        // Posting a String reaches this activity's own setUserNumber, which rebuilds the label
        // before the new count is persisted below.
        EventBus.getDefault().post("success");
        // This write goes through com.peldevik.zipking.util.SharedPreferencesUtil, while the other
        // reads and writes here use the adcommon SharedPreferencesUtil.
        com.peldevik.zipking.util.SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, use_number);
    }

    @Override
    public void setAlipaySuccess(boolean isSuccess) {
        super.setAlipaySuccess(isSuccess);
        // Only success changes the label; a failed payment leaves the shown count as it was.
        if (isSuccess) {
            binding.tvUsenum.setText("无限次数");
        }
    }

    @Override
    public void onStimulateFallCall() {
        super.onStimulateFallCall();
        ToastUtils.show("暂不能领取奖励");
    }

    @Override
    public void onStimulateSuccessDissmissCall() {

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
     * Builds both paths from the external storage root and creates each folder only when it is
     * missing. Both the mkdirs result and whether the folder exists afterwards are ignored, so the
     * log line prints in every case.
     */
    private void createFile() {
        zipFileName = Environment.getExternalStorageDirectory() + File.separator + "smkj/zip";
        unzipFileName = Environment.getExternalStorageDirectory() + File.separator + "smkj/unzip/";
        File files = new File(zipFileName);
        if (!files.exists()) {
            files.mkdirs();
        }

        File file = new File(unzipFileName);
        if (!file.exists()) {
            file.mkdirs();
        }
        KLog.e("create--->", "创建成功");
    }

    @Override
    public void hasQuanXianInitData() {
        // Runs createFile again once the permission callback from the base class fires.
        super.hasQuanXianInitData();
        createFile();
    }

    @Override
    public void initData() {
        super.initData();

        // The startup check posts false and passes false, while the update row posts true and
        // passes true.
        LiveDataBus.get().with("updateApp", Boolean.class).postValue(false);
        AppUpdateUtils.update(this, false);
        showCommentFromFeatureDialog("觉得功能不错的话给个好评鼓励一下吧!");
        //沉浸式状态栏
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // The adapter is built in initParam, so that step must run before this one.
        binding.viewPager.setAdapter(adapter);
        binding.setVersion(AppUtils.getAppVersionName());

        // initClick uses functionFragment, vipFragment and myFragment directly, so they must
        // already exist.
        initClick();
    }

    private void initClick() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 and 2 get a white status bar with dark icons, and page 1 gets a black
                // bar; with three pages there are no other positions.
                if (position == 0 || position == 2) {
                    //沉浸式状态栏
                    ImmersionBar.with(MainActivity.this)
                            .reset()
                            .statusBarColor(R.color.white)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(true)
                            .init();

                } else if (position == 1) {

                    //沉浸式状态栏
                    ImmersionBar.with(MainActivity.this)
                            .reset()
                            .statusBarColor(R.color.black)
                            .fitsSystemWindows(true)
                            .init();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vipFragment.setLoginClickListener(new VIPFragment.LoginClickListener() {
            @Override
            public void loginClick() {

                // Checking setting_rb also fires the radio group listener, which selects page 2 a
                // second time.
                binding.viewPager.setCurrentItem(2);
                binding.settingRb.setChecked(true);
                binding.videoListRb.setChecked(false);
                binding.meitikuRb.setChecked(false);

            }

            @Override
            public void paySuccess(int index) {
            }
        });

        functionFragment.setListener(new FunctionFragment.OpenDrawerLayoutListener() {
            @Override
            public void open() {
                // The function page opens the start-edge drawer through this callback.
                binding.drawerLayout.openDrawer(Gravity.START);
            }
        });
        myFragment.setLoginSuccessListener(new MyFragment.LoginSuccessListener() {
            @Override
            public void login(String phone) {
                // After a login on the my page, the logout entry appears and the VIP page receives
                // the phone number.
                binding.tvLoginOut.setVisibility(View.VISIBLE);
                vipFragment.loginSuccess(phone);
            }

            @Override
            public void vipClick() {
                // Checking video_list_rb fires the group listener only when it was not checked
                // already, so page 1 is selected here too.
                binding.viewPager.setCurrentItem(1);
                binding.settingRb.setChecked(false);
                binding.videoListRb.setChecked(true);
                binding.meitikuRb.setChecked(false);
            }

            @Override
            public void loginOut() {
                vipFragment.logOut();
                binding.tvLoginOut.setVisibility(View.GONE);

            }
        });


        binding.viewPager.setCurrentItem(0);
        // A limit of 3 covers both other pages of the three, so paging never drops a fragment's
        // view.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.mainRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio button to its page; any other id leaves the pager unchanged.
                switch (checkedId) {
                    case R.id.meitiku_rb:
                        binding.viewPager.setCurrentItem(0);
                        break;
                    case R.id.video_list_rb:
                        binding.viewPager.setCurrentItem(1);
                        break;
                    case R.id.setting_rb:
                        binding.viewPager.setCurrentItem(2);
                        break;
                }
            }
        });

        //评分
        binding.rllContact.setOnClickListener(v -> {
            AndroidShareUtils.goToMarket(MainActivity.this);
        });
        //faq
        binding.rllFaq.setOnClickListener(v -> {
        });
        //feedback
        binding.rllFeedback.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, FeedBackActivity.class);
            startActivity(intent);
        });
        //privcy
        binding.rllPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
            intent.putExtra("title", getResources().getString(R.string.privacy_policy));
            intent.putExtra("url", "http://www.appmaker.example/yinsimoban_jieya.html");
            startActivity(intent);
        });
        binding.rllUser.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
            intent.putExtra("title", getResources().getString(R.string.user_agreement));
            intent.putExtra("url", "http://www.appmaker.example/yonghu_xieyi.html");
            startActivity(intent);

        });

        //系统通知
        binding.rllSystem.setOnClickListener(v -> {
            // Opens this app's details screen in system settings by addressing the intent with a
            // package URI for this package.
            Intent localIntent = new Intent();

            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

            localIntent.setData(Uri.fromParts("package", getPackageName(), null));

            startActivity(localIntent);
        });

        binding.rllShare.setOnClickListener(v -> {
        });
        binding.rllVip.setOnClickListener(v -> {
            // Closes the drawer, shows the VIP page and syncs the radio buttons, so the group
            // listener settles on page 1 as well.
            binding.drawerLayout.closeDrawer(Gravity.START);
            binding.viewPager.setCurrentItem(1);
            binding.settingRb.setChecked(false);
            binding.videoListRb.setChecked(true);
            binding.meitikuRb.setChecked(false);
        });

        binding.rllAddUsenum.setOnClickListener(v -> {
            // The dialog's confirm action goes to the login or GongZhonHao screen when the stored
            // "canUserGongZhonHao" flag is true, and shows a reward ad otherwise. buyVip jumps to
            // the VIP page the same way as the drawer's VIP row.
            new ZipPasswordDialog().showAd(MainActivity.this, new ZipPasswordDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(String text) {
                    boolean canUserGongzhonghao = (boolean) SharedPreferencesUtil.getParam("canUserGongZhonHao", false);

                    if (canUserGongzhonghao) {
                        // The GongZhonHao screen needs a logged-in user, so guests are sent to the
                        // login screen first.
                        if (SharedPreferencesUtil.isLogin()) {
                            startActivity(GongZhonHaoActivity.class);
                        } else {
                            startActivity(LogiActivity.class);
                        }
                    } else {
                        showStimulateAd();
                    }

                }

                @Override
                public void buyVip() {
                    binding.drawerLayout.closeDrawer(Gravity.START);
                    binding.viewPager.setCurrentItem(1);
                    binding.settingRb.setChecked(false);
                    binding.videoListRb.setChecked(true);
                    binding.meitikuRb.setChecked(false);
                }
            });
        });

        binding.updateRel.setOnClickListener(v -> {
            LiveDataBus.get().with("updateApp", Boolean.class).postValue(true);
            AppUpdateUtils.update(MainActivity.this, true);
        });

        binding.tvLoginOut.setOnClickListener(v -> {
            // The drawer closes right after logout; the label and the logout entry are not changed
            // here.
            UserUtil.exitLogin();
            binding.drawerLayout.closeDrawer(Gravity.START);
        });

        // 剩余使用次数 = 激励次数 + 免费次数
        use_number = (int) SharedPreferencesUtil.getParam(Contants.SHOW_STIMULATE_NUMBER_STRING, Contants.SHOW_STIMULATE_NUMBER);
        // FEED_COUNT is only added to the label; use_number itself keeps just the reward count.
        int feedCount = (int) SharedPreferencesUtil.getParam(Contants.FEED_COUNT, 0);
        if (SharedPreferencesUtil.isVip()) {
            binding.tvUsenum.setText("无限次数");
        } else {
            // Trace: a stored -2 with FEED_COUNT 3 gives use_number 0, a label of "3", and 0
            // written back. Both branches persist the value, so the key is always stored after the
            // first load.
            if (use_number < 0) {
                use_number = 0;
                binding.tvUsenum.setText("" + (use_number + feedCount));
                SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, use_number);
            } else {
                binding.tvUsenum.setText("" + (use_number + feedCount));
                SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, use_number);
            }
        }


        //客服
        binding.rllKefu.setOnClickListener(v -> {
            // The jump helper is created on the first tap and reused after that.
            if (jumpUtils == null) {
                jumpUtils = new JumpUtils(MainActivity.this);
            }
            jumpUtils.jumpQQ();
        });
        binding.adRel.setOnClickListener(v -> {
            // Each tap flips the small ad panel between visible and gone.
            if (binding.adRelSamll.getVisibility() == View.VISIBLE) {
                binding.adRelSamll.setVisibility(View.GONE);
            } else {
                binding.adRelSamll.setVisibility(View.VISIBLE);
            }

        });
        updateData("0");


        // VIP users never see the banner container, and the logout entry shows only while logged
        // in.
        binding.bannerViewContainer.setVisibility(SharedPreferencesUtil.isVip() ? View.GONE:View.VISIBLE);
        binding.tvLoginOut.setVisibility(SharedPreferencesUtil.isLogin() ? View.VISIBLE : View.GONE);
    }

    private String getData(String typeStr) {
        // Builds a one-element JSON array holding a name/value pair for personal_ads_type; on a
        // JSON error it returns the empty string it started with.
        String data = "";
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject appName = new JSONObject();
            appName.put("name", "personal_ads_type");
            appName.put("value", typeStr);
            jsonArray.put(appName);
            data = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    private void updateData(String typeStr) {
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveDataBus.get().with("number", Integer.class)
                .observe(this, new Observer<Integer>() {

                    @Override
                    public void onChanged(@Nullable Integer number) {
                        // Overwrites the shared count and shows it without FEED_COUNT and without
                        // saving it, unlike the load in initClick.
                        use_number = number;
                        binding.tvUsenum.setText("" + number);
                    }
                });

        LiveDataBus.get().with("isNeedSend", String.class)
                .observe(this, new Observer<String>() {

                    @Override
                    public void onChanged(@Nullable String value) {
                        // Any "isNeedSend" event triggers a fresh user-info request, whatever its
                        // value.
                        UserUtil.getUserInfo();
                    }
                });

        LiveDataBus.get().with("adSet", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        // Keeps the ad switch in step with the latest "adSet" value.
                        binding.adsw.setChecked(aBoolean);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The paths are cleared with the activity, so they are set only between createFile and
        // destroy.
        zipFileName = null;
        unzipFileName = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Checked first because an earlier destroy may already have set the set to null.
        if (ImageAdapter.isSelected != null) {
            ImageAdapter.isSelected.clear();
        }
        ImageAdapter.isSelected = null;

    }

    @Override
    public void setUserData(UserModel.DataBean dataBean) {
        super.setUserData(dataBean);

        if (SharedPreferencesUtil.isVip()) {
            binding.tvUsenum.setText("无限次数");
        } else {
            binding.tvUsenum.setText("" + (use_number + dataBean.getFreeCount()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 200 creates the folders only when the checked results are granted; otherwise
        // nothing happens.
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //用户同意
                createFile();
            }
        } else if (requestCode == 1023) {
            KLog.e("requestCode--->", requestCode);
        } else {
            // For any other request, a rationale for both permissions means the user may be asked
            // again, so only a toast is shown.
            boolean request_permission0 = shouldShowRequestPermissionRationale(permissions[0]);
            boolean request_permission1 = shouldShowRequestPermissionRationale(permissions[1]);
            if (request_permission0 && request_permission1) {
                ToastUtils.show("没有权限无法读取手机中的文件");
            } else {
                //用户选择了不再提示，跳转到应用设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 100);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // On returning from settings, the folders are created only when neither storage
            // permission is denied; if either is still denied, nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String permissionS0 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                String permissionS1 = Manifest.permission.READ_EXTERNAL_STORAGE;
                if (checkSelfPermission(permissionS0) == PackageManager.PERMISSION_DENIED || checkSelfPermission(permissionS1) == PackageManager.PERMISSION_DENIED) {
                } else if (checkSelfPermission(permissionS0) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(permissionS1) == PackageManager.PERMISSION_GRANTED) {
                    createFile();
                }
            } else {
                // Below API 23 these permissions are granted at install time, so the folders are
                // created without a check.
                createFile();
            }
        }
    }
}
