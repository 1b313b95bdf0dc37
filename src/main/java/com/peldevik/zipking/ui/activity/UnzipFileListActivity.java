/*
 * Reuses the parent file browser, writing its extras into the launching intent before the parent's
 * initParam runs.
 */
package com.peldevik.zipking.ui.activity;

/**
 * 从路径查找压缩包: FileDetailActivity 从存储根目录逐级浏览, 点击压缩包去解压
 */
public class UnzipFileListActivity extends FileDetailActivity {

    @Override
    public void initParam() {
        getIntent().putExtra("type", "allPath");
        getIntent().putExtra("fromUnzipFragment", true);
        super.initParam();
    }
}
