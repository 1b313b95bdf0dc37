/*
 * Gives typed access to the transmission screen's views: a top RelativeLayout, a title, an address
 * TextView and the startButon TextView. Overloads that omit the component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants. Those pass the
 * fragment_transmission layout id to ViewDataBinding's inflateInternal or bind. The fields are
 * final and set once by the subclass through the protected constructor.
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
 * Base type for the fragment_transmission layout. Its fields are the id-mapped views.
 */
public abstract class FragmentTransmissionBinding extends ViewDataBinding {

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final RelativeLayout rllTop;

  @NonNull
  public final TextView startButon;

  @NonNull
  public final TextView titleTv;

  /**
   * The subclass passes the views in this parameter order, and _localFieldCount is the number of
   * observables it may watch.
   */
  protected FragmentTransmissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, RelativeLayout rllTop, TextView startButon, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.rllTop = rllTop;
    this.startButon = startButon;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentTransmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false the returned tree is detached and has no parent
    // layout params.
    return ViewDataBinding.<FragmentTransmissionBinding>inflateInternal(inflater, R.layout.fragment_transmission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, so the fragment must return or attach the root itself.
    return ViewDataBinding.<FragmentTransmissionBinding>inflateInternal(inflater, R.layout.fragment_transmission, null, false, component);
  }

  @NonNull
  public static FragmentTransmissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransmissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from fragment_transmission instead of creating a new tree.
    return (FragmentTransmissionBinding)bind(component, view, R.layout.fragment_transmission);
  }
}
