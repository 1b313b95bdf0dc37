/*
 * Concrete binding for choose_pay_type_dialog that finds the layout's views once and hands them to
 * the abstract parent. The static map gives each view id a slot in the array that mapBindings
 * fills, and slot 0 holds the root LinearLayout. The layout declares no variables, so the
 * dirty-flag cycle only clears state: invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings resets the flags to zero.
 */
package com.peldevik.zipking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;

public class ChoosePayTypeDialogBindingImpl extends ChoosePayTypeDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings indices read in the private constructor; for
        // example, alipay_iv goes to slot 4, which becomes alipayIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancle_v, 1);
        sViewsWithIds.put(R.id.price_tv, 2);
        sViewsWithIds.put(R.id.alipay_ll, 3);
        sViewsWithIds.put(R.id.alipay_iv, 4);
        sViewsWithIds.put(R.id.weixin_pay_ll, 5);
        sViewsWithIds.put(R.id.weixin_pay_iv, 6);
        sViewsWithIds.put(R.id.to_pay_btn, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChoosePayTypeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids mapped above, numbered 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChoosePayTypeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Slot 0 is the layout root, which has no id of its own in the map.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so that it can be looked up again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only touched under the instance lock, so hasPendingBindings sees writes
        // made by invalidateAll and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and that includes the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist, so every id is reported as handled and nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
