package com.peldevik.zipking;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.peldevik.zipking.ui.MainActivity;
import com.zalrotia.adcommon.bus.LiveDataBus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The phone's part: external storage, and the user granting all-files access (all that Android 15
 * grants an app that targets SDK 34: never the READ/WRITE storage permissions).
 */
public final class Phone {

    private Phone() {
    }

    /**
     * A fresh install for each test: the bus, the use counter, FileProvider's path cache and the
     * io threads are static, and Robolectric keeps statics from one test to the next (each test gets a new
     * external storage folder).
     */
    public static Application freshInstall() throws Exception {
        Field bus = LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveDataBus.get())).clear();
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        MainActivity.use_number = 0;
        RxJavaPlugins.reset();
        return grantStorage();
    }

    public static Application grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        return app;
    }

    /** The user's answer on the all-files access settings page. */
    public static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }
}
