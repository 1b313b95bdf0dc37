/*
 * Binds the FragmentViBinding views purely by id. Forty-one ids map to slots 1 through 41 of the
 * array from mapBindings, the root LinearLayout takes slot 0, and all 41 id views go to the base
 * constructor. setVariable stores nothing, onFieldChange never reports a change, and
 * executeBindings only clears the dirty flags. The flags therefore mark nothing more than the
 * first pending pass after construction or after invalidateAll.
 */
package com.peldevik.zipking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;

/**
 * No variables or observed fields. This class only binds the views found by id.
 */
public class FragmentViBindingImpl extends FragmentViBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its own slot from 1 to 41. Slot 0 is the root, which the constructor reads
     * back as mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vip_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rll_top, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.rll_login, 6);
        sViewsWithIds.put(R.id.iv_login, 7);
        sViewsWithIds.put(R.id.tv_top, 8);
        sViewsWithIds.put(R.id.tv_bottom, 9);
        sViewsWithIds.put(R.id.ll_vip, 10);
        sViewsWithIds.put(R.id.iv_vip_level, 11);
        sViewsWithIds.put(R.id.tv_vip_name, 12);
        sViewsWithIds.put(R.id.tv_vip_time, 13);
        sViewsWithIds.put(R.id.rll_1, 14);
        sViewsWithIds.put(R.id.tv_1_1, 15);
        sViewsWithIds.put(R.id.tv_1_2, 16);
        sViewsWithIds.put(R.id.tv_1_3, 17);
        sViewsWithIds.put(R.id.tv_1_4, 18);
        sViewsWithIds.put(R.id.rll_2, 19);
        sViewsWithIds.put(R.id.tv_2_1, 20);
        sViewsWithIds.put(R.id.tv_2_2, 21);
        sViewsWithIds.put(R.id.tv_2_3, 22);
        sViewsWithIds.put(R.id.tv_2_4, 23);
        sViewsWithIds.put(R.id.rll_3, 24);
        sViewsWithIds.put(R.id.tv_3_1, 25);
        sViewsWithIds.put(R.id.tv_3_2, 26);
        sViewsWithIds.put(R.id.tv_3_3, 27);
        sViewsWithIds.put(R.id.tv_3_4, 28);
        sViewsWithIds.put(R.id.rll_4, 29);
        sViewsWithIds.put(R.id.tv_4_1, 30);
        sViewsWithIds.put(R.id.tv_4_2, 31);
        sViewsWithIds.put(R.id.tv_4_3, 32);
        sViewsWithIds.put(R.id.tv_4_4, 33);
        sViewsWithIds.put(R.id.iv_bianyin, 34);
        sViewsWithIds.put(R.id.tv_bianyin, 35);
        sViewsWithIds.put(R.id.iv_xuanfu, 36);
        sViewsWithIds.put(R.id.tv_xuanfu, 37);
        sViewsWithIds.put(R.id.iv_yuyin, 38);
        sViewsWithIds.put(R.id.tv_yuyin, 39);
        sViewsWithIds.put(R.id.tv_pay, 40);
        sViewsWithIds.put(R.id.xieyi_tv, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Begins at -1 so hasPendingBindings is true before invalidateAll runs. After that, only 0 or
     * 0x1 can occur.
     */
    private long mDirtyFlags = -1L;
    public FragmentViBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is one slot for the root plus the 41 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentViBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields. The casts follow the base
        // constructor's parameter order, not slot order, so slot 2 (iv_back) comes first and slot
        // 41 (xieyi_tv) last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[41]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is observed. Any non-zero value only
                // means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // False after the first executeBindings, and it stays false because nothing sets bits
            // again except invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since there is no variable to
        // receive it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every change notification returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags need clearing, because no view here is ever updated from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
