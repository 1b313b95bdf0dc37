/*
 * Lists the archive files found in the folder `MainActivity.zipFileName` and shows them in a
 * RecyclerView, and lets the user open, share, rename, delete or select them. Before it scans,
 * `setData` checks storage access; when that is missing it shows a view that opens the permission
 * dialog. `setData` and `refreshData` filter the directory by file suffix into `zipFile`, and that
 * same list backs the `FileAdapter`. Select mode is switched by `edit`, and selection is kept both
 * in `selectedData` and in the static `ImageAdapter.isSelected` map keyed by file path. The host
 * must call `setUnzipSuccessListener` before `edit`, a bulk delete or a finished unzip, because
 * these call the listener without a null check.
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
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;
import com.peldevik.zipking.R;
import com.peldevik.zipking.adapter.FileAdapter;
import com.peldevik.zipking.adapter.ImageAdapter;
import com.peldevik.zipking.databinding.FragmentZipBinding;
import com.peldevik.zipking.model.FileInfo;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.UnzipActivity;
import com.peldevik.zipking.util.AndroidShareUtils;
import com.peldevik.zipking.util.ProgressDialogUtil;
import com.peldevik.zipking.util.SharedPreferencesUtil;
import com.peldevik.zipking.view.MorePopupWindow;
import com.peldevik.zipking.view.ZipPasswordDialog;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.util.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class ZipFragment extends BaseFragment<FragmentZipBinding, BaseViewModel> {
    /**
     * Raw directory listing from the latest scan, replaced on each scan.
     */
    private List<File> fileList;
    /**
     * Filtered archive entries. The adapter receives this same list instance, so clearing and
     * refilling it changes what the adapter shows.
     */
    private List<FileInfo> zipFile;
    /**
     * Evaluated once at class load, from the Documents directory on Android 11 and later or from
     * the storage root before that, with a fixed subfolder appended.
     */
    public static String FILE_PATH = ZipFragment.getSDPath() + "/AudioClip/Video/";
    private FileAdapter adapter;
    /**
     * Host callbacks for an unzip success, a select-mode toggle and a bulk delete.
     */
    private UnzipSuccessListener unzipSuccessListener;
    /**
     * Items checked in select mode; these should match the paths set to true in
     * `ImageAdapter.isSelected`.
     */
    private List<FileInfo> selectedData;
    /**
     * True after `allSelect` has selected every item, so the next call clears them instead.
     */
    private boolean isAllSelectClick;
    /**
     * When true, tapping an item toggles its selection instead of opening the unzip screen.
     */
    private boolean isAllSelectShow;

    public ZipFragment() {
    }

    public static ZipFragment newInstance() {
        return new ZipFragment();
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_zip;
    }

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Both lists are created before `setData` runs, because `setData` appends to `zipFile`.
     */
    @Override
    public void initData() {
        super.initData();
        binding.llBottom.setVisibility(View.GONE);
        zipFile = new ArrayList<>();
        selectedData = new ArrayList<>();
        setData();
        // Observed with this fragment as lifecycle owner, so each "openSuccess" event rescans only
        // while the fragment is active.
        LiveDataBus.get().with("openSuccess", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isOpen) {
                        hasQuanXianInitData();
                    }
                });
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
     * Returns the public Documents folder on API 30 and above and the external storage root on
     * older versions.
     */
    public static String getSDPath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

    /**
     * `setData` only appends, so the list is cleared first; without this, each event would
     * duplicate every entry.
     */
    private void hasQuanXianInitData(){
        zipFile.clear();
        setData();
    }


    /**
     * 设置数据
     */
    private void setData() {
        // Without storage access, the `else` branch shows an empty list with a permission prompt
        // instead of scanning.
        if (checkNewAndRequestPermission()) {
            fileList = FileUtils.listFilesInDir(MainActivity.zipFileName);
            KLog.e("fileList--->", fileList.size());
            if (fileList != null && fileList.size() > 0) {
                for (File file : fileList) {
                    // The suffix match is case-sensitive. For example, "a.zip" is listed but
                    // "a.ZIP" is not.
                    if (file.getName().endsWith(".jar") ||
                            file.getName().endsWith(".zip") ||
                            file.getName().endsWith(".rar") ||
                            file.getName().endsWith(".7z") ||
                            file.getName().endsWith(".tar") ||
                            file.getName().endsWith(".wim") ||
                            file.getName().endsWith(".swm") ||
                            file.getName().endsWith(".zipx") ||
                            file.getName().endsWith(".xpi") ||
                            file.getName().endsWith(".odt") ||
                            file.getName().endsWith(".ods") ||
                            file.getName().endsWith(".epub")) {
                        FileInfo fileInfo = new FileInfo();
                        // Normal mode shows each item's more button; `edit` hides it in select
                        // mode.
                        fileInfo.setMoreShow(true);
                        fileInfo.setFile(file);
                        zipFile.add(fileInfo);
                    }
                }
            }
            // A new adapter is built on each call, so `initClick` below must bind its listeners to
            // this instance again.
            adapter = new FileAdapter(getContext(), "zip", R.layout.layout_item_file, zipFile);
            binding.zipRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.zipRecyclerView.setAdapter(adapter);
            // The adapter shows this view when the filtered list is empty.
            View viewNotFood;
            if (checkNewAndRequestPermission()) {
                viewNotFood = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
            } else {
                viewNotFood = LayoutInflater.from(getContext()).inflate(R.layout.layout_quanxian_view, null, false);
                LinearLayout ll_empty = viewNotFood.findViewById(R.id.ll_empty);
                ll_empty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toRequestPermissions();
                    }
                });
            }
            adapter.setEmptyView(viewNotFood);
            initClick();
        } else {
            // With no access, `zipFile` stays empty, so only the permission view appears, and
            // tapping it opens the authorization dialog.
            adapter = new FileAdapter(getContext(), "zip", R.layout.layout_item_file, zipFile);
            binding.zipRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.zipRecyclerView.setAdapter(adapter);
            View viewNotFood = LayoutInflater.from(getContext()).inflate(R.layout.layout_quanxian_view, null, false);
            LinearLayout ll_empty = viewNotFood.findViewById(R.id.ll_empty);
            ll_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toRequestPermissions();
                }
            });
            adapter.setEmptyView(viewNotFood);
        }
    }

    /**
     * The positive button only dismisses the dialog. The negative button asks for storage access
     * in a way that depends on the API level, and below API 23 it does nothing.
     */
    public void alertClick(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("授权", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // On Android 11 and later, access comes from the all-files-access settings screen
                // for this package. The request is started on the activity, so the result goes to
                // the activity, not this fragment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                    intent.setData(uri);
                    getActivity().startActivityForResult(intent, 200);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                    };
                    getActivity().requestPermissions(mPermissionList, 200);
                }
            }
        });
        builder.show();
    }

    public void toRequestPermissions() {
        String message = "用于获取手机中的文件进行编辑";
        alertClick("授权读取文件权限", message);
    }

    /**
     * 检查文件读写权限
     */
    public Boolean checkNewAndRequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                return false;
            }
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
            // Both the read and the write permission must be granted for this to return true.
            if (getActivity().checkSelfPermission(mPermissionList[0]) == PackageManager.PERMISSION_DENIED
                    || getActivity().checkSelfPermission(mPermissionList[1]) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
            return true;
        }
        return true;
    }


    /**
     * Wires the per-item more button, item taps, and the bottom bar's delete and share buttons.
     */
    private void initClick() {
        adapter.setOnMoreClick(new FileAdapter.onMoreClick() {
            @Override
            public void more(int position) {
                morePopuWindowShow(position);
            }
        });

        // In normal mode a tap opens the archive. In select mode it flips that path's flag in the
        // shared map, redraws the row and adds the item to or removes it from `selectedData`.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (!isAllSelectShow) {
                toUnZipActivity(position);
            } else {
                List<FileInfo> data = adapter.getData();
                if (!ImageAdapter.isSelected.get(data.get(position).getFile().getPath())) {
                    ImageAdapter.isSelected.put(data.get(position).getFile().getPath(), true);
                    adapter.notifyItemChanged(position);
                    selectedData.add(data.get(position));
                } else {
                    ImageAdapter.isSelected.put(data.get(position).getFile().getPath(), false);
                    adapter.notifyItemChanged(position);
                    selectedData.remove(data.get(position));
                }
            }
        });

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog's string argument is ignored here; confirming deletes every
                // selected file.
                new ZipPasswordDialog().showDelete(getContext(), new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String password) {
                        if (selectedData.size() > 0) {
                            for (FileInfo fileInfo : selectedData) {
                                FileUtils.delete(fileInfo.getFile());
                            }
                            ToastUtils.showShort(getContext().getResources().getString(R.string.delete_success));
                            binding.llBottom.setVisibility(View.GONE);
                            // `refreshData` also leaves select mode and clears the selection, so
                            // the listener is told after the list is rebuilt.
                            refreshData();
                            unzipSuccessListener.delete();

                        } else {
                            ToastUtils.showShort(getContext().getResources().getString(R.string.select_file_delete));
                        }
                    }

                    @Override
                    public void buyVip() {

                    }
                });
            }
        });

        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Rescans without a permission check, resets select mode and selection, and refills the same
     * `zipFile` instance before handing it to the adapter.
     */
    public void refreshData() {
        isAllSelectShow = false;
        isAllSelectClick = false;
        selectedData.clear();
        binding.llBottom.setVisibility(View.GONE);
        fileList = FileUtils.listFilesInDir(MainActivity.zipFileName);
        if (zipFile != null) {
            zipFile.clear();
        }
        for (File file : fileList) {
            if (file.getName().endsWith(".jar") ||
                    file.getName().endsWith(".zip") ||
                    file.getName().endsWith(".rar") ||
                    file.getName().endsWith(".7z") ||
                    file.getName().endsWith(".tar") ||
                    file.getName().endsWith(".wim") ||
                    file.getName().endsWith(".swm") ||
                    file.getName().endsWith(".zipx") ||
                    file.getName().endsWith(".xpi") ||
                    file.getName().endsWith(".odt") ||
                    file.getName().endsWith(".ods") ||
                    file.getName().endsWith(".epub")) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.setMoreShow(true);
                fileInfo.setFile(file);
                zipFile.add(fileInfo);
            }
        }
        adapter.setNewData(zipFile);
    }

    /**
     * 弹出更多操作
     **/
    private void morePopuWindowShow(int position) {
        new MorePopupWindow().showZip(getContext(), R.layout.fragment_zip, new MorePopupWindow.PopupWindowListener() {
            @Override
            public void share() {
                AndroidShareUtils.shareFile(getContext(), adapter.getData().get(position).getFile());
            }

            @Override
            public void move() {
                // Only displays the file's path; nothing is moved.
                new android.app.AlertDialog.Builder(getContext()).setTitle("文件路径")
                        .setMessage("手机存储: " + adapter.getData().get(position).getFile())
                        .show();
            }

            @Override
            public void rename() {
                new ZipPasswordDialog().showRename(getContext(), new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String name) {
                        // A name clashes with any file whose part before the first dot is equal to
                        // it. For example, "pics" clashes with both "pics.zip" and "pics.old.zip".
                        for (FileInfo info : adapter.getData()) {
                            if (info.getFile().getName().split("\\.")[0].equals(name)) {
                                ToastUtils.showShort(getResources().getString(R.string.name_duplicate));
                                return;
                            }
                        }
                        // The new name keeps only the segment after the last dot as its
                        // extension. For example, renaming "photos.v2.zip" to "pics" gives
                        // "pics.zip".
                        String[] fileNameList = adapter.getData().get(position).getFile().getName().split("\\.");
                        // For an encrypted archive, the password saved under the old file name is
                        // stored again under the new name, so it follows the rename. Otherwise, or
                        // if the archive can't be read, an empty string is stored.
                        String password = "";
                        try {
                            ZipFile zipfile = new ZipFile(zipFile.get(position).getFile());
                            if (zipfile.isEncrypted()) {
                                password = (String) SharedPreferencesUtil.getParam(zipFile.get(position).getFile().getName(), "");
                            }
                        } catch (ZipException e) {

                        }
                        SharedPreferencesUtil.setParam(name + "." + fileNameList[fileNameList.length - 1], password);
                        FileUtils.rename(zipFile.get(position).getFile(), name + "." + fileNameList[fileNameList.length - 1]);
                        refreshData();
                    }

                    @Override
                    public void buyVip() {

                    }
                });
            }

            @Override
            public void delete() {
                // Deletes only the file at the captured position, then rebuilds the list.
                new ZipPasswordDialog().showDelete(getContext(), new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String password) {
                        FileUtils.delete(zipFile.get(position).getFile());
                        ToastUtils.showShort(getContext().getResources().getString(R.string.delete_success));
                        refreshData();
                    }

                    @Override
                    public void buyVip() {

                    }
                });
            }

            @Override
            public void unzip() {
                toUnZipActivity(position);
            }
        });
    }

    /**
     * 编辑
     */
    public void edit() {
        if (zipFile == null) {
            ToastUtils.showShort(getContext().getResources().getString(R.string.no_file));
            return;
        }
        if (zipFile.size() > 0) {
            // Every item flips below, so select mode follows the first item's new state.
            isAllSelectShow = !zipFile.get(0).isSelectShow();
            unzipSuccessListener.show();
            for (FileInfo fileInfo : zipFile) {
                fileInfo.setSelectShow(!fileInfo.isSelectShow());
                // The more button is shown only when the item is not in select mode.
                fileInfo.setMoreShow(!fileInfo.isSelectShow());
            }
            adapter.init(zipFile);
            // Entering or leaving select mode always starts with nothing selected.
            selectedData.clear();
            adapter.notifyDataSetChanged();
            binding.llBottom.setVisibility(zipFile.get(0).isSelectShow() ? View.VISIBLE : View.GONE);
        } else {
            ToastUtils.showShort(getContext().getResources().getString(R.string.no_file));
        }
    }

    /*
     * 全选
     * */
    public void allSelect() {
        if (isAllSelectClick) {
            isAllSelectClick = false;
            selectedData.clear();
            for (int i = 0; i < zipFile.size(); i++) {
                ImageAdapter.isSelected.put(zipFile.get(i).getFile().getPath(), false);
            }
        } else {
            isAllSelectClick = true;
            selectedData.clear();
            for (int i = 0; i < zipFile.size(); i++) {
                ImageAdapter.isSelected.put(zipFile.get(i).getFile().getPath(), true);
                selectedData.add(zipFile.get(i));
                ImageAdapter.isSelected.put(zipFile.get(i).getFile().getPath(), true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 打开解压页面
     *
     * @param position
     */
    private void toUnZipActivity(int position) {
        try {
            Intent intent = new Intent(getContext(), UnzipActivity.class);
            intent.putExtra("path", zipFile.get(position).getFile().getAbsolutePath());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extracts into `unzipFileName` with the name part before the first dot appended directly, so
     * "a.b.zip" goes to `unzipFileName` + "a". A progress dialog tracks the percentage until
     * `onFinish`.
     */
    private void unzipPassword(String path, String password) {
        File file = new File(path);
        String fileName = file.getName();
        String[] fileNameList = fileName.split("\\.");
        ZipManager.unzip(path, MainActivity.unzipFileName + fileNameList[0], password, new IZipCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int percentDone) {
                ProgressDialogUtil.getInstance().loadingShow(percentDone, getContext());
            }

            @Override
            public void onFinish(boolean success) {
                ProgressDialogUtil.getInstance().loadingHide();
                ToastUtils.showShort(getResources().getString(success ? R.string.unzip_success : R.string.unzip_fail));
                // On success the host is notified and the list is rebuilt, which also leaves
                // select mode.
                if (success) {
                    unzipSuccessListener.success();
                    refreshData();
                    binding.llBottom.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setUnzipSuccessListener(UnzipSuccessListener unzipSuccessListener) {
        this.unzipSuccessListener = unzipSuccessListener;
    }

    /**
     * Implemented by the host so it can react when an unzip succeeds, when `edit` toggles select
     * mode and after a bulk delete.
     */
    public interface UnzipSuccessListener {
        public void success();

        public void show();

        public void delete();
    }
}
