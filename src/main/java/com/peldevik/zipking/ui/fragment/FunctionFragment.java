/*
 * Shows a two-page pager, with the unzip list at index 0 and the zip list at index 1, and sends
 * the toolbar and floating-button actions to the child for the selected page. The `position` field
 * holds the selected tab and decides which child gets edit, select-all and cancel, and which
 * activity the floating button opens once storage access passes. Edit mode is a toggle kept in
 * `isAllSelect`, which the children flip or reset through their show, delete and success
 * callbacks. EventBus strings switch pages and refresh both lists, and a "deleteFile" path on
 * LiveDataBus triggers a background delete. `initParam` must run before `initData`, because the
 * adapter and both children are built there.
 */
package com.peldevik.zipking.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.FileUtils;
import com.peldevik.zipking.R;
import com.peldevik.zipking.adapter.ViewPagerAdapter;
import com.peldevik.zipking.databinding.FragmentFunctionBinding;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.FileListActivity;
import com.peldevik.zipking.ui.activity.ImportFileActivity;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.util.KLog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：首页
 **/
public class FunctionFragment extends BaseFragment<FragmentFunctionBinding, BaseViewModel> {
    private MainActivity mainActivity;
    /**
     * True while the edit-mode controls (select all, cancel) are showing; `isAllSelectShow` flips
     * it and `hideAllSelect` clears it.
     */
    private boolean isAllSelect;
    private UnZipFragment unZipFragment;
    private ZipFragment zipFragment;
    private ViewPagerAdapter adapter;
    /**
     * Index of the selected tab, where 0 is the unzip list and 1 is the zip list, matching the
     * order the pages are added in `initParam`; it starts at 0 to match the first page shown.
     */
    private int position = 0;
    /**
     * Holds the most recent delete subscription; each new delete replaces the reference.
     */
    private Disposable disposable;
    /**
     * Runs the delayed refresh after a zip succeeds; its pending callbacks are cleared in
     * `onDestroy`.
     */
    private Handler handler = new Handler();
    /**
     * Must be set through `setListener` before the list icon is tapped, because its click handler
     * calls `open()` on it directly.
     */
    private OpenDrawerLayoutListener listener;

    public void setListener(OpenDrawerLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the host open its drawer when the list icon is tapped.
     */
    public interface OpenDrawerLayoutListener {
        void open();
    }

    public static FunctionFragment newInstance() {
        //可以在此处进行传参操作
        return new FunctionFragment();
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void initParam() {
        super.initParam();
        //注册事件监听
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Titles and pages are added in the same order, so tab 0 is the unzip page and tab 1 the
        // zip page, the indices every `position` check depends on.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.unzip_file));
        list.add(getString(R.string.zip_file));
        unZipFragment = UnZipFragment.newInstance();
        zipFragment = ZipFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(unZipFragment);
        fragments.add(zipFragment);
        // Uses the child fragment manager so both pages belong to this fragment rather than the
        // host activity.
        adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, list);
    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    @Override
    public void initData() {
        super.initData();
        // Needs the adapter built in `initParam`; setting it up before that would bind a null
        // adapter.
        binding.viewPager.setAdapter(adapter);
        binding.tablayout.setupWithViewPager(binding.viewPager);
        mainActivity = (MainActivity) getActivity();
        // Must come after `initParam`, since `initClick` registers callbacks on `zipFragment` and
        // `unZipFragment`.
        initClick();
    }

    /**
     * 安卓11存储权限的申请
     */
    private void requestmanageexternalstorage_Permission() {
        // `isExternalStorageManager` exists only from API 30, which is why this method is reached
        // only through the API 30 branch of `checkAndRequestPermission`.
        if (Environment.isExternalStorageManager()) {
            if (position == 0) {
                Intent intent = new Intent(getContext(), FileListActivity.class);
                intent.putExtra("type", "zip");
                intent.putExtra("fromUnzipFragment", true);
                startActivity(intent);
            }
            if (position == 1) {
                startActivity(new Intent(getContext(), ImportFileActivity.class));
            }
        } else {
            // Without all-files access, shows the rationale dialog and does not navigate; nothing
            // here retries the action after access is granted, so the user taps again.
            alertClick("授权读取文件权限", "用于获取手机中的文件进行编辑");
        }
    }

    /**
     * The button labelled cancel only dismisses. The one labelled grant sends API 30+ to this
     * app's all-files settings page, or makes a runtime request on API 23–29. Request code 200
     * goes through the host activity, so any result lands in the activity's callbacks, not in this
     * fragment.
     */
    public void alertClick(String title, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("授权", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    // The "package:" URI opens the settings entry for this app rather than the
                    // general list.
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    getActivity().startActivityForResult(intent, 200);
                } else {
                    // Below API 23, storage permissions are granted at install time, so nothing is
                    // requested.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        getActivity().requestPermissions(perms, 200);
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * 适配安卓11文件权限
     */
    public void checkAndRequestPermission() {
        KLog.e("eq-->", Build.VERSION.SDK_INT);
        // Three cases by API level: 30+ checks all-files access, 23–29 checks the two runtime
        // permissions, and lower levels navigate at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestmanageexternalstorage_Permission();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // Either permission being denied is enough to show the dialog; for example, read
                // granted but write denied still shows it.
                if (getActivity().checkSelfPermission(perms[0]) == PackageManager.PERMISSION_DENIED || getActivity().checkSelfPermission(perms[1])
                        == PackageManager.PERMISSION_DENIED) {
                    alertClick("授权读取文件权限", "用于获取手机中的文件进行编辑");
                } else {
                    if (position == 0) {
                        Intent intent = new Intent(getContext(), FileListActivity.class);
                        intent.putExtra("type", "zip");
                        intent.putExtra("fromUnzipFragment", true);
                        startActivity(intent);
                    }
                    if (position == 1) {
                        startActivity(new Intent(getContext(), ImportFileActivity.class));
                    }
                }
            } else {
                // Pre-23 devices have no runtime check, so the tab's action runs directly.
                if (position == 0) {
                    Intent intent = new Intent(getContext(), FileListActivity.class);
                    intent.putExtra("type", "zip");
                    intent.putExtra("fromUnzipFragment", true);
                    startActivity(intent);
                }
                if (position == 1) {
                    startActivity(new Intent(getContext(), ImportFileActivity.class));
                }
            }
        }
    }

    private void initClick() {
        // The floating button and the add icon run the same permission-gated navigation.
        binding.btnFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndRequestPermission();
            }
        });
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndRequestPermission();
            }
        });
        binding.ivList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.open();
            }
        });
        binding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // `position` is updated before the calls below, so the icon choice and later
                // actions use the new tab; switching tabs also leaves edit mode through
                // `hideAllSelect`.
                position = tab.getPosition();
                binding.viewPager.setCurrentItem(tab.getPosition());
                hideAllSelect();
                if (position == 0) {
                    binding.btnFloat.setImageDrawable(getResources().getDrawable(R.drawable.import_icon_unzip));
                }
                if (position == 1) {
                    binding.btnFloat.setImageDrawable(getResources().getDrawable(R.drawable.jieya_icon_zip));
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Forwards edit to the visible page only.
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 1) {
                    zipFragment.edit();
                }
                if (position == 0) {
                    unZipFragment.edit();
                }
            }
        });
        zipFragment.setUnzipSuccessListener(new ZipFragment.UnzipSuccessListener() {
            @Override
            public void success() {
                // Resets the toolbar at once. After 500 ms it reloads the unzip list and moves to
                // page 0; `onDestroy` drops this callback if it is still pending.
                hideAllSelect();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        unZipFragment.refreshData();
                        binding.viewPager.setCurrentItem(0);
                    }
                }, 500);

            }

            @Override
            public void delete() {
                hideAllSelect();
            }

            @Override
            public void show() {
                isAllSelectShow();
            }
        });
        // Uses the same callback type as the zip page, but success here only resets the toolbar
        // and stays on the current page.
        unZipFragment.setListener(new ZipFragment.UnzipSuccessListener() {
            @Override
            public void success() {
                hideAllSelect();
            }

            @Override
            public void delete() {
                hideAllSelect();
            }

            @Override
            public void show() {
                isAllSelectShow();
            }
        });
        binding.tvAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    unZipFragment.allSelect();
                }
                if (position == 1) {
                    zipFragment.allSelect();
                }
            }
        });
        binding.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reloads the current page's list, then restores the normal toolbar.
                if (position == 0) {
                    unZipFragment.refreshData();
                }
                if (position == 1) {
                    zipFragment.refreshData();
                }
                hideAllSelect();
            }
        });

    }

    /**
     * Restores the normal toolbar and clears `isAllSelect`; calling it again changes nothing, so
     * callers can use it freely.
     */
    private void hideAllSelect() {
        binding.tvAllSelect.setVisibility(View.INVISIBLE);
        binding.tvCancle.setVisibility(View.INVISIBLE);
        binding.tvEdit.setVisibility(View.VISIBLE);
        binding.ivList.setVisibility(View.VISIBLE);
        binding.ivAdd.setVisibility(View.VISIBLE);
        binding.btnFloat.setVisibility(View.VISIBLE);
        isAllSelect = false;
    }

    /**
     * 编辑状态的隐藏和显示
     */
    private void isAllSelectShow() {
        // Each call switches between the two toolbars, so two calls in a row return to the
        // starting state; while editing, the add, edit, list and floating controls are hidden.
        if (isAllSelect) {
            binding.tvAllSelect.setVisibility(View.INVISIBLE);
            binding.tvCancle.setVisibility(View.INVISIBLE);
            binding.ivAdd.setVisibility(View.VISIBLE);
            binding.tvEdit.setVisibility(View.VISIBLE);
            binding.ivList.setVisibility(View.VISIBLE);
            binding.btnFloat.setVisibility(View.VISIBLE);
            isAllSelect = false;
        } else {
            binding.tvAllSelect.setVisibility(View.VISIBLE);
            binding.tvCancle.setVisibility(View.VISIBLE);
            binding.ivAdd.setVisibility(View.INVISIBLE);
            binding.tvEdit.setVisibility(View.INVISIBLE);
            binding.ivList.setVisibility(View.INVISIBLE);
            binding.btnFloat.setVisibility(View.INVISIBLE);
            isAllSelect = true;
        }
    }

    /**
     * EventBus发送消息事件
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPosition(String msg) {
        // Runs on the main thread because of `ThreadMode.MAIN`, so it can touch views. "success"
        // shows page 1 and "unzip_success" shows page 0; both reload both lists, and any other
        // string is ignored.
        if ("success".equals(msg)) {
            binding.viewPager.setCurrentItem(1);
            zipFragment.refreshData();
            unZipFragment.refreshData();
        }
        if ("unzip_success".equals(msg)) {
            binding.viewPager.setCurrentItem(0);
            zipFragment.refreshData();
            unZipFragment.refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending post-zip refresh so it cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Bound to the view's lifecycle, so the observer goes with the view and a new view adds
        // only its own.
        LiveDataBus.get()
                .with("deleteFile", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String path) {
                        delectData(path);
                    }
                });
    }

    private void delectData(String path) {
        // Deletes on the IO scheduler and reports back on the main thread.
        disposable = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // A null path skips deletion but still emits true, so the success log is written
                // either way.
                if (path != null) {
                    // Empties the directory first, then removes the path itself.
                    FileUtils.deleteAllInDir(path);
                    FileUtils.delete(path);
                }
                emitter.onSuccess(true);

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        KLog.e("shanchu--->", "success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflated for this screen.
        return R.layout.fragment_function;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public boolean isShowBannerAd() {
        // All three ad flags are off for this screen.
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }
}
