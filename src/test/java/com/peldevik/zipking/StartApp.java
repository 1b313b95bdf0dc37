package com.peldevik.zipking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches the manifest's launcher activity as a phone would and prints what the
 * screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = Phone.grantStorage();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + launcher.getName());
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() > 0 ? name(view) : "";
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text != null && text.length() > 0 || !id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }
}
