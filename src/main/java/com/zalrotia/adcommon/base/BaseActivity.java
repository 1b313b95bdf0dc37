/*
 * Base for data-binding screens: it pairs each layout with a ViewModel found from the subclass's
 * type arguments and runs a fixed onCreate order of hooks. It also listens on the account bus
 * keys, places banner, native and interstitial ads in fixed containers, and passes rewarded-ad
 * outcomes to the stimulate hooks. It counts calls toward a one-time rate dialog and walks the
 * storage permission flow, which ends in hasQuanXianInitData and an "openSuccess" post once access
 * is granted.
 */
package com.zalrotia.adcommon.base;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.peldevik.zipking.R;
import com.zalrotia.adcommon.ad.AdManager;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.CanSeeAdModel;
import com.zalrotia.adcommon.login.UserModel;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.util.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    // storage access: the runtime permissions and, from Android 11, the all-files settings page
    private static final int REQUEST_STORAGE = 200;
    // the rate-us dialog shows on this call of showCommentFromFeatureDialog, once
    private static final int COMMENT_DIALOG_AT = 3;
    /**
     * Preferences key for the number of showCommentFromFeatureDialog calls; the stored value stops
     * growing at COMMENT_DIALOG_AT.
     */
    private static final String COMMENT_DIALOG_COUNT = "commentDialogCount";

    protected V binding;
    protected VM viewModel;
    /**
     * Read only by showAds at the end of onCreate, so setNeedShowshowVerticalAd must be called
     * earlier, e.g. in initParam; later calls never bring up the interstitial.
     */
    private boolean needShowVerticalAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ad settings are written before any hook, so initParam and everything after it read the
        // current values.
        loadAdSettings();
        // initParam runs before the layout exists, so it may read or edit the intent but must not
        // touch views.
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        // Zero means the layout declares no variable for the ViewModel, and that binding step is
        // skipped.
        if (initVariableId() != 0) {
            binding.setVariable(initVariableId(), viewModel);
        }
        binding.setLifecycleOwner(this);
        viewModel.finishLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean close) {
                if (close) {
                    // A ViewModel closes its screen by posting true on finishLiveData; false is
                    // ignored.
                    finish();
                }
            }
        });
        observeAccount();
        initData();
        initViewObservable();
        // Ads come last so the containers from the inflated layout can be found.
        showAds();
    }

    @SuppressWarnings("unchecked")
    private Class<VM> getViewModelClass() {
        // Only the direct superclass is inspected: Foo extends BaseActivity<FooBinding,
        // FooViewModel> gives FooViewModel, but a screen extending Foo sees a plain class and
        // falls back to BaseViewModel.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            // The second argument must be a concrete class; a type variable also ends in the
            // fallback.
            if (arguments.length > 1 && arguments[1] instanceof Class) {
                return (Class<VM>) arguments[1];
            }
        }
        return (Class<VM>) BaseViewModel.class;
    }

    private void observeAccount() {
        // Each observer is tied to this screen's lifecycle, so values arrive only while it is
        // started and the observers are removed when it is destroyed.
        LiveDataBus.get().with(Contants.BUS_LOGIN_STATE, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLogin) {
                setLoginState(isLogin);
            }
        });
        LiveDataBus.get().with(Contants.BUS_USER_DATA, UserModel.DataBean.class).observe(this, new Observer<UserModel.DataBean>() {
            @Override
            public void onChanged(UserModel.DataBean dataBean) {
                setUserData(dataBean);
            }
        });
        LiveDataBus.get().with(Contants.BUS_ALIPAY_SUCCESS, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                setAlipaySuccess(isSuccess);
            }
        });
    }

    // the server's ad settings, under the names the screens read
    private void loadAdSettings() {
        CanSeeAdModel adSettings = UserUtil.canSeeAd();
        SharedPreferencesUtil.setParam("canUserGongZhonHao", adSettings.isCanGuanZhuGongZhonHao());
        SharedPreferencesUtil.setParam("bannerAd", adSettings.isShowBanner());
    }

    private void showAds() {
        if (isShowBannerAd()) {
            // A screen with no ViewGroup under this id skips the banner without error.
            View container = findViewById(R.id.banner_view_container);
            if (container instanceof ViewGroup) {
                AdManager.showBanner(this, (ViewGroup) container);
            }
        }
        if (isShowNativeAd()) {
            View container = findViewById(R.id.native_view_container);
            if (container instanceof ViewGroup) {
                AdManager.showNative(this, (ViewGroup) container);
            }
        }
        // The interstitial needs both the per-instance flag and isShowVerticllAndStimulateAd.
        if (needShowVerticalAd && isShowVerticllAndStimulateAd()) {
            AdManager.showInterstitial(this);
        }
    }

    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * Returns the binding variable id that receives the ViewModel, or 0 for none.
     */
    public abstract int initVariableId();

    /**
     * Gates both the interstitial in showAds and the rewarded ad in showStimulateAd.
     */
    public abstract boolean isShowVerticllAndStimulateAd();

    public abstract boolean isShowBannerAd();

    public abstract boolean isShowNativeAd();

    public abstract void onStimulateSuccessCall();

    public abstract void onStimulateSuccessDissmissCall();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void onStimulateFallCall() {
    }

    /**
     * setLoginState, setUserData and setAlipaySuccess are called from the bus observers with each
     * value posted on their keys; the defaults do nothing.
     */
    public void setLoginState(boolean isLogin) {
    }

    public void setUserData(UserModel.DataBean dataBean) {
    }

    public void setAlipaySuccess(boolean isSuccess) {
    }

    /**
     * Storage access has been granted.
     */
    public void hasQuanXianInitData() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void setNeedShowshowVerticalAd(boolean needShowVerticalAd) {
        this.needShowVerticalAd = needShowVerticalAd;
    }

    /**
     * Plays a rewarded ad; its answers come back as onStimulateSuccessCall (watched to the end),
     * onStimulateSuccessDissmissCall (closed) or onStimulateFallCall (no ad).
     */
    public void showStimulateAd() {
        if (!isShowVerticllAndStimulateAd()) {
            // When this screen allows no rewarded ad, the failure hook runs at once and no ad is
            // requested.
            onStimulateFallCall();
            return;
        }
        AdManager.showRewardVideo(this, new AdManager.RewardListener() {
            @Override
            public void onRewardVerify() {
                onStimulateSuccessCall();
            }

            @Override
            public void onAdClose() {
                onStimulateSuccessDissmissCall();
            }

            @Override
            public void onAdError(String message) {
                onStimulateFallCall();
            }
        });
    }

    public void showCommentFromFeatureDialog(String content) {
        // The count persists across launches: calls 1 and 2 store 1 and 2 and return, call 3
        // stores 3 and shows the dialog, and from call 4 on the computed 4 exceeds the limit and
        // returns before storing, so the dialog shows exactly once.
        int count = (int) SharedPreferencesUtil.getParam(COMMENT_DIALOG_COUNT, 0) + 1;
        if (count > COMMENT_DIALOG_AT) {
            return;
        }
        SharedPreferencesUtil.setParam(COMMENT_DIALOG_COUNT, count);
        if (count < COMMENT_DIALOG_AT) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(content)
                .setPositiveButton("去好评", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.show("您的手机没有安装应用市场");
                        }
                    }
                })
                .setNegativeButton("下次再说", null)
                .show();
    }

    public void toRequestPermissions() {
        // Access that is already granted skips any request and reports success right away.
        if (hasStorageAccess()) {
            onStorageGranted();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 the user toggles access on a settings page, and the answer comes
            // back through onActivityResult.
            requestAllFilesAccess();
        } else {
            // Below Android 11 the system dialog answers through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    private void requestAllFilesAccess() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        try {
            startActivityForResult(intent, REQUEST_STORAGE);
        } catch (ActivityNotFoundException e) {
            // Falls back to the general all-files page when the per-app page cannot be opened.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), REQUEST_STORAGE);
        }
    }

    // from Android 11 all-files access; below it the two runtime permissions
    private boolean hasStorageAccess() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager() : hasReadWritePermission();
    }

    private boolean hasReadWritePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void onStorageGranted() {
        hasQuanXianInitData();
        // Other screens learn of the grant through "openSuccess" only after this screen's own hook
        // has run.
        LiveDataBus.get().with("openSuccess", Boolean.class).postValue(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, and it is treated like a
        // denial.
        if (requestCode != REQUEST_STORAGE || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // One denied permission leaves access unreported; no callback signals the denial.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        onStorageGranted();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not used; access is checked again, so only the state the user left on the
        // settings page matters.
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        if (hasStorageAccess()) {
            onStorageGranted();
        }
    }
}
