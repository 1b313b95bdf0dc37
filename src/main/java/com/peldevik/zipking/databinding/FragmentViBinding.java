/*
 * Declares public references to the views of the fragment_vi layout, together with the static
 * factories that produce a binding for it. A concrete subclass locates each view in the inflated
 * tree and passes it to the protected constructor, which stores it in the matching final field, so
 * each field is set once and never reassigned. inflate builds a new view tree from
 * R.layout.fragment_vi and bind wraps an existing one. In both cases the overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 * The class declares no binding variables of its own.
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

import com.peldevik.zipking.R;

public abstract class FragmentViBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBianyin;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ImageView ivXuanfu;

  @NonNull
  public final ImageView ivYuyin;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rll1;

  @NonNull
  public final RelativeLayout rll2;

  @NonNull
  public final RelativeLayout rll3;

  @NonNull
  public final RelativeLayout rll4;

  @NonNull
  public final RelativeLayout rllLogin;

  @NonNull
  public final RelativeLayout rllTop;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv42;

  @NonNull
  public final TextView tv43;

  @NonNull
  public final TextView tv44;

  @NonNull
  public final TextView tvBianyin;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvXuanfu;

  @NonNull
  public final TextView tvYuyin;

  @NonNull
  public final RelativeLayout vipTop;

  @NonNull
  public final TextView xieyiTv;

  /**
   * Parameters arrive in the same order as the fields are declared, and each is assigned to its
   * namesake. Swapping two arguments of the same view type would still compile but point a field
   * at the wrong view, so a subclass must keep this order.
   */
  protected FragmentViBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBianyin, ImageView ivLogin, ImageView ivVipLevel,
      ImageView ivXuanfu, ImageView ivYuyin, LinearLayout llVip, RelativeLayout rll1,
      RelativeLayout rll2, RelativeLayout rll3, RelativeLayout rll4, RelativeLayout rllLogin,
      RelativeLayout rllTop, TextView titleTv, TextView tv11, TextView tv12, TextView tv13,
      TextView tv14, TextView tv21, TextView tv22, TextView tv23, TextView tv24, TextView tv31,
      TextView tv32, TextView tv33, TextView tv34, TextView tv41, TextView tv42, TextView tv43,
      TextView tv44, TextView tvBianyin, TextView tvBottom, TextView tvPay, TextView tvTitle,
      TextView tvTop, TextView tvVipName, TextView tvVipTime, TextView tvXuanfu, TextView tvYuyin,
      RelativeLayout vipTop, TextView xieyiTv) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBianyin = ivBianyin;
    this.ivLogin = ivLogin;
    this.ivVipLevel = ivVipLevel;
    this.ivXuanfu = ivXuanfu;
    this.ivYuyin = ivYuyin;
    this.llVip = llVip;
    this.rll1 = rll1;
    this.rll2 = rll2;
    this.rll3 = rll3;
    this.rll4 = rll4;
    this.rllLogin = rllLogin;
    this.rllTop = rllTop;
    this.titleTv = titleTv;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv33 = tv33;
    this.tv34 = tv34;
    this.tv41 = tv41;
    this.tv42 = tv42;
    this.tv43 = tv43;
    this.tv44 = tv44;
    this.tvBianyin = tvBianyin;
    this.tvBottom = tvBottom;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvVipName = tvVipName;
    this.tvVipTime = tvVipTime;
    this.tvXuanfu = tvXuanfu;
    this.tvYuyin = tvYuyin;
    this.vipTop = vipTop;
    this.xieyiTv = xieyiTv;
  }

  @NonNull
  public static FragmentViBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload reached here passes a null parent and false, so the new tree is
    // not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentViBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_vi and returns the binding for the resulting
    // tree, typed as FragmentViBinding.
    return ViewDataBinding.<FragmentViBinding>inflateInternal(inflater, R.layout.fragment_vi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentViBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned tree detached from any container.
    return ViewDataBinding.<FragmentViBinding>inflateInternal(inflater, R.layout.fragment_vi, null, false, component);
  }

  @NonNull
  public static FragmentViBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be the root of a fragment_vi tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for R.layout.fragment_vi on this view, and the cast holds
    // only for a view inflated from that layout.
    return (FragmentViBinding)bind(component, view, R.layout.fragment_vi);
  }
}
