package com.peldevik.zipking.util;

/**
 * The app's preferences: the same store as the common library's SharedPreferencesUtil.
 */
public class SharedPreferencesUtil extends com.zalrotia.adcommon.util.SharedPreferencesUtil {
}
