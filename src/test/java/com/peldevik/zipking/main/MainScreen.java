/*
 * Base class for MainActivity tests. It holds at most one live activity at a time: start closes
 * the previous controller and sets up a new one, and tearDown closes the last. Its helpers locate
 * the drawer and the fragment pages, click and then run pending main-looper work, take started
 * intents from the activity's shadow, and reach the latest dialog. It also reads and edits the
 * account store that the app's account code keeps in shared preferences.
 */
package com.peldevik.zipking.main;

import static com.peldevik.zipking.Ui.idle;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.peldevik.zipking.Phone;
import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.fragment.FunctionFragment;
import com.peldevik.zipking.ui.fragment.MyFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * MainActivity driven as a user would: its drawer, its pages, the dialogs it shows.
 */
abstract class MainScreen {
    /**
     * The phone number the subclasses log in with.
     */
    static final String PHONE = "13800000001";
    /**
     * Replaced on every start; main still points at the last activity after close.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Phone.freshInstall();
    }

    @After
    public void tearDown() {
        close();
    }

    /**
     * Closing first keeps only one MainActivity alive; idle runs the work it posts while starting.
     */
    MainActivity start() {
        close();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        return main;
    }

    void close() {
        // An activity that was never started or is already destroyed is not driven through its
        // lifecycle again.
        if (controller != null && !main.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Cleared so a repeated close does nothing.
        controller = null;
    }


    // the phone's display: the drawer slides only as frames are drawn
    void frames() {
        // Sixty frames of 16 ms advance the main looper by about 960 ms, and each frame is drawn
        // to an offscreen bitmap. The decor view must have a non-zero size, or createBitmap
        // throws.
        View window = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    DrawerLayout drawerLayout() {
        return main.findViewById(R.id.drawer_layout);
    }

    boolean drawerOpen() {
        return drawerLayout().isDrawerOpen(GravityCompat.START);
    }

    View drawer() {
        // The drawer is the DrawerLayout's second child; the first is the content.
        return drawerLayout().getChildAt(1);
    }

    void openDrawer() {
        // The drawer opens from the iv_list button on the function page; frames then lets the
        // slide finish.
        click(page(FunctionFragment.class), R.id.iv_list);
        frames();
    }

    void tab(int id) {
        // Tab ids are looked up from the decor view, so any view in the window can be clicked.
        click(main.getWindow().getDecorView(), id);
    }

    /**
     * Returns the view of the first attached fragment of the given type, or fails with the type's
     * name if none is attached.
     */
    View page(Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    View my() {
        return page(MyFragment.class);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        // idle runs the work the click posted before the caller checks anything.
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Takes the next started intent from the shadow's queue, so each call consumes one, and fails
     * if the click started nothing.
     */
    Intent open(View root, int id) {
        click(root, id);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }


    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or the latest one is hidden; click on that null would
        // throw.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** Taps the add-uses row, then the dialog's button: confirm (免费领取) or cancel (开通VIP). */
    static void addUses(View root, int button) {
        click(root, R.id.rll_add_usenum);
        click(dialog(), button);
    }

    /** Signs in on the my page; an unknown phone registers there. */
    void login(String phone) {
        tab(R.id.setting_rb);
        View my = my();
        ((EditText) my.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) my.findViewById(R.id.edit_password)).setText("secret1");
        // The agreement toggle is the first child of yinsi_rell; it is tapped only while it is
        // visible.
        View agree = ((ViewGroup) my.findViewById(R.id.yinsi_rell)).getChildAt(0);
        if (agree.getVisibility() == View.VISIBLE) {
            agree.performClick();
        }
        click(my, R.id.tv_login);
    }

    /** The account as the account server's own store holds it. */
    static JSONObject account(String phone) throws JSONException {
        // The account must already be stored under "account_" plus the phone number.
        return new JSONObject(server().getString("account_" + phone, null));
    }

    /** The server changes the account, as its own back office would. */
    static void setAccount(String phone, String field, Object value) throws JSONException {
        JSONObject account = account(phone).put(field, value);
        // commit writes synchronously, so the app reads the new value on its next request.
        server().edit().putString("account_" + phone, account.toString()).commit();
    }

    static SharedPreferences server() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("adcommon_account_server", Context.MODE_PRIVATE);
    }
}
