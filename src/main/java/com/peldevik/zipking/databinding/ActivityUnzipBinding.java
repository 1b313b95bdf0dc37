/*
 * Declares the views of the activity_unzip layout as public final fields and gives the static ways
 * to obtain a binding for it. A binding can come from inflating the layout, with or without a
 * parent, or from binding a view that already holds the layout. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to their component-taking twins, which give the
 * layout id to ViewDataBinding. The fields are set once, by this constructor, when a concrete
 * subclass calls it with the views it located.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevik.zipking.R;

public abstract class ActivityUnzipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout pathH;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rllTop;

  @NonNull
  public final TextView tvCurDir;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount is how many observable fields the subclass may watch. The view arguments are
   * stored exactly as given.
   */
  protected ActivityUnzipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerViewContainer, ImageView ivBack, LinearLayout pathH,
      RecyclerView recyclerView, RelativeLayout rllTop, TextView tvCurDir, TextView tvNext,
      TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewContainer = bannerViewContainer;
    this.ivBack = ivBack;
    this.pathH = pathH;
    this.recyclerView = recyclerView;
    this.rllTop = rllTop;
    this.tvCurDir = tvCurDir;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityUnzipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated layout to root, while false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnzipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding class to
    // create for it.
    return ViewDataBinding.<ActivityUnzipBinding>inflateInternal(inflater, R.layout.activity_unzip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnzipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnzipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnzipBinding>inflateInternal(inflater, R.layout.activity_unzip, null, false, component);
  }

  /**
   * For a view that already holds activity_unzip. No inflation takes place; the view tree is only
   * mapped into a binding.
   */
  public static ActivityUnzipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnzipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnzipBinding)bind(component, view, R.layout.activity_unzip);
  }
}
