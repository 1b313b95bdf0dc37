/*
 * Builds full-screen popup menus of file actions and routes each tapped row to a
 * PopupWindowListener method, closing the popup after the callback returns. Each of the three
 * methods inflates its menu layout, creates a new focusable PopupWindow on every call, shows it at
 * the bottom with a freshly inflated view of the caller's layout as parent, and makes a background
 * tap simply close it. No state is kept between calls, so each call shows a separate popup. Rows
 * and callbacks do not pair one to one: the file-path row reuses move or share, and the zip row
 * calls unzip.
 */
package com.peldevik.zipking.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.peldevik.zipking.R;

public class MorePopupWindow {
    /**
     * Uses the zip-specific layout, whose extra row is rll_unzip; in this method the file-path row
     * calls move.
     */
    public void showZip(Context context,int layouId,PopupWindowListener listener){
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_zip_more_popupwindow, null);
        // All seven ids must exist in layout_zip_more_popupwindow; a missing one yields null here
        // and a NullPointerException when its click listener is set below.
        RelativeLayout rlmove = contentView.findViewById(R.id.rll_move);
        RelativeLayout rlrename = contentView.findViewById(R.id.rll_rename);
        RelativeLayout rlshare = contentView.findViewById(R.id.rll_share);
        RelativeLayout rldelete = contentView.findViewById(R.id.rll_delete);
        RelativeLayout rluzip = contentView.findViewById(R.id.rll_unzip);
        RelativeLayout rlFilePath = contentView.findViewById(R.id.rll_file_path);
        FrameLayout fl_bg = contentView.findViewById(R.id.fl_bg);


        // MATCH_PARENT in both directions makes the popup cover the screen, so fl_bg serves as the
        // tap-away area; the final true makes it focusable, so it takes key events such as back.
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);
        View rootView =LayoutInflater.from(context).inflate(
                layouId, null);//获取一个xml当作根布局:一般直接传activity下的
        // Bottom gravity with zero offsets is relative to the parent's window; with full-screen
        // size, the content layout decides where the menu actually sits.
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);


        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // The callback runs before dismissal, so the listener acts while the popup is still
        // showing; the isShowing check skips dismiss if the callback already closed it.
        rlFilePath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.move();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        // The full-screen background closes the popup without invoking any callback.
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rlshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.share();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rlmove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.move();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rlrename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.rename();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rldelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.delete();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rluzip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The unzip row is the only entry that reaches unzip in this layout.
                listener.unzip();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });

    }
    /**
     * Same flow as showZip but with the general layout: rll_zip takes the place of rll_unzip and
     * still calls unzip, and the file-path row calls share instead of move.
     */
    public void show(Context context,int layouId,PopupWindowListener listener) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_more_popupwindow, null);
        RelativeLayout rlmove = contentView.findViewById(R.id.rll_move);
        RelativeLayout rlrename = contentView.findViewById(R.id.rll_rename);
        RelativeLayout rlshare = contentView.findViewById(R.id.rll_share);
        RelativeLayout rldelete = contentView.findViewById(R.id.rll_delete);
        RelativeLayout rlzip = contentView.findViewById(R.id.rll_zip);
        RelativeLayout rlFilePath = contentView.findViewById(R.id.rll_file_path);
        // Same id precondition as in showZip, here for layout_more_popupwindow, which must contain
        // rll_zip.
        FrameLayout fl_bg = contentView.findViewById(R.id.fl_bg);


        // A new window is built on each call, so calling show twice stacks two popups until each
        // is closed.
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);
        View rootView =LayoutInflater.from(context).inflate(
                layouId, null);//获取一个xml当作根布局:一般直接传activity下的
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);


        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // In this method, the file-path row and the share row both end in share.
        rlFilePath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.share();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        // A background tap closes the popup without a callback.
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rlshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.share();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rlmove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.move();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rlrename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.rename();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rldelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.delete();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        // The zip row forwards to unzip; the listener decides what that means for the selected
        // file.
        rlzip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.unzip();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Like show, but isHasFilePath picks which of the share and file-path rows is visible; both
     * call share, so the callback is the same either way.
     */
    public void showUip(Context context,int layouId,PopupWindowListener listener,boolean isHasFilePath) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_more_popupwindow, null);
        RelativeLayout rlmove = contentView.findViewById(R.id.rll_move);
        RelativeLayout rlrename = contentView.findViewById(R.id.rll_rename);
        RelativeLayout rlshare = contentView.findViewById(R.id.rll_share);
        RelativeLayout rldelete = contentView.findViewById(R.id.rll_delete);
        RelativeLayout rlzip = contentView.findViewById(R.id.rll_zip);
        RelativeLayout rlFilePath = contentView.findViewById(R.id.rll_file_path);
        FrameLayout fl_bg = contentView.findViewById(R.id.fl_bg);

        // true shows the file-path row and hides share, and false does the reverse, so exactly one
        // of the two is visible.
        if(isHasFilePath){
            rlshare.setVisibility(View.GONE);
            rlFilePath.setVisibility(View.VISIBLE);
        }else {
            rlshare.setVisibility(View.VISIBLE);
            rlFilePath.setVisibility(View.GONE);
        }

        // Visibility is set before the popup is built and shown, so the first frame already has
        // the chosen row.
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);
        View rootView =LayoutInflater.from(context).inflate(
                layouId, null);//获取一个xml当作根布局:一般直接传activity下的
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);


        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // Reached only when isHasFilePath was true, since the row is GONE otherwise.
        rlFilePath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.share();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        // Reached only when isHasFilePath was false.
        rlshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.share();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rlmove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.move();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rlrename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.rename();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        rldelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.delete();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        // As in show, the zip row calls unzip.
        rlzip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.unzip();
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Each method is called from a row's click handler on the main thread, just before the popup
     * is dismissed, so implementations should not block.
     */
    public interface PopupWindowListener {
        void delete();

        void move();

        void rename();

        void share();

        void unzip();
    }

}
