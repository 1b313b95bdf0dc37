/*
 * Builds an archive from files passed in the launching intent, and lets the user edit the archive
 * name, pick an archive type and optionally set a password before calling ZipManager. initParam
 * reads the file list and the first name and path, and initData wires the listeners that keep name
 * and zipPath in step with the name field and the chosen type. The zip button checks VIP status,
 * then a stored feed credit, then MainActivity.use_number, and either zips or offers an ad,
 * account or VIP route. On success a free use is deducted unless a feed credit or the ad fallback
 * paid for the zip; then "success" goes out on EventBus and the screen closes. Rewarded-ad
 * callbacks either add free uses or zip directly, and files picked elsewhere are appended through
 * the "selectedFile" LiveDataBus channel.
 */
package com.peldevik.zipking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;
import com.peldevik.zipking.R;
import com.peldevik.zipking.databinding.ActivityZipFileBinding;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.util.MyStatusBarUtil;
import com.peldevik.zipking.util.ProgressDialogUtil;
import com.peldevik.zipking.view.ZipPasswordDialog;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.KLog;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件压缩
 */
public class ZipFileActivity extends BaseActivity<ActivityZipFileBinding, BaseViewModel> {
    /**
     * Files to archive; first set from the "data" extra in initParam, and later lists from the
     * "selectedFile" observer are appended to this same list.
     */
    private ArrayList<File> files;
    /**
     * Full output path, always MainActivity.zipFileName + "/" + the archive name, e.g. "report"
     * with the default type gives zipFileName + "/report.zip".
     */
    private String zipPath;
    /**
     * Password from the dialog; null or whitespace-only means the archive is written without a
     * password, as StringUtils.isSpace decides at each zip call.
     */
    private String pw;
    /**
     * Extension with its leading dot, appended to whatever name the user types.
     */
    private String zipType = ".zip";
    /**
     * Archive file name with extension; after a password zip it also becomes the preferences key
     * the password is stored under.
     */
    private String name;
    /**
     * When false, the next successful non-VIP zip leaves use_number alone; set false when a feed
     * credit or the ad fallback paid, and set back to true after every successful non-VIP zip.
     */
    private boolean isNeedReSetNUmber = true;


    @Override
    public void initData() {
        super.initData();
        // White status bar with dark icons, and content laid out below it rather than behind it.
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // VIP users get no banner area at all.
        if (SharedPreferencesUtil.isVip()) {
            binding.bannerViewContainer.setVisibility(View.GONE);
        }else {
            binding.bannerViewContainer.setVisibility(View.VISIBLE);
        }

        // Pre-fills the name field from the same "file_name" extra that initParam used for name
        // and zipPath, and puts the cursor at the end of the text.
        if (getIntent() != null) {
            binding.editZipName.setText(getIntent().getStringExtra("file_name"));
            binding.editZipName.setSelection(getIntent().getStringExtra("file_name").length());
        }

        //设置密码
        binding.rllZipPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZipPasswordDialog().showZipPassword(ZipFileActivity.this, new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String password) {
                        // The password is kept in pw for the next zip and shown only in masked
                        // form.
                        pw = password;
                        binding.tvPassword.setText(pw);
                        binding.tvPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    @Override
                    public void buyVip() {

                    }
                });
            }
        });

        //设置压缩文件类型
        binding.rllZipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZipPasswordDialog().showZipType(ZipFileActivity.this, new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String type) {
                        binding.tvType.setText(type);
                        // The chosen type has no dot and replaces the name's type, e.g. "docs.zip"
                        // and "7z" give zipFileName + "/docs.7z"; a name typed later keeps it.
                        zipType = "." + type;
                        name = name.substring(0, name.lastIndexOf('.')) + zipType;
                        zipPath = MainActivity.zipFileName + "/" + name;
                    }

                    @Override
                    public void buyVip() {

                    }
                });
            }
        });

        //压缩
        binding.tvZip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIP zips at once. Otherwise a stored FEED_COUNT credit is spent first, then
                // MainActivity.use_number is tried, and only when both are used up is the ad
                // dialog shown.
                if (SharedPreferencesUtil.isVip()) {
                    if (StringUtils.isSpace(pw)) {
                        zipNoPassword();
                    } else {
                        zipWithPassword();
                    }
                } else {
                    int number = (int) SharedPreferencesUtil.getParam(Contants.FEED_COUNT, 0);
                    // The credit is deducted and saved before zipping starts, e.g. FEED_COUNT 2
                    // becomes 1, so a failed zip still uses it up; isNeedReSetNUmber false keeps
                    // use_number from dropping as well.
                    if (number > 0) {
                        UserUtil.updateFeedCounnt();
                        isNeedReSetNUmber = false;
                        number -= 1;
                        com.peldevik.zipking.util.SharedPreferencesUtil.setParam(Contants.FEED_COUNT, number);
                        if (StringUtils.isSpace(pw)) {
                            zipNoPassword();
                        } else {
                            zipWithPassword();
                        }
                    } else if (MainActivity.use_number > 0) {
                        // Nothing is deducted here; use_number only drops in onFinish, after the
                        // archive is written successfully.
                        if (StringUtils.isSpace(pw)) {
                            zipNoPassword();
                        } else {
                            zipWithPassword();
                        }
                    } else {
                        // Out of free uses: 0 is published on "number" and the dialog offers a VIP
                        // purchase or, on confirm, the GongZhonHao screen (login first if needed)
                        // when "canUserGongZhonHao" is set, or a rewarded ad otherwise.
                        MainActivity.use_number = 0;
                        LiveDataBus.get().with("number", Integer.class).postValue(0);
                        ToastUtils.show("您的免费使用次数已用完");
                        new ZipPasswordDialog().showAd(ZipFileActivity.this, new ZipPasswordDialog.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(String str) {
                                if ((boolean) SharedPreferencesUtil.getParam("canUserGongZhonHao", false)) {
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
                                startActivity(VipActivity.class);
                            }
                        });
                    }
                }
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.editZipName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field leaves the previous name and zipPath in place, so clearing the
                // text never produces an empty archive name.
                if (s == null || "".equals(s.toString())) {

                    return;
                }
                // The typed text replaces the whole name, and the current zipType is appended
                // again, e.g. "notes" after choosing "7z" gives "notes.7z".
                zipPath = MainActivity.zipFileName + "/" + s.toString() + zipType;
                name = s.toString() + zipType;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZipFileActivity.this, ImportFileActivity.class);
                // The "add" extra marks this as a request to add more files to the current
                // selection.
                intent.putExtra("add", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean isShowBannerAd() {
        // The banner is shown only when the stored "bannerAd" flag is true; it defaults to false.
        return (boolean) SharedPreferencesUtil.getParam("bannerAd", false);
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public void initParam() {
        super.initParam();
        MyStatusBarUtil.setColor(this, getResources().getColor(R.color.color_FAFAFA), 0);
        MyStatusBarUtil.StatusBarLightMode(this);
        if (getIntent() != null) {
            // The "data" extra must be a serialized ArrayList of File; the cast is unchecked.
            files = (ArrayList<File>) getIntent().getSerializableExtra("data");
            // The type cannot have been changed yet, so the first name always ends in ".zip".
            zipPath = MainActivity.zipFileName + "/" + getIntent().getStringExtra("file_name") + zipType;
            name = getIntent().getStringExtra("file_name") + zipType;
        }
    }

    private void zipNoPassword() {
        // ZipManager reports progress per percent, and the dialog is updated on each call; on
        // finish the dialog is hidden and a result toast shown either way, but only success
        // changes counters and closes the screen.
        ZipManager.zip(files, zipPath, new IZipCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int percentDone) {
                ProgressDialogUtil.getInstance().loadingShow(percentDone, ZipFileActivity.this);
            }

            @Override
            public void onFinish(boolean success) {
                ProgressDialogUtil.getInstance().loadingHide();
                com.blankj.utilcode.util.ToastUtils.showShort(getString(success ? R.string.zip_success : R.string.zip_fail));
                if (success) {
                    if (!SharedPreferencesUtil.isVip()) {
                        if (isNeedReSetNUmber) {
                            // Normal paid use, e.g. use_number 3 becomes 2, saved under
                            // SHOW_STIMULATE_NUMBER_STRING and posted on "number" so listeners see
                            // the new count.
                            MainActivity.use_number -= 1;
                            com.peldevik.zipking.util.SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, MainActivity.use_number);
                            LiveDataBus.get().with("number", Integer.class).postValue(MainActivity.use_number);
                        }
                        // Reset after every successful non-VIP zip, so a skip granted by a credit
                        // or the ad fallback applies to one zip only.
                        isNeedReSetNUmber = true;
                    }
                    EventBus.getDefault().post("success");
                    finish();
                }
            }
        });
    }

    private void zipWithPassword() {
        // Same flow as zipNoPassword, with pw passed to ZipManager as the archive password.
        ZipManager.zip(files, zipPath, pw, new IZipCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int percentDone) {
                ProgressDialogUtil.getInstance().loadingShow(percentDone, ZipFileActivity.this);
            }

            @Override
            public void onFinish(boolean success) {
                ProgressDialogUtil.getInstance().loadingHide();
                com.blankj.utilcode.util.ToastUtils.showShort(getString(success ? R.string.zip_success : R.string.zip_fail));
                if (success) {
                    if (!SharedPreferencesUtil.isVip()) {
                        if (isNeedReSetNUmber) {
                            MainActivity.use_number -= 1;
                            com.peldevik.zipking.util.SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, MainActivity.use_number);
                            LiveDataBus.get().with("number", Integer.class).postValue(MainActivity.use_number);
                        }
                        isNeedReSetNUmber = true;
                    }
                    // The password is stored in preferences under the archive name, so a later
                    // lookup by that file name can find it.
                    com.peldevik.zipking.util.SharedPreferencesUtil.setParam(name, pw);
                    EventBus.getDefault().post("success");
                    finish();
                }

            }
        });
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return true;
    }

    @Override
    public void onStimulateSuccessCall() {
        // Free uses are capped at 50: 49 becomes 50, and at 50 or more nothing is added. The count
        // is saved and posted ("success", "number") either way.
        if (MainActivity.use_number < 50) {
            MainActivity.use_number += 1;
            if (MainActivity.use_number > 50) {
                MainActivity.use_number = 50;
            }
            ToastUtils.show("使用次数领取成功");
        } else {
            ToastUtils.show("使用次数已达到上限");
        }
        EventBus.getDefault().post("success");
        com.peldevik.zipking.util.SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, MainActivity.use_number);
        LiveDataBus.get().with("number", Integer.class).postValue(MainActivity.use_number);
    }

    @Override
    public void onStimulateFallCall() {
        super.onStimulateFallCall();
        // When the rewarded ad fails, the zip still goes ahead, and the flag stops this zip from
        // taking a free use.
        isNeedReSetNUmber = false;
        if (StringUtils.isSpace(pw)) {
            zipNoPassword();
        } else {
            zipWithPassword();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_zip_file;
    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //选择的文件
        LiveDataBus.get().with("selectedFile", ArrayList.class).observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList list) {
                // A null or empty list is ignored; the list is raw, so its elements are not
                // checked as File before being appended.
                if (list != null && list.size() > 0) {
                    KLog.e("size--->", list.size());
                    files.addAll(list);
                }
            }
        });
    }
}
