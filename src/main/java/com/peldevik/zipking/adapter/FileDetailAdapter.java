/*
 * Binds plain File rows for a folder listing, showing name, modification time, checkbox state from
 * the static ImageAdapter.isSelected map, share and more buttons, and an icon chosen by
 * case-insensitive extension. Construction resets that shared map, so each listed path starts
 * unchecked. type and fromUnzipFragment decide whether the checkbox is removed and the share
 * button shown, and isUip decides the more button. Share taps go to AndroidShareUtils, and more
 * taps go to a MoreInterfac listener set through setOnMoreClick.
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
import com.peldevik.zipking.util.AndroidShareUtils;
import com.peldevik.zipking.util.AppUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public class FileDetailAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    private Context context;
    private MoreInterfac onMoreClick;
    private String type;
    /**
     * When true, the more button is visible. The shorter constructor leaves it false, so its rows
     * keep that button invisible.
     */
    private boolean isUip;
    /**
     * Combined with type in convert, decides checkbox and share-button visibility.
     */
    private boolean fromUnzipFragment;
    public void setOnMoreClick(FileDetailAdapter.MoreInterfac onMoreClick) {
        this.onMoreClick = onMoreClick;
    }
    public FileDetailAdapter(Context context,String type,boolean fromUnzipFragment,  int layoutResId, List<File> data) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        this.fromUnzipFragment = fromUnzipFragment;
        init(data);
    }
    public FileDetailAdapter(Context context,String type,boolean fromUnzipFragment,boolean isUip,  int layoutResId, List<File> data) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        this.fromUnzipFragment = fromUnzipFragment;
        this.isUip = isUip;
        init(data);
    }
    /**
     * Replaces rather than clears the map shared with ImageAdapter and FileAdapter, so building
     * either adapter discards the other's selections. Each path maps to false, and duplicate paths
     * collapse to one key.
     */
    public void init(List<File> datas) {
        ImageAdapter.isSelected = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            ImageAdapter.isSelected.put(datas.get(i).getPath(), false);
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, File item) {
        // A new formatter is built per bind, using the default locale and time zone. A missing
        // file reports lastModified 0, which formats as the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.tv_file_name, item.getName())
                .setText(R.id.tv_file_time, sdf.format(item.lastModified()));
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Paths without a map entry leave the checkbox as the recycled view had it.
        if (ImageAdapter.isSelected!=null&&ImageAdapter.isSelected.get(item.getPath()) != null){
            checkBox.setChecked(ImageAdapter.isSelected.get(item.getPath()));
        }
        // The checkbox is removed from layout if either condition holds, and nothing here shows it
        // again. Because type and the flag are fixed per adapter, every row gets the same outcome
        // and recycling cannot mix states.
        if ("unzip".equals(type)||fromUnzipFragment){
            helper.setGone(R.id.checkbox,false);
        }
        // The share button is made visible only when both conditions hold; otherwise the layout's
        // own visibility stands.
        if ("unzip".equals(type)&&fromUnzipFragment){
            helper.setGone(R.id.iv_share,true);
        }
        // setVisible uses INVISIBLE for false, so the hidden more button still keeps its space in
        // the row.
        helper.setVisible(R.id.iv_more,isUip);
        // Both listeners capture this row's File rather than a position, so a tap acts on the file
        // bound here. onMoreClick is called without a null check, so setOnMoreClick must precede
        // any tap.
        helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidShareUtils.shareFile(context,item);
            }
        });
        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMoreClick.onMoreClick(item);
            }
        });

        // Directories take the folder icon and skip extension parsing, so a folder named
        // "backup.zip" still shows as a folder.
        if (FileUtils.isDir(item)){//文件夹
            Glide.with(context).load(R.drawable.wenjian_icon_big).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
        }else {
            // The extension runs from the last dot, dot included. For example, "photo.tar.gz"
            // gives ".gz" and so the doubt icon, "README" gives "", and ".nomedia" gives the whole
            // name.
            int index = item.getName().lastIndexOf('.');
            String extension = "";
            if (index != -1) {
                extension = item.getName().substring(index);
            }

            // Matching ignores case, so "SCAN.PDF" matches ".pdf". Archive formats are tested
            // first, so their icon wins.
            if (extension.equalsIgnoreCase(".jar")||extension.equalsIgnoreCase(".zip")||extension.equalsIgnoreCase(".rar")||
                    extension.equalsIgnoreCase(".7z")||extension.equalsIgnoreCase(".tar")||extension.equalsIgnoreCase(".wim")||
                    extension.equalsIgnoreCase(".swm")||extension.equalsIgnoreCase(".zipx")||extension.equalsIgnoreCase(".xpi")||
                    extension.equalsIgnoreCase(".odt")||extension.equalsIgnoreCase(".ods")||extension.equalsIgnoreCase(".epub")){
                Glide.with(context).load(R.drawable.archive_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (extension.equalsIgnoreCase(".pdf")){
                Glide.with(context).load(R.drawable.pdf_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (extension.equalsIgnoreCase(".ppt")){
                Glide.with(context).load(R.drawable.ppt_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (extension.equalsIgnoreCase(".doc")){
                Glide.with(context).load(R.drawable.doc_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (extension.equalsIgnoreCase(".xls")){
                Glide.with(context).load(R.drawable.excel_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (extension.equalsIgnoreCase(".txt")){
                Glide.with(context).load(R.drawable.txt_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (extension.equalsIgnoreCase(".html")){
                Glide.with(context).load(R.drawable.html_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (extension.equalsIgnoreCase(".apk")){
                // The icon is read from the package file itself, outside Glide, so a load still
                // pending on this recycled view is cleared first.
                Drawable iconDrawable = AppUtil.getApkIcon(item.getAbsolutePath());
                ImageView iv_icon = helper.getView(R.id.iv_bg);
                Glide.with(context).clear(iv_icon);
                if (iconDrawable!=null){
                    iv_icon.setImageDrawable(iconDrawable);
                }else{
                    iv_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.doubt_icon));
                }
            }else if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png") ||
                    extension.equalsIgnoreCase(".mp4") || extension.equalsIgnoreCase(".avi") ||
                    extension.equalsIgnoreCase(".flv") || extension.equalsIgnoreCase(".mkv") ||
                    extension.equalsIgnoreCase(".mov") || extension.equalsIgnoreCase(".rmvb") ){
                // Images and videos load from their own path, so the thumbnail shows the file's
                // content, with the placeholder shown during loading and on failure.
                Glide.with(context).load(item.getAbsolutePath()).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else if (extension.equalsIgnoreCase(".mp3")||extension.equalsIgnoreCase(".wma")||extension.equalsIgnoreCase(".flac")||
                    extension.equalsIgnoreCase(".aac")||extension.equalsIgnoreCase(".mmf")||extension.equalsIgnoreCase(".amr")||
                    extension.equalsIgnoreCase(".m4a")||extension.equalsIgnoreCase(".m4r")||extension.equalsIgnoreCase(".ogg")||
                    extension.equalsIgnoreCase(".mp2")||extension.equalsIgnoreCase(".wav")||extension.equalsIgnoreCase(".wv")){
                Glide.with(context).load(R.drawable.file_music_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }else {
                // Covers unlisted extensions and names with no dot.
                Glide.with(context).load(R.drawable.doubt_icon).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView)helper.getView(R.id.iv_bg));
            }
        }
    }

    /**
     * Receives the File of the row whose more button was tapped.
     */
    public interface MoreInterfac{
        void onMoreClick(File file);
    }
}
