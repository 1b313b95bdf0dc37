/*
 * Connects the login views to a LoginViewModel. The two agreement images switch visibility from
 * isArgee, and the back and agreement images run the model's click commands. Changes arrive
 * through setBaseViewModel, or through onFieldChange for isArgee once updateRegistration has
 * subscribed to it, and both OR a bit into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears the flags under the lock and updates only the views whose bits are set. The
 * constructor ends with invalidateAll so the first pass refreshes everything.
 */
package com.peldevik.zipking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.viewmodel.LoginViewModel;
import com.zalrotia.adcommon.binding.command.BindingCommand;
import com.zalrotia.adcommon.binding.viewadapter.view.ViewAdapter;

/**
 * Binds the login layout to a LoginViewModel. Dirty bits: 0x1 isArgee changed, 0x2 view model
 * replaced, 0x4 full invalidation; 0x7 = 0x1|0x2|0x4, 0x6 = 0x2|0x4.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 4 to 8 of the array built by mapBindings. Slots 0 to 3 hold the root
     * and the three images assigned in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_phone, 4);
        sViewsWithIds.put(R.id.edit_password, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
        sViewsWithIds.put(R.id.yonghu_xieyi, 7);
        sViewsWithIds.put(R.id.yinsi_rel, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * Starts with every bit set so a binding is pending even before invalidateAll narrows it.
     * Every write to it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the number of slots, indices 0 to 8, one for each view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch. Slot 0 is isArgee,
        // which executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's binding tag once the view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil.getBinding on
        // that view returns it instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced. 0x4 alone still
                // passes both the 0x7 and 0x6 tests in executeBindings, so every view is
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter call or isArgee change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, the same id that setBaseViewModel announces. A non-LoginViewModel
        // object makes the cast throw ClassCastException. Any other id returns false, which tells
        // the caller nothing was set.
        if (1 == variableId) {
            setBaseViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseViewModel(@Nullable LoginViewModel BaseViewModel) {
        this.mBaseViewModel = BaseViewModel;
        synchronized(this) {
            // The 0x1 bit need not be set here because 0x2 is inside the 0x7 mask that rereads
            // isArgee.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged alerts observers of the baseViewModel property. requestRebind then
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isArgee observable that updateRegistration(0, ...) subscribes in
                // executeBindings.
                return onChangeBaseViewModelIsArgee((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseViewModelIsArgee(ObservableBoolean BaseViewModelIsArgee, int fieldId) {
        // ObservableBoolean.set reports fieldId 0, meaning the whole value changed. Other ids
        // return false, so they request no rebind.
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
        synchronized(this) {
            // Copying and resetting under the lock means a change that arrives mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoginViewModel baseViewModel = mBaseViewModel;
        // These defaults cover a null model: isArgee then reads as false, giving visibilities 0
        // and 8 and null commands.
        ObservableBoolean baseViewModelIsArgee = null;
        boolean baseViewModelIsArgeeGet = false;
        int baseViewModelIsArgeeInt8Int0 = 0;
        int baseViewModelIsArgeeInt0Int8 = 0;
        BindingCommand baseViewModelBackClick = null;
        BindingCommand baseViewModelArgeeClick = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (baseViewModel != null) {
                    // read baseViewModel.isArgee
                    baseViewModelIsArgee = baseViewModel.isArgee;
                }
                // This is called even with null so that a previous model's isArgee is unsubscribed
                // when the model is replaced or cleared.
                updateRegistration(0, baseViewModelIsArgee);

                if (baseViewModelIsArgee != null) {
                    // read baseViewModel.isArgee.get()
                    baseViewModelIsArgeeGet = baseViewModelIsArgee.get();
                }

                // read baseViewModel.isArgee.get() ? (8) : (0)
                baseViewModelIsArgeeInt8Int0 = ((baseViewModelIsArgeeGet) ? (8) : (0));
                // read baseViewModel.isArgee.get() ? (0) : (8)
                baseViewModelIsArgeeInt0Int8 = ((baseViewModelIsArgeeGet) ? (0) : (8));
            // Commands are reread only on a model swap or full invalidation, since an isArgee
            // change alone (0x1) cannot alter them.
            if ((dirtyFlags & 0x6L) != 0) {

                if (baseViewModel != null) {
                    // read baseViewModel.backClick
                    baseViewModelBackClick = baseViewModel.backClick;
                    // read baseViewModel.argeeClick
                    baseViewModelArgeeClick = baseViewModel.argeeClick;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The back image gets backClick, while both agreement images share argeeClick, so
            // tapping either one runs the same command.
            ViewAdapter.onClickCommand(this.mboundView1, baseViewModelBackClick, false);
            ViewAdapter.onClickCommand(this.mboundView2, baseViewModelArgeeClick, false);
            ViewAdapter.onClickCommand(this.mboundView3, baseViewModelArgeeClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The unticked image shows while isArgee is false, the ticked one while it is true.
            this.mboundView2.setVisibility(baseViewModelIsArgeeInt8Int0);
            this.mboundView3.setVisibility(baseViewModelIsArgeeInt0Int8);
        }
    }
}
