/*
 * Typed helpers over one private preferences file. setParam picks the put method from the value's
 * class, and getParam picks the get method from the default's class. isLogin and isVip are built
 * on getParam.
 */
package com.zalrotia.adcommon.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.zalrotia.adcommon.app.Contants;

/**
 * The app's settings store, shared with com.peldevik.zipking.util.SharedPreferencesUtil. Values
 * are written by their class and read by the class of the default.
 */
public class SharedPreferencesUtil {
    /**
     * Renaming this file would leave every stored setting behind under the old name.
     */
    private static final String FILE_NAME = "zipking_config";

    private static SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        // Types not listed here, such as Double, fall through to toString: 1.5d is stored as "1.5"
        // and must be read with a String default.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object == null) {
            // A null value deletes the key instead of storing anything.
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        editor.apply();
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        // Reading a key stored under another type throws ClassCastException, for example an int
        // read with a String default.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A null default returns null for a missing key.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static boolean isLogin() {
        return (boolean) getParam(Contants.IS_LOGIN, false);
    }

    public static boolean isVip() {
        // Levels 1 and up count only while logged in, so level 2 while logged out gives false.
        return isLogin() && (int) getParam(Contants.USER_LEVEL, 0) >= 1;
    }
}
