/*
 * Shows each File as a Glide-loaded, center-cropped thumbnail with a checkbox whose state comes
 * from a static map keyed by path. Constructing an adapter resets that map, with every given path
 * unchecked.
 */
package com.peldevik.zipking.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevik.zipking.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 图片、视频的网格。勾选状态按路径存在 isSelected 中, 各列表 adapter 共用
 */
public class ImageAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    /**
     * Static, so every ImageAdapter instance reads and writes one shared map, and the latest
     * construction or init call decides its contents.
     */
    public static HashMap<String, Boolean> isSelected = new HashMap<>();
    private Context context;

    public ImageAdapter(Context context, int layoutResId, List<File> data) {
        super(layoutResId, data);
        this.context = context;
        init(data);
    }

    public void init(List<File> datas) {
        // A new map replaces the old one, so checks recorded under an earlier adapter are dropped,
        // not merged.
        isSelected = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(datas.get(i).getPath(), false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        Glide.with(context).load(item.getAbsolutePath()).placeholder(R.drawable.loadpicture_icon).error(R.drawable.loadpicture_icon).centerCrop().into((ImageView) helper.getView(R.id.iv_bg));
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // A path with no entry in the map skips setChecked.
        if (isSelected != null && isSelected.get(item.getPath()) != null) {
            checkBox.setChecked(isSelected.get(item.getPath()));
        }
    }
}
