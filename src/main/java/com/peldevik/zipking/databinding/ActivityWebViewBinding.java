/*
 * Gives typed access to the web page screen: a toolbar with its back icon and title text, a
 * WebView, and two LinearLayout containers named for banner and native views. The inflate and bind
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those pass the activity_web_view layout id to ViewDataBinding. There is no
 * variable setter, so the only state is the view fields, assigned once in the constructor.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;

/**
 * Base type for the activity_web_view layout. Its fields are the id-mapped views.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bannerViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout nativeViewContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount tells the base class how many observables the subclass may watch. The views
   * arrive in the order of these fields.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerViewContainer, ImageView ivBack, LinearLayout nativeViewContainer,
      TextView titleTv, Toolbar toolBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewContainer = bannerViewContainer;
    this.ivBack = ivBack;
    this.nativeViewContainer = nativeViewContainer;
    this.titleTv = titleTv;
    this.toolBar = toolBar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree without layout params from a
    // parent.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false, so the caller must attach the returned
    // root.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_web_view rather than inflating a new tree.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
