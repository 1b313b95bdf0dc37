/*
 * Abstract binding for the fragment_my layout: it holds many of the layout's views as final typed
 * fields and carries two bindable layout variables, a version string and a LoginViewModel. The
 * view fields are set once in the constructor from the arguments the concrete subclass passes in.
 * The variables are read through the getters here, while writing them goes through abstract
 * setters that a subclass must implement. The static inflate and bind factories work like those of
 * the other bindings: the overloads without a component pass DataBindingUtil's default component
 * to the overloads that take one, and those resolve R.layout.fragment_my through ViewDataBinding.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.viewmodel.LoginViewModel;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adComment;

  @NonNull
  public final RelativeLayout adRel;

  @NonNull
  public final LinearLayout adRelSamll;

  /**
   * A Switch, so its checked state can be read or changed directly through this field.
   */
  @NonNull
  public final Switch adsw;

  /**
   * editPassword and editPhone are the layout's two EditText inputs; their text is read through
   * these references.
   */
  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView ivAccelerate;

  @NonNull
  public final ImageView ivAddUsenum;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivEnconding;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivOpinion;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final ImageView ivUsenum;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llVip;

  /**
   * Kept under its layout name as a LinearLayout.
   */
  @NonNull
  public final LinearLayout oe;

  /**
   * ProgressBar whose visibility or progress callers can drive through this reference.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final RelativeLayout resetPasswordRel;

  @NonNull
  public final RelativeLayout rllAddUsenum;

  @NonNull
  public final RelativeLayout rllContact;

  @NonNull
  public final RelativeLayout rllFaq;

  @NonNull
  public final RelativeLayout rllFeedback;

  @NonNull
  public final RelativeLayout rllKefu;

  @NonNull
  public final RelativeLayout rllLogin;

  @NonNull
  public final RelativeLayout rllPrivacy;

  @NonNull
  public final RelativeLayout rllShare;

  @NonNull
  public final RelativeLayout rllSystem;

  @NonNull
  public final RelativeLayout rllTop;

  @NonNull
  public final RelativeLayout rllUsenum;

  @NonNull
  public final RelativeLayout rllUser;

  @NonNull
  public final RelativeLayout rllVersion;

  @NonNull
  public final RelativeLayout rllVip;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAddUsenum;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsenum;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final ImageView updateIv;

  @NonNull
  public final RelativeLayout updateRel;

  @NonNull
  public final ImageView userClean;

  @NonNull
  public final RelativeLayout userCleanRel;

  /**
   * Typed as a TextView despite its Rel suffix, while yinsiRell below is the LinearLayout.
   */
  @NonNull
  public final TextView yinsiRel;

  @NonNull
  public final LinearLayout yinsiRell;

  @NonNull
  public final TextView yonghuXieyi;

  @Bindable
  protected String mVersion;

  @Bindable
  protected LoginViewModel mBaseViewModel;

  /**
   * Takes one argument per view field in the same order as the field list; each is stored
   * unchanged, and _localFieldCount goes to the superclass.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adComment, RelativeLayout adRel, LinearLayout adRelSamll, Switch adsw,
      EditText editPassword, EditText editPhone, ImageView ivAccelerate, ImageView ivAddUsenum,
      ImageView ivAgreement, ImageView ivBg, ImageView ivComment, ImageView ivEnconding,
      ImageView ivKefu, ImageView ivLetter, ImageView ivLock, ImageView ivLogin,
      ImageView ivOpinion, ImageView ivPolicy, ImageView ivUsenum, ImageView ivVip,
      ImageView ivVipLevel, LinearLayout llLogin, LinearLayout llVip, LinearLayout oe,
      ProgressBar progressBar, TextView resetPassword, RelativeLayout resetPasswordRel,
      RelativeLayout rllAddUsenum, RelativeLayout rllContact, RelativeLayout rllFaq,
      RelativeLayout rllFeedback, RelativeLayout rllKefu, RelativeLayout rllLogin,
      RelativeLayout rllPrivacy, RelativeLayout rllShare, RelativeLayout rllSystem,
      RelativeLayout rllTop, RelativeLayout rllUsenum, RelativeLayout rllUser,
      RelativeLayout rllVersion, RelativeLayout rllVip, TextView tv1, TextView tv2,
      TextView tvAddUsenum, TextView tvLogin, TextView tvLoginOut, TextView tvName,
      TextView tvUsenum, TextView tvVersion, TextView tvVipName, TextView tvVipTime,
      ImageView updateIv, RelativeLayout updateRel, ImageView userClean,
      RelativeLayout userCleanRel, TextView yinsiRel, LinearLayout yinsiRell, TextView yonghuXieyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adComment = adComment;
    this.adRel = adRel;
    this.adRelSamll = adRelSamll;
    this.adsw = adsw;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.ivAccelerate = ivAccelerate;
    this.ivAddUsenum = ivAddUsenum;
    this.ivAgreement = ivAgreement;
    this.ivBg = ivBg;
    this.ivComment = ivComment;
    this.ivEnconding = ivEnconding;
    this.ivKefu = ivKefu;
    this.ivLetter = ivLetter;
    this.ivLock = ivLock;
    this.ivLogin = ivLogin;
    this.ivOpinion = ivOpinion;
    this.ivPolicy = ivPolicy;
    this.ivUsenum = ivUsenum;
    this.ivVip = ivVip;
    this.ivVipLevel = ivVipLevel;
    this.llLogin = llLogin;
    this.llVip = llVip;
    this.oe = oe;
    this.progressBar = progressBar;
    this.resetPassword = resetPassword;
    this.resetPasswordRel = resetPasswordRel;
    this.rllAddUsenum = rllAddUsenum;
    this.rllContact = rllContact;
    this.rllFaq = rllFaq;
    this.rllFeedback = rllFeedback;
    this.rllKefu = rllKefu;
    this.rllLogin = rllLogin;
    this.rllPrivacy = rllPrivacy;
    this.rllShare = rllShare;
    this.rllSystem = rllSystem;
    this.rllTop = rllTop;
    this.rllUsenum = rllUsenum;
    this.rllUser = rllUser;
    this.rllVersion = rllVersion;
    this.rllVip = rllVip;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddUsenum = tvAddUsenum;
    this.tvLogin = tvLogin;
    this.tvLoginOut = tvLoginOut;
    this.tvName = tvName;
    this.tvUsenum = tvUsenum;
    this.tvVersion = tvVersion;
    this.tvVipName = tvVipName;
    this.tvVipTime = tvVipTime;
    this.updateIv = updateIv;
    this.updateRel = updateRel;
    this.userClean = userClean;
    this.userCleanRel = userCleanRel;
    this.yinsiRel = yinsiRel;
    this.yinsiRell = yinsiRell;
    this.yonghuXieyi = yonghuXieyi;
  }

  /**
   * Implemented by the subclass, which is expected to store the value in mVersion.
   */
  public abstract void setVersion(@Nullable String Version);

  /**
   * Returns whatever the last setVersion stored, or null if it was never called.
   */
  @Nullable
  public String getVersion() {
    return mVersion;
  }

  /**
   * Implemented by the subclass; a null argument is allowed by the annotation.
   */
  public abstract void setBaseViewModel(@Nullable LoginViewModel BaseViewModel);

  /**
   * Returns the stored view model, or null before any setBaseViewModel call.
   */
  @Nullable
  public LoginViewModel getBaseViewModel() {
    return mBaseViewModel;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding for the fragment_my layout id, so the result
    // is cast here.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
