/*
 * Declares the fourteen views of the activity_zip_file layout as public final fields and gives the
 * static ways to obtain a binding for it. The layout holds a name EditText, password and type rows
 * with their icons and labels, a top bar and a banner container. Bindings come from inflating the
 * layout, with or without a parent, or from binding a view that already holds it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their component-taking twins,
 * which give the layout id to ViewDataBinding. The constructor sets every field once from what a
 * concrete subclass found.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;

public abstract class ActivityZipFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTv;

  @NonNull
  public final LinearLayout bannerViewContainer;

  @NonNull
  public final EditText editZipName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivZipPassworLeft;

  @NonNull
  public final ImageView ivZipTypeLeft;

  @NonNull
  public final LinearLayout llZipName;

  @NonNull
  public final RelativeLayout rllTop;

  @NonNull
  public final RelativeLayout rllZipPassword;

  @NonNull
  public final RelativeLayout rllZipType;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvZip;

  /**
   * _localFieldCount is how many observable fields the subclass may watch. The views are stored
   * exactly as given, in this parameter order.
   */
  protected ActivityZipFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTv, LinearLayout bannerViewContainer, EditText editZipName, ImageView ivBack,
      ImageView ivZipPassworLeft, ImageView ivZipTypeLeft, LinearLayout llZipName,
      RelativeLayout rllTop, RelativeLayout rllZipPassword, RelativeLayout rllZipType,
      TextView tvPassword, TextView tvTitle, TextView tvType, TextView tvZip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTv = addTv;
    this.bannerViewContainer = bannerViewContainer;
    this.editZipName = editZipName;
    this.ivBack = ivBack;
    this.ivZipPassworLeft = ivZipPassworLeft;
    this.ivZipTypeLeft = ivZipTypeLeft;
    this.llZipName = llZipName;
    this.rllTop = rllTop;
    this.rllZipPassword = rllZipPassword;
    this.rllZipType = rllZipType;
    this.tvPassword = tvPassword;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvZip = tvZip;
  }

  @NonNull
  public static ActivityZipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated layout to root, while false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding class to
    // create for it.
    return ViewDataBinding.<ActivityZipFileBinding>inflateInternal(inflater, R.layout.activity_zip_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZipFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZipFileBinding>inflateInternal(inflater, R.layout.activity_zip_file, null, false, component);
  }

  /**
   * For a view that already holds activity_zip_file. No inflation takes place; the existing tree
   * is only mapped into a binding.
   */
  public static ActivityZipFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZipFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type, so the layout id must belong to this binding.
    return (ActivityZipFileBinding)bind(component, view, R.layout.activity_zip_file);
  }
}
