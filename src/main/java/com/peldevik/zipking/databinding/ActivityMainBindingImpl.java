/*
 * Implements the activity_main binding: at construction it maps the view tree into a 43-slot
 * array, hands the slots to the parent constructor, and schedules a first binding. A long of dirty
 * bits, read and written under synchronized(this), records pending work. setVersion and
 * invalidateAll set bits and request a rebind. executeBindings later copies and clears the bits
 * and writes the version string into tvVersion when any bit is set. Only tvVersion receives data;
 * the other views are plain references.
 */
package com.peldevik.zipking.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because the layout pulls in no other layouts whose bindings would need slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here; they
     * hold drawerLayout and tvVersion, the two views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_rb, 2);
        sViewsWithIds.put(R.id.meitiku_rb, 3);
        sViewsWithIds.put(R.id.video_list_rb, 4);
        sViewsWithIds.put(R.id.setting_rb, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.banner_view_container, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.rll_vip, 9);
        sViewsWithIds.put(R.id.iv_vip, 10);
        sViewsWithIds.put(R.id.rll_kefu, 11);
        sViewsWithIds.put(R.id.iv_kefu, 12);
        sViewsWithIds.put(R.id.rll_contact, 13);
        sViewsWithIds.put(R.id.iv_lock, 14);
        sViewsWithIds.put(R.id.rll_faq, 15);
        sViewsWithIds.put(R.id.iv_accelerate, 16);
        sViewsWithIds.put(R.id.rll_feedback, 17);
        sViewsWithIds.put(R.id.iv_letter, 18);
        sViewsWithIds.put(R.id.rll_privacy, 19);
        sViewsWithIds.put(R.id.iv_enconding, 20);
        sViewsWithIds.put(R.id.rll_user, 21);
        sViewsWithIds.put(R.id.iv_opinion, 22);
        sViewsWithIds.put(R.id.rll_system, 23);
        sViewsWithIds.put(R.id.iv_policy, 24);
        sViewsWithIds.put(R.id.rll_share, 25);
        sViewsWithIds.put(R.id.iv_agreement, 26);
        sViewsWithIds.put(R.id.rll_add_usenum, 27);
        sViewsWithIds.put(R.id.iv_add_usenum, 28);
        sViewsWithIds.put(R.id.tv_add_usenum, 29);
        sViewsWithIds.put(R.id.rll_usenum, 30);
        sViewsWithIds.put(R.id.iv_usenum, 31);
        sViewsWithIds.put(R.id.tv_usenum, 32);
        sViewsWithIds.put(R.id.rll_version, 33);
        sViewsWithIds.put(R.id.iv_comment, 34);
        sViewsWithIds.put(R.id.ad_rel, 35);
        sViewsWithIds.put(R.id.ad_comment, 36);
        sViewsWithIds.put(R.id.ad_rel_samll, 37);
        sViewsWithIds.put(R.id.oe, 38);
        sViewsWithIds.put(R.id.adsw, 39);
        sViewsWithIds.put(R.id.update_rel, 40);
        sViewsWithIds.put(R.id.update_iv, 41);
        sViewsWithIds.put(R.id.tv_login_out, 42);
    }

    /**
     * 43 is one more than the highest slot used, 42 for tv_login_out, so every index from 0 to 42
     * fits in the array.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index must match sViewsWithIds, for example ad_comment maps to 36, so
     * bindings[36] becomes adComment. A wrong index fails at the cast or silently stores the wrong
     * view of the same type.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.Switch) bindings[39]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RadioButton) bindings[4]
            , (android.view.View) bindings[6]
            , (com.peldevik.zipking.view.NoScrollViewPager) bindings[8]
            );
        // Clears the tags on the two views that were found by tag, slots 0 and 1, so those tag
        // values are not left on the views.
        this.drawerLayout.setTag(null);
        this.tvVersion.setTag(null);
        // Stores this binding on the root view so later lookups on that view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the version into tvVersion
        // even if setVersion is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it, which drops a pending 0x1. That is harmless,
                // because executeBindings tests the 0x3 mask and still rewrites tvVersion.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings resets the flags to 0, and again
        // after each setVersion or invalidateAll.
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
        // Id 4 is the same id that setVersion passes to notifyPropertyChanged. A value that is not
        // a String throws ClassCastException from the cast.
        if (4 == variableId) {
            setVersion((java.lang.String) variable);
        }
        else {
            // Any other id is reported as unused by returning false; no state changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersion(@Nullable java.lang.String Version) {
        // The field is written before the dirty bit, so a rebind that runs after the bit is seen
        // reads the new value.
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // handled and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setVersion that runs after this sets a
        // new bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Version = mVersion;
        // 0x3 covers both bits. After setVersion the flags are 0x1, and 0x1 & 0x3 = 1, so setText
        // runs; after invalidateAll they are 0x2, and 0x2 & 0x3 = 2, so it runs too.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, Version);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): version
        flag 1 (0x2L): null
    flag mapping end*/
}
