/*
 * Keeps the reset-password screen's views and a LoginViewModel in step in both directions. Setting
 * the view model, or a change in its phoneUmber, code or passWord ObservableField, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views that depend on them. Three InverseBindingListener objects carry edits
 * in the phone, code and password EditTexts back into the same fields, which marks them dirty
 * again. Click commands from the view model are attached to the back image, the getCode view and
 * toResetPasswordView whenever the view model is replaced or everything is invalidated.
 */
package com.peldevik.zipking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.viewmodel.LoginViewModel;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Only the regist_rel layout is found by id, and mapBindings puts it in slot 7. The other
        // views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regist_rel, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Private handles on the views this class binds. The getCode view and the regist_rel layout
     * are passed to the superclass instead.
     */
    private final android.widget.ImageView backImage;
    private final android.widget.EditText phoneEdit;
    private final android.widget.EditText codeEdit;
    private final android.widget.EditText passWordEdit;
    private final android.widget.TextView toResetPasswordView;
    // listeners
    private InverseBindingListener phoneEditTextChanged = new InverseBindingListener() {
        // Runs when phoneEdit's text changes. It reads the text and stores it in
        // viewModel.phoneUmber, and does nothing if the view model or that field is null. Setting
        // the field reports a change with fieldId 0, which marks bit 0x4 and rebinds phoneEdit.
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
        // this round trip does not keep repeating.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneUmber.get()
            //         is viewModel.phoneUmber.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mBaseViewModel;
            // viewModel.phoneUmber != null
            boolean viewModelPhoneUmberJavaLangObjectNull = false;
            // viewModel.phoneUmber
            ObservableField<java.lang.String> viewModelPhoneUmber = null;



            viewModelPhoneUmberJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneUmberJavaLangObjectNull) {




                viewModelPhoneUmber = viewModel.phoneUmber;

                viewModelPhoneUmberJavaLangObjectNull = (viewModelPhoneUmber) != (null);
                if (viewModelPhoneUmberJavaLangObjectNull) {




                    viewModelPhoneUmber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for codeEdit and viewModel.code. A change there marks bit 0x2 and rebinds
     * codeEdit.
     */
    private InverseBindingListener codeEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.code
            ObservableField<java.lang.String> viewModelCode = null;
            // viewModel
            LoginViewModel viewModel = mBaseViewModel;



            viewModelCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCodeJavaLangObjectNull) {




                viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for passWordEdit and viewModel.passWord. A change there marks bit 0x1 and
     * rebinds passWordEdit.
     */
    private InverseBindingListener passWordEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passWord.get()
            //         is viewModel.passWord.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passWordEdit);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mBaseViewModel;
            // viewModel.passWord
            ObservableField<java.lang.String> viewModelPassWord = null;
            // viewModel.passWord != null
            boolean viewModelPassWordJavaLangObjectNull = false;



            viewModelPassWordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPassWordJavaLangObjectNull) {




                viewModelPassWord = viewModel.passWord;

                viewModelPassWordJavaLangObjectNull = (viewModelPassWord) != (null);
                if (viewModelPassWordJavaLangObjectNull) {




                    viewModelPassWord.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 means passWord changed, 0x2 code changed, 0x4 phoneUmber changed, 0x8 view model
     * replaced and 0x10 full invalidation. The field starts at -1 (all bits set) until the
     * constructor's invalidateAll sets it to 0x10, and zero means no pending work.
     */
    private long mDirtyFlags = -1L;



    public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array. Slot 0 is the root LinearLayout
        // and slot 7 is the regist_rel layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can watch at once, matching local ids
        // 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clearing each mapped view's tag removes its binding marker, and setRootTag then ties the
        // root to this binding.
        this.getCode.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[4];
        this.codeEdit.setTag(null);
        this.passWordEdit = (android.widget.EditText) bindings[5];
        this.passWordEdit.setTag(null);
        this.toResetPasswordView = (android.widget.TextView) bindings[6];
        this.toResetPasswordView.setTag(null);
        setRootTag(root);
        // The first full invalidation makes the first bindings pass install the text watchers and
        // read every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 appears in every mask tested in
                // executeBindings, so a full pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout takes, and it is routed to setBaseViewModel. A
        // value that is not a LoginViewModel makes the cast throw ClassCastException. Any other id
        // returns false so the caller can tell the variable was not taken.
        if (1 == variableId) {
            setBaseViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model (null allowed) and marks bit 0x8. That bit is in every mask except
     * 0x10, so the next pass re-reads all three fields and the click commands but does not
     * reinstall the text watchers.
     */
    @Override
    public void setBaseViewModel(@Nullable LoginViewModel BaseViewModel) {
        this.mBaseViewModel = BaseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property id 1 is the same id setVariable accepts, so observers of this binding learn
        // that the variable changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateRegistration calls in executeBindings: 0 is
        // passWord, 1 is code and 2 is phoneUmber. Returning true tells the base class a rebind is
        // needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseViewModelPassWord((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBaseViewModelCode((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBaseViewModelPhoneUmber((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseViewModelPassWord(ObservableField<java.lang.String> BaseViewModelPassWord, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Only that id marks
        // bit 0x1, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseViewModelCode(ObservableField<java.lang.String> BaseViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseViewModelPhoneUmber(ObservableField<java.lang.String> BaseViewModelPhoneUmber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are taken and cleared under the lock first. A change that arrives while
        // views are being updated therefore sets fresh bits and causes another pass instead of
        // being lost. Example: typing in codeEdit leads to bit 0x2 alone. Of the masks below, only
        // 0x1f and 0x1a contain it, so only code is read and only codeEdit's text is set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringBaseViewModelPassWordGet = null;
        com.zalrotia.adcommon.binding.command.BindingCommand BaseViewModelBackClickAndroidViewOnClick = null;
        com.zalrotia.adcommon.binding.command.BindingCommand BaseViewModelToResetPasswordClickOnClick = null;
        java.lang.String javaLangStringBaseViewModelCodeGet = null;
        java.lang.String javaLangStringBaseViewModelPhoneUmberGet = null;
        com.zalrotia.adcommon.binding.command.BindingCommand BaseViewModelGetCodeClickAndroidViewOnClick = null;
        // localize variables for thread safety
        // baseViewModel != null
        boolean baseViewModelJavaLangObjectNull = false;
        // baseViewModel.passWord
        ObservableField<java.lang.String> baseViewModelPassWord = null;
        // baseViewModel
        LoginViewModel baseViewModel = mBaseViewModel;
        // baseViewModel.phoneUmber
        ObservableField<java.lang.String> baseViewModelPhoneUmber = null;
        // baseViewModel.backClick
        com.zalrotia.adcommon.binding.command.BindingCommand baseViewModelBackClick = null;
        // baseViewModel.code
        ObservableField<java.lang.String> baseViewModelCode = null;
        // baseViewModel.getCodeClick
        com.zalrotia.adcommon.binding.command.BindingCommand baseViewModelGetCodeClick = null;
        // baseViewModel.toResetPasswordClick
        com.zalrotia.adcommon.binding.command.BindingCommand baseViewModelToResetPasswordClick = null;

        // 0x1f covers all five bits. Each inner mask adds 0x8 and 0x10 to one field's bit, because
        // a new view model or a full invalidation means that field must be re-read too.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {


                    // read baseViewModel != null
                    baseViewModelJavaLangObjectNull = (baseViewModel) != (null);
                    if (baseViewModelJavaLangObjectNull) {




                        baseViewModelPassWord = baseViewModel.passWord;
                    }
                    // This runs even when the view model is null. Passing null drops the watch on
                    // any earlier passWord field, and a non-null field is watched under local id
                    // 0.
                    updateRegistration(0, baseViewModelPassWord);


                // A null field leaves the text null, and null is then set on passWordEdit.
                if (baseViewModelPassWord != null) {
                    // read baseViewModel.passWord.get()
                    javaLangStringBaseViewModelPassWordGet = baseViewModelPassWord.get();
                }
            }
            // The click commands depend only on the view model, so they are read only for bit 0x8
            // or 0x10. With a null view model all three stay null.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read baseViewModel != null
                    baseViewModelJavaLangObjectNull = (baseViewModel) != (null);
                    if (baseViewModelJavaLangObjectNull) {




                        baseViewModelBackClick = baseViewModel.backClick;
                        baseViewModelToResetPasswordClick = baseViewModel.toResetPasswordClick;
                        baseViewModelGetCodeClick = baseViewModel.getCodeClick;
                    }


                    BaseViewModelBackClickAndroidViewOnClick = baseViewModelBackClick;
                    BaseViewModelToResetPasswordClickOnClick = baseViewModelToResetPasswordClick;
                    BaseViewModelGetCodeClickAndroidViewOnClick = baseViewModelGetCodeClick;
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read baseViewModel != null
                    baseViewModelJavaLangObjectNull = (baseViewModel) != (null);
                    if (baseViewModelJavaLangObjectNull) {




                        baseViewModelCode = baseViewModel.code;
                    }
                    // Watched under local id 1, matching case 1 in onFieldChange.
                    updateRegistration(1, baseViewModelCode);


                if (baseViewModelCode != null) {
                    // read baseViewModel.code.get()
                    javaLangStringBaseViewModelCodeGet = baseViewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read baseViewModel != null
                    baseViewModelJavaLangObjectNull = (baseViewModel) != (null);
                    if (baseViewModelJavaLangObjectNull) {




                        baseViewModelPhoneUmber = baseViewModel.phoneUmber;
                    }
                    // Watched under local id 2, matching case 2 in onFieldChange.
                    updateRegistration(2, baseViewModelPhoneUmber);


                if (baseViewModelPhoneUmber != null) {
                    // read baseViewModel.phoneUmber.get()
                    javaLangStringBaseViewModelPhoneUmberGet = baseViewModelPhoneUmber.get();
                }
            }
        }
        // Uses the same 0x18 mask as the read above, so the commands are applied exactly when they
        // were fetched.
        if ((dirtyFlags & 0x18L) != 0) {

            com.zalrotia.adcommon.binding.viewadapter.view.ViewAdapter.onClickCommand(this.getCode, BaseViewModelGetCodeClickAndroidViewOnClick, false);
            com.zalrotia.adcommon.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backImage, BaseViewModelBackClickAndroidViewOnClick, false);
            com.zalrotia.adcommon.binding.viewadapter.view.ViewAdapter.onClickCommand(this.toResetPasswordView, BaseViewModelToResetPasswordClickOnClick, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, javaLangStringBaseViewModelPhoneUmberGet);
        }
        // Watchers are attached only when bit 0x10 is set, as after the constructor's
        // invalidateAll. A plain view-model change does not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeEditTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.passWordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passWordEditTextChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.codeEdit, javaLangStringBaseViewModelCodeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Each setText uses the value read under the matching mask above.
            TextViewBindingAdapter.setText(this.passWordEdit, javaLangStringBaseViewModelPassWordGet);
        }
    }
}
