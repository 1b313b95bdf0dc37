/*
 * Robolectric tests that drive the zip screen from start to finish and then check the result on
 * disk, in shared preferences and on the main screen. Each test begins with Phone.freshInstall()
 * and Screens.main(), reads archives from the smkj/zip folder on external storage, and
 * Screens.closeAll() runs after it. The first test sets a password through the dialog and opens
 * the archive with zip4j to read both files back. The second types a name and picks the 7z type.
 * The third signs in and edits the account server's record to check how the free count and the
 * user level change the use counts.
 */
package com.peldevik.zipking.zip;

import static com.peldevik.zipking.Ui.idle;
import static com.peldevik.zipking.Ui.toast;
import static com.peldevik.zipking.zip.Screens.click;
import static com.peldevik.zipking.zip.Screens.file;
import static com.peldevik.zipking.zip.Screens.names;
import static com.peldevik.zipking.zip.Screens.zip;
import static com.peldevik.zipking.zip.Screens.zipScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.peldevik.zipking.Phone;
import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.ZipFileActivity;
import com.peldevik.zipking.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.login.UserUtil;

import net.lingala.zip4j.core.ZipFile;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ZipFileTest {
    /**
     * Phone number that account() uses to build the preference key of the signed-in user's record.
     */
    private static final String PHONE = "13800000000";
    private MainActivity main;
    private File zipDir;

    @Before
    public void setUp() throws Exception {
        // Runs before Screens.main(), so the main screen is built on the state it leaves.
        Phone.freshInstall();
        main = Screens.main();
        // Every archive assertion reads from this folder.
        zipDir = new File(Environment.getExternalStorageDirectory(), "smkj/zip");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void zipWithPasswordWritesTheArchiveAndTheZipListShowsIt() throws Exception {
        // No name is typed and no type is chosen, so the test expects the archive to be
        // report.zip, named after the first argument.
        ZipFileActivity zip = zipScreen("report", file("Docs/report.txt", "hello"), file("Docs/notes.txt", "world"));
        click(zip, R.id.rll_zip_password);
        // Returns the most recently shown dialog, so it is read right after the click that opens
        // the password dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.app_views_dialog_edit)).setText("s3cret");
        dialog.findViewById(R.id.app_views_dialog_confirm).performClick();
        zip(zip);

        // Opens the archive at its expected path with zip4j, independently of the app's own code.
        ZipFile archive = new ZipFile(new File(zipDir, "report.zip"));
        assertTrue(archive.isEncrypted());
        archive.setPassword("s3cret");
        // The extraction target sits beside the zip folder, not inside it.
        File out = new File(zipDir.getParentFile(), "out");
        archive.extractAll(out.getPath());
        // The entries come out flat, as report.txt and notes.txt, so the Docs/ folder of the
        // source files is not stored in the archive.
        assertEquals("hello", new String(Files.readAllBytes(new File(out, "report.txt").toPath())));
        assertEquals("world", new String(Files.readAllBytes(new File(out, "notes.txt").toPath())));
        // The password is kept in shared preferences under the archive's file name.
        assertEquals("s3cret", SharedPreferencesUtil.getParam("report.zip", ""));
        // The app's success toast ("compression succeeded").
        assertEquals("压缩成功", toast());
        // After this single zip on a fresh install, the main screen's use count reads 2.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_usenum)).getText().toString());
        assertEquals(Arrays.asList("report.zip"), names(main, R.id.zip_recycler_view));
    }

    @Test
    public void typedNameAndChosenTypeNameTheArchive() throws Exception {
        ZipFileActivity zip = zipScreen("report", file("Docs/report.txt", "hello"));
        ((EditText) zip.findViewById(R.id.edit_zip_name)).setText("holiday");
        click(zip, R.id.rll_zip_type);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.app_views_zip_type_7z)).setChecked(true);
        dialog.findViewById(R.id.app_views_dialog_confirm).performClick();
        assertEquals("7z", ((TextView) zip.findViewById(R.id.tv_type)).getText().toString());
        zip(zip);

        // The exact listing shows that only holiday.7z was written: the typed name replaces
        // "report" and the chosen type sets the extension.
        assertEquals(Arrays.asList("holiday.7z"), Arrays.asList(zipDir.list()));
        // No password was set, so the archive must not be encrypted.
        assertFalse(new ZipFile(new File(zipDir, "holiday.7z")).isEncrypted());
    }

    @Test
    public void freeCountIsSpentFirstAndVipSpendsNothing() throws Exception {
        // The callbacks are empty; the test checks the login through the state that later steps
        // change.
        UserUtil.login(PHONE, "secret1", new UserUtil.CallBack() {
            public void onSuccess() {
            }

            public void onFail() {
            }

            public void loginFial() {
            }
        }, null);
        // Gives the record one free use.
        account("freeCount", 1);
        zip(zipScreen("a", file("a.txt", "a")));
        // With one free use, the zip spends it: FEED_COUNT goes from 1 to 0 while use_number and
        // the label both stay at 3.
        assertEquals(0, SharedPreferencesUtil.getParam(Contants.FEED_COUNT, -1));
        assertEquals(3, MainActivity.use_number);
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_usenum)).getText().toString());

        // Sets userLevel to 4 on the record. The next zip must leave use_number and
        // SHOW_STIMULATE_NUMBER_STRING at 3 and still write b.zip.
        account("userLevel", 4);
        zip(zipScreen("b", file("b.txt", "b")));
        assertEquals(3, MainActivity.use_number);
        assertEquals(3, SharedPreferencesUtil.getParam(Contants.SHOW_STIMULATE_NUMBER_STRING, -1));
        assertTrue(new File(zipDir, "b.zip").exists());
    }

    /** The account server's record of the signed-in user, changed as the server would change it. */
    private void account(String key, int value) throws Exception {
        SharedPreferences server = main.getSharedPreferences("adcommon_account_server", Context.MODE_PRIVATE);
        // Reads the stored JSON record for PHONE and overwrites or adds the single key.
        JSONObject account = new JSONObject(server.getString("account_" + PHONE, null)).put(key, value);
        server.edit().putString("account_" + PHONE, account.toString()).commit();
        // Makes the app read the changed record again; idle() follows so that nothing is asserted
        // before that work has run.
        UserUtil.getUserInfo();
        idle();
    }
}
