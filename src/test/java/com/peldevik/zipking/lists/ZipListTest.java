/*
 * Robolectric tests for the archive tab of the list screen. They cover edit mode with select-all,
 * cancel and batch delete, and the per-row more menu for share, path, rename, unzip and delete.
 * Each test starts from a fresh install and fills the smkj/zip folder in external storage with
 * archives built by zip4j through archive. Each check compares two things: what is on disk, read
 * with files, and what the RecyclerView shows, read with names. A change to delete or rename must
 * keep the two in step.
 */
package com.peldevik.zipking.lists;

import static com.peldevik.zipking.Ui.toast;
import static com.peldevik.zipking.Ui.waitUntil;
import static com.peldevik.zipking.lists.ListScreen.bottom;
import static com.peldevik.zipking.lists.ListScreen.checked;
import static com.peldevik.zipking.lists.ListScreen.click;
import static com.peldevik.zipking.lists.ListScreen.confirm;
import static com.peldevik.zipking.lists.ListScreen.files;
import static com.peldevik.zipking.lists.ListScreen.menu;
import static com.peldevik.zipking.lists.ListScreen.names;
import static com.peldevik.zipking.lists.ListScreen.row;
import static com.peldevik.zipking.lists.ListScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevik.zipking.Phone;
import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.activity.UnzipActivity;
import com.peldevik.zipking.util.SharedPreferencesUtil;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ZipListTest {
    /**
     * Replaced in setUp for each test; its shadow gives the intents that the list screen starts.
     */
    private Application app;
    /**
     * The folder that the archive tab lists and that archive writes into.
     */
    private File zipDir;

    @Before
    public void setUp() throws Exception {
        app = Phone.freshInstall();
        zipDir = new File(Environment.getExternalStorageDirectory(), "smkj/zip");
        // Created here so that archive can write before the screen first creates the folder.
        zipDir.mkdirs();
    }

    @Test
    public void editSelectAllAndDeleteSelected() throws Exception {
        archive("a.zip", null);
        archive("b.zip", null);
        // The .7z name holds zip content; the list goes by name, so it still shows.
        archive("c.7z", null);
        // A non-archive file stays in the folder but is left off the list: it is missing from the
        // names at 71 and present in the files at 84.
        Files.write(new File(zipDir, "note.txt").toPath(), new byte[]{1});
        ListScreen screen = new ListScreen();
        screen.tab(1);
        RecyclerView list = screen.list(R.id.zip_recycler_view);
        assertEquals(Arrays.asList("a.zip", "b.zip", "c.7z"), names(list));
        ImageView icon = row(list, "a.zip").findViewById(R.id.iv_bg);
        // Waits until a.zip's icon has replaced the loading placeholder, so the edit steps below
        // do not race the icon load.
        waitUntil(() -> icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.loadpicture_icon);

        // Edit mode shows the bottom bar and select-all, and hides each row's more button.
        screen.tap(R.id.tv_edit);
        assertTrue(bottom(list, R.id.ll_bottom).isShown());
        assertTrue(screen.activity.findViewById(R.id.tv_all_select).isShown());
        assertFalse(row(list, "a.zip").findViewById(R.id.iv_more).isShown());
        // In edit mode a row tap toggles its tick instead of opening the archive.
        click(row(list, "b.zip"));
        assertTrue(checked(list, "b.zip"));
        click(bottom(list, R.id.tv_delete));
        confirm();
        assertEquals("删除成功", toast());
        // Only the ticked b.zip is removed; note.txt stays because the list never offered it.
        assertEquals(Arrays.asList("a.zip", "c.7z", "note.txt"), files(zipDir));
        assertEquals(Arrays.asList("a.zip", "c.7z"), names(list));
        // A finished delete leaves edit mode, so the bar hides and the edit button returns.
        assertFalse(bottom(list, R.id.ll_bottom).isShown());
        assertTrue(screen.activity.findViewById(R.id.tv_edit).isShown());

        screen.tap(R.id.tv_edit);
        screen.tap(R.id.tv_all_select);
        assertTrue(checked(list, "a.zip") && checked(list, "c.7z"));
        click(bottom(list, R.id.tv_delete));
        confirm();
        assertEquals(Collections.singletonList("note.txt"), files(zipDir));
        assertEquals(Collections.emptyList(), names(list));
        // Edit on an empty list shows a toast instead of entering edit mode.
        screen.tap(R.id.tv_edit);
        assertEquals("暂无文件", toast());
    }

    @Test
    public void cancelDropsTheSelectionSoDeleteTakesOnlyWhatIsTicked() throws Exception {
        archive("a.zip", null);
        archive("b.zip", null);
        archive("c.zip", null);
        ListScreen screen = new ListScreen();
        screen.tab(1);
        RecyclerView list = screen.list(R.id.zip_recycler_view);
        // Select all, then untick b.zip, then cancel; cancel must clear every tick, not just the
        // bar.
        screen.tap(R.id.tv_edit);
        screen.tap(R.id.tv_all_select);
        click(row(list, "b.zip"));
        screen.tap(R.id.tv_cancle);

        // Nothing is ticked after the cancel, so delete is refused with a toast and all three
        // files remain.
        screen.tap(R.id.tv_edit);
        click(bottom(list, R.id.tv_delete));
        confirm();
        assertEquals("请选择要删除的文件", toast());
        assertEquals(Arrays.asList("a.zip", "b.zip", "c.zip"), files(zipDir));
        screen.tap(R.id.tv_all_select);
        assertTrue(checked(list, "a.zip") && checked(list, "b.zip") && checked(list, "c.zip"));
        // After select all, tapping c.zip unticks it, so the delete removes only a.zip and b.zip.
        click(row(list, "c.zip"));
        click(bottom(list, R.id.tv_delete));
        confirm();
        assertEquals(Collections.singletonList("c.zip"), files(zipDir));

        // edit again, after a tab change, leaves select mode: a tap opens, and the tick is gone
        screen.tap(R.id.tv_edit);
        // This tick is made before the tab change; the steps below check that it does not survive.
        click(row(list, "c.zip"));
        screen.tab(0);
        screen.tab(1);
        screen.tap(R.id.tv_edit);
        click(row(list, "c.zip"));
        // Outside select mode a row tap starts UnzipActivity.
        assertEquals(UnzipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        screen.tab(0);
        screen.tab(1);
        screen.tap(R.id.tv_edit);
        // Select mode is entered afresh with no ticks, so delete is refused and c.zip stays.
        click(bottom(list, R.id.tv_delete));
        confirm();
        assertEquals("请选择要删除的文件", toast());
        assertEquals(Collections.singletonList("c.zip"), files(zipDir));
    }

    @Test
    public void moreMenuSharesShowsPathRenamesUnzipsAndDeletes() throws Exception {
        // The archive is encrypted, and its password is kept in SharedPreferencesUtil under the
        // file name; rename must move that entry.
        archive("a.v2.zip", "pw");
        SharedPreferencesUtil.setParam("a.v2.zip", "pw");
        archive("b.zip", null);
        ListScreen screen = new ListScreen();
        screen.tab(1);
        RecyclerView list = screen.list(R.id.zip_recycler_view);

        menu(list, "b.zip", R.id.rll_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // Share starts a chooser; the wrapped send intent carries the file as EXTRA_STREAM.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().endsWith("/b.zip"));
        menu(list, "b.zip", R.id.rll_file_path);
        // The path dialog shows a fixed prefix followed by the absolute file path.
        assertEquals("手机存储: " + new File(zipDir, "b.zip"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        menu(list, "a.v2.zip", R.id.rll_rename);
        // The typed name has no extension, so "b" becomes b.zip, which already exists and is
        // refused with a toast.
        type("b");
        assertEquals("文件名已存在", toast());
        menu(list, "a.v2.zip", R.id.rll_rename);
        // a.v2.zip renamed to "c" becomes c.zip: the typed name replaces everything before the
        // final ".zip".
        type("c");
        assertEquals(Arrays.asList("b.zip", "c.zip"), files(zipDir));
        assertEquals(Arrays.asList("b.zip", "c.zip"), names(list));
        // The saved password is now found under the new name.
        assertEquals("pw", SharedPreferencesUtil.getParam("c.zip", ""));

        menu(list, "c.zip", R.id.rll_unzip);
        Intent unzip = shadowOf(app).getNextStartedActivity();
        assertEquals(UnzipActivity.class.getName(), unzip.getComponent().getClassName());
        // The unzip screen gets the archive's absolute path in the "path" extra.
        assertEquals(new File(zipDir, "c.zip").getAbsolutePath(), unzip.getStringExtra("path"));

        menu(list, "b.zip", R.id.rll_delete);
        // Delete from the menu takes effect only after the confirm dialog.
        confirm();
        assertEquals(Collections.singletonList("c.zip"), files(zipDir));
        assertEquals(Collections.singletonList("c.zip"), names(list));
    }

    /**
     * Builds a one-entry zip named name in zipDir. The entry is a cache file whose text is the
     * name, and it is overwritten on every call. A non-null password turns on standard zip
     * encryption.
     */
    private void archive(String name, String password) throws Exception {
        File inner = new File(app.getCacheDir(), "inner.txt");
        Files.write(inner.toPath(), name.getBytes(StandardCharsets.UTF_8));
        ZipParameters parameters = new ZipParameters();
        if (password != null) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            parameters.setPassword(password);
        }
        new ZipFile(new File(zipDir, name)).addFile(inner, parameters);
    }
}
