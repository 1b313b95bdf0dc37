/*
 * Concrete binding for activity_import_file. mapBindings gathers the root and eleven id-tagged
 * views into a twelve-slot array, and the private constructor casts the slots into the base
 * fields. invalidateAll's single dirty bit leads to a binding pass that only clears it.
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
public class ActivityImportFileBindingImpl extends ActivityImportFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of the puts, from 1 for iv_back through 11 for
     * banner_view_container; slot 0 stays the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.card_photo, 2);
        sViewsWithIds.put(R.id.card_video, 3);
        sViewsWithIds.put(R.id.card_music, 4);
        sViewsWithIds.put(R.id.card_doc, 5);
        sViewsWithIds.put(R.id.card_apk, 6);
        sViewsWithIds.put(R.id.card_zip, 7);
        sViewsWithIds.put(R.id.card_wchat, 8);
        sViewsWithIds.put(R.id.card_qq, 9);
        sViewsWithIds.put(R.id.card_local, 10);
        sViewsWithIds.put(R.id.banner_view_container, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ActivityImportFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 plus the eleven mapped ids, and it must exceed the largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityImportFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base field order: cardApk takes slot 6 because card_apk was put at 6,
        // and ivBack comes last, from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        // The root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapper has already checked the layout tag, so it is cleared before setRootTag ties
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings, because invalidateAll sets the bit and
        // only executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
