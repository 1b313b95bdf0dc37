/*
 * Resolves layout resource ids and root-view tags to generated binding classes for sixteen
 * layouts, and maps data binding ids to variable names. getDataBinder first turns a resource id
 * into a local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the exact string for that layout before it constructs the matching Impl class. getLayoutId goes
 * the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. The tables and the switch must name the same layouts
 * and tags, because a layout present in one but absent from another is either rejected or never
 * reached.
 */
package com.peldevik.zipking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevik.zipking.databinding.ActivityFileDetailBindingImpl;
import com.peldevik.zipking.databinding.ActivityGongzhonhaoBindingImpl;
import com.peldevik.zipking.databinding.ActivityImportFileBindingImpl;
import com.peldevik.zipking.databinding.ActivityLoginBindingImpl;
import com.peldevik.zipking.databinding.ActivityMainBindingImpl;
import com.peldevik.zipking.databinding.ActivityResetPasswordBindingImpl;
import com.peldevik.zipking.databinding.ActivityUnzipBindingImpl;
import com.peldevik.zipking.databinding.ActivityWebViewBindingImpl;
import com.peldevik.zipking.databinding.ActivityZipFileBindingImpl;
import com.peldevik.zipking.databinding.ChoosePayTypeDialogBindingImpl;
import com.peldevik.zipking.databinding.FragmentFunctionBindingImpl;
import com.peldevik.zipking.databinding.FragmentMyBindingImpl;
import com.peldevik.zipking.databinding.FragmentTransmissionBindingImpl;
import com.peldevik.zipking.databinding.FragmentUnZipBindingImpl;
import com.peldevik.zipking.databinding.FragmentViBindingImpl;
import com.peldevik.zipking.databinding.FragmentZipBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 16 with no gaps. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYFILEDETAIL = 1;
  private static final int LAYOUT_ACTIVITYGONGZHONHAO = 2;
  private static final int LAYOUT_ACTIVITYIMPORTFILE = 3;
  private static final int LAYOUT_ACTIVITYLOGIN = 4;
  private static final int LAYOUT_ACTIVITYMAIN = 5;
  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 6;
  private static final int LAYOUT_ACTIVITYUNZIP = 7;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;
  private static final int LAYOUT_ACTIVITYZIPFILE = 9;
  private static final int LAYOUT_CHOOSEPAYTYPEDIALOG = 10;
  private static final int LAYOUT_FRAGMENTFUNCTION = 11;
  private static final int LAYOUT_FRAGMENTMY = 12;
  private static final int LAYOUT_FRAGMENTTRANSMISSION = 13;
  private static final int LAYOUT_FRAGMENTUNZIP = 14;
  private static final int LAYOUT_FRAGMENTVI = 15;
  private static final int LAYOUT_FRAGMENTZIP = 16;

  /**
   * Maps each layout resource id to its local code. The initial capacity of 16 matches the sixteen
   * puts below, so the array need not grow while the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.activity_file_detail, LAYOUT_ACTIVITYFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.activity_gongzhonhao, LAYOUT_ACTIVITYGONGZHONHAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.activity_import_file, LAYOUT_ACTIVITYIMPORTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.activity_unzip, LAYOUT_ACTIVITYUNZIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.activity_zip_file, LAYOUT_ACTIVITYZIPFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.choose_pay_type_dialog, LAYOUT_CHOOSEPAYTYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.fragment_function, LAYOUT_FRAGMENTFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.fragment_transmission, LAYOUT_FRAGMENTTRANSMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.fragment_un_zip, LAYOUT_FRAGMENTUNZIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.fragment_vi, LAYOUT_FRAGMENTVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.zipking.R.layout.fragment_zip, LAYOUT_FRAGMENTZIP);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.activity_login looks up to
   * 4, the root's tag must then equal "layout/activity_login_0", and the result is a new
   * ActivityLoginBindingImpl over that view. A resource id missing from the lookup returns null
   * and leaves the view untouched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these sixteen, so views from
      // other layouts may carry no tag without error.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with RuntimeException, before any case is
      // tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string. Every case ends in a return or a throw, so none
      // falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILEDETAIL: {
          // The string literal is the receiver, so a tag that is not a String simply compares
          // false instead of failing.
          if ("layout/activity_file_detail_0".equals(tag)) {
            return new ActivityFileDetailBindingImpl(component, view);
          }
          // A tag that is present but does not match is reported with the received value in the
          // message.
          throw new IllegalArgumentException("The tag for activity_file_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGONGZHONHAO: {
          if ("layout/activity_gongzhonhao_0".equals(tag)) {
            return new ActivityGongzhonhaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gongzhonhao is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTFILE: {
          if ("layout/activity_import_file_0".equals(tag)) {
            return new ActivityImportFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNZIP: {
          if ("layout/activity_unzip_0".equals(tag)) {
            return new ActivityUnzipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unzip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZIPFILE: {
          if ("layout/activity_zip_file_0".equals(tag)) {
            return new ActivityZipFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zip_file is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPAYTYPEDIALOG: {
          if ("layout/choose_pay_type_dialog_0".equals(tag)) {
            return new ChoosePayTypeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_pay_type_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNCTION: {
          if ("layout/fragment_function_0".equals(tag)) {
            return new FragmentFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSMISSION: {
          if ("layout/fragment_transmission_0".equals(tag)) {
            return new FragmentTransmissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transmission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNZIP: {
          if ("layout/fragment_un_zip_0".equals(tag)) {
            return new FragmentUnZipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_un_zip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVI: {
          if ("layout/fragment_vi_0".equals(tag)) {
            return new FragmentViBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZIP: {
          if ("layout/fragment_zip_0".equals(tag)) {
            return new FragmentZipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id has no local code, because each of the sixteen codes has a
    // case that returns or throws.
    return null;
  }

  /**
   * The multi-root variant returns null for a null or empty array and does its tag check on the
   * first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected here; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag string back into a layout resource id, returning 0 for a null tag or one
   * that is not in the table. For example, "layout/fragment_zip_0" yields R.layout.fragment_zip,
   * whose local code in INTERNAL_LAYOUT_ID_LOOKUP is 16.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, since unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a data binding id, or null for any id without an entry. With
   * keys 0, 1 and 4, an id of 4 gives "version" while 2 or 3 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: the JVM builds its table only when sKeys is first read, not when the outer
   * mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "baseViewModel");
      sKeys.put(4, "version");
    }
  }

  /**
   * Also a holder class, initialised on first use of sKeys. Its keys are the same sixteen tag
   * strings the getDataBinder cases test, each mapped to the resource id whose local code leads to
   * that case. A new layout therefore needs an entry here, an entry in INTERNAL_LAYOUT_ID_LOOKUP
   * and a case in the switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_file_detail_0", com.peldevik.zipking.R.layout.activity_file_detail);
      sKeys.put("layout/activity_gongzhonhao_0", com.peldevik.zipking.R.layout.activity_gongzhonhao);
      sKeys.put("layout/activity_import_file_0", com.peldevik.zipking.R.layout.activity_import_file);
      sKeys.put("layout/activity_login_0", com.peldevik.zipking.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.peldevik.zipking.R.layout.activity_main);
      sKeys.put("layout/activity_reset_password_0", com.peldevik.zipking.R.layout.activity_reset_password);
      sKeys.put("layout/activity_unzip_0", com.peldevik.zipking.R.layout.activity_unzip);
      sKeys.put("layout/activity_web_view_0", com.peldevik.zipking.R.layout.activity_web_view);
      sKeys.put("layout/activity_zip_file_0", com.peldevik.zipking.R.layout.activity_zip_file);
      sKeys.put("layout/choose_pay_type_dialog_0", com.peldevik.zipking.R.layout.choose_pay_type_dialog);
      sKeys.put("layout/fragment_function_0", com.peldevik.zipking.R.layout.fragment_function);
      sKeys.put("layout/fragment_my_0", com.peldevik.zipking.R.layout.fragment_my);
      sKeys.put("layout/fragment_transmission_0", com.peldevik.zipking.R.layout.fragment_transmission);
      sKeys.put("layout/fragment_un_zip_0", com.peldevik.zipking.R.layout.fragment_un_zip);
      sKeys.put("layout/fragment_vi_0", com.peldevik.zipking.R.layout.fragment_vi);
      sKeys.put("layout/fragment_zip_0", com.peldevik.zipking.R.layout.fragment_zip);
    }
  }
}
