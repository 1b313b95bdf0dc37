/*
 * Abstract binding for activity_import_file, with eleven final view fields (ten LinearLayouts and
 * one ImageView) filled once by the constructor. Its static inflate and bind factories give
 * R.layout.activity_import_file to ViewDataBinding and receive an ActivityImportFileBindingImpl.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;

/**
 * Base type for the activity_import_file layout: one card per file category.
 */
public abstract class ActivityImportFileBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bannerViewContainer;

  @NonNull
  public final LinearLayout cardApk;

  @NonNull
  public final LinearLayout cardDoc;

  @NonNull
  public final LinearLayout cardLocal;

  @NonNull
  public final LinearLayout cardMusic;

  @NonNull
  public final LinearLayout cardPhoto;

  @NonNull
  public final LinearLayout cardQq;

  @NonNull
  public final LinearLayout cardVideo;

  @NonNull
  public final LinearLayout cardWchat;

  @NonNull
  public final LinearLayout cardZip;

  @NonNull
  public final ImageView ivBack;

  /**
   * Parameters are in alphabetical field order. The Impl maps its slot numbers onto this order, so
   * reordering them here means reordering the casts there.
   */
  protected ActivityImportFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerViewContainer, LinearLayout cardApk, LinearLayout cardDoc,
      LinearLayout cardLocal, LinearLayout cardMusic, LinearLayout cardPhoto, LinearLayout cardQq,
      LinearLayout cardVideo, LinearLayout cardWchat, LinearLayout cardZip, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewContainer = bannerViewContainer;
    this.cardApk = cardApk;
    this.cardDoc = cardDoc;
    this.cardLocal = cardLocal;
    this.cardMusic = cardMusic;
    this.cardPhoto = cardPhoto;
    this.cardQq = cardQq;
    this.cardVideo = cardVideo;
    this.cardWchat = cardWchat;
    this.cardZip = cardZip;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case nothing is attached.
    return ViewDataBinding.<ActivityImportFileBinding>inflateInternal(inflater, R.layout.activity_import_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the returned root view is detached.
    return ViewDataBinding.<ActivityImportFileBinding>inflateInternal(inflater, R.layout.activity_import_file, null, false, component);
  }

  @NonNull
  public static ActivityImportFileBinding bind(@NonNull View view) {
    // For a tree already inflated from activity_import_file.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImportFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id. A root whose tag is not this layout's string makes the mapper
    // throw IllegalArgumentException, and a root with a null tag makes it throw RuntimeException.
    return (ActivityImportFileBinding)bind(component, view, R.layout.activity_import_file);
  }
}
