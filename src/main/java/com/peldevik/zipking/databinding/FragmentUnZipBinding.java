/*
 * Declares typed references to five views of the fragment_un_zip layout, plus the static factories
 * that create a binding for it. A concrete subclass passes the views it finds in the inflated tree
 * to the protected constructor, which stores each one in a public final field. inflate builds a
 * new tree from R.layout.fragment_un_zip, while bind wraps a tree that already exists; the
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentUnZipBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvZip;

  @NonNull
  public final RecyclerView unzipRecyclerView;

  /**
   * _localFieldCount is the number of observable slots handed on to ViewDataBinding; each view
   * argument is stored in its namesake field.
   */
  protected FragmentUnZipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, TextView tvDelete, TextView tvShare, TextView tvZip,
      RecyclerView unzipRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
    this.tvZip = tvZip;
    this.unzipRecyclerView = unzipRecyclerView;
  }

  @NonNull
  public static FragmentUnZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUnZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnZipBinding>inflateInternal(inflater, R.layout.fragment_un_zip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUnZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is attached to no container.
    return ViewDataBinding.<FragmentUnZipBinding>inflateInternal(inflater, R.layout.fragment_un_zip, null, false, component);
  }

  @NonNull
  public static FragmentUnZipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnZipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a tree inflated from fragment_un_zip.
    return (FragmentUnZipBinding)bind(component, view, R.layout.fragment_un_zip);
  }
}
