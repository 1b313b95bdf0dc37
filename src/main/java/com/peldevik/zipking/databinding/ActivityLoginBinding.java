/*
 * Inflates or attaches the login layout and returns a typed holder whose final fields point at
 * views the data binding runtime has already found. Each inflate and bind overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent(). It then forwards to the
 * deprecated overload that takes a component, which passes the activity_login layout id to
 * ViewDataBinding. The view model sits in a protected field that only the concrete subclass
 * writes, through setBaseViewModel.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.viewmodel.LoginViewModel;

/**
 * Binding for R.layout.activity_login. It exposes the input fields, the login button and the
 * agreement links, with a LoginViewModel as its bindable variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView yinsiRel;

  @NonNull
  public final TextView yonghuXieyi;

  /**
   * Only the subclass's setBaseViewModel writes this, and getBaseViewModel returns it as it is, so
   * it stays null until a model is set.
   */
  @Bindable
  protected LoginViewModel mBaseViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editPassword, EditText editPhone, TextView tvLogin, TextView yinsiRel,
      TextView yonghuXieyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.tvLogin = tvLogin;
    this.yinsiRel = yinsiRel;
    this.yonghuXieyi = yonghuXieyi;
  }

  /**
   * The generated subclass stores the model, marks its bindings dirty and schedules a rebind.
   * Passing null clears the click commands and leaves isArgee reading as false.
   */
  public abstract void setBaseViewModel(@Nullable LoginViewModel baseViewModel);

  @Nullable
  public LoginViewModel getBaseViewModel() {
    return mBaseViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no layout params from a
    // parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null root with attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_login, for example by setContentView, instead of
    // creating a new view tree.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
