// Stand-in for the maker's update server: answers whether a release newer than the caller's version is published; none is.
package com.zalrotia.server;

import java.util.HashMap;
import java.util.Map;

public class UpdateServer {
    /**
     * The latest published release of each app, by package name. Nothing newer than the build is published.
     */
    private static final Map<String, Release> RELEASES = new HashMap<>();

    public static class Release {
        public final int versionCode;
        public final String versionName;

        public Release(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }
    }

    /**
     * Returns the published release newer than versionCode, or null when there is none.
     */
    public static Release checkUpdate(String packageName, int versionCode) {
        Release latest = RELEASES.get(packageName);
        if (latest != null && latest.versionCode > versionCode) {
            return latest;
        }
        return null;
    }
}
