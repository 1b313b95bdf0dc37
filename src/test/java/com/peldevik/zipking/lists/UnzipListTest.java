/*
 * Tests the unzip list on the function page against real files under smkj/unzip in Robolectric's
 * external storage. setUp makes three folders, one of them nested, and a loose x.txt; the list
 * shows only the folders. The tests drive edit mode with its select, delete, cancel and zip steps,
 * and the per-row menu for rename, path, zip and delete. Zipping is checked through the
 * ZipFileActivity intent: its "data" list of Files and its "file_name", which is the first file's
 * name. The last test withholds all-files access, grants it through the request-code-200 result,
 * and checks that both lists fill and stay filled in a new screen.
 */
package com.peldevik.zipking.lists;

import static com.peldevik.zipking.Ui.idle;
import static com.peldevik.zipking.Ui.toast;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevik.zipking.Phone;
import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.activity.UnzipActivity;
import com.peldevik.zipking.ui.activity.ZipFileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnzipListTest {
    private Application app;
    private File unzipDir;

    @Before
    public void setUp() throws Exception {
        app = Phone.freshInstall();
        unzipDir = new File(Environment.getExternalStorageDirectory(), "smkj/unzip");
        for (String path : new String[]{"d1/f.txt", "d2/sub/g.txt", "d3/h.txt"}) {
            new File(unzipDir, path).getParentFile().mkdirs();
            Files.write(new File(unzipDir, path).toPath(), path.getBytes());
        }
        // x.txt is a plain file, kept out of the list but still listed on disk after each delete.
        Files.write(new File(unzipDir, "x.txt").toPath(), new byte[]{1});
    }

    @Test
    public void editDeleteSelectedThenZipAllSelected() throws Exception {
        ListScreen screen = new ListScreen();
        RecyclerView list = screen.list(R.id.unzip_recycler_view);
        assertEquals(Arrays.asList("d1", "d2", "d3"), names(list));

        screen.tap(R.id.tv_edit);
        assertTrue(bottom(list, R.id.ll_bottom).isShown());
        click(row(list, "d2"));
        assertTrue(checked(list, "d2") && !checked(list, "d1"));
        // Deletion ends off the main thread, so the test waits for two rows. d2 is removed from
        // disk together with its nested sub folder.
        click(bottom(list, R.id.tv_delete));
        confirm();
        ListScreen.waitFor(() -> names(list).size() == 2);
        assertEquals(Arrays.asList("d1", "d3", "x.txt"), files(unzipDir));
        assertEquals(Arrays.asList("d1", "d3"), names(list));
        assertEquals("删除成功", toast());
        // The edit button is back after the delete, which means the page left select mode.
        assertTrue(screen.activity.findViewById(R.id.tv_edit).isShown());

        screen.tap(R.id.tv_edit);
        click(row(list, "d1"));
        // Cancel clears the tick on d1, so reopening edit and tapping zip finds nothing selected.
        screen.tap(R.id.tv_cancle);
        screen.tap(R.id.tv_edit);
        click(bottom(list, R.id.tv_zip));
        assertEquals("请选择要压缩的文件", toast());
        screen.tap(R.id.tv_all_select);
        click(bottom(list, R.id.tv_zip));
        Intent zip = shadowOf(app).getNextStartedActivity();
        assertEquals(ZipFileActivity.class.getName(), zip.getComponent().getClassName());
        List<?> data = (List<?>) zip.getSerializableExtra("data");
        assertEquals(2, data.size());
        assertTrue(data.containsAll(Arrays.asList(new File(unzipDir, "d1"), new File(unzipDir, "d3"))));
        // file_name is the first selected file's name, whichever of d1 and d3 comes first in data.
        assertEquals(((File) data.get(0)).getName(), zip.getStringExtra("file_name"));

        // back from the zip screen, edit leaves the select mode it left: a tap opens, the ticks are gone
        screen.tap(R.id.tv_edit);
        click(row(list, "d1"));
        assertEquals(UnzipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Switching tabs away and back, then entering edit with nothing ticked, makes zip start no
        // activity.
        screen.tab(1);
        screen.tab(0);
        screen.tap(R.id.tv_edit);
        click(bottom(list, R.id.tv_zip));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void moreMenuRenamesShowsPathZipsAndDeletes() throws Exception {
        ListScreen screen = new ListScreen();
        RecyclerView list = screen.list(R.id.unzip_recycler_view);

        menu(list, "d1", R.id.rll_rename);
        // A rename to an existing folder name is refused. The rename to e below moves the folder,
        // and f.txt with it.
        type("d2");
        assertEquals("文件名已存在", toast());
        menu(list, "d1", R.id.rll_rename);
        type("e");
        assertTrue(new File(unzipDir, "e/f.txt").isFile());
        assertEquals(Arrays.asList("d2", "d3", "e"), names(list));

        menu(list, "e", R.id.rll_file_path);
        // The path dialog shows the prefix followed by the folder's absolute path.
        assertEquals("手机存储: " + new File(unzipDir, "e"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        menu(list, "e", R.id.rll_zip);
        Intent zip = shadowOf(app).getNextStartedActivity();
        assertEquals(Collections.singletonList(new File(unzipDir, "e")), zip.getSerializableExtra("data"));
        assertEquals("e", zip.getStringExtra("file_name"));

        menu(list, "d2", R.id.rll_delete);
        confirm();
        ListScreen.waitFor(() -> names(list).size() == 2);
        assertEquals(Arrays.asList("d3", "e", "x.txt"), files(unzipDir));
        assertEquals(Arrays.asList("d3", "e"), names(list));
    }

    @Test
    public void grantingAccessFillsBothLists() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "smkj/zip/a.zip").getParentFile().mkdirs();
        Files.write(new File(Environment.getExternalStorageDirectory(), "smkj/zip/a.zip").toPath(), new byte[]{1});
        // Access is set to MODE_ERRORED before the screen is built, so the unzip list starts
        // empty.
        Phone.allFilesAccess(AppOpsManager.MODE_ERRORED);
        ListScreen screen = new ListScreen();
        RecyclerView unzipList = screen.list(R.id.unzip_recycler_view);
        assertEquals(Collections.emptyList(), names(unzipList));

        click(unzipList.findViewById(R.id.ll_empty));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the one that leads on to the access request, recorded with
        // request code 200.
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        ShadowActivity.IntentForResult request = shadowOf(screen.activity).getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);
        // Access is set to MODE_ALLOWED before the result comes back, so the refresh that the OK
        // result triggers finds the files.
        Phone.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(screen.activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(Arrays.asList("d1", "d2", "d3"), names(unzipList));
        screen.tab(1);
        assertEquals(Collections.singletonList("a.zip"), names(screen.list(R.id.zip_recycler_view)));

        // A new screen shows both lists without asking again.
        ListScreen reopened = new ListScreen();
        assertEquals(Arrays.asList("d1", "d2", "d3"), names(reopened.list(R.id.unzip_recycler_view)));
        assertEquals(Collections.singletonList("a.zip"), names(reopened.list(R.id.zip_recycler_view)));
    }
}
