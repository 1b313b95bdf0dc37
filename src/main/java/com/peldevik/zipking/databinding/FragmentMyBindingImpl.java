/*
 * Binds a layout's views to a LoginViewModel and a version string. The constructor maps all 62
 * laid-out views into one array, hands the id-bearing ones to the FragmentMyBinding superclass and
 * keeps four expression-bound views privately. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits to choose
 * which view updates run. Bit 0x1 marks a change in the view model's isArgee flag, 0x2 a new view
 * model, 0x4 a new version string and 0x8 a full invalidation, and every access to the flags
 * happens under the instance lock.
 */
package com.peldevik.zipking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.viewmodel.LoginViewModel;
import com.zalrotia.adcommon.binding.command.BindingCommand;
import com.zalrotia.adcommon.binding.viewadapter.view.ViewAdapter;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 5 to 61 are views
     * reached only by id, while slots 0 to 4 have no entry here and are found through their
     * binding tags because expressions write to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.rll_top, 6);
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.tv_2, 9);
        sViewsWithIds.put(R.id.edit_phone, 10);
        sViewsWithIds.put(R.id.edit_password, 11);
        sViewsWithIds.put(R.id.reset_password_rel, 12);
        sViewsWithIds.put(R.id.reset_password, 13);
        sViewsWithIds.put(R.id.tv_login, 14);
        sViewsWithIds.put(R.id.yinsi_rell, 15);
        sViewsWithIds.put(R.id.yonghu_xieyi, 16);
        sViewsWithIds.put(R.id.yinsi_rel, 17);
        sViewsWithIds.put(R.id.ll_login, 18);
        sViewsWithIds.put(R.id.rll_login, 19);
        sViewsWithIds.put(R.id.iv_login, 20);
        sViewsWithIds.put(R.id.tv_name, 21);
        sViewsWithIds.put(R.id.ll_vip, 22);
        sViewsWithIds.put(R.id.iv_vip_level, 23);
        sViewsWithIds.put(R.id.tv_vip_name, 24);
        sViewsWithIds.put(R.id.tv_vip_time, 25);
        sViewsWithIds.put(R.id.rll_vip, 26);
        sViewsWithIds.put(R.id.iv_vip, 27);
        sViewsWithIds.put(R.id.rll_contact, 28);
        sViewsWithIds.put(R.id.iv_lock, 29);
        sViewsWithIds.put(R.id.rll_kefu, 30);
        sViewsWithIds.put(R.id.iv_kefu, 31);
        sViewsWithIds.put(R.id.rll_faq, 32);
        sViewsWithIds.put(R.id.iv_accelerate, 33);
        sViewsWithIds.put(R.id.rll_feedback, 34);
        sViewsWithIds.put(R.id.iv_letter, 35);
        sViewsWithIds.put(R.id.rll_privacy, 36);
        sViewsWithIds.put(R.id.iv_enconding, 37);
        sViewsWithIds.put(R.id.rll_user, 38);
        sViewsWithIds.put(R.id.iv_opinion, 39);
        sViewsWithIds.put(R.id.ad_rel, 40);
        sViewsWithIds.put(R.id.ad_comment, 41);
        sViewsWithIds.put(R.id.ad_rel_samll, 42);
        sViewsWithIds.put(R.id.oe, 43);
        sViewsWithIds.put(R.id.adsw, 44);
        sViewsWithIds.put(R.id.rll_share, 45);
        sViewsWithIds.put(R.id.iv_agreement, 46);
        sViewsWithIds.put(R.id.rll_add_usenum, 47);
        sViewsWithIds.put(R.id.iv_add_usenum, 48);
        sViewsWithIds.put(R.id.tv_add_usenum, 49);
        sViewsWithIds.put(R.id.rll_usenum, 50);
        sViewsWithIds.put(R.id.iv_usenum, 51);
        sViewsWithIds.put(R.id.tv_usenum, 52);
        sViewsWithIds.put(R.id.user_clean_rel, 53);
        sViewsWithIds.put(R.id.user_clean, 54);
        sViewsWithIds.put(R.id.rll_system, 55);
        sViewsWithIds.put(R.id.iv_policy, 56);
        sViewsWithIds.put(R.id.update_rel, 57);
        sViewsWithIds.put(R.id.update_iv, 58);
        sViewsWithIds.put(R.id.rll_version, 59);
        sViewsWithIds.put(R.id.iv_comment, 60);
        sViewsWithIds.put(R.id.tv_login_out, 61);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 is the size of the bindings array, one more than the highest slot 61 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, local field 0, which executeBindings uses for
        // the view model's isArgee flag; each cast hands one id-bearing view to its public field
        // in the superclass.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.Switch) bindings[44]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Tags are cleared once mapBindings has used them to locate each expression-bound view,
        // including tvVersion in slot 4.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value, and 0x8 falls
                // inside each of the masks 0xb, 0xa and 0xc tested in executeBindings, so every
                // view update still runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Ids 1 and 4 select the view model and the version; any other id changes nothing and
        // returns false, telling the caller this layout has no such variable.
        if (1 == variableId) {
            setBaseViewModel((com.peldevik.zipking.ui.viewmodel.LoginViewModel) variable);
        }
        else if (4 == variableId) {
            setVersion((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseViewModel(@Nullable com.peldevik.zipking.ui.viewmodel.LoginViewModel BaseViewModel) {
        this.mBaseViewModel = BaseViewModel;
        synchronized(this) {
            // Only bit 0x2 is set, which reaches the visibility and click-command updates through
            // masks 0xb and 0xa but not the version text under 0xc.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVersion(@Nullable java.lang.String Version) {
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable registered, in executeBindings; a callback for any
        // other slot returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseViewModelIsArgee((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseViewModelIsArgee(androidx.databinding.ObservableBoolean BaseViewModelIsArgee, int fieldId) {
        // Only fieldId 0 marks the isArgee value dirty; returning true tells the caller that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing the flags under the lock means a setter or observable change
        // arriving while views update sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoginViewModel baseViewModel = mBaseViewModel;
        java.lang.String version = mVersion;
        ObservableBoolean baseViewModelIsArgee = null;
        boolean baseViewModelIsArgeeGet = false;
        int baseViewModelIsArgeeInt8Int0 = 0;
        int baseViewModelIsArgeeInt0Int8 = 0;
        BindingCommand baseViewModelWxLoginClick = null;
        BindingCommand baseViewModelArgeeClick = null;

        // Mask 0xb combines an isArgee change, a new view model and a full invalidation, and any
        // of them forces the flag to be reread.
        if ((dirtyFlags & 0xbL) != 0) {

                if (baseViewModel != null) {
                    // read baseViewModel.isArgee
                    baseViewModelIsArgee = baseViewModel.isArgee;
                }
                // Points local field 0 at the current isArgee observable, which is null when no
                // view model is set, so later changes to it reach onFieldChange.
                updateRegistration(0, baseViewModelIsArgee);

                if (baseViewModelIsArgee != null) {
                    // read baseViewModel.isArgee.get()
                    baseViewModelIsArgeeGet = baseViewModelIsArgee.get();
                }
            // Records in the local copy which branch the isArgee value selected.
            if((dirtyFlags & 0xbL) != 0) {
                if(baseViewModelIsArgeeGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read baseViewModel.isArgee.get() ? (8) : (0)
                baseViewModelIsArgeeInt8Int0 = ((baseViewModelIsArgeeGet) ? (8) : (0));
                // read baseViewModel.isArgee.get() ? (0) : (8)
                baseViewModelIsArgeeInt0Int8 = ((baseViewModelIsArgeeGet) ? (0) : (8));
            // Click commands depend only on which view model is set, so mask 0xa skips them when
            // just the isArgee value changes.
            if ((dirtyFlags & 0xaL) != 0) {

                if (baseViewModel != null) {
                    // read baseViewModel.wxLoginClick
                    baseViewModelWxLoginClick = baseViewModel.wxLoginClick;
                    // read baseViewModel.argeeClick
                    baseViewModelArgeeClick = baseViewModel.argeeClick;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // 8 is View.GONE and 0 is View.VISIBLE, so the two images swap: with isArgee true
            // mboundView1 is gone and mboundView2 visible, while with a false flag or no view
            // model mboundView1 shows and mboundView2 is gone.
            this.mboundView1.setVisibility(baseViewModelIsArgeeInt8Int0);
            this.mboundView2.setVisibility(baseViewModelIsArgeeInt0Int8);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both images receive the same argeeClick command and the container mboundView3
            // receives wxLoginClick; with no view model null is passed for each.
            ViewAdapter.onClickCommand(this.mboundView1, baseViewModelArgeeClick, false);
            ViewAdapter.onClickCommand(this.mboundView2, baseViewModelArgeeClick, false);
            ViewAdapter.onClickCommand(this.mboundView3, baseViewModelWxLoginClick, false);
        }
        // Mask 0xc fires on a new version string or a full invalidation, and the string, possibly
        // null, goes to tvVersion unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvVersion, version);
        }
    }
}
