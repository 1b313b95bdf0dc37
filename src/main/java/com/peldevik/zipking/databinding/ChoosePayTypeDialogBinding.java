/*
 * Abstract binding for the choose_pay_type_dialog layout: it holds seven of the layout's views as
 * final typed fields and supplies static factories that create the binding. The inflate overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads call ViewDataBinding.inflateInternal with R.layout.choose_pay_type_dialog. bind
 * does the same through ViewDataBinding.bind for a view that is already inflated.
 * ChoosePayTypeDialogBindingImpl hands the views to the constructor, so the fields never change
 * for the life of the binding.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.R;

public abstract class ChoosePayTypeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alipayIv;

  @NonNull
  public final RelativeLayout alipayLl;

  @NonNull
  public final LinearLayout cancleV;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final Button toPayBtn;

  @NonNull
  public final ImageView weixinPayIv;

  @NonNull
  public final RelativeLayout weixinPayLl;

  /**
   * Each view argument is stored unchanged in a final field; _localFieldCount goes to the
   * superclass, and the subclass always passes 0 because nothing is observed.
   */
  protected ChoosePayTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alipayIv, RelativeLayout alipayLl, LinearLayout cancleV, TextView priceTv,
      Button toPayBtn, ImageView weixinPayIv, RelativeLayout weixinPayLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayIv = alipayIv;
    this.alipayLl = alipayLl;
    this.cancleV = cancleV;
    this.priceTv = priceTv;
    this.toPayBtn = toPayBtn;
    this.weixinPayIv = weixinPayIv;
    this.weixinPayLl = weixinPayLl;
  }

  @NonNull
  public static ChoosePayTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoosePayTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters for the inflated root.
    return ViewDataBinding.<ChoosePayTypeDialogBinding>inflateInternal(inflater, R.layout.choose_pay_type_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChoosePayTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoosePayTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ChoosePayTypeDialogBinding>inflateInternal(inflater, R.layout.choose_pay_type_dialog, null, false, component);
  }

  public static ChoosePayTypeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoosePayTypeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding for the choose_pay_type_dialog layout
    // id, so the result is cast here.
    return (ChoosePayTypeDialogBinding)bind(component, view, R.layout.choose_pay_type_dialog);
  }
}
