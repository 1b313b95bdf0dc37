/*
 * Lists files of one kind, or the entries of one folder, choosing the kind from the "type" extra,
 * and lets the user search names, walk into folders, toggle files or pass an archive to
 * UnzipActivity. initParam reads the extras, and initData sets up the views and calls setData.
 * setData loads on an io Single or a plain Thread and posts a code to typeHandler, which builds
 * the adapter and only then calls click, since click needs that adapter. Folder browsing shares
 * three pieces of state: postion is the depth, filePathList the breadcrumb and fileHashMap the
 * listing per depth; click and setUpZipData move them forward and onBackPressed moves them back.
 * Typing in searchEd goes through OptionSearch to getKeyword, which replaces the adapter's data
 * with search results.
 */
package com.peldevik.zipking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevik.zipking.R;
import com.peldevik.zipking.adapter.FileDetailAdapter;
import com.peldevik.zipking.adapter.ImageAdapter;
import com.peldevik.zipking.databinding.ActivityFileDetailBinding;
import com.peldevik.zipking.serarch.OptionSearch;
import com.peldevik.zipking.util.LoacFileUtil;
import com.peldevik.zipking.util.MyStatusBarUtil;
import com.peldevik.zipking.util.OpenFileLocalUtil;
import com.peldevik.zipking.view.ZipPasswordDialog;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.util.KLog;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.util.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class FileDetailActivity extends BaseActivity<ActivityFileDetailBinding, BaseViewModel> implements OptionSearch.IFinishListener {

    /**
     * When true the search bar starts open and the title is hidden, and getKeyword filters files
     * rather than fileList.
     */
    private boolean showSer;
    /**
     * Selects the listing mode in setData and typeHandler: image, video, music, text, zip, apk,
     * unzip or allPath.
     */
    private String type;
    /**
     * Folder listed in unzip mode; initData also stores it in pathUpdateMap for allPath.
     */
    private String path;
    private OptionSearch mOptionSearch;
    private BaseQuickAdapter adapter = null;
    /**
     * Files the user has toggled on, kept in step with ImageAdapter.isSelected by the item
     * listener in click.
     */
    private ArrayList<File> selectedFile;
    /**
     * Raw result of the last walk or folder listing, which may still contain directories;
     * getKeyword searches it when showSer is false.
     */
    private List<File> fileList;
    /**
     * Handle of the latest Single from setData or setUpZipData; setUpZipData disposes the old one
     * before assigning, so only one Rx load is live at a time.
     */
    private Disposable disposable;
    /**
     * When true, tapping a file starts the unzip flow instead of toggling selection, and the Next
     * button is hidden.
     */
    private boolean fromUnzipFragment;
    /**
     * List first given to the adapter: for walk modes only the non-directory entries, for image,
     * video and music the list returned by LoacFileUtil.
     */
    private List<File> files;
    private String pathUpdate = "pathUpdate";
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_file_detail;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        super.initParam();
        // This default survives only when getIntent() is null; otherwise type takes whatever the
        // extra holds.
        type = "image";
        if (getIntent() != null) {
            showSer = getIntent().getBooleanExtra("showSer", false);
            type = getIntent().getStringExtra("type");
            path = getIntent().getStringExtra("path");
            fromUnzipFragment = getIntent().getBooleanExtra("fromUnzipFragment", false);
        }
        // These lists must exist before setData runs, because its thread appends to files and
        // iterates fileList.
        selectedFile = new ArrayList<>();
        fileList = new ArrayList<>();
        files = new ArrayList<>();
        MyStatusBarUtil.setColor(this, getResources().getColor(R.color.color_FAFAFA), 0);
        MyStatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    public void initData() {
        super.initData();
        // allPath starts the breadcrumb with the storage root plus a slash; later depths append
        // "name/" segments, so root R and folder Download show "R/Download/".
        if (type.contains("allPath")) {
            binding.pathH.setVisibility(View.VISIBLE);
            pathUpdateMap.put(pathUpdate, path);
            filePathList.add(Environment.getExternalStorageDirectory().toString() + "/");
            binding.tvCurDir.setText(setFilePathName());
        } else {
            binding.pathH.setVisibility(View.GONE);
        }
        binding.tvNext.setVisibility(fromUnzipFragment ? View.GONE : View.VISIBLE);

        binding.sousuoLl.setVisibility(showSer ? View.VISIBLE : View.GONE);
        binding.tvTitle.setVisibility(showSer ? View.GONE : View.VISIBLE);
        binding.quxiaoIv.setVisibility(showSer ? View.GONE : View.VISIBLE);
        // OptionSearch is built on the looper of the thread running initData and reports to
        // getKeyword, since this activity is its IFinishListener.
        mOptionSearch = new OptionSearch(Looper.myLooper());
        mOptionSearch.setListener(this);
        binding.searchEd.addTextChangedListener(mSearchWatch);
        binding.bannerViewContainer.setVisibility(SharedPreferencesUtil.isVip() ? View.GONE : View.VISIBLE);
        // setData only starts the load; item listeners are attached later, when typeHandler has
        // built the adapter.
        setData();
        binding.rightLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "allPath");
                startActivity(FileListActivity.class, bundle);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button takes the same path as system back, so it also climbs
                // folders before closing.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // At depth 0 back closes the screen. Deeper, the breadcrumb segment at index postion is
        // removed and the listing cached for the parent depth is shown. Example: at depth 2 with
        // segments [R/, a/, b/], back removes "b/", shows "R/a/" and the list stored under key 1.
        if (postion == 0) {
            finish();
        } else {
            filePathList.remove(postion);
            binding.tvCurDir.setText(setFilePathName());
            adapter.setNewData(fileHashMap.get(--postion));
        }
    }

    private void setData() {
        // image, video and music load through LoacFileUtil on an io thread and return on the main
        // thread. Success stores the list and posts code 0, 1 or 2; an error only shows a toast,
        // doFinally still hides the progress bar and no adapter is built.
        if ("image".equals(type)) {
            binding.tvTitle.setText(getString(R.string.select_photo));
            disposable = Single.create(new SingleOnSubscribe<List<File>>() {
                @Override
                public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                    emitter.onSuccess(LoacFileUtil.getLocalPicFileSync(FileDetailActivity.this));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }).subscribe(new Consumer<List<File>>() {
                @Override
                public void accept(List<File> files) throws Exception {
                    // The callback's parameter shadows the field, hence the explicit
                    // FileDetailActivity.this.
                    FileDetailActivity.this.files = files;
                    Message message = new Message();
                    message.what = 0;
                    typeHandler.sendMessage(message);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastUtils.show("未知错误，请稍后重试");
                }
            });
        } else if ("video".equals(type)) {
            disposable = Single.create(new SingleOnSubscribe<List<File>>() {
                @Override
                public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                    emitter.onSuccess(LoacFileUtil.getLocalVideoFileSync(FileDetailActivity.this));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }).subscribe(new Consumer<List<File>>() {
                @Override
                public void accept(List<File> files) throws Exception {
                    FileDetailActivity.this.files = files;
                    Message message = new Message();
                    message.what = 1;
                    typeHandler.sendMessage(message);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastUtils.show("未知错误，请稍后重试");
                }
            });
        } else if ("music".equals(type)) {
            disposable = Single.create(new SingleOnSubscribe<List<File>>() {
                @Override
                public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                    emitter.onSuccess(LoacFileUtil.getLocalAudioFileSync(FileDetailActivity.this));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }).subscribe(new Consumer<List<File>>() {
                @Override
                public void accept(List<File> files) throws Exception {
                    FileDetailActivity.this.files = files;
                    Message message = new Message();
                    message.what = 2;
                    typeHandler.sendMessage(message);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastUtils.show("未知错误，请稍后重试");
                }
            });
        } else {
            // The remaining modes walk storage on a plain Thread and post codes 3 to 7.
            // typeHandler was created on the thread that built the activity, so adapter work runs
            // there and not on this worker.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // The checks are separate ifs, but type can equal only one string; a type
                    // matching none posts nothing, leaving adapter null and the progress bar
                    // shown.
                    if ("text".equals(type)) {
                        FileFilter textFileter = new TextFileter();
                        fileList = FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(), textFileter, true);
                        // The walk is recursive from the storage root. A folder whose name ends in
                        // a listed suffix, such as "backup.zip", also passes the name-based
                        // filter, so the isDir test keeps only real files in files.
                        for (File file : fileList) {
                            if (!FileUtils.isDir(file)) files.add(file);
                        }
                        Message message = new Message();
                        message.what = 3;
                        typeHandler.sendMessage(message);
                    }
                    if ("zip".equals(type)) {
                        FileFilter zipFileter = new ZipFileter();
                        fileList = FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(), zipFileter, true);
                        for (File file : fileList) {
                            if (!FileUtils.isDir(file)) files.add(file);
                        }
                        Message message = new Message();
                        message.what = 4;
                        typeHandler.sendMessage(message);
                    }
                    if ("apk".equals(type)) {
                        FileFilter apkFileter = new ApkFileter();
                        fileList = FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(), apkFileter, true);
                        for (File file : fileList) {
                            if (!FileUtils.isDir(file)) files.add(file);
                        }
                        Message message = new Message();
                        message.what = 5;
                        typeHandler.sendMessage(message);
                    }
                    if ("unzip".equals(type)) {
                        // unzip lists only the given folder and keeps directories as well as
                        // files.
                        fileList = com.peldevik.zipking.util.FileUtils.listFilesInDir(path, false);
                        for (File file : fileList) {
                            files.add(file);
                        }
                        Message message = new Message();
                        message.what = 6;
                        typeHandler.sendMessage(message);
                    }
                    if ("allPath".equals(type)) {
                        // allPath lists the root folder and caches it under depth 0, which
                        // onBackPressed shows again on return to the root.
                        fileList = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().toString());
                        for (File file : fileList) {
                            files.add(file);
                        }
                        fileHashMap.put(postion, files);
                        Message message = new Message();
                        message.what = 7;
                        typeHandler.sendMessage(message);
                    }
                }
            }.start();
        }
    }

    /**
     * Joins the breadcrumb segments in order; each segment already ends in "/", so no separator is
     * added.
     */
    private String setFilePathName() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < filePathList.size(); i++) {
            stringBuffer.append(filePathList.get(i));
        }
        return stringBuffer.toString();
    }
    /**
     * Must run after adapter is set, since each branch registers on it. The item mode is chosen
     * once per call, and fromUnzipFragment is checked before type, so an unzip listing opened from
     * the unzip flow browses folders instead of opening files.
     */
    private void click(){
        if (fromUnzipFragment) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Folders open in place; a file goes to toUnZipActivity, which first checks
                    // its name against ZipFileter.
                    File file = (File) adapter.getData().get(position);
                    if (FileUtils.isDir(file)) {
                        // Depth and breadcrumb advance before the load starts; setUpZipData caches
                        // the result under the new depth or rolls both back on error.
                        postion += 1;
                        filePathList.add(file.getName() + "/");
                        binding.tvCurDir.setText(setFilePathName());
                        setUpZipData(file.getPath());
                    } else {
                        toUnZipActivity(position);
                    }
                }
            });
        } else if ("unzip".equals(type)) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Every tap, folder or file, goes to OpenFileLocalUtil.openFile with the
                    // entry's path.
                    OpenFileLocalUtil.openFile(FileDetailActivity.this, ((File) adapter.getData().get(position)).getPath());
                }
            });
        } else {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List datas = adapter.getData();
                    File file = (File) datas.get(position);
                    String path = file.getPath();
                    if (FileUtils.isDir(path)) {
                        postion += 1;
                        filePathList.add(file.getName() + "/");
                        binding.tvCurDir.setText(setFilePathName());
                        setUpZipData(path);
                    } else {
                        // A tap flips the file's flag in the shared ImageAdapter.isSelected map
                        // and in selectedFile, then redraws only that row. Unboxing the map value
                        // needs an entry for path to exist already.
                        if (!ImageAdapter.isSelected.get(path)) {
                            ImageAdapter.isSelected.put(path, true);
                            adapter.notifyItemChanged(position);
                            selectedFile.add(file);
                        } else {
                            ImageAdapter.isSelected.put(path, false);
                            adapter.notifyItemChanged(position);
                            selectedFile.remove(file);
                        }
                    }
                }
            });
        }
        binding.sousuoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.sousuoLl.getVisibility() == View.GONE) {
                    binding.sousuoLl.setVisibility(View.VISIBLE);
                }
                if (binding.tvTitle.getVisibility() == View.VISIBLE) {
                    binding.tvTitle.setVisibility(View.GONE);
                }
            }
        });
        binding.quxiaoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs mSearchWatch again with an empty keyword, and search()
                // keeps every name for an empty keyword.
                binding.searchEd.setText("");
                if (binding.sousuoLl.getVisibility() == View.VISIBLE) {
                    binding.sousuoLl.setVisibility(View.GONE);
                }
                if (binding.tvTitle.getVisibility() == View.GONE) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        // 搜索框失去焦点时隐藏软键盘
        binding.searchEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm =
                            (InputMethodManager) FileDetailActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }
    /**
     * Repeats the layout and wiring half of typeHandler for an adapter that already exists: a
     * four-column grid for image and video, a single column otherwise.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if ("image".equals(type) || "video".equals(type)) {
                binding.recyclerView.setLayoutManager(new GridLayoutManager(FileDetailActivity.this, 4));
            } else {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(FileDetailActivity.this));
            }
            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(adapter);
            View emptyView = LayoutInflater.from(FileDetailActivity.this).inflate(R.layout.layout_empty_view, null, false);
            adapter.setEmptyView(emptyView);
            click();
        }
    };

    /**
     * Turns the code posted by setData into an adapter, then lays it out. Codes 0 and 1 share the
     * image grid adapter; 2 to 5 pass their kind and fromUnzipFragment to FileDetailAdapter; code
     * 7 from allPath reuses the "apk" kind.
     */
    private Handler typeHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter = new ImageAdapter(FileDetailActivity.this, R.layout.layout_item_image, files);
                    break;
                case 1:
                    adapter = new ImageAdapter(FileDetailActivity.this, R.layout.layout_item_image, files);
                    break;
                case 2:
                    adapter = new FileDetailAdapter(FileDetailActivity.this, "music", fromUnzipFragment, R.layout.layout_item_file_detail, files);
                    break;
                case 3:
                    adapter = new FileDetailAdapter(FileDetailActivity.this, "text", fromUnzipFragment, R.layout.layout_item_file_detail, files);
                    break;
                case 4:
                    adapter = new FileDetailAdapter(FileDetailActivity.this, "zip", fromUnzipFragment, R.layout.layout_item_file_detail, files);
                    // In zip mode Next and the search icon swap: Next shows only outside the unzip
                    // flow, search only inside it.
                    binding.tvNext.setVisibility(fromUnzipFragment ? View.GONE : View.VISIBLE);
                    binding.sousuoIv.setVisibility(fromUnzipFragment ? View.VISIBLE : View.GONE);
                    break;
                case 5:
                    adapter = new FileDetailAdapter(FileDetailActivity.this, "apk", fromUnzipFragment, R.layout.layout_item_file_detail, files);
                    break;
                case 6:
                    // unzip passes true for the flag whatever fromUnzipFragment holds, hides Next
                    // and shows search.
                    adapter = new FileDetailAdapter(FileDetailActivity.this, "unzip", true, R.layout.layout_item_file_detail, files);
                    binding.tvNext.setVisibility(View.GONE);
                    binding.sousuoIv.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    adapter = new FileDetailAdapter(FileDetailActivity.this, "apk", fromUnzipFragment, R.layout.layout_item_file_detail, files);
                    break;

            }
            if ("image".equals(type) || "video".equals(type)) {
                binding.recyclerView.setLayoutManager(new GridLayoutManager(FileDetailActivity.this, 4));
            } else {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(FileDetailActivity.this));
            }
            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(adapter);
            View emptyView = LayoutInflater.from(FileDetailActivity.this).inflate(R.layout.layout_empty_view, null, false);
            adapter.setEmptyView(emptyView);
            // Runs on every message, replacing the item listener and setting the view listeners
            // again.
            click();
        }
    };
    private TextWatcher mSearchWatch = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Only the final text is used: the trimmed keyword goes to OptionSearch, whose listener is
        // getKeyword.
        public void afterTextChanged(Editable s) {
            mOptionSearch.optionSearch(s.toString().trim());
        }
    };

    @Override
    public void getKeyword(String keyword) {
        // A keyword typed before the listing has loaded has no adapter to filter yet.
        if (adapter == null) {
            return;
        }
        // showSer filters files, the list shown at start; otherwise fileList. For image, video and
        // music, fileList keeps the empty list from initParam, so that branch shows nothing; for
        // text, zip and apk it also holds the directories the walk found.
        if (showSer) {
            adapter.setNewData(search(keyword, files));
        } else {
            adapter.setNewData(search(keyword, fileList));
        }
    }

    /**
     * Case-insensitive literal substring match on each file's name, returned as a new list with
     * the input unchanged. Pattern.quote makes regex characters literal: "a.b" matches "DATA.BIN"
     * but not "axb.txt". CASE_INSENSITIVE without UNICODE_CASE folds only ASCII letters.
     */
    public List search(String keyword, List files) {
        List<File> temp = new ArrayList<>();
        Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < files.size(); i++) {
            Matcher matcher = pattern.matcher(((File) files.get(i)).getName()); //忽略大小写匹配文件名
            if (matcher.find()) {
                temp.add((File) files.get(i));
            }
        }
        KLog.e("file--->", temp.size());
        return temp;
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
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    private void toUnZipActivity(int position) {
        List datas = adapter.getData();
        // A file that ZipFileter does not list is no archive, and is reported as a damaged one.
        if (!new ZipFileter().accept((File) datas.get(position))) {
            ToastUtils.show("文件已损坏,无法解压");
            return;
        }
        try {
            // zip4j is opened only to read a zip's encryption flag, and a ZipException is reported
            // to the user as a damaged archive. Other archives, and encrypted zips with no password
            // saved under their name, go to UnzipActivity, whose p7zip run asks for a password.
            ZipFile zipFile = new ZipFile(((File) datas.get(position)).getAbsolutePath());
            // The saved password is read under the file's bare name with an empty default, so two
            // archives with the same name share one entry.
            String savedPassword = (String) com.peldevik.zipking.util.SharedPreferencesUtil.getParam(((File) datas.get(position)).getName(), "");
            // The dialog needs all three: a name ending exactly in ".zip" (case-sensitive), an
            // encrypted archive and a non-empty saved password. Example: "a.zip", encrypted, saved
            // "123": typing "123" starts UnzipActivity with path and password; anything else shows
            // the wrong-password toast and stays here.
            if (((File) datas.get(position)).getName().endsWith(".zip") && zipFile.isEncrypted() && !savedPassword.isEmpty()) {
                new ZipPasswordDialog().showZipPassword(this, new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String password) {
                        if(password.equals(savedPassword)){
                            Intent intent = new Intent(FileDetailActivity.this, UnzipActivity.class);
                            intent.putExtra("path", ((File) datas.get(position)).getAbsolutePath());
                            intent.putExtra("password", password);
                            startActivity(intent);
                        }else{
                            ToastUtils.show(getResources().getString(R.string.wrong_password));
                        }
                    }

                    @Override
                    public void buyVip() {

                    }
                });
            } else {
                Intent intent = new Intent(this, UnzipActivity.class);
                intent.putExtra("path", ((File) datas.get(position)).getAbsolutePath());
                startActivity(intent);
            }
        } catch (ZipException e) {
            ToastUtils.show("文件已损坏,无法解压");
            e.printStackTrace();
        }
    }

    /**
     * Written once in initData for allPath, under the key held in pathUpdate.
     */
    private HashMap<String, String> pathUpdateMap = new HashMap<>();

    /**
     * Current folder depth below the root.
     */
    private int postion = 0;
    /**
     * Listing cache by depth: setUpZipData and the allPath load store into it, and onBackPressed
     * reads the parent depth from it.
     */
    private HashMap<Integer, List<File>> fileHashMap = new HashMap<>();
    /**
     * Breadcrumb segments joined by setFilePathName for tvCurDir; click appends, while
     * onBackPressed and a failed load remove.
     */
    private List<String> filePathList = new ArrayList<>();

    /**
     * Lists a folder off the main thread and shows it in place of the current data. On an error the
     * view keeps the previous listing, and the depth and breadcrumb step back to it.
     */
    private void setUpZipData(String path) {
        // Cancelling the previous load stops an older, slower result from overwriting the newer
        // folder; a disposed Single calls neither consumer.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Single.create(new SingleOnSubscribe<List<File>>() {
            @Override
            public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                emitter.onSuccess(getFileList(path));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Exception {
                // postion is read when the result arrives, not when the load started. A second tap
                // before then cancels the first load.
                fileHashMap.put(postion, files);
                adapter.setNewData(files);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // postion is an int, so remove here takes it as an index, not as a value to find.
                filePathList.remove(postion);
                binding.tvCurDir.setText(setFilePathName());
                postion--;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only the latest Single is cancelled; a Thread started by setData has no handle here and
        // runs until its walk ends.
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    //列出目录下的文件
    private List<File> getFileList(String path) {

        // Runs on the io thread for setUpZipData. The entries are copied into a fresh list, and
        // that same list object is then both cached in fileHashMap and shown; an empty folder
        // gives an empty list and the adapter's empty view.
        List<File> resouce_file_list = com.peldevik.zipking.util.FileUtils.listFilesInDir(path, false);
        KLog.e("success---->", this.path + "--->" + resouce_file_list.size());
        List<File> temp = new ArrayList<>();
        if (resouce_file_list != null && resouce_file_list.size() > 0) {
            for (File resouce_file : resouce_file_list) {
                temp.add(resouce_file);
            }
        }
        KLog.e("success---->", temp.size());
        return temp;
    }

    /**
     * Accepts by suffix of the full path and logs every path it checks; the test is
     * case-sensitive, so "photo.JPG" is rejected.
     */
    class ImageFileter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            LogUtils.d(" -- " + pathname.getPath());
            if (pathname.getPath().endsWith(".jpg") ||
                    pathname.getPath().endsWith(".png")) return true;
            return false;
        }
    }

    /**
     * Name-suffix test for six video extensions, case-sensitive like the other filters.
     */
    class VideoFileter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            if (pathname.getName().endsWith(".mp4") ||
                    pathname.getName().endsWith(".avi") ||
                    pathname.getName().endsWith(".flv") ||
                    pathname.getName().endsWith(".mkv") ||
                    pathname.getName().endsWith(".mov") ||
                    pathname.getName().endsWith(".rmvb")) return true;
            return false;
        }
    }

    /**
     * Tests the full path rather than the name, which gives the same answer for a suffix check.
     */
    class MusicFileter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            if (pathname.getPath().endsWith(".mp3") ||
                    pathname.getPath().endsWith(".wma") ||
                    pathname.getPath().endsWith(".flac") ||
                    pathname.getPath().endsWith(".aac") ||
                    pathname.getPath().endsWith(".mmf") ||
                    pathname.getPath().endsWith(".amr") ||
                    pathname.getPath().endsWith(".m4a") ||
                    pathname.getPath().endsWith(".m4r") ||
                    pathname.getPath().endsWith(".ogg") ||
                    pathname.getPath().endsWith(".mp2") ||
                    pathname.getPath().endsWith(".wav") ||
                    pathname.getPath().endsWith(".wv")) return true;
            return false;
        }
    }

    /**
     * Plain text, office, PDF and HTML suffixes; longer forms such as ".docx" do not end in these
     * and are rejected.
     */
    class TextFileter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            if (pathname.getName().endsWith(".txt") ||
                    pathname.getName().endsWith(".doc") ||
                    pathname.getName().endsWith(".ppt") ||
                    pathname.getName().endsWith(".xls") ||
                    pathname.getName().endsWith(".pdf") ||
                    pathname.getName().endsWith(".html")) return true;
            return false;
        }
    }

    /**
     * Used for the zip walk in setData and as the archive check in toUnZipActivity; besides plain
     * archives it accepts container formats such as .jar, .epub, .odt and .ods.
     */
    class ZipFileter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            if (pathname.getName().endsWith(".jar") ||
                    pathname.getName().endsWith(".zip") ||
                    pathname.getName().endsWith(".rar") ||
                    pathname.getName().endsWith(".7z") ||
                    pathname.getName().endsWith(".tar") ||
                    pathname.getName().endsWith(".wim") ||
                    pathname.getName().endsWith(".swm") ||
                    pathname.getName().endsWith(".zipx") ||
                    pathname.getName().endsWith(".xpi") ||
                    pathname.getName().endsWith(".odt") ||
                    pathname.getName().endsWith(".ods") ||
                    pathname.getName().endsWith(".epub")
            ) return true;
            return false;
        }
    }

    /**
     * Only the ".apk" suffix, in lowercase, passes.
     */
    class ApkFileter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            if (pathname.getName().endsWith(".apk")) return true;
            return false;
        }
    }
}
