/*
 * Binds FileInfo rows to a list layout for the zip and unzip screens, showing name, modification
 * time, size, more-button and checkbox visibility, and an icon chosen from the file. Construction
 * resets the static selection map held on ImageAdapter, so every listed path starts unchecked, and
 * each bind reads that map back to set its checkbox. Taps on the more button go to the onMoreClick
 * listener, which must be set through setOnMoreClick before any row is tapped.
 */
package com.peldevik.zipking.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevik.zipking.R;
import com.peldevik.zipking.model.FileInfo;
import com.peldevik.zipking.util.AppUtil;
import com.zalrotia.adcommon.util.FileSizeUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {
    private Context context;
    /**
     * Screen mode: only "zip" and "unzip" change the icon chosen in convert. With any other value,
     * only directories get an icon set here.
     */
    private String type;
    private onMoreClick onMoreClick;
    public void setOnMoreClick(FileAdapter.onMoreClick onMoreClick) {
        this.onMoreClick = onMoreClick;
    }
    public FileAdapter(Context context, String type, int layoutResId, List<FileInfo> data) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        // Because init runs on every construction, creating this adapter discards selections made
        // through any other adapter that shares ImageAdapter.isSelected.
        init(data);
    }
    /**
     * Replaces the shared map rather than clearing it, mapping each file path to false. Two
     * entries with the same path share one key, and an empty list leaves an empty map.
     */
    public void init(List<FileInfo> datas) {
        ImageAdapter.isSelected = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            ImageAdapter.isSelected.put(datas.get(i).getFile().getPath(), false);
        }
    }
    @Override
    protected void convert(BaseViewHolder helper,FileInfo item) {
        // A new formatter is built on each bind, using the default locale and time zone. A file
        // that no longer exists reports lastModified 0, which formats as the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // setGone shows the view when the flag is true and removes it from layout when false, so
        // isMoreShow and isSelectShow decide each row's more button and checkbox.
        helper.setText(R.id.tv_file_name, item.getFile().getName())
                .setText(R.id.tv_file_time, sdf.format(item.getFile().lastModified()))
                .setText(R.id.tv_file_size, FileSizeUtil.getAutoFileOrFilesSize(item.getFile().getAbsolutePath()))
                .setGone(R.id.iv_more,item.isMoreShow())
                .setGone(R.id.checkbox,item.isSelectShow());
        // The position is read at tap time, not bind time, so rows shifted by later inserts or
        // removals report their current index. A row already removed gives -1.
        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMoreClick.more(helper.getAdapterPosition());
            }
        });
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Only paths present in the map set the checkbox. A path added after init has no entry, so
        // its checkbox keeps whatever state the recycled view had.
        if (ImageAdapter.isSelected!=null&&ImageAdapter.isSelected.get(item.getFile().getPath()) != null){
            checkBox.setChecked(ImageAdapter.isSelected.get(item.getFile().getPath()));
        }
        // Directories get the folder icon first. In zip mode the archive icon then replaces it,
        // and in unzip mode the chain below replaces it when the folder name ends in a listed
        // suffix.
        if (FileUtils.isDir(item.getFile())){
            Glide.with(context).load(R.drawable.wenjian_icon_big).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
        }
        if ("zip".equals(type)){//压缩页面
            Glide.with(context).load(R.drawable.archive_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
        }
        if ("unzip".equals(type)){//解压页面
            // Suffix tests are case-sensitive and run in order. For example, "Report.PDF" falls
            // through to the doubt icon, and "a.docx" does not match ".doc".
            if (item.getFile().getName().endsWith(".pdf")){
                Glide.with(context).load(R.drawable.pdf_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (item.getFile().getName().endsWith(".ppt")){
                Glide.with(context).load(R.drawable.ppt_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (item.getFile().getName().endsWith(".doc")){
                Glide.with(context).load(R.drawable.doc_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (item.getFile().getName().endsWith(".xls")){
                Glide.with(context).load(R.drawable.excel_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (item.getFile().getName().endsWith(".txt")){
                Glide.with(context).load(R.drawable.txt_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).into((ImageView)helper.getView(R.id.iv_bg));
            }else if (item.getFile().getName().endsWith(".html")){
                Glide.with(context).load(R.drawable.html_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (item.getFile().getName().endsWith(".apk")){
                // The package icon is read directly rather than through Glide, so any Glide
                // request still pending on this recycled ImageView is cleared before the drawable
                // is set. A null icon falls back to the doubt image.
                Drawable iconDrawable = AppUtil.getApkIcon(item.getFile().getAbsolutePath());
                ImageView iv_icon = helper.getView(R.id.iv_bg);
                Glide.with(context).clear(iv_icon);
                if (iconDrawable!=null){
                    iv_icon.setImageDrawable(iconDrawable);
                }else{
                    iv_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.doubt_icon));
                }
            }else if (item.getFile().getName().endsWith(".jpg") || item.getFile().getName().endsWith(".png") ||
                    item.getFile().getName().endsWith(".mp4") || item.getFile().getName().endsWith(".avi") ||
                    item.getFile().getName().endsWith(".flv") || item.getFile().getName().endsWith(".mkv") ||
                    item.getFile().getName().endsWith(".mov") || item.getFile().getName().endsWith(".rmvb") ){
                // Images and videos load from their own path, so the thumbnail shows the file's
                // content, with the placeholder shown while decoding and on failure.
                Glide.with(context).load(item.getFile().getAbsolutePath()).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (item.getFile().getName().endsWith(".jar")||item.getFile().getName().endsWith(".zip")||item.getFile().getName().endsWith(".rar")||
                    item.getFile().getName().endsWith(".7z")||item.getFile().getName().endsWith(".tar")||item.getFile().getName().endsWith(".wim")||
                    item.getFile().getName().endsWith(".swm")||item.getFile().getName().endsWith(".zipx")||item.getFile().getName().endsWith(".xpi")||
                    item.getFile().getName().endsWith(".odt")||item.getFile().getName().endsWith(".ods")||item.getFile().getName().endsWith(".epub")){
                Glide.with(context).load(R.drawable.archive_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (item.getFile().getName().endsWith(".mp3")||item.getFile().getName().endsWith(".wma")||item.getFile().getName().endsWith(".flac")||
                    item.getFile().getName().endsWith(".aac")||item.getFile().getName().endsWith(".mmf")||item.getFile().getName().endsWith(".amr")||
                    item.getFile().getName().endsWith(".m4a")||item.getFile().getName().endsWith(".m4r")||item.getFile().getName().endsWith(".ogg")||
                    item.getFile().getName().endsWith(".mp2")||item.getFile().getName().endsWith(".wav")||item.getFile().getName().endsWith(".wv")){
                Glide.with(context).load(R.drawable.file_music_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (item.getFile().isDirectory()) {
                Glide.with(context).load(R.drawable.wenjian_icon_big).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else{
                Glide.with(context).load(R.drawable.doubt_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }
        }
    }
    /**
     * Receives the adapter position of the row whose more button was tapped.
     */
    public interface onMoreClick{
        public void more(int postion);
    }
}
