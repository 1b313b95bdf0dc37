/*
 * Abstract binding for the activity_gongzhonhao layout with two final view fields. Its inflate and
 * bind factories pass R.layout.activity_gongzhonhao to ViewDataBinding, and the mapper yields
 * ActivityGongzhonhaoBindingImpl for it.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;

/**
 * Base type for the activity_gongzhonhao layout: the code text and the copy row.
 */
public abstract class ActivityGongzhonhaoBinding extends ViewDataBinding {

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final RelativeLayout copyRel;

  /**
   * The Impl passes 0 for _localFieldCount, with the two views taken from bindings slots 1 and 2.
   */
  protected ActivityGongzhonhaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeTv, RelativeLayout copyRel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTv = codeTv;
    this.copyRel = copyRel;
  }

  @NonNull
  public static ActivityGongzhonhaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and goes through the deprecated overload, so every
    // inflate path here ends in inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGongzhonhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGongzhonhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGongzhonhaoBinding>inflateInternal(inflater, R.layout.activity_gongzhonhao, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGongzhonhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent.
    return ViewDataBinding.<ActivityGongzhonhaoBinding>inflateInternal(inflater, R.layout.activity_gongzhonhao, null, false, component);
  }

  @NonNull
  public static ActivityGongzhonhaoBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGongzhonhaoBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks that the root's tag is "layout/activity_gongzhonhao_0" before building the
    // Impl; a mismatched tag throws IllegalArgumentException.
    return (ActivityGongzhonhaoBinding)bind(component, view, R.layout.activity_gongzhonhao);
  }
}
