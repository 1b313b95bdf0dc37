/*
 * Gives typed access to the zip list screen: a bottom LinearLayout holding delete and share
 * TextViews, and the RecyclerView of entries. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions. Those pass the
 * fragment_zip layout id to ViewDataBinding. The subclass sets the fields once through the
 * protected constructor.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevik.zipking.R;

/**
 * Base type for the fragment_zip layout. Its fields are the id-mapped views.
 */
public abstract class FragmentZipBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final RecyclerView zipRecyclerView;

  /**
   * The views arrive from the subclass in this parameter order, and _localFieldCount is the number
   * of observables it may watch.
   */
  protected FragmentZipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, TextView tvDelete, TextView tvShare, RecyclerView zipRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
    this.zipRecyclerView = zipRecyclerView;
  }

  @NonNull
  public static FragmentZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree without parent layout params.
    return ViewDataBinding.<FragmentZipBinding>inflateInternal(inflater, R.layout.fragment_zip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, so the fragment must return or attach the root itself.
    return ViewDataBinding.<FragmentZipBinding>inflateInternal(inflater, R.layout.fragment_zip, null, false, component);
  }

  @NonNull
  public static FragmentZipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZipBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_zip rather than inflating a new one.
    return (FragmentZipBinding)bind(component, view, R.layout.fragment_zip);
  }
}
