/*
 * Logs any object at error level as its String.valueOf text, so null logs "null".
 */
package com.zalrotia.adcommon.util;

import android.util.Log;

public class KLog {
    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
