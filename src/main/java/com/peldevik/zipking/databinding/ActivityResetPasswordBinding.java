/*
 * Holds typed references to two views of the activity_reset_password layout and a bindable
 * LoginViewModel, with the same set of inflate and bind factories as the main-screen binding,
 * pointed at R.layout.activity_reset_password. A subclass supplies setBaseViewModel, while
 * getBaseViewModel returns the stored field. The short factories fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.viewmodel.LoginViewModel;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView getCode;

  @NonNull
  public final RelativeLayout registRel;

  /**
   * Null until setBaseViewModel is called; the getter below returns this field directly.
   */
  @Bindable
  protected LoginViewModel mBaseViewModel;

  /**
   * Both views are stored once here; a subclass passes them in this order after the local field
   * count.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView getCode, RelativeLayout registRel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getCode = getCode;
    this.registRel = registRel;
  }

  /**
   * Left to a subclass, which is expected to store the model in mBaseViewModel so getBaseViewModel
   * can return it.
   */
  public abstract void setBaseViewModel(@Nullable LoginViewModel baseViewModel);

  @Nullable
  public LoginViewModel getBaseViewModel() {
    return mBaseViewModel;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and ends in the inflateInternal call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_reset_password into root when it is non-null; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from activity_reset_password, cast to this type because the layout id
    // selects the binding class.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
