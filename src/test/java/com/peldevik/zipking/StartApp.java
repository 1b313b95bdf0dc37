/*
 * Robolectric test that finds the launcher activity through the manifest's launch intent, sets it
 * up and drains the main looper. It then prints the visible view tree, each closed drawer's
 * contents, any showing dialog and the latest toast. print walks views depth-first and writes only
 * those with an id or text. find returns the first view of a type in depth-first order. name turns
 * ids into resource entry names.
 */
package com.peldevik.zipking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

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
        // Storage access is granted before launch so startup code sees all-files access as
        // allowed.
        Application app = Phone.grantStorage();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest rather than being named here, so the test follows
        // whichever activity is declared as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and making the
        // window visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks that startup posted to the main looper, such as LiveData postValue or
        // toasts posted from other threads, before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + launcher.getName());
        View decor = activity.getWindow().getDecorView();
        print(decor, "", true);
        DrawerLayout drawerLayout = find(decor, DrawerLayout.class);
        for (int i = 0; drawerLayout != null && i < drawerLayout.getChildCount(); i++) {
            View child = drawerLayout.getChildAt(i);
            // A child with layout gravity is a drawer. A closed drawer lies outside the window, so
            // it is printed with onScreen false to list its contents anyway.
            if (((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY
                    && !drawerLayout.isDrawerOpen(child)) {
                System.out.println("== drawer (closed)");
                print(child, "", false);
            }
        }
        // Only the most recently created dialog is checked, and isShowing skips one that was
        // already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "", true);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Prints the views a user sees: shown and, where onScreen, inside the window (pages beside
     * the current one are not).
     */
    private static void print(View view, String indent, boolean onScreen) {
        // On screen, a view must be shown and have a non-empty visible rect. Off screen, invisible
        // or gone views are skipped except the root (empty indent), so a closed drawer still
        // prints.
        if (onScreen ? !view.isShown() || !view.getGlobalVisibleRect(new Rect())
                : view.getVisibility() != View.VISIBLE && !indent.isEmpty()) {
            return;
        }
        // getId > 0 leaves out views without an id (NO_ID is -1).
        String id = view.getId() > 0 ? name(view) : "";
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // A view with either non-empty text or an id gets a line, such as TextView title_tv
        // "Settings".
        if (text != null && text.length() > 0 || !id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are visited even when this view printed nothing, so unnamed containers
                // do not hide their contents.
                print(group.getChildAt(i), indent + "  ", onScreen);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop condition rechecks for ViewGroup, so a leaf view ends the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String name(View view) {
        try {
            // Ids made at runtime have no resource entry and throw NotFoundException, which falls
            // back to "#" plus the number.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }
}
