/*
 * Extracts an archive into a folder of its own, lists what it holds, and lets the user browse,
 * open, share, rename and delete those entries, then decides on exit whether to keep the extracted
 * folder. Without a password the archive goes through a 7-Zip command run on an IO thread, and its
 * exit code selects success, a password prompt or failure. With a password it goes through
 * ZipManager. Both paths end in refreshData, which lists the extracted folder; tapping a folder
 * adds a breadcrumb and caches that level's listing by depth, so going back restores it without
 * reading the disk again. The save button or a failed reward ad sets isSave; otherwise onDestroy
 * removes a folder this screen created.
 */
package com.peldevik.zipking.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hzy.libp7zip.P7ZipApi;
import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;
import com.peldevik.zipking.R;
import com.peldevik.zipking.adapter.FileDetailAdapter;
import com.peldevik.zipking.databinding.ActivityUnzipBinding;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.util.AndroidShareUtils;
import com.peldevik.zipking.util.Command;
import com.peldevik.zipking.util.FileUtils;
import com.peldevik.zipking.util.OpenFileLocalUtil;
import com.peldevik.zipking.view.LoadingDialog;
import com.peldevik.zipking.view.MorePopupWindow;
import com.peldevik.zipking.view.ZipPasswordDialog;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.KLog;
import com.zalrotia.adcommon.util.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;

import org.greenrobot.eventbus.EventBus;

public class UnzipActivity extends BaseActivity<ActivityUnzipBinding, BaseViewModel> {

    private FileDetailAdapter adapter = null; //要解压文件 adapter
    private List<File> fileList;
    private String path; //本地zip文件路径
    /**
     * Extraction target: MainActivity.unzipFileName plus the archive name up to its first dot. It
     * stays null in browse mode (isUip), so onDestroy's cleanup has nothing to delete then.
     */
    private String deletPath; //解压目录
    private String password; //zip 密码
    /**
     * When true, path is listed as a folder as it is and the save button is hidden; when false,
     * path is extracted first.
     */
    private boolean isUip; //是否是解压 按钮 跳转
    private LoadingDialog loadingDialog; //加载dialog
    /**
     * Set by the branches that keep the result (VIP, feed credit, free use, reward-ad failure);
     * onDestroy skips deletion when it is true.
     */
    private boolean isSave; //是否点击保存
    private Disposable disposable; //子线程
    /**
     * True only when this screen started extracting into a folder that did not exist yet, so
     * onDestroy treats that folder as its own to remove.
     */
    private boolean isHasZip; //本次新建了解压目录
    /**
     * Depth of the visible level and also the index of the last breadcrumb entry. It is 1 at the
     * archive root, because filePathList holds the storage label at index 0 and the archive name
     * at index 1.
     */
    private int postion = 0; //当前位置
    private String pathUpdate = "pathUpdate"; //当前目录在 pathUpdateMap 中的 key
    /**
     * Holds only the single pathUpdate key, overwritten first with the root path and then with
     * each tapped entry's path.
     */
    private HashMap<String, String> pathUpdateMap = new HashMap<>(); //集合动态变化
    /**
     * Listing for each depth, written by setUpZipData. Back navigation reads
     * fileHashMap.get(postion) after decrementing, so each level must be stored under its own
     * depth before it is shown.
     */
    private HashMap<Integer, List<File>> fileHashMap = new HashMap<>(); //层级动态变化
    /**
     * Breadcrumb segments, each ending in "/", joined by setFilePathName for tvCurDir.
     */
    private List<String> filePathList = new ArrayList<>();//当前路径
    private Handler handler = new Handler();

    private boolean isNeedPassword = true;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_unzip;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            path = getIntent().getStringExtra("path");
            password = getIntent().getStringExtra("password");
            isUip = getIntent().getBooleanExtra("isUip", false);
        }
        fileList = new ArrayList<>();
    }

    /**
     * Joins the breadcrumb segments in order, e.g. the storage label + "docs.zip/" + "img/" gives
     * the full path shown above the list.
     */
    private String setFilePathName() {
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < filePathList.size(); i++) {
            str.append(filePathList.get(i));
        }
        return str.toString();
    }

    @Override
    public void initData() {
        super.initData();
        loadingDialog = new LoadingDialog(this);
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.white)//状态栏颜色设置
                .statusBarDarkFont(true)//状态栏文字颜色 黑色
                .fitsSystemWindows(true)
                .init();
        KLog.e("path--->", path);

        // VIP users get no banner area.
        binding.bannerViewContainer.setVisibility(com.zalrotia.adcommon.util.SharedPreferencesUtil.isVip() ? View.GONE : View.VISIBLE);
        File pathFile = new File(path);

        pathUpdateMap.put(pathUpdate, path);

        // The breadcrumb starts with two entries and postion ends at 1, the depth that back
        // handling treats as the root.
        filePathList.add("手机存储:smkj/unzip/");
        postion++;
        filePathList.add(pathFile.getName() + "/");

        binding.tvNext.setVisibility(isUip ? View.GONE : View.VISIBLE);
        binding.tvCurDir.setText(setFilePathName());
        binding.tvTitle.setText(pathFile.getName());
        //是否是 解压按钮跳转
        if (isUip) {
            // Browse mode lists the given path directly as the root level, with no extraction.
            setUpZipData(path, true);
        } else {
            try {
                // Building a zip4j ZipFile acts as a gate: if it throws, the exception is only
                // printed, no extraction starts and the list stays empty.
                new ZipFile(path);

                loadingDialog.show();
                // Extraction begins 200 ms after the loading dialog appears; leaving the screen
                // before then cancels it, because onDestroy clears the handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null or empty password selects the 7-Zip path, which can still ask
                            // for a password later based on its exit code.
                            if (TextUtils.isEmpty(password)) {
                                //无密码解压--异步
                                unzipNoPassword(path);
                            } else {
                                unzipPassword(path, password);
                            }
                        } catch (Exception e) {
                            loadingDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, 200);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At depth 1 this closes the screen. Deeper, it drops the last breadcrumb,
                // decrements the depth and shows the parent level's cached listing again.
                if (postion == 1) {
                    finish();
                } else {
                    filePathList.remove(postion);
                    binding.tvCurDir.setText(setFilePathName());
                    postion--;
                    adapter.setNewData(fileHashMap.get(postion));
                }
            }
        });

        //保存
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // VIP users keep the extraction without spending any credit.
                if (com.zalrotia.adcommon.util.SharedPreferencesUtil.isVip()) {
                    isSave = true;
                    ToastUtils.show("解压成功");
                    finish();
                    EventBus.getDefault().post("unzip_success");
                    return;
                }

                // Otherwise a stored feed credit is spent first; e.g. a count of 3 becomes 2 and
                // is written back before closing.
                int sum = (int) com.zalrotia.adcommon.util.SharedPreferencesUtil.getParam(Contants.FEED_COUNT, 0);
                if (sum > 0) {
                    isSave = true;
                    UserUtil.updateFeedCounnt();
                    sum--;
                    com.peldevik.zipking.util.SharedPreferencesUtil.setParam(Contants.FEED_COUNT, sum);
                    EventBus.getDefault().post("unzip_success");
                    ToastUtils.show("解压成功");
                    finish();
                } else if (MainActivity.use_number <= 0) {
                    MainActivity.use_number = 0;
                    LiveDataBus.get().with("number", Integer.class).postValue(0);
                    ToastUtils.show("您的免费使用次数已用完");
                    new ZipPasswordDialog().showAd(UnzipActivity.this, new ZipPasswordDialog.OnConfirmListener() {
                        @Override
                        public void onConfirmClick(String password) {
                            if ((boolean) com.zalrotia.adcommon.util.SharedPreferencesUtil.getParam("canUserGongZhonHao", false)) {
                                if(com.zalrotia.adcommon.util.SharedPreferencesUtil.isLogin()) {
                                    startActivity(GongZhonHaoActivity.class);
                                }else{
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

                } else {
                    // Otherwise one free use is spent, e.g. use_number 5 becomes 4; the new value
                    // is persisted and posted to "number" observers before closing.
                    isSave = true;
                    MainActivity.use_number--;
                    com.peldevik.zipking.util.SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, MainActivity.use_number);
                    LiveDataBus.get().with("number", Integer.class).postValue(MainActivity.use_number);
                    EventBus.getDefault().post("unzip_success");
                    ToastUtils.show("解压成功");
                    finish();
                }

            }
        });
    }

    @Override
    public boolean isShowBannerAd() {
        // The banner shows only when the stored "bannerAd" flag is true; the default is false.
        return (boolean) com.zalrotia.adcommon.util.SharedPreferencesUtil.getParam("bannerAd", false);
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return true;
    }

    @Override
    public void onStimulateSuccessCall() {
        if (MainActivity.use_number < 50) {
            MainActivity.use_number++;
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
    public void onStimulateSuccessDissmissCall() {


    }

    @Override
    public void onStimulateFallCall() {
        super.onStimulateFallCall();
        isSave = true;
        EventBus.getDefault().post("unzip_success");
        ToastUtils.show("解压成功");
        finish();
    }


    /**
     * Receives the integer result of a 7-Zip command on the main thread.
     */
    public interface UnzipCallBank {
        void success(int code);
    }

    /**
     * Runs a 7-Zip command line on an IO thread and hands its result to the callback on the main
     * thread. The loading dialog is shown here but dismissed only by the callback or by the error
     * branch. The disposable field keeps only this latest subscription.
     */
    private void runCommand(final String cmd, final UnzipCallBank unzipCallBank) {
        loadingDialog.show();

        disposable = Single.create((SingleOnSubscribe<Integer>) emitter ->
                emitter.onSuccess(P7ZipApi.executeCommand(cmd)))
                .subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .doFinally(() -> {//无论执行成功或者失败都会调用
                })
                .subscribe(result -> {
                    unzipCallBank.success(result);

                }, throwable -> {
                    loadingDialog.dismiss();
                });

    }

    private void onExtractFile(String zipFile, String targetDir, UnzipCallBank unzipCallBank) {
        runCommand(Command.getExtractCmd(zipFile, targetDir), unzipCallBank);
    }

    private void onExtractPasswordFile(String zipFile, String targetDir, String password, UnzipCallBank unzipCallBank) {//加密
        runCommand(Command.getPasswordExtractCmd(zipFile, targetDir, password), unzipCallBank);
    }

    /**
     * The target folder name is the archive name up to its first dot, e.g. "photos.tar.gz" gives
     * "photos". If that folder already exists, it is listed without extracting, and isHasZip stays
     * false, so onDestroy does not treat it as this screen's own.
     */
    private void unzipNoPassword(final String filePath) {
        File p7ZipFile = new File(filePath);
        String[] nameParts = p7ZipFile.getName().split("\\.");
        deletPath = MainActivity.unzipFileName + nameParts[0];
        KLog.e("deletPath-->", deletPath);
        if (FileUtils.isFileExists(deletPath)) {
            refreshData();
        } else {
            isHasZip = true;
            KLog.e("deletPath-->", "开始转换了");
            onExtractFile(filePath, MainActivity.unzipFileName + nameParts[0], new UnzipCallBank() {
                @Override
                public void success(int code) {
                    KLog.e("decode--->", code);
                    // Code 0 lists the result. Code 2 is handled as a password request: the partly
                    // written folder is removed, the dialog hidden, and the user asked for a
                    // password that retries into the same folder. Any other code only hides the
                    // dialog and leaves the list empty.
                    if (code == 0) {
                        refreshData();
                    } else if (code == 2) {//需要密码
                        com.blankj.utilcode.util.FileUtils.delete(deletPath);
                        loadingDialog.dismiss();
                        new ZipPasswordDialog().showZipPassword(UnzipActivity.this, new ZipPasswordDialog.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(String password) {
                                onExtractPasswordFile(filePath, MainActivity.unzipFileName + nameParts[0], password, new UnzipCallBank() {
                                    @Override
                                    public void success(int code) {
                                        KLog.e("codess-->", code);
                                        // On the retry, 2 is reported as a wrong password and any
                                        // other nonzero code as an archive that cannot be
                                        // extracted. Both close the screen, and onDestroy then
                                        // removes the folder because isHasZip is set.
                                        if (code == 0) {
                                            refreshData();
                                        } else if (code == 2) {
                                            loadingDialog.dismiss();
                                            ToastUtils.show("密码不正确");
                                            finish();
                                        } else {
                                            loadingDialog.dismiss();
                                            ToastUtils.show("当前文件不可解压");
                                            finish();
                                        }
                                    }
                                });
                            }

                            // Choosing the VIP option in the password dialog just closes this
                            // screen.
                            @Override
                            public void buyVip() {
                                finish();
                            }
                        });
                    } else {
                        loadingDialog.dismiss();
                    }

                }
            });
        }
    }

    /**
     * Uses the same target-folder rule and reuse check as unzipNoPassword, but extracts through
     * ZipManager with the given password. Progress percentages are posted as strings on the "time"
     * channel, and a failed finish is reported as a wrong password and closes the screen.
     */
    private void unzipPassword(String filePath, String password) {

        File p7ZipFile = new File(filePath);
        String[] nameParts = p7ZipFile.getName().split("\\.");
        deletPath = MainActivity.unzipFileName + nameParts[0];
        KLog.e("deletPath-->", deletPath);
        if (FileUtils.isFileExists(deletPath)) {
            refreshData();
        } else {
            isHasZip = true;
            ZipManager.unzip(filePath, MainActivity.unzipFileName + nameParts[0], password, new IZipCallback() {
                @Override
                public void onProgress(int percentDone) {
                    LiveDataBus.get().with("time", String.class).postValue(percentDone + "");
                    KLog.e("percentDone---->", percentDone);
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(boolean success) {
                    if (success) {
                        KLog.e("success---->", success);
                        refreshData();
                    } else {
                        ToastUtils.show("密码不正确");
                        loadingDialog.dismiss();
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Lists the extraction folder as the root level; the listing arrives asynchronously, so the
     * loading dialog is dismissed before the list is filled.
     */
    private void refreshData() {
        setUpZipData(deletPath, true);
        loadingDialog.dismiss();
    }


    /**
     * adapter 数据初始化
     *
     * @param path
     */
    private void setUpZipData(String path, boolean isFrist) {
        // Lists the folder on an IO thread and applies the result on the main thread. The first
        // call builds the adapter and its click handlers; later calls only swap the adapter data.
        // Both store the list under the current postion, so callers must set postion to the level
        // being shown first. Listing errors are ignored.
        disposable = Single.create((SingleOnSubscribe<List<File>>) emitter ->
                emitter.onSuccess(getFileList(path)))
                .subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .doFinally(() -> {//无论执行成功或者失败都会调用
                })
                .subscribe(files -> {
                    if (isFrist) {
                        fileList = files;
                        fileHashMap.put(postion, files);
                        adapter = new FileDetailAdapter(UnzipActivity.this, "unzip", false, isUip, R.layout.layout_item_file_detail, files);
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(UnzipActivity.this));
                        binding.recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                File file = (File) adapter.getData().get(position);
                                String filePath = file.getPath();
                                // The tapped path is recorded under the single pathUpdate key,
                                // whether it is a folder or a file.
                                pathUpdateMap.put(pathUpdate, filePath);
                                // A folder goes one level deeper: depth and breadcrumb advance
                                // before loading, so its list is cached under the new depth. A
                                // file is handed to the local opener.
                                if (com.blankj.utilcode.util.FileUtils.isDir(filePath)) {
                                    postion++;
                                    filePathList.add(file.getName() + "/");
                                    binding.tvCurDir.setText(setFilePathName());
                                    setUpZipData(filePath, false);
                                } else {
                                    OpenFileLocalUtil.openFile(UnzipActivity.this, filePath);
                                }
                            }
                        });

                        adapter.setOnMoreClick(new FileDetailAdapter.MoreInterfac() {
                            @Override
                            public void onMoreClick(File f) {
                                showMorePopupWindow(f.getPath(), com.blankj.utilcode.util.FileUtils.isDir(f), f);
                            }
                        });
                    } else {
                        fileHashMap.put(postion, files);
                        adapter.setNewData(files);
                    }
                }, throwable -> {

                });

    }

    /**
     * Returns the text after the last dot of the whole string, or "" when there is no dot or the
     * input is null or empty; e.g. "/a/b/song.mp3" gives "mp3" and "archive.tar.gz" gives "gz".
     */
    public String getFileSuffix(String pathandname) {

        if (TextUtils.isEmpty(pathandname)) {
            return "";
        }
        int start = pathandname.lastIndexOf(".");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return "";
        }

    }

    /**
     * 更多操作
     *
     * @param path
     * @param isDir 是否是 文件夹
     * @param file  文件
     */
    private void showMorePopupWindow(String path, boolean isDir, File file) {
        // Menu for one entry: share shows a folder's path in a dialog but sends a file through the
        // share helper, while move and unzip do nothing here.
        new MorePopupWindow().showUip(UnzipActivity.this, R.layout.fragment_un_zip, new MorePopupWindow.PopupWindowListener() {


            @Override
            public void share() {
                if (isDir) {
                    new AlertDialog.Builder(UnzipActivity.this)
                            .setTitle("文件路径")
                            .setMessage("手机存储: " + path)
                            .show();

                } else {
                    AndroidShareUtils.shareFile(UnzipActivity.this, new File(path));
                }


            }

            @Override
            public void move() {

            }

            @Override
            public void rename() {
                new ZipPasswordDialog().showRename(UnzipActivity.this, new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String newName) {

                        // A new name is rejected when it equals the part before the first dot of
                        // any entry in the current list; e.g. "draft" clashes with "draft.txt" and
                        // with a folder named "draft".
                        for (File f : adapter.getData()) {
                            String[] nameParts = f.getName().split("\\.");
                            if (nameParts[0].equals(newName)) {
                                com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.name_duplicate));
                                return;
                            }
                        }

                        if (isDir) {
                            FileUtils.rename(file, newName);
                        } else {
                            FileUtils.rename(file, newName + "." + getFileSuffix(path));
                        }
                        // Reloads the parent folder, which is the visible level, and stores it
                        // again under the current depth.
                        setUpZipData(file.getParent(), false);
                    }

                    @Override
                    public void buyVip() {

                    }
                });
            }

            @Override
            public void delete() {
                new ZipPasswordDialog().showDelete(UnzipActivity.this, new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String password) {
                        // The dialog's text argument is unused here. Confirming deletes the folder
                        // with its contents or the single file, then reloads the visible level.
                        if (isDir) {
                            FileUtils.deleteDir(path);
                        } else {
                            FileUtils.deleteFile(path);
                        }
                        com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.delete_success));
                        setUpZipData(file.getParent(), false);
                    }

                    @Override
                    public void buyVip() {

                    }
                });
            }

            @Override
            public void unzip() {

            }
        }, isDir);


    }

    /**
     * Reads the first two bytes as one big-endian 16-bit value: e.g. EF BB gives (0xEF << 8) +
     * 0xBB = 0xEFBB, which maps to "UTF-8". FF FE maps to "Unicode", FE FF to "UTF-16BE", and any
     * other start falls back to "GBK".
     */
    public String codeString(String fileName) throws Exception {
        BufferedInputStream bin = new BufferedInputStream(
                new FileInputStream(fileName));
        // 按文件开头的 BOM 判断编码
        int bom = (bin.read() << 8) + bin.read();
        String code = null;
        switch (bom) {
            case 0xefbb:
                code = "UTF-8";
                break;
            case 0xfffe:
                code = "Unicode";
                break;
            case 0xfeff:
                code = "UTF-16BE";
                break;
            default:
                code = "GBK";
        }
        bin.close();
        return code;
    }

    /**
     * 获取zip 文件解压里面的子文件 list
     *
     * @param dirPath 文件路径
     * @return
     */
    private List<File> getFileList(String dirPath) {

        // Entries whose name contains "._" anywhere are dropped, e.g. "._cover.jpg". A null or
        // empty listing gives an empty list rather than null, so the adapter is never handed null.
        List<File> fileList = FileUtils.listFilesInDir(dirPath, false);
        KLog.e("success---->", path + "--->" + (fileList == null ? 0 : fileList.size()));

        List<File> files = new ArrayList<>();
        if (fileList != null && fileList.size() > 0) {
            for (File file : fileList) {
                if (file != null && file.getName() != null && !file.getName().contains("._")) {
                    files.add(file);
                }
            }
        }
        KLog.e("success---->", files.size());
        return files;
    }

    /**
     * 删除解压 缓存文件 东西
     *
     * @param path
     */
    private void delectData(String path) {

        // Deletes the folder's contents and then the folder itself on an IO thread. A null path
        // skips deletion, and the result is only logged.
        disposable = Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            if (path != null) {
                com.blankj.utilcode.util.FileUtils.deleteAllInDir(path);
                com.blankj.utilcode.util.FileUtils.delete(path);
            }
            emitter.onSuccess(true);

        })
                .subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .doFinally(() -> {//无论执行成功或者失败都会调用
                })
                .subscribe(aBoolean -> {
                    KLog.e("shanchu--->", "success");

                }, throwable -> {


                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent subscription is disposed, so an extraction or listing still in
        // progress does not reach its callback after close.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Unsaved results are removed when this screen created the folder (isHasZip). In the other
        // branch, deletion runs only when isFileExists reports the path missing, so a reused
        // existing folder is kept.
        if (!isSave) {
            if (isHasZip) {
                delectData(deletPath);
            } else {
                if (!FileUtils.isFileExists(deletPath)) {
                    delectData(deletPath);
                }
            }
        }
        if (handler != null) {
            // Cancels the 200 ms delayed extraction start if it has not run yet.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Takes the same steps as the back icon; at the root it closes the screen rather than
        // calling super.
        if (postion == 1) {
            finish();
        } else {
            filePathList.remove(postion);
            binding.tvCurDir.setText(setFilePathName());
            postion--;
            adapter.setNewData(fileHashMap.get(postion));
        }
    }

}
