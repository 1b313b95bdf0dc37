package com.peldevik.zipking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * What the tests do and read as a user: let the main thread run, read the latest toast.
 */
public final class Ui {

    private Ui() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work and the main thread run until the condition holds, for at most 20 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /**
     * Holds the app's io-thread work until the returned latch opens, as a slow storage scan would, so
     * that it ends after the screen shows. Phone.freshInstall puts the io threads back.
     */
    public static CountDownLatch slowBackgroundWork() {
        CountDownLatch open = new CountDownLatch(1);
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> new Thread(() -> {
            try {
                open.await();
                task.run();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }).start()));
        return open;
    }

    /** The latest toast's text, also when it shows its own view (blankj's toasts do). */
    public static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        return text != null || view == null ? text : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }
}
