/*
 * Abstract binding for the fragment_function layout: it holds ten of the layout's views as final
 * typed fields, among them an XTabLayout and a ViewPager, and supplies static factories that
 * create the binding. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads call ViewDataBinding.inflateInternal
 * with R.layout.fragment_function, and bind attaches the same layout id to a view that is already
 * inflated. FragmentFunctionBindingImpl supplies the views in the constructor's parameter order.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.peldevik.zipking.R;

public abstract class FragmentFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFloat;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final RelativeLayout rllTop;

  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCancle;

  /**
   * Typed as an ImageView even though the name starts with tv.
   */
  @NonNull
  public final ImageView tvEdit;

  /**
   * Held as a plain View, so only generic View methods are available through it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view in its final field; the subclass passes 0 as _localFieldCount because nothing
   * is observed.
   */
  protected FragmentFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFloat, ImageView ivAdd, ImageView ivList, RelativeLayout rllTop,
      XTabLayout tablayout, TextView tvAllSelect, TextView tvCancle, ImageView tvEdit,
      View viewLine, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFloat = btnFloat;
    this.ivAdd = ivAdd;
    this.ivList = ivList;
    this.rllTop = rllTop;
    this.tablayout = tablayout;
    this.tvAllSelect = tvAllSelect;
    this.tvCancle = tvCancle;
    this.tvEdit = tvEdit;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFunctionBinding>inflateInternal(inflater, R.layout.fragment_function, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<FragmentFunctionBinding>inflateInternal(inflater, R.layout.fragment_function, null, false, component);
  }

  public static FragmentFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding tied to the fragment_function layout id,
    // so the result is cast to this type.
    return (FragmentFunctionBinding)bind(component, view, R.layout.fragment_function);
  }
}
