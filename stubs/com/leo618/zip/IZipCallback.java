// Stand-in for IZipCallback of the leo618 zip library (com.leo618.zip): ZipManager's progress callback.
package com.leo618.zip;

public interface IZipCallback {
    void onStart();

    void onProgress(int percentDone);

    void onFinish(boolean success);
}
