/*
 * Holds typed references to the views of the activity_main layout, plus one bindable version
 * string, and offers static factories that inflate or bind that layout through ViewDataBinding.
 * The short inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * overloads, and those call inflateInternal or bind with R.layout.activity_main. A subclass must
 * supply setVersion and the binding logic. Every view field is final and set once in the
 * constructor, so the references stay the same for the life of the binding.
 */
package com.peldevik.zipking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.peldevik.zipking.R;
import com.peldevik.zipking.view.NoScrollViewPager;

/**
 * Abstract because setVersion and the rebinding work are left to a subclass;
 * ActivityMainBindingImpl is the subclass that fills them in.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adComment;

  @NonNull
  public final RelativeLayout adRel;

  @NonNull
  public final LinearLayout adRelSamll;

  @NonNull
  public final Switch adsw;

  @NonNull
  public final LinearLayout bannerViewContainer;

  /**
   * ActivityMainBindingImpl passes the layout root (slot 0 of its bindings array) for this field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivAccelerate;

  @NonNull
  public final ImageView ivAddUsenum;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivEnconding;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOpinion;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final ImageView ivUsenum;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RadioGroup mainRb;

  @NonNull
  public final RadioButton meitikuRb;

  @NonNull
  public final LinearLayout oe;

  @NonNull
  public final RelativeLayout rllAddUsenum;

  @NonNull
  public final RelativeLayout rllContact;

  @NonNull
  public final RelativeLayout rllFaq;

  @NonNull
  public final RelativeLayout rllFeedback;

  @NonNull
  public final RelativeLayout rllKefu;

  @NonNull
  public final RelativeLayout rllPrivacy;

  @NonNull
  public final RelativeLayout rllShare;

  @NonNull
  public final RelativeLayout rllSystem;

  @NonNull
  public final RelativeLayout rllUsenum;

  @NonNull
  public final RelativeLayout rllUser;

  @NonNull
  public final RelativeLayout rllVersion;

  @NonNull
  public final RelativeLayout rllVip;

  @NonNull
  public final RadioButton settingRb;

  @NonNull
  public final TextView tvAddUsenum;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvUsenum;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ImageView updateIv;

  @NonNull
  public final RelativeLayout updateRel;

  @NonNull
  public final RadioButton videoListRb;

  @NonNull
  public final View viewLine;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Backing value for getVersion; it stays null until setVersion is called, and the subclass
   * writes it before it marks the binding dirty.
   */
  @Bindable
  protected String mVersion;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and
   * ActivityMainBindingImpl passes 0. Many parameters share a type, for example the fourteen
   * ImageView ones, so callers must keep this exact order; swapping two still compiles but wires
   * the wrong view to a field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adComment, RelativeLayout adRel, LinearLayout adRelSamll, Switch adsw,
      LinearLayout bannerViewContainer, DrawerLayout drawerLayout, ImageView ivAccelerate,
      ImageView ivAddUsenum, ImageView ivAgreement, ImageView ivComment, ImageView ivEnconding,
      ImageView ivKefu, ImageView ivLetter, ImageView ivLock, ImageView ivOpinion,
      ImageView ivPolicy, ImageView ivUsenum, ImageView ivVip, RadioGroup mainRb,
      RadioButton meitikuRb, LinearLayout oe, RelativeLayout rllAddUsenum,
      RelativeLayout rllContact, RelativeLayout rllFaq, RelativeLayout rllFeedback,
      RelativeLayout rllKefu, RelativeLayout rllPrivacy, RelativeLayout rllShare,
      RelativeLayout rllSystem, RelativeLayout rllUsenum, RelativeLayout rllUser,
      RelativeLayout rllVersion, RelativeLayout rllVip, RadioButton settingRb,
      TextView tvAddUsenum, TextView tvLoginOut, TextView tvUsenum, TextView tvVersion,
      ImageView updateIv, RelativeLayout updateRel, RadioButton videoListRb, View viewLine,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adComment = adComment;
    this.adRel = adRel;
    this.adRelSamll = adRelSamll;
    this.adsw = adsw;
    this.bannerViewContainer = bannerViewContainer;
    this.drawerLayout = drawerLayout;
    this.ivAccelerate = ivAccelerate;
    this.ivAddUsenum = ivAddUsenum;
    this.ivAgreement = ivAgreement;
    this.ivComment = ivComment;
    this.ivEnconding = ivEnconding;
    this.ivKefu = ivKefu;
    this.ivLetter = ivLetter;
    this.ivLock = ivLock;
    this.ivOpinion = ivOpinion;
    this.ivPolicy = ivPolicy;
    this.ivUsenum = ivUsenum;
    this.ivVip = ivVip;
    this.mainRb = mainRb;
    this.meitikuRb = meitikuRb;
    this.oe = oe;
    this.rllAddUsenum = rllAddUsenum;
    this.rllContact = rllContact;
    this.rllFaq = rllFaq;
    this.rllFeedback = rllFeedback;
    this.rllKefu = rllKefu;
    this.rllPrivacy = rllPrivacy;
    this.rllShare = rllShare;
    this.rllSystem = rllSystem;
    this.rllUsenum = rllUsenum;
    this.rllUser = rllUser;
    this.rllVersion = rllVersion;
    this.rllVip = rllVip;
    this.settingRb = settingRb;
    this.tvAddUsenum = tvAddUsenum;
    this.tvLoginOut = tvLoginOut;
    this.tvUsenum = tvUsenum;
    this.tvVersion = tvVersion;
    this.updateIv = updateIv;
    this.updateRel = updateRel;
    this.videoListRb = videoListRb;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  /**
   * ActivityMainBindingImpl stores the value, sets dirty bit 0x1, notifies listeners and schedules
   * a rebind that writes the string into tvVersion.
   */
  public abstract void setVersion(@Nullable String version);

  @Nullable
  public String getVersion() {
    // Returns the last value given to setVersion, not the current text of tvVersion.
    return mVersion;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component, so both paths end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params are applied to the inflated root, and attachToRoot
    // decides whether the new view is also added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is not attached to anything and
    // the caller must add it to a parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from activity_main instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind call creates the binding class for the layout id it is
    // given, here activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
