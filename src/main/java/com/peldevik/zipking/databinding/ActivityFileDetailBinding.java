/*
 * Abstract binding for the activity_file_detail layout. It holds fourteen final view references,
 * filled once by the constructor. Its static inflate and bind factories hand
 * R.layout.activity_file_detail to ViewDataBinding, and the mapper builds the concrete
 * ActivityFileDetailBindingImpl for that id. Use inflate for a new view tree and bind for a tree
 * already inflated from this layout.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevik.zipking.R;

/**
 * Base type for the activity_file_detail layout, shared by the file detail and file list
 * screens. Its fields are the id-mapped views.
 */
public abstract class ActivityFileDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bannerViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout pathH;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView quxiaoIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final EditText searchEd;

  @NonNull
  public final TextView serarFromPath;

  @NonNull
  public final ImageView sousuoIv;

  @NonNull
  public final LinearLayout sousuoLl;

  @NonNull
  public final TextView tvCurDir;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * The Impl passes 0 for _localFieldCount and supplies each view cast from its mapped bindings
   * slot, in this parameter order.
   */
  protected ActivityFileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerViewContainer, ImageView ivBack, LinearLayout pathH,
      ProgressBar progressBar, ImageView quxiaoIv, RecyclerView recyclerView, LinearLayout rightLl,
      EditText searchEd, TextView serarFromPath, ImageView sousuoIv, LinearLayout sousuoLl,
      TextView tvCurDir, TextView tvNext, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewContainer = bannerViewContainer;
    this.ivBack = ivBack;
    this.pathH = pathH;
    this.progressBar = progressBar;
    this.quxiaoIv = quxiaoIv;
    this.recyclerView = recyclerView;
    this.rightLl = rightLl;
    this.searchEd = searchEd;
    this.serarFromPath = serarFromPath;
    this.sousuoIv = sousuoIv;
    this.sousuoLl = sousuoLl;
    this.tvCurDir = tvCurDir;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated Object-component overload with DataBindingUtil's default
    // component, so both paths end in inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<ActivityFileDetailBinding>inflateInternal(inflater, R.layout.activity_file_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent.
    return ViewDataBinding.<ActivityFileDetailBinding>inflateInternal(inflater, R.layout.activity_file_detail, null, false, component);
  }

  @NonNull
  public static ActivityFileDetailBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActivityFileDetailBindingImpl for this layout id. A
    // root whose tag names another layout makes getDataBinder throw IllegalArgumentException
    // instead.
    return (ActivityFileDetailBinding)bind(component, view, R.layout.activity_file_detail);
  }
}
