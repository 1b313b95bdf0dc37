/*
 * Provides the steps the account tests share, all against Robolectric views. Views are found
 * either by resource id or by the visible text or hint of a shown field. A label resolves to the
 * nearest EditText or clickable ancestor, so a tap on a label lands on the row that handles it.
 * Every tap and typing step idles the main looper afterwards. account writes an account record
 * straight into the account server's preferences, so a test can log in to accounts it never
 * registered through the UI.
 */
package com.peldevik.zipking.account;

import static com.peldevik.zipking.Ui.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.peldevik.zipking.Phone;
import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.MainActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;

/** What the account tests share: the start, the user's taps and typing, and the account server's store. */
final class Screens {

    private Screens() {
    }

    /**
     * Builds MainActivity through its whole lifecycle after a fresh install, then idles so that
     * posted start-up work runs.
     */
    static MainActivity start() throws Exception {
        Phone.freshInstall();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }


    /**
     * Robolectric records started intents without launching them. This takes the next recorded
     * intent, which consumes it, checks its target class, and builds the activity from that intent
     * so its extras arrive. It fails, naming what was started, if nothing or another activity was
     * started.
     */
    static <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Returns the first attached fragment of the type; its view is null if the fragment has no
     * view yet.
     */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A view by its id, or the field or button that shows the given text or hint. */
    static View find(View root, Object idOrLabel) {
        // Integer means a resource id. Any other argument is cast to String, so passing another
        // type throws ClassCastException.
        View view = idOrLabel instanceof Integer ? root.findViewById((Integer) idOrLabel) : labelled(root, (String) idOrLabel);
        if (view == null) {
            throw new AssertionError("no view " + idOrLabel);
        }
        return view;
    }

    /**
     * Searches depth first, parent before children. A shown TextView whose text or hint equals the
     * label resolves to its nearest EditText-or-clickable ancestor, which may be the view itself.
     * If no such ancestor exists, the search goes on to the next siblings.
     */
    private static View labelled(View view, String label) {
        if (view instanceof TextView && view.isShown() && (label.equals(((TextView) view).getText().toString())
                || ((TextView) view).getHint() != null && label.equals(((TextView) view).getHint().toString()))) {
            for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                if (up instanceof EditText || up.hasOnClickListeners()) {
                    return up;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = labelled(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Ticks the user-agreement box beside the agreement's link. */
    static void agree(View root) {
        // The tick box is taken to be the first child of the row that holds the agreement link.
        ViewGroup row = (ViewGroup) find(root, R.id.yonghu_xieyi).getParent();
        // Clicks only when the box is visible. Each click toggles the box; the helper does not
        // read whether it is already ticked.
        if (row.getChildAt(0).getVisibility() == View.VISIBLE) {
            row.getChildAt(0).performClick();
            idle();
        }
    }

    static void click(View root, Object idOrTag) {
        find(root, idOrTag).performClick();
        idle();
    }

    static void type(View root, Object idOrTag, String text) {
        ((EditText) find(root, idOrTag)).setText(text);
        idle();
    }

    static String text(View root, Object idOrTag) {
        return ((TextView) find(root, idOrTag)).getText().toString();
    }

    /**
     * Checks this view's own visibility only, unlike isShown, which also requires every ancestor
     * to be visible.
     */
    static boolean shown(View root, int id) {
        return find(root, id).getVisibility() == View.VISIBLE;
    }


    /** Logs in on the my page as a user would: phone, password, agreement, login. */
    static void login(View my, String phone, String password) {
        type(my, R.id.edit_phone, phone);
        type(my, R.id.edit_password, password);
        agree(my);
        click(my, R.id.tv_login);
    }

    /** An account as the account server keeps it; level 1 to 3 paid for 30 more days, 4 for good. */
    static void account(String phone, String password, int level) throws Exception {
        // The password is stored as lowercase hex SHA-256 of its UTF-8 bytes. %064x pads the hex
        // to 64 characters, because BigInteger drops leading zeros: a digest starting with byte
        // 0x0a still starts with "0a".
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
        // expireDate is now plus 30 × 86,400,000 ms = 2,592,000,000 ms. That is above the int
        // limit of 2,147,483,647, so the 30L and 86400000L literals keep the product in long.
        // Levels 0 and 4 get an empty string.
        JSONObject account = new JSONObject()
                .put("mobile", phone)
                .put("password", String.format("%064x", new BigInteger(1, digest)))
                .put("userLevel", level)
                .put("expireDate", level >= 1 && level <= 3 ? String.valueOf(System.currentTimeMillis() + 30L * 86400000L) : "")
                .put("freeCount", 2)
                .put("officialCode", "QW3E5R");
        // commit writes synchronously, so the record under "account_" plus the phone is present
        // before the next step reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("adcommon_account_server", Context.MODE_PRIVATE)
                .edit().putString("account_" + phone, account.toString()).commit();
    }
}
