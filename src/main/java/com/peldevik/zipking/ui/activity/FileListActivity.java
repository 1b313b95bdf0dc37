/*
 * Lists local files of one kind so the user can pick files to compress, open an entry, start an
 * extraction, or browse storage folder by folder. initParam reads the launch extras. initData
 * wires the views and calls setData, which scans storage on an io thread and posts the result to
 * typeHandler; that handler builds the adapter for the type code, sets the layout and empty view,
 * then calls click to attach item listeners. In allPath mode, postion, filePathList and
 * fileHashMap track folder depth, breadcrumb segments and each depth's cached listing, and click,
 * setUpZipData and onBackPressed keep them in step. Typed search text goes to OptionSearch, and
 * getKeyword, the listener method this activity supplies, filters the current list by name.
 */
package com.peldevik.zipking.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.peldevik.zipking.R;
import com.peldevik.zipking.adapter.FileDetailAdapter;
import com.peldevik.zipking.adapter.ImageAdapter;
import com.peldevik.zipking.databinding.ActivityFileDetailBinding;
import com.peldevik.zipking.serarch.OptionSearch;
import com.peldevik.zipking.util.LoacFileUtil;
import com.peldevik.zipking.util.MyStatusBarUtil;
import com.peldevik.zipking.util.OpenFileLocalUtil;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class FileListActivity extends BaseActivity<ActivityFileDetailBinding, BaseViewModel> implements OptionSearch.IFinishListener {
    /**
     * Created in initData; mSearchWatch hands it the trimmed search text after every edit of
     * searchEd.
     */
    private OptionSearch mOptionSearch;
    /**
     * Holds the latest scan or folder load. setData and setUpZipData dispose the previous one
     * before replacing it, so an older, slower job can't overwrite a newer result.
     */
    private Disposable disposable;
    /**
     * The launching intent, copied in initParam only when getIntent() is not null.
     */
    private Intent intent;
    /**
     * From the "showSer" extra. When true the search bar shows at start instead of the title, and
     * getKeyword searches files rather than fileList.
     */
    private boolean showSer;
    /**
     * Starts as "image" in initParam but is replaced by the "type" extra whenever an intent is
     * present. It selects the scan, the adapter, the grid or list layout and the item tap
     * behavior.
     */
    private String type;
    /**
     * Key under which initData stores the launch path in pathUpdateMap.
     */
    private String pathUpdate = "pathUpdate";
    /**
     * The "path" extra; for the "unzip" type it is the folder listed one level deep.
     */
    private String path;
    /**
     * When true, item taps open UnzipActivity, serarFromPath is shown, and for "zip" tvNext hides
     * while sousuoIv shows.
     */
    private boolean fromUnzipFragment;

    /**
     * Null until typeHandler builds it, and replaced on each scan result; getKeyword checks for
     * null before filtering.
     */
    private BaseQuickAdapter adapter = null;
    /**
     * From the "add" extra; when true tvNext posts the selection back on LiveDataBus and closes,
     * instead of opening ZipFileActivity.
     */
    private boolean add;
    /**
     * Only afterTextChanged acts, so each edit triggers exactly one search with the final text.
     */
    private TextWatcher mSearchWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means "  doc " and "doc" give the same search.
            mOptionSearch.optionSearch(s.toString().trim());
        }
    };

    /**
     * Lays out whatever adapter is already set, with a plain empty view and the click listeners,
     * without building a new adapter or the permission view, so adapter must be non-null when a
     * message arrives. It has no looper argument, so it runs on the thread that creates the
     * activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Image and video use a four-column grid; every other type uses a single-column list.
            if ("image".equals(type) || "video".equals(type)) {
                binding.recyclerView.setLayoutManager(new GridLayoutManager(FileListActivity.this, 4));
            } else {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(FileListActivity.this));
            }

            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(adapter);
            View view = LayoutInflater.from(FileListActivity.this).inflate(R.layout.layout_empty_view, null, false);
            adapter.setEmptyView(view);
            click();
        }
    };
    /**
     * The list the adapter was built from. Each scan replaces it rather than appending, and
     * getKeyword searches it when showSer is true.
     */
    private List<File> files;

    /**
     * Turns a scan result into an adapter. setData sends codes 0 image, 1 video, 2 music, 3 text,
     * 4 zip, 5 apk, 6 unzip and 7 allPath, always after storing the list in files. A code with no
     * case leaves adapter as it was.
     */
    private Handler typeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Image and video share ImageAdapter and the same item layout; only the grid
                    // in the layout manager step sets them apart visually.
                    adapter = new ImageAdapter(FileListActivity.this, R.layout.layout_item_image, files);
                    break;
                case 1:
                    adapter = new ImageAdapter(FileListActivity.this, R.layout.layout_item_image, files);
                    break;
                case 2:
                    // FileDetailAdapter gets a type label, the unzip-flow flag and the item
                    // layout, along with the list.
                    adapter = new FileDetailAdapter(FileListActivity.this, "music", fromUnzipFragment, R.layout.layout_item_file_detail, files);
                    break;
                case 3:
                    adapter = new FileDetailAdapter(FileListActivity.this, "text", fromUnzipFragment, R.layout.layout_item_file_detail, files);
                    break;
                case 4:
                    adapter = new FileDetailAdapter(FileListActivity.this, "zip", fromUnzipFragment, R.layout.layout_item_file_detail, files);
                    // For zip, the flag picks the mode: choosing files to compress shows tvNext;
                    // choosing an archive to extract shows sousuoIv instead.
                    binding.tvNext.setVisibility(fromUnzipFragment ? View.GONE : View.VISIBLE);
                    binding.sousuoIv.setVisibility(fromUnzipFragment ? View.VISIBLE : View.GONE);
                    break;
                case 5:
                    adapter = new FileDetailAdapter(FileListActivity.this, "apk", fromUnzipFragment, R.layout.layout_item_file_detail, files);
                    break;
                case 6:
                    // The unzip listing always passes true for the unzip flag, whatever
                    // fromUnzipFragment holds.
                    adapter = new FileDetailAdapter(FileListActivity.this, "unzip", true, R.layout.layout_item_file_detail, files);
                    binding.tvNext.setVisibility(View.GONE);
                    binding.sousuoIv.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    // The allPath listing uses the same "apk" label as code 5. onBackPressed and
                    // setUpZipData cast adapter to FileDetailAdapter, which holds here.
                    adapter = new FileDetailAdapter(FileListActivity.this, "apk", fromUnzipFragment, R.layout.layout_item_file_detail, files);
                    break;
            }

            if ("image".equals(type) || "video".equals(type)) {
                binding.recyclerView.setLayoutManager(new GridLayoutManager(FileListActivity.this, 4));
            } else {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(FileListActivity.this));
            }

            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(adapter);
            // The empty view depends on storage access, which is checked each time a result
            // arrives.
            View view = null;
            if (checkNewAndRequestPermission()) {
                view = LayoutInflater.from(FileListActivity.this).inflate(R.layout.layout_empty_view, null, false);
            } else {
                // Without access, the empty list shows the permission layout, and tapping its
                // ll_empty area calls toRequestPermissions.
                view = LayoutInflater.from(FileListActivity.this).inflate(R.layout.layout_quanxian_view, null, false);
                LinearLayout llEmpty = view.findViewById(R.id.ll_empty);
                llEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toRequestPermissions();
                    }
                });
            }

            adapter.setEmptyView(view);
            // Listeners must be attached again on every result, because the adapter object has
            // just been replaced.
            click();
        }
    };
    /**
     * Files the user has ticked, in tap order; tvNext derives the archive's default name from the
     * first one. It is cleared whenever the shown folder changes.
     */
    private ArrayList<File> selectedFile;
    /**
     * Raw result of getOrtherFileList, searched when showSer is false. Only getOrtherFileList
     * writes it, so for image, video and music it stays the empty list made in initParam.
     */
    private List<File> fileList;

    /**
     * Current folder depth in allPath mode, 0 being the storage root. It indexes filePathList and
     * keys fileHashMap, so it must equal filePathList.size() - 1.
     */
    private int postion = 0;
    /**
     * initData stores the launch path here under the pathUpdate key when the type contains
     * "allPath".
     */
    private HashMap<String, String> pathUpdateMap = new HashMap<>();
    /**
     * Depth to listing, so going back shows the parent without a new scan. The root is stored at 0
     * by setData's code 7 branch and each subfolder at its depth by setUpZipData.
     */
    private HashMap<Integer, List<File>> fileHashMap = new HashMap<>();
    /**
     * Breadcrumb segments. Index 0 is the storage root with a trailing slash, and each deeper
     * index is a folder name plus "/".
     */
    private List<String> filePathList = new ArrayList<>();

    @Override
    public void initParam() {
        super.initParam();

        type = "image";
        if (getIntent() != null) {
            intent = getIntent();
            showSer = getIntent().getBooleanExtra("showSer", false);
            type = getIntent().getStringExtra("type");
            path = getIntent().getStringExtra("path");
            fromUnzipFragment = getIntent().getBooleanExtra("fromUnzipFragment", false);
            add = getIntent().getBooleanExtra("add", false);
        }

        selectedFile = new ArrayList<File>();
        fileList = new ArrayList<>();
        files = new ArrayList<>();

        // ImmersionBar in initData also sets the status bar, to white with dark text.
        MyStatusBarUtil.setColor(this, getResources().getColor(R.color.color_FAFAFA), 0);
        MyStatusBarUtil.StatusBarLightMode(this);
    }


    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.white).statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .init();
        // In the unzip flow serarFromPath hides while the list is dragged and returns when
        // scrolling stops; the settling state leaves it as it is. Outside that flow any scroll
        // hides it.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KLog.e("newState--->", newState);
                if (fromUnzipFragment) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        binding.serarFromPath.setVisibility(View.GONE);
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding.serarFromPath.setVisibility(View.VISIBLE);
                    }

                } else {
                    binding.serarFromPath.setVisibility(View.GONE);
                }
            }
        });
        binding.serarFromPath.setVisibility(fromUnzipFragment ? View.VISIBLE : View.GONE);
        // With showSer the search bar replaces the title and the quxiaoIv button.
        binding.sousuoLl.setVisibility(showSer ? View.VISIBLE : View.GONE);
        binding.tvTitle.setVisibility(showSer ? View.GONE : View.VISIBLE);
        binding.quxiaoIv.setVisibility(showSer ? View.GONE : View.VISIBLE);
        // allPath mode overrides the showSer settings: the breadcrumb row shows, the search bar
        // hides and the title shows. For a storage root of /sdcard the row first reads "/sdcard/".
        if (type.contains("allPath")) {
            binding.pathH.setVisibility(View.VISIBLE);
            pathUpdateMap.put(pathUpdate, path);
            filePathList.add(Environment.getExternalStorageDirectory().toString() + "/");
            binding.tvCurDir.setText(setFilePathName());
            binding.sousuoLl.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            binding.pathH.setVisibility(View.GONE);
        }
        // The listener is set before the watcher is attached, so the first edit already has a
        // receiver.
        mOptionSearch = new OptionSearch(Looper.myLooper());
        mOptionSearch.setListener(FileListActivity.this);
        binding.searchEd.addTextChangedListener(mSearchWatch);

        // The banner container is hidden for VIP users and shown otherwise.
        binding.bannerViewContainer.setVisibility(SharedPreferencesUtil.isVip() ? View.GONE : View.VISIBLE);
        // The scan is asynchronous; its result reaches typeHandler on the main thread after
        // initData has returned.
        setData();

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected only a toast is shown. Otherwise the default archive name
                // is the first file's name up to its first dot, e.g. "report.final.pdf" gives
                // "report" and "notes" stays "notes".
                if (selectedFile.size() > 0) {
                    if (add) {
                        // Posts the whole list under the "selectedFile" key and closes, leaving
                        // the screen underneath to use it.
                        LiveDataBus.get().with("selectedFile", ArrayList.class).postValue(selectedFile);
                        finish();
                    } else {
                        String name = selectedFile.get(0).getName();
                        String[] strings = name.split("\\.");
                        Intent intent = new Intent(FileListActivity.this, ZipFileActivity.class);
                        // The selection list is passed as the "data" extra, and this screen
                        // finishes so the back button skips it.
                        intent.putExtra("data", selectedFile);
                        intent.putExtra("file_name", strings[0]);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ToastUtils.show(getString(R.string.select_file_zip));
                }
            }
        });
        binding.serarFromPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // serarFromPath opens UnzipFileListActivity.
                startActivity(UnzipFileListActivity.class);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed makes the back arrow step up a folder in allPath
                // mode rather than always closing.
                onBackPressed();
            }
        });

    }


    @Override
    public void hasQuanXianInitData() {
        super.hasQuanXianInitData();
        setData();
    }


    /**
     * From API 30 all-files access must be granted. Below it both storage permissions must be
     * granted. Below API 23 permissions are granted at install, so this returns true there.
     */
    public Boolean checkNewAndRequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] strPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // A permission counts as held when its result is anything other than
            // PERMISSION_DENIED.
            if (checkSelfPermission(strPermission[0]) != PackageManager.PERMISSION_DENIED && checkSelfPermission(strPermission[1]) != PackageManager.PERMISSION_DENIED) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }


    /**
     * Picks the scan for the current type. Each scan runs on the io scheduler, and its result goes
     * to the main thread, where it is stored in files and sent to typeHandler with that type's
     * code. doFinally hides the progress bar after success and after error alike. Each call
     * cancels the scan before it, so onDestroy only has the most recent one left to cancel.
     */
    private void setData() {
        KLog.e("dada--->", type);
        if (disposable != null) {
            disposable.dispose();
        }
        if ("image".equals(type)) {
            // Only the image branch sets the title text; other types keep the title from the
            // layout.
            binding.tvTitle.setText(getString(R.string.select_photo));
            disposable = Single.create(new SingleOnSubscribe<List<File>>() {
                @Override
                public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                    // The LoacFileUtil query is synchronous; running it inside create on the io
                    // scheduler keeps it off the main thread.
                    List<File> list = LoacFileUtil.getLocalPicFileSync(FileListActivity.this);
                    emitter.onSuccess(list);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }).subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> list) {
                            // files is assigned before the message is sent, so typeHandler builds
                            // the adapter from the new list when it handles the message on a later
                            // loop pass.
                            files = list;
                            Message message = new Message();
                            message.what = 0;
                            typeHandler.sendMessage(message);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // On error a fixed toast is shown, and files and the adapter stay as
                            // they were.
                            ToastUtils.show("未知错误，请稍后重试");
                        }
                    });
        } else if ("video".equals(type)) {
            disposable = Single.create(new SingleOnSubscribe<List<File>>() {
                @Override
                public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                    List<File> list = LoacFileUtil.getLocalVideoFileSync(FileListActivity.this);
                    emitter.onSuccess(list);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }).subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> list) {
                            files = list;
                            Message message = new Message();
                            message.what = 1;
                            typeHandler.sendMessage(message);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            ToastUtils.show("未知错误，请稍后重试");
                        }
                    });

        } else if ("music".equals(type)) {
            disposable = Single.create(new SingleOnSubscribe<List<File>>() {
                @Override
                public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                    List<File> list = LoacFileUtil.getLocalAudioFileSync(FileListActivity.this);
                    emitter.onSuccess(list);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }).subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> list) {
                            files = list;
                            Message message = new Message();
                            message.what = 2;
                            typeHandler.sendMessage(message);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            ToastUtils.show("未知错误，请稍后重试");
                        }
                    });
        } else {
            // This branch covers every type other than image, video and music. A type outside
            // text, zip, apk, unzip and allPath gets an empty list and no message, so the progress
            // bar hides with no adapter set.
            disposable = Single.create(new SingleOnSubscribe<List<File>>() {
                @Override
                public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                    List<File> list = getOrtherFileList();
                    emitter.onSuccess(list);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }).subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> list) {
                            files = list;
                            if ("text".equals(type)) {
                                Message message = new Message();
                                message.what = 3;
                                typeHandler.sendMessage(message);
                            }
                            if ("zip".equals(type)) {
                                Message message = new Message();
                                message.what = 4;
                                typeHandler.sendMessage(message);
                            }
                            if ("apk".equals(type)) {
                                Message message = new Message();
                                message.what = 5;
                                typeHandler.sendMessage(message);
                            }
                            if ("unzip".equals(type)) {
                                Message message = new Message();
                                message.what = 6;
                                typeHandler.sendMessage(message);
                            }
                            if ("allPath".equals(type)) {
                                // Caches the root listing at the current depth, 0 on the first
                                // load, so onBackPressed can restore it later.
                                fileHashMap.put(postion, files);
                                Message message = new Message();
                                message.what = 7;
                                typeHandler.sendMessage(message);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            ToastUtils.show("未知错误，请稍后重试");
                        }
                    });
        }

    }

    /**
     * Runs on the io thread. The text, zip and apk types scan storage recursively and keep only
     * files. "unzip" lists the given path one level deep and keeps folders too. "allPath" lists
     * only the top level of storage and skips names that start with a dot. fileList keeps the raw
     * scan result, which search reads later.
     */
    private List<File> getOrtherFileList() {
        List<File> list = new ArrayList<>();
        if ("text".equals(type)) {
            FileFilter filter = new FileListActivity.TextFileter();
            // Passing true makes the listing recurse into subfolders. The filter tests names, so a
            // folder named like "backup.zip" can pass it, and the isDir check then drops it.
            fileList = FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(), filter, true);
            for (File f : fileList) {
                if (!FileUtils.isDir(f)) {
                    list.add(f);
                }
            }
        }
        if ("zip".equals(type)) {
            FileFilter filter = new FileListActivity.ZipFileter();
            fileList = FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(),
                    filter, true);
            for (File f : fileList) {
                if (!FileUtils.isDir(f)) {
                    list.add(f);
                }
            }
        }
        if ("apk".equals(type)) {
            FileFilter filter = new FileListActivity.ApkFileter();
            fileList = FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(), filter, true);
            for (File f : fileList) {
                if (!FileUtils.isDir(f)) {
                    list.add(f);
                }
            }
        }
        if ("unzip".equals(type)) {
            // list copies fileList in the same order.
            fileList = FileUtils.listFilesInDir(path, false);
            for (File f : fileList) {
                list.add(f);
            }
        }

        if ("allPath".equals(type)) {

            // Top level of storage only, with no recursion.
            fileList = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().toString());
            for (File f : fileList) {
                // A dot-named entry such as ".cache" is left out of the shown list but stays in
                // fileList.
                if (f != null && f.getName() != null && !f.getName().startsWith(".")) {//隐藏文件过滤
                    list.add(f);
                }

            }
        }

        return list;
    }

    /**
     * Joins the segments with no separator, since each carries its own slash: ["/sdcard/",
     * "DCIM/", "Camera/"] gives "/sdcard/DCIM/Camera/".
     */
    private String setFilePathName() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < filePathList.size(); i++) {
            sb.append(filePathList.get(i));
        }
        return sb.toString();
    }

    /**
     * The modes are checked in order, so fromUnzipFragment wins over the unzip type. The search,
     * cancel and focus listeners are attached again on every call.
     */
    private void click() {
        if (fromUnzipFragment) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Opens UnzipActivity with the tapped item's absolute path.
                    toUnZipActivity(position);
                }
            });
        } else if ("unzip".equals(type)) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Reads the item from the adapter's current data, so after a search the
                    // position refers to the filtered list.
                    OpenFileLocalUtil.openFile(FileListActivity.this, ((File) adapter.getData().get(position)).getPath());
                }
            });
        } else {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The adapter's data, not files, is used because search may have replaced it
                    // with a filtered list.
                    List data = adapter.getData();
                    File file = (File) data.get(position);
                    String filePath = file.getPath();
                    // A folder tap raises the depth, appends the segment at the new depth and
                    // loads it. From the root at postion 0, tapping DCIM makes postion 1 and
                    // filePathList[1] "DCIM/".
                    if (FileUtils.isDir(filePath)) {
                        postion++;
                        filePathList.add(file.getName() + "/");
                        binding.tvCurDir.setText(setFilePathName());
                        setUpZipData(filePath);
                    } else {

                        KLog.e("da-->", filePath + "--->" + ImageAdapter.isSelected.get(filePath));

                        // Files with no entry in ImageAdapter.isSelected are ignored. The flag and
                        // selectedFile change together, and notifyItemChanged redraws only the
                        // tapped row.
                        if (ImageAdapter.isSelected.get(filePath) != null)
                            if (!ImageAdapter.isSelected.get(filePath)) {
                                ImageAdapter.isSelected.put(filePath, true);
                                adapter.notifyItemChanged(position);
                                selectedFile.add(file);
                            } else {
                                ImageAdapter.isSelected.put(filePath, false);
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
                // sousuoIv shows the search bar in place of the title.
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
                // Clearing the text goes through mSearchWatch as a search for "", which matches
                // every name and brings back the full list before the bar hides.
                binding.searchEd.setText("");
                if (binding.sousuoLl.getVisibility() == View.VISIBLE) {
                    binding.sousuoLl.setVisibility(View.GONE);
                }
                if (binding.tvTitle.getVisibility() == View.GONE) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.searchEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // The keyboard hides when the search box loses focus, unless it was shown
                        // explicitly.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }

    /**
     * Reads the adapter's current data, so a filtered list opens the tapped item. Any exception
     * while building or starting the intent shows a toast and prints the stack trace.
     */
    private void toUnZipActivity(int position) {
        List<File> data = adapter.getData();
        try {
            Intent intent = new Intent(FileListActivity.this, UnzipActivity.class);
            intent.putExtra("path", data.get(position).getAbsolutePath());
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("文件已损坏,无法解压");
            e.printStackTrace();
        }
    }

    @Override
    public void getKeyword(String str) {
        // A keyword typed before the scan has finished has no adapter to filter yet.
        if (adapter == null) {
            return;
        }
        // files is what the adapter was built from. fileList is the raw scan, so with showSer
        // false the results can include entries the list left out, such as dot-named items in
        // allPath.
        if (showSer) {
            adapter.setNewData(search(str, files));
        } else {
            adapter.setNewData(search(str, fileList));
        }

    }

    /**
     * Returns a new list and leaves data unchanged; each element is cast to File. "Zip" matches
     * "archive.ZIP" and "zipped.txt", and "a.b" matches "a.b.txt" but not "axb".
     */
    public List search(String key, List data) {
        // The keyword is matched literally, ignoring case
        Pattern p = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        List<File> result = new ArrayList<File>();
        for (int i = 0; i < data.size(); i++) {
            if (p.matcher(((File) data.get(i)).getName()).find()) {
                result.add((File) data.get(i));
            }
        }
        KLog.e("file--->", result.size());
        return result;
    }


    /**
     * Loads one subfolder on the io thread. On success it clears the selection, caches the listing
     * at the current depth and swaps the adapter data. The cast relies on the "allPath" adapter,
     * which is a FileDetailAdapter (code 7). On an error the previous listing stays on screen, and
     * the depth and path step back to it.
     */
    private void setUpZipData(String path) {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Single.create(new SingleOnSubscribe<List<File>>() {
            @Override
            public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                // getFileList runs on the io thread; the consumers below run on the main thread.
                List<File> arrayList = getFileList(path);
                emitter.onSuccess(arrayList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {

                    }
                }).subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> arrayList) {
                        if (selectedFile.size() > 0) {
                            selectedFile.clear();
                        }
                        // Cached at the depth click already raised, so onBackPressed can show this
                        // listing again when returning to it from a deeper folder.
                        fileHashMap.put(postion, arrayList);
                        ((FileDetailAdapter) adapter).init(arrayList);
                        adapter.setNewData(arrayList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        filePathList.remove(postion);
                        binding.tvCurDir.setText(setFilePathName());
                        postion--;
                    }
                });
    }

    /**
     * Lists one level with no recursion and drops dot-named entries. An empty listing gives an
     * empty list, which the adapter shows with its empty view.
     */
    private List<File> getFileList(String path) {
        List<File> fileList = FileUtils.listFilesInDir(path, false);
        KLog.e("success---->", FileListActivity.this.path + "--->" + fileList.size());
        List<File> arrayList = new ArrayList<>();
        if (fileList != null && fileList.size() > 0) {
            for (File file : fileList) {
                if (file != null && file.getName() != null && !file.getName().startsWith(".")) {//隐藏文件过滤
                    arrayList.add(file);
                }
            }
        }
        KLog.e("success---->", arrayList.size());
        return arrayList;
    }

    /**
     * Also the on-screen back button. At depth 0 the screen closes. Deeper, the current segment is
     * removed before postion goes down, because the segment's index is the current depth. The
     * parent's cached listing is then shown again with a fresh selection map. The selection is
     * dropped, since it belonged to the folder being left.
     */
    @Override
    public void onBackPressed() {
        if (postion == 0) {
            finish();
        } else {
            if (selectedFile.size() > 0) {
                selectedFile.clear();
            }
            filePathList.remove(postion);
            binding.tvCurDir.setText(setFilePathName());
            postion--;
            ((FileDetailAdapter) adapter).init(fileHashMap.get(postion));
            adapter.setNewData(fileHashMap.get(postion));
        }

    }

    /**
     * The result depends only on o1: -1 when o1 is a folder, otherwise 1, whatever o2 is.
     */
    Comparator<File> directoriesFirstComparator = new Comparator<File>() {
        // Directories sort before files
        @Override
        public int compare(File o1, File o2) {
            if (!FileUtils.isDir(o1)) {
                return 1;
            } else {
                return -1;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_file_detail;
    }

    @Override
    public int initVariableId() {
        return 0;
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
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }


    /**
     * Case-sensitive test on the full path, so "a.JPG" is rejected; every checked path is logged.
     */
    class ImageFileter implements FileFilter {
        @Override
        public boolean accept(File file) {
            LogUtils.d(" -- " + file.getPath());
            return file.getPath().endsWith(".jpg") || file.getPath().endsWith(".png");
        }
    }

    /**
     * Case-sensitive test on the name, so "clip.MP4" is rejected.
     */
    class VideoFileter implements FileFilter {
        @Override
        public boolean accept(File file) {
            return file.getName().endsWith(".mp4") || file.getName().endsWith(".avi")
                    || file.getName().endsWith(".flv")
                    || file.getName().endsWith(".mkv")
                    || file.getName().endsWith(".mov")
                    || file.getName().endsWith(".rmvb");
        }
    }

    /**
     * Tests the full path, which ends with the name, so it behaves like a name test; it is
     * case-sensitive.
     */
    class MusicFileter implements FileFilter {
        @Override
        public boolean accept(File file) {
            return file.getPath().endsWith(".mp3") || file.getPath().endsWith(".wma")
                    || file.getPath().endsWith(".flac")
                    || file.getPath().endsWith(".aac")
                    || file.getPath().endsWith(".mmf")
                    || file.getPath().endsWith(".amr")
                    || file.getPath().endsWith(".m4a")
                    || file.getPath().endsWith(".m4r")
                    || file.getPath().endsWith(".ogg")
                    || file.getPath().endsWith(".mp2")
                    || file.getPath().endsWith(".wav")
                    || file.getPath().endsWith(".wv");
        }
    }

    /**
     * Exact suffixes only: "report.docx" fails ".doc" and "page.htm" fails ".html".
     */
    class TextFileter implements FileFilter {
        @Override
        public boolean accept(File file) {
            return file.getName().endsWith(".txt") || file.getName().endsWith(".doc")
                    || file.getName().endsWith(".ppt") || file.getName().endsWith(".xls")
                    || file.getName().endsWith(".pdf") || file.getName().endsWith(".html");
        }
    }

    /**
     * Case-sensitive name suffixes; ".zipx" is listed on its own because "a.zipx" does not end
     * with ".zip".
     */
    class ZipFileter implements FileFilter {
        @Override
        public boolean accept(File file) {
            return file.getName().endsWith(".jar") || file.getName().endsWith(".zip")
                    || file.getName().endsWith(".rar") || file.getName().endsWith(".7z")
                    || file.getName().endsWith(".tar") || file.getName().endsWith(".wim")
                    || file.getName().endsWith(".swm") || file.getName().endsWith(".zipx")
                    || file.getName().endsWith(".xpi") || file.getName().endsWith(".odt")
                    || file.getName().endsWith(".ods") || file.getName().endsWith(".epub");
        }
    }
    /**
     * Accepts only names ending in lowercase ".apk"; "app.APK" is rejected.
     */
    class ApkFileter implements FileFilter {
        @Override
        public boolean accept(File file) {
            if (file.getName().endsWith(".apk")) {
                return true;
            }
            return false;
        }
    }


}
