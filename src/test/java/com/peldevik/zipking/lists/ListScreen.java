/*
 * Gives the list tests the function page of MainActivity as a user reaches it. Rows are found by
 * their file-name text among the laid-out children. The more menu is driven through Robolectric's
 * latest popup, and the rename and confirm dialogs through the latest dialog. Each click asserts
 * that the view is shown and then idles the looper. waitFor covers work that ends off the main
 * thread or after a delay, such as deletion.
 */
package com.peldevik.zipking.lists;

import static com.peldevik.zipking.Ui.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The function page of MainActivity as the user sees and taps it. */
final class ListScreen {
    final MainActivity activity;

    /**
     * Builds the activity without a fresh install, so the caller prepares storage and permissions
     * first.
     */
    ListScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    void tab(int index) {
        // The tab layout's first child holds the tab views; index picks one of them.
        click(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(index));
    }

    void tap(int id) {
        click(activity.findViewById(id));
    }

    RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    static View bottom(RecyclerView list, int id) {
        // The edit bar is looked up in the list's parent, since it sits beside the list and not
        // inside it.
        return ((View) list.getParent()).findViewById(id);
    }

    /**
     * Opens a row's more popup, taps one of its items, and checks that the tap closed the popup.
     */
    static void menu(RecyclerView list, String name, int rowId) {
        click(row(list, name).findViewById(R.id.iv_more));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(rowId));
        assertFalse(popup.isShowing());
    }

    static void type(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.app_views_dialog_edit)).setText(text);
        click(dialog.findViewById(R.id.app_views_dialog_confirm));
    }

    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.app_views_dialog_confirm));
    }

    static View row(RecyclerView list, String name) {
        // Searches only children that are laid out, so a row scrolled off screen counts as not
        // shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_file_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not shown");
    }

    static boolean checked(RecyclerView list, String name) {
        return ((CheckBox) row(list, name).findViewById(R.id.checkbox)).isChecked();
    }

    /**
     * Skips children without a name view and sorts the names, so the adapter's order does not
     * matter.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_file_name);
            if (text != null) {
                names.add(text.getText().toString());
            }
        }
        Collections.sort(names);
        return names;
    }

    static List<String> files(File dir) {
        // dir.list returns null when dir is not a directory, and then this line throws.
        List<String> list = new ArrayList<>(Arrays.asList(dir.list()));
        Collections.sort(list);
        return list;
    }


    static void click(View view) {
        // Refuses to click a hidden view, so a test cannot reach a button the user could not see.
        assertTrue(view.isShown());
        view.performClick();
        idle();
    }


    /** Lets background work and delayed posts run until the condition holds, for at most 15 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Advances the looper clock by 100 ms each round, so delayed posts run, and sleeps so
        // background threads can finish. Unlike Ui.waitUntil it does not fail on timeout; the
        // caller's next assertion does.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        idle();
    }
}
