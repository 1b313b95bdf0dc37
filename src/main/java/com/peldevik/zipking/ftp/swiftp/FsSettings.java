/*
 * Returns the FTP port saved under PORT_NUMBER in shared preferences, or 2121 when unset.
 */
package com.peldevik.zipking.ftp.swiftp;

import com.peldevik.zipking.util.SharedPreferencesUtil;

public class FsSettings {
    public static final String PORT_NUMBER = "portNum";
    public static final int DEFAULT_PORT_NUMBER = 2121;

    public static int getPortNumber() {
        return (int) SharedPreferencesUtil.getParam(PORT_NUMBER, DEFAULT_PORT_NUMBER);
    }
}
