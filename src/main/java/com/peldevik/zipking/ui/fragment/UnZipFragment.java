/*
 * Shows the folders inside the extraction directory named by MainActivity.unzipFileName as a list.
 * From the list the user can open a folder, select several folders to delete or compress, or use a
 * popup to rename, delete or compress one folder. Before reading the directory, setData checks
 * storage access for the running Android version. Without access the list stays empty, and its
 * empty view opens a dialog that asks for access; an "openSuccess" event on LiveDataBus then
 * reloads the list. The host switches selection mode through edit and allSelect, and every
 * deletion runs on a worker thread and ends in a Handler that rebuilds the list through
 * refreshData.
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
import android.os.Message;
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
import com.peldevik.zipking.R;
import com.peldevik.zipking.adapter.FileAdapter;
import com.peldevik.zipking.adapter.ImageAdapter;
import com.peldevik.zipking.databinding.FragmentUnZipBinding;
import com.peldevik.zipking.model.FileInfo;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.UnzipActivity;
import com.peldevik.zipking.ui.activity.ZipFileActivity;
import com.peldevik.zipking.view.LoadingDialog;
import com.peldevik.zipking.view.MorePopupWindow;
import com.peldevik.zipking.view.ZipPasswordDialog;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.util.KLog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnZipFragment extends BaseFragment<FragmentUnZipBinding, BaseViewModel> {
    /**
     * Directory whose entries are listed; set in initParam before initData, then read by setData
     * and refreshData.
     */
    private String datapath;
    private List<File> fileList;
    private FileAdapter adapter;
    /**
     * Rows for the directories only, and the same list object handed to each new FileAdapter;
     * positions from adapter callbacks index into it, so it must stay in step with the adapter's
     * data.
     */
    private List<FileInfo> zipFile;
    /**
     * True while selection mode is on; item taps then toggle a row's checked state instead of
     * opening the folder.
     */
    private boolean isAllSelectShow;
    /**
     * Remembers whether the last allSelect call checked every row, so the next call clears them
     * instead.
     */
    private boolean isAllSelectClick;
    /**
     * Rows checked in selection mode; the delete and zip buttons act on it, and refreshData, edit
     * and allSelect clear it.
     */
    private List<FileInfo> selectedData;
    private LoadingDialog loadingDialog;
    /**
     * Host callbacks, used without a null check in allDeleteHandler, edit and zip, so setListener
     * must be called before any of those run.
     */
    private ZipFragment.UnzipSuccessListener listener;

    public void setListener(ZipFragment.UnzipSuccessListener listener) {
        this.listener = listener;
    }

    public static UnZipFragment newInstance() {
        return new UnZipFragment();
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * handleMessage runs there and not on the delete thread that sends the message.
     */
    public Handler allDeleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Refreshing first drops the deleted folders and resets selection state before the
            // bottom bar is hidden and the host is told.
            refreshData();
            ToastUtils.showShort(getContext().getResources().getString(R.string.delete_success));
            binding.llBottom.setVisibility(View.GONE);
            listener.delete();
        }
    };

    /**
     * Used by the single-item delete, which only needs the list rebuilt.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshData();
        }
    };


    @Override
    public void initParam() {
        super.initParam();
        //解压的路径
        datapath = MainActivity.unzipFileName;

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_un_zip;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // One loading dialog serves both delete paths; deleteFile still guards against it being
        // null.
        loadingDialog = new LoadingDialog(getContext(), "删除中...");
        binding.llBottom.setVisibility(View.GONE);
        // Both lists must exist before setData, which appends to zipFile and builds the adapter on
        // it.
        zipFile = new ArrayList<>();
        selectedData = new ArrayList<>();
        setData();
        // Bound to this fragment's lifecycle; any posted value, true or false, clears and reloads
        // the list.
        LiveDataBus.get().with("openSuccess", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                hasQuanXianInitData();
            }
        });
    }

    /**
     * 授权后重新加载文件列表
     */
    private void hasQuanXianInitData() {
        // setData appends without clearing, so without this every reload would list each folder
        // again.
        zipFile.clear();
        setData();
    }

    /**
     * Has two paths. Without access, it builds an adapter over zipFile with a permission prompt as
     * the empty view and returns before initClick, so rows and bottom buttons get no handlers.
     * With access, it lists the directory, keeps the folders, builds the adapter and wires clicks;
     * if listFilesInDir returns null, this call builds no adapter.
     */
    private void setData() {
        if (!checkNewAndRequestPermission()) { //未授权 or 失败
            adapter =
                    new FileAdapter(getContext(), "unzip", R.layout.layout_item_file, zipFile);
            binding.unzipRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.unzipRecyclerView.setAdapter(adapter);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_quanxian_view, null, false);
            //去申请权限
            LinearLayout ll_empty = view.findViewById(R.id.ll_empty);
            ll_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toRequestPermissions();
                }
            });
            // The empty view appears only while zipFile has no rows; tapping it opens the access
            // dialog.
            adapter.setEmptyView(view);
            return;
        }
        //获取解压目录文件列表
        fileList = FileUtils.listFilesInDir(datapath);
        if (fileList != null) {
            if (fileList.size() > 0) {
                for (File file :
                        fileList) {
                    // Plain files are skipped: a directory holding "a/" and "b.zip" yields one
                    // row.
                    if (FileUtils.isDir(file)) {
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setMoreShow(true);
                        fileInfo.setFile(file);
                        zipFile.add(fileInfo);
                    }
                }
            }
            KLog.e("zipFile--->", zipFile.size());
            adapter =
                    new FileAdapter(getContext(), "unzip", R.layout.layout_item_file, zipFile);
            binding.unzipRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.unzipRecyclerView.setAdapter(adapter);
            View view;

            // Chooses the empty view: the access prompt when access is missing, otherwise the
            // plain empty layout.
            if (!checkNewAndRequestPermission()) { //未授权 or 失败
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_quanxian_view, null, false);
                //去申请权限
                LinearLayout ll_empty = view.findViewById(R.id.ll_empty);
                ll_empty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toRequestPermissions();
                    }
                });

            } else {
                //空数据
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
            }
            adapter.setEmptyView(view);
            // Click handlers are attached only on this path, after the adapter they register on
            // exists.
            initClick();
        }
    }


    /**
     * The "授权" button asks for access. On Android 11 and later it opens the all-files-access
     * settings screen for this package; on 6 through 10 it requests runtime read and write
     * permission; below 6 it does nothing. Request code 200 goes to the activity, not this
     * fragment, and the list reloads when "openSuccess" is posted.
     */
    public void alertClick(String title, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                    intent.setData(uri);
                    getActivity().startActivityForResult(intent, 200);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    getActivity().requestPermissions(permissions, 200);
                }
            }
        });
        builder.show();
    }

    public void toRequestPermissions() {
        alertClick("授权读取文件权限", "用于获取手机中的文件进行编辑");
    }

    /**
     * Only checks and requests nothing. On Android 11 and later it returns true when the app is an
     * external storage manager; on 6 through 10 it returns true when neither permission is denied;
     * below 6 it returns true, since those permissions are granted at install.
     */
    public Boolean checkNewAndRequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11以上检查所有文件访问权限
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {   //Android 6以上检查动态权限
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (getActivity().checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_DENIED
                    && getActivity().checkSelfPermission(permissions[1]) != PackageManager.PERMISSION_DENIED) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    private void initClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside selection mode a tap opens UnzipActivity with the folder's absolute path
                // and the isUip flag.
                if (!isAllSelectShow) {
                    Intent it = new Intent(getContext(), UnzipActivity.class);
                    it.putExtra("path", zipFile.get(position).getFile().getAbsolutePath());
                    it.putExtra("isUip", true);
                    startActivity(it);
                } else {
                    List<FileInfo> data = adapter.getData();
                    // The checked state is looked up by file path in the static
                    // ImageAdapter.isSelected map, and selectedData is kept in step by adding or
                    // removing the row's FileInfo.
                    if (!(ImageAdapter.isSelected.get(data.get(position).getFile().getPath()))) {
                        ImageAdapter.isSelected.put(data.get(position).getFile().getPath(), true);
                        adapter.notifyItemChanged(position);
                        selectedData.add(zipFile.get(position));
                    } else {
                        ImageAdapter.isSelected.put(data.get(position).getFile().getPath(), false);
                        adapter.notifyItemChanged(position);
                        selectedData.remove(zipFile.get(position));
                    }
                }
            }
        });

        adapter.setOnMoreClick(new FileAdapter.onMoreClick() {
            @Override
            public void more(int position) {
                showMorePopupWindow(position);
            }
        });

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog's password argument is ignored; with nothing selected,
                // only a toast is shown.
                ZipPasswordDialog dialog = new ZipPasswordDialog();
                dialog.showDelete(getContext(), new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String password) {
                        if (selectedData.size() > 0) {
                            loadingDialog.show();
                            // Runs off the main thread so large folders don't block the UI; each
                            // selected folder's contents go first, then the folder itself.
                            new Thread("Zip4j") {
                                @Override
                                public void run() {
                                    try {
                                        for (FileInfo info : selectedData) {
                                            if (FileUtils.isDir(info.getFile())) {
                                                FileUtils.deleteAllInDir(info.getFile());
                                            }
                                            FileUtils.delete(info.getFile().getAbsolutePath());
                                        }
                                        loadingDialog.dismiss();
                                        allDeleteHandler.sendEmptyMessage(0);
                                    } catch (Exception e) {
                                    }
                                }
                            }.start();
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
            public void onClick(View v) {

            }
        });

        binding.tvZip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//执行压缩
                // Compresses every checked folder together; with none checked, only a toast is
                // shown.
                if (selectedData.size() > 0) {
                    zip(selectedData);
                } else {
                    ToastUtils.showShort(getContext().getResources().getString(R.string.select_file_zip));
                }
            }
        });
    }

    /**
     * The position is captured when the popup opens, and every action indexes adapter data or
     * zipFile with it.
     */
    private void showMorePopupWindow(int position) {
        new MorePopupWindow().show(getContext(), R.layout.fragment_un_zip, new MorePopupWindow.PopupWindowListener() {
            @Override
            public void share() {
                List<FileInfo> data = adapter.getData();
                // This action shows the folder's path in a dialog.
                new android.app.AlertDialog.Builder(getContext()).setTitle("文件路径").setMessage("手机存储: " + data.get(position).getFile()).show();
            }

            @Override
            public void unzip() {
                // Wraps the single folder in a list so it takes the same compression path as a
                // multi-selection.
                List<FileInfo> fileInfoList = new ArrayList<>();
                fileInfoList.add(zipFile.get(position));
                zip(fileInfoList);
            }

            @Override
            public void rename() {
                ZipPasswordDialog dialog = new ZipPasswordDialog();
                dialog.showRename(getContext(), new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String name) {
                        for (FileInfo info : adapter.getData()) {
                            // Only the part before the first dot is compared, so "photos.v2"
                            // blocks the name "photos".
                            if (info.getFile().getName().split("\\.")[0].equals(name)) {
                                ToastUtils.showShort(getResources().getString(R.string.name_duplicate));
                                return;
                            }
                        }
                        // Renames the row at the captured position, then reloads so the list shows
                        // the new name.
                        FileUtils.rename(zipFile.get(position).getFile(), name);
                        refreshData();
                    }

                    @Override
                    public void buyVip() {

                    }
                });
            }

            @Override
            public void move() {

            }

            @Override
            public void delete() {
                ZipPasswordDialog dialog = new ZipPasswordDialog();
                dialog.showDelete(getContext(), new ZipPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String password) {
                        // The confirmation dialog's password argument is ignored; only the tapped
                        // folder is deleted.
                        deleteFile(zipFile.get(position).getFile());
                    }

                    @Override
                    public void buyVip() {

                    }
                });
            }
        });
    }

    /**
     * Shows the loading dialog, then on a worker thread removes the folder's contents and the
     * folder itself, and posts to updateHandler so the list is rebuilt on the handler's thread.
     */
    private void deleteFile(File file) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        new Thread("Zip4j") {
            @Override
            public void run() {
                try {
                    if (FileUtils.isDir(file)) {
                        FileUtils.deleteAllInDir(file);
                    }
                    FileUtils.delete(file);
                    loadingDialog.dismiss();
                    ToastUtils.showShort(getContext().getResources().getString(R.string.delete_success));
                    updateHandler.sendEmptyMessage(0);
                } catch (Exception e) {

                }
            }

        }.start();
    }

    /**
     * Leaves selection mode, clears the selection and hides the bottom bar, then re-reads the
     * directory and refills zipFile in place with its folders before handing it back to the
     * adapter. It is called after deletes and renames, and it is public for the host.
     */
    public void refreshData() {
        isAllSelectShow = false;
        isAllSelectClick = false;
        selectedData.clear();
        if (binding != null && binding.llBottom != null) {
            binding.llBottom.setVisibility(View.GONE);
        }
        //获取解压目录文件列表
        fileList = FileUtils.listFilesInDir(datapath);

        // zipFile is refilled in place rather than replaced, so references to the list stay valid.
        if (zipFile != null) zipFile.clear();

        for (File file :
                fileList) {
            if (FileUtils.isDir(file)) {   //列出解压后的文件夹
                FileInfo fileInfo = new FileInfo();
                fileInfo.setMoreShow(true);
                fileInfo.setFile(file);
                zipFile.add(fileInfo);
            }
        }
        adapter.setNewData(zipFile);
    }

    /**
     * Toggles selection mode for all rows. With a null or empty list, it only shows a toast.
     */
    public void edit() {
        if (zipFile == null) {
            ToastUtils.showShort(getContext().getResources().getString(R.string.no_file));
            return;
        }
        if (zipFile.size() > 0) {
            // Every item flips below, so select mode follows the first item's new state.
            isAllSelectShow = !zipFile.get(0).isSelectShow();
            listener.show();
            // If the first row had selectShow false, each row now gets selectShow true and
            // moreShow false and the bottom bar shows; calling again flips them back and hides it.
            for (FileInfo info : zipFile) {
                info.setSelectShow(!info.isSelectShow());
                info.setMoreShow(!info.isSelectShow());
            }
            adapter.init(zipFile);
            // Each toggle starts with an empty selection, whichever way mode switched.
            selectedData.clear();
            adapter.notifyDataSetChanged();
            binding.llBottom.setVisibility(!zipFile.get(0).isSelectShow() ? View.GONE : View.VISIBLE);
        } else {
            ToastUtils.showShort(getContext().getResources().getString(R.string.no_file));
        }
    }

    /**
     * Alternates between checking and unchecking every row. With three folders, the first call
     * marks all three paths true and fills selectedData with three rows; the next call marks them
     * false and empties it.
     */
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
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Callers pass a non-empty list, because the archive name comes from item 0. It tells the host
     * first, then opens ZipFileActivity with the files; "photos.v2" gives the name "photos", the
     * part before the first dot.
     */
    private void zip(List<FileInfo> fileInfoList) {
        listener.success();
        List<File> fileList = new ArrayList<>();
        for (FileInfo info : fileInfoList) {
            fileList.add(info.getFile());
        }
        String[] zipFileName = fileInfoList.get(0).getFile().getName().split("\\.");

        Intent intent = new Intent(getActivity(), ZipFileActivity.class);
        // The cast holds because the list is an ArrayList, which implements Serializable.
        intent.putExtra("data", (Serializable) fileList);
        intent.putExtra("file_name", zipFileName[0]);

        startActivity(intent);
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    /**
     * All three ad-display hooks return false for this fragment.
     */
    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }
}
