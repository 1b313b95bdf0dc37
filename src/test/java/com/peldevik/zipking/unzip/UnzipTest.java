/*
 * End-to-end tests for finding and extracting archives. FileListActivity scans storage for
 * archives and filters them by search, and UnzipFileListActivity browses folders. UnzipActivity
 * extracts into smkj/unzip/<archive name>, asks for passwords and browses the result. Saving the
 * result spends a use unless the account is VIP, and a saved folder has its own more menu. Every
 * activity goes through start, which records its controller for destroy and for
 * controllers.get(0). Scans and extraction finish off the main thread, so checks poll with
 * waitFor.
 */
package com.peldevik.zipking.unzip;

import static com.peldevik.zipking.Ui.idle;
import static com.peldevik.zipking.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevik.zipking.Phone;
import com.peldevik.zipking.R;
import com.peldevik.zipking.Ui;
import com.peldevik.zipking.model.FileInfo;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.FileDetailActivity;
import com.peldevik.zipking.ui.activity.FileListActivity;
import com.peldevik.zipking.ui.activity.UnzipActivity;
import com.peldevik.zipking.ui.activity.UnzipFileListActivity;
import com.peldevik.zipking.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.login.UserUtil;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UnzipTest {
    /**
     * External storage, where archives are placed and smkj/unzip receives output.
     */
    private File root;
    /**
     * Cache folder holding notes.txt and photos/a.txt, which zip packs into every archive.
     */
    private File source;
    /**
     * Controllers in start order; tests that start MainActivity first reach it as element 0.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Phone.freshInstall();
        root = Environment.getExternalStorageDirectory();
        source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "src");
        write(new File(source, "notes.txt"), "hello");
        write(new File(source, "photos/a.txt"), "deep");
    }

    @Test
    public void addButtonListsEveryArchiveAndSearchFromPathBrowsesFolders() throws Exception {
        // Storage holds two encrypted zips, a text file, a .7z that is really text, and a .zip
        // that is not a zip.
        zip(new File(root, "Download/trip.zip"), Zip4jConstants.ENC_METHOD_STANDARD, "pw1234");
        write(new File(root, "Download/memo.txt"), "x");
        write(new File(root, "docs/deep/old.7z"), "x");
        write(new File(root, "docs/deep/broken.zip"), "not a zip");
        zip(new File(root, "docs/deep/secret.zip"), Zip4jConstants.ENC_METHOD_STANDARD, "pw1234");
        SharedPreferencesUtil.setParam("secret.zip", "pw1234");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.iv_add).performClick();
        Activity list = start(FileListActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> !names(list).isEmpty());
        // The scan lists .zip and .7z names whatever their content and skips memo.txt; sorting
        // removes the scan's order.
        assertEquals(Arrays.asList("broken.zip", "old.7z", "secret.zip", "trip.zip"), sorted(names(list)));
        ((EditText) list.findViewById(R.id.search_ed)).setText(" TRIP ");
        waitFor(() -> names(list).size() == 1);
        assertEquals(Arrays.asList("trip.zip"), names(list));
        tap(list, "trip.zip");
        String trip = new File(root, "Download/trip.zip").getAbsolutePath();
        assertEquals(trip, unzipIntent(list).getStringExtra("path"));

        list.findViewById(R.id.serar_from_path).performClick();
        Intent browse = shadowOf(list).getNextStartedActivity();
        assertEquals(UnzipFileListActivity.class.getName(), browse.getComponent().getClassName());
        Activity folders = start(UnzipFileListActivity.class, browse);
        waitFor(() -> names(folders).size() == 3);
        // Storage's root folders; smkj is there because MainActivity was started.
        assertEquals(Arrays.asList("Download", "docs", "smkj"), sorted(names(folders)));
        // The folder browser hides the tv_next button.
        assertEquals(View.GONE, folders.findViewById(R.id.tv_next).getVisibility());
        tap(folders, "docs");
        waitFor(() -> names(folders).equals(Arrays.asList("deep")));
        tap(folders, "deep");
        waitFor(() -> names(folders).size() == 3);
        // A .7z is handed to the unzip screen, while a .zip that cannot be read is refused with a
        // toast.
        tap(folders, "old.7z");
        assertEquals(new File(root, "docs/deep/old.7z").getAbsolutePath(), unzipIntent(folders).getStringExtra("path"));
        tap(folders, "broken.zip");
        assertEquals("文件已损坏,无法解压", toast());
        // Tapping secret.zip asks for a password in the browser; a wrong one shows a toast and
        // starts nothing.
        tap(folders, "secret.zip");
        answer("pw12345");
        assertEquals("密码错误", toast());
        assertNull(shadowOf(folders).getNextStartedActivity());
        tap(folders, "secret.zip");
        answer("pw1234");
        Intent secret = unzipIntent(folders);
        // The accepted password travels in the "password" extra.
        assertEquals("pw1234", secret.getStringExtra("password"));
        Activity unzipped = start(UnzipActivity.class, secret);
        waitFor(() -> names(unzipped).size() == 2);
        // With the password supplied in the extra, extraction runs without a dialog.
        assertNull(passwordDialog());
        assertEquals("deep", read(new File(root, "smkj/unzip/secret/photos/a.txt")));
        // Each back press goes up one folder; at the root the path label is the storage path plus
        // "/".
        folders.findViewById(R.id.iv_back).performClick();
        assertEquals(Arrays.asList("deep"), names(folders));
        folders.findViewById(R.id.iv_back).performClick();
        assertEquals(Arrays.asList("Download", "docs", "smkj"), sorted(names(folders)));
        assertEquals(root + "/", text(folders, R.id.tv_cur_dir));
        tap(folders, "Download");
        waitFor(() -> names(folders).size() == 2);
        assertEquals(Arrays.asList("memo.txt", "trip.zip"), sorted(names(folders)));
        // A plain text file tapped in the browser gets the same damaged-file toast and no unzip
        // screen.
        tap(folders, "memo.txt");
        assertEquals("文件已损坏,无法解压", toast());
        assertNull(shadowOf(folders).getNextStartedActivity());
        // Opened without the "password" extra, the unzip screen asks for the password itself.
        tap(folders, "trip.zip");
        Activity unzip = start(UnzipActivity.class, unzipIntent(folders));
        waitFor(() -> passwordDialog() != null);
        answer("pw1234");
        waitFor(() -> names(unzip).size() == 2);
        assertEquals("hello", read(new File(root, "smkj/unzip/trip/notes.txt")));
    }

    @Test
    public void archiveScanThatEndsAfterTheScreenShowsFillsTheList() throws Exception {
        // -1 means no encryption.
        zip(new File(root, "Download/trip.zip"), -1, null);
        MainActivity main = start(MainActivity.class, null);
        // The latch holds back background work, so the list screen is up before the scan ends.
        CountDownLatch scan = Ui.slowBackgroundWork();
        main.findViewById(R.id.iv_add).performClick();
        Activity list = start(FileListActivity.class, shadowOf(main).getNextStartedActivity());
        // Releasing the scan late must still fill the list and show the search icon.
        scan.countDown();
        waitFor(() -> names(list).equals(Arrays.asList("trip.zip")));
        assertEquals(View.VISIBLE, list.findViewById(R.id.sousuo_iv).getVisibility());
    }

    @Test
    public void unzipListingsOpenTheFileTappedInASearch() throws Exception {
        File folder = new File(root, "smkj/unzip/trip");
        write(new File(folder, "a.txt"), "a");
        write(new File(folder, "b.txt"), "b");
        for (Class<? extends Activity> type : Arrays.asList(FileListActivity.class, FileDetailActivity.class)) {
            // Both screen types open an unzip output folder from "type", "path" and "showSer".
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", "unzip")
                    .putExtra("path", folder.getPath()).putExtra("showSer", true);
            Activity list = start(type, intent);
            waitFor(() -> names(list).size() == 2);
            // The second name is taken before the search, which narrows the list to that one
            // entry.
            String second = names(list).get(1);
            ((EditText) list.findViewById(R.id.search_ed)).setText(second);
            waitFor(() -> names(list).size() == 1);
            tap(list, second);
            // Tapping the match opens the file itself: the view intent's data ends with
            // trip/<name>.
            assertTrue(shadowOf(list).getNextStartedActivity().getData().toString().endsWith("/trip/" + second));
        }
    }

    @Test
    public void unzipExtractsBrowsesOpensAndSaveSpendsAUse() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        Activity unzip = unzip(zip(new File(root, "Download/trip.zip"), -1, null));
        File out = new File(root, "smkj/unzip/trip");
        // The archive's two top-level entries are listed, and extraction has written them under
        // smkj/unzip/trip.
        assertEquals(Arrays.asList("notes.txt", "photos"), sorted(names(unzip)));
        assertEquals("deep", read(new File(out, "photos/a.txt")));
        tap(unzip, "photos");
        waitFor(() -> names(unzip).equals(Arrays.asList("a.txt")));
        // The path label uses the archive's name, not the output folder's name.
        assertEquals("手机存储:smkj/unzip/trip.zip/photos/", text(unzip, R.id.tv_cur_dir));
        tap(unzip, "a.txt");
        Intent view = shadowOf(unzip).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith("/smkj/unzip/trip/photos/a.txt"));
        unzip.findViewById(R.id.iv_back).performClick();
        assertEquals(Arrays.asList("notes.txt", "photos"), sorted(names(unzip)));

        // Saving shows a success toast and finishes the screen. The fresh-install count drops from
        // 3 to 2, both in the static and on main's label, and main's list gains the trip folder.
        unzip.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals("解压成功", toast());
        assertTrue(unzip.isFinishing());
        assertEquals(2, MainActivity.use_number);
        assertEquals("2", text(main, R.id.tv_usenum));
        assertTrue(names(main).contains("trip"));
        // A saved extraction stays on disk after the screen is gone.
        destroy(unzip);
        assertTrue(new File(out, "notes.txt").isFile());
    }

    @Test
    public void moreMenuSharesRenamesAndDeletesInsideASavedFolder() throws Exception {
        write(new File(root, "smkj/unzip/album/a.txt"), "a");
        write(new File(root, "smkj/unzip/album/b.txt"), "b");
        MainActivity main = start(MainActivity.class, null);
        // A saved folder is opened from main's list and has no tv_next, because it is already
        // saved.
        tap(main, "album");
        Activity unzip = start(UnzipActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> names(unzip).size() == 2);
        assertEquals(View.GONE, unzip.findViewById(R.id.tv_next).getVisibility());

        tap(unzip, "a.txt");
        assertEquals(Intent.ACTION_VIEW, shadowOf(unzip).getNextStartedActivity().getAction());
        more(unzip, "a.txt", R.id.rll_share);
        Intent share = shadowOf(unzip).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        more(unzip, "a.txt", R.id.rll_rename);
        // "b" takes the old file's extension and clashes with b.txt; "c" becomes c.txt and keeps
        // the text "a".
        answer("b");
        assertEquals("文件名已存在", toast());
        more(unzip, "a.txt", R.id.rll_rename);
        answer("c");
        waitFor(() -> sorted(names(unzip)).equals(Arrays.asList("b.txt", "c.txt")));
        assertEquals("a", read(new File(root, "smkj/unzip/album/c.txt")));
        more(unzip, "b.txt", R.id.rll_delete);
        // Delete acts only after the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.app_views_dialog_confirm).performClick();
        waitFor(() -> names(unzip).equals(Arrays.asList("c.txt")));
        assertFalse(new File(root, "smkj/unzip/album/b.txt").exists());
    }

    @Test
    public void wrongPasswordEndsTheUnzipAndRemovesTheExtraction() throws Exception {
        start(MainActivity.class, null);
        File archive = zip(new File(root, "locked.zip"), Zip4jConstants.ENC_METHOD_AES, "pw1234");
        File out = new File(root, "smkj/unzip/locked");
        Activity wrong = startUnzip(archive);
        waitFor(() -> passwordDialog() != null);
        // AES with a wrong answer finishes the screen with a toast; once it is destroyed, the
        // extraction folder is removed.
        answer("nope");
        waitFor(wrong::isFinishing);
        assertEquals("密码不正确", toast());
        destroy(wrong);
        waitFor(() -> !out.exists());
    }

    @Test
    public void leavingWhileTheExtractionRunsAsksNothingMore() throws Exception {
        File archive = zip(new File(root, "locked.zip"), Zip4jConstants.ENC_METHOD_AES, "pw1234");
        CountDownLatch extraction = Ui.slowBackgroundWork();
        Activity unzip = startUnzip(archive);
        // Gives the screen 200 ms of looper time to start the held extraction before it is
        // destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        destroy(unzip);
        extraction.countDown();
        // Real time for the released background thread to finish; idle then runs anything it
        // posted.
        Thread.sleep(1000);
        idle();
        // No password dialog may appear for a screen that is already gone.
        assertNull(passwordDialog());
    }

    @Test
    public void saveSpendsAUseOnlyForNonVipAndOffersMoreWhenNoneAreLeft() throws Exception {
        // Zero uses, so saving is refused: toast and dialog shown, screen still open.
        SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, 0);
        start(MainActivity.class, null);
        File archive = zip(new File(root, "trip.zip"), -1, null);
        Activity none = unzip(archive);
        none.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals("您的免费使用次数已用完", toast());
        assertEquals("获取使用次数", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.app_views_dialog_title)).getText());
        assertFalse(none.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        // Leaving without saving removes the extraction, and the count stays 0.
        none.findViewById(R.id.iv_back).performClick();
        destroy(none);
        waitFor(() -> !new File(root, "smkj/unzip/trip").exists());
        assertEquals(0, MainActivity.use_number);

        // Main is paused and stopped while the unzip screen is in front, then resumed at 986.
        controllers.get(0).pause().stop();
        Activity rewarded = unzip(archive);
        rewarded.findViewById(R.id.tv_next).performClick();
        idle();
        // The dialog's confirm button grants one use, which the save spends immediately, so main
        // shows 0 afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.app_views_dialog_confirm).performClick();
        idle();
        assertEquals("使用次数领取成功", toast());
        assertSaved(rewarded);
        controllers.get(0).restart().start().resume();
        idle();
        assertEquals(0, MainActivity.use_number);

        // A non-VIP account with freeCount 2 can save, and FEED_COUNT then holds 1.
        account(0, 2);
        assertSaved(unzip(archive));
        assertEquals(1, (int) SharedPreferencesUtil.getParam(Contants.FEED_COUNT, 0));
        // A level-4 account saves without changing FEED_COUNT or use_number.
        account(4, 1);
        assertSaved(unzip(archive));
        assertEquals(1, (int) SharedPreferencesUtil.getParam(Contants.FEED_COUNT, 0));
        assertEquals(0, MainActivity.use_number);
    }

    /**
     * Save, then expect the success toast and a finishing screen.
     */
    private void assertSaved(Activity unzip) {
        unzip.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals("解压成功", toast());
        assertTrue(unzip.isFinishing());
    }

    /**
     * Stores an account under a fixed phone number, marks that number logged in, and calls
     * UserUtil.getUserInfo so the next save runs against this account.
     */
    private void account(int level, int freeCount) {
        RuntimeEnvironment.getApplication().getSharedPreferences("adcommon_account_server", 0).edit()
                .putString("account_13800000000", "{\"userLevel\":" + level + ",\"freeCount\":" + freeCount + "}").commit();
        SharedPreferencesUtil.setParam(Contants.IS_LOGIN, true);
        SharedPreferencesUtil.setParam(Contants.USER_ACCOUNT, "13800000000");
        UserUtil.getUserInfo();
    }

    private void write(File file, String text) throws Exception {
        // Parent folders are created first; an existing file is overwritten.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
    }

    /**
     * Passes only "path", so an encrypted archive makes the screen ask for its password.
     */
    private Activity startUnzip(File archive) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnzipActivity.class);
        return start(UnzipActivity.class, intent.putExtra("path", archive.getAbsolutePath()));
    }

    /**
     * Returns once the first entries are listed, meaning extraction has produced output.
     */
    private Activity unzip(File archive) throws Exception {
        Activity unzip = startUnzip(archive);
        waitFor(() -> !names(unzip).isEmpty());
        return unzip;
    }

    private static Dialog passwordDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog with an edit field counts, which tells password and rename dialogs
        // apart from the uses dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.app_views_dialog_edit) != null ? dialog : null;
    }

    private static Intent unzipIntent(Activity from) {
        // Consumes the next started intent and fails unless it targets UnzipActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(UnzipActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Opens the row's more popup, then clicks the given item in the latest popup window.
     */
    private static void more(Activity activity, String name, int action) {
        row(activity, name).findViewById(R.id.iv_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(action).performClick();
        idle();
    }

    /**
     * Fills the latest dialog's edit field and confirms; serves both password and rename prompts.
     */
    private static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.app_views_dialog_edit)).setText(text);
        dialog.findViewById(R.id.app_views_dialog_confirm).performClick();
        idle();
    }


    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String read(File file) throws Exception {
        // Decodes with the platform default charset.
        return new String(Files.readAllBytes(file.toPath()));
    }

    /**
     * Packs notes.txt and the photos folder, so every archive has two top-level entries. An
     * encryption of -1 leaves the archive unencrypted.
     */
    private File zip(File dest, int encryption, String password) throws Exception {
        dest.getParentFile().mkdirs();
        ZipFile zipFile = new ZipFile(dest);
        ZipParameters parameters = new ZipParameters();
        if (encryption != -1) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(encryption);
            parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
            parameters.setPassword(password);
        }
        zipFile.addFile(new File(source, "notes.txt"), parameters);
        zipFile.addFolder(new File(source, "photos"), parameters);
        return dest;
    }

    /**
     * setup runs create, start and resume; recording the controller lets destroy and
     * controllers.get(0) reach it later.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    private void destroy(Activity activity) throws InterruptedException {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                // Every recorded controller for this activity is taken through pause, stop and
                // destroy.
                controller.pause().stop().destroy();
            }
        }
        // Real time for background threads, then idle runs what they posted to the main looper.
        Thread.sleep(300);
        idle();
    }


    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 20 ms sleep plus 20 ms of looper time, about 20 s of real time; the
        // final assert fails if the condition never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static RecyclerView recycler(Activity activity) {
        RecyclerView view = activity.findViewById(R.id.recycler_view);
        // List screens use recycler_view and the unzip screen uses unzip_recycler_view.
        return view != null ? view : activity.findViewById(R.id.unzip_recycler_view);
    }

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView view = recycler(activity);
        if (view.getAdapter() != null) {
            for (Object item : ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData()) {
                // Adapter items are File or FileInfo; a missing adapter yields an empty list.
                names.add((item instanceof File ? (File) item : ((FileInfo) item).getFile()).getName());
            }
        }
        return names;
    }

    private static List<String> sorted(List<String> names) {
        // Sorts the same list in natural order and returns it.
        names.sort(null);
        return names;
    }

    private static View row(Activity activity, String name) {
        RecyclerView view = recycler(activity);
        // The name must be listed; otherwise the position is -1 and no view holder is found.
        int position = names(activity).indexOf(name);
        // A 1080 x 5000 layout binds view holders for every row that fits in that height, so a row
        // can be found without scrolling.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(Activity activity, String name) {
        row(activity, name).performClick();
        idle();
    }
}
