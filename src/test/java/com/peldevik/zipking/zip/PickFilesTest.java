/*
 * Robolectric tests of picking files for a zip, from the main screen's zip tab or an open zip
 * screen, through the category screen and a file list, to the zip screen that receives the picks.
 * Each test writes files under external storage, registers media rows with the fake media store
 * where photo, video or music lists read them, then clicks views and taps rows. It checks which
 * activity starts next and what its "data" extra carries. setUp runs Phone.freshInstall and
 * installs the fake provider before each test, and tearDown destroys every screen the test opened.
 */
package com.peldevik.zipking.zip;

import static com.peldevik.zipking.Ui.idle;
import static com.peldevik.zipking.Ui.waitUntil;
import static com.peldevik.zipking.zip.Screens.click;
import static com.peldevik.zipking.zip.Screens.file;
import static com.peldevik.zipking.zip.Screens.names;
import static com.peldevik.zipking.zip.Screens.open;
import static com.peldevik.zipking.zip.Screens.started;
import static com.peldevik.zipking.zip.Screens.tap;
import static com.peldevik.zipking.zip.Screens.zip;
import static com.peldevik.zipking.zip.Screens.zipScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.peldevik.zipking.Phone;
import com.peldevik.zipking.R;
import com.peldevik.zipking.Ui;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.FileListActivity;
import com.peldevik.zipking.ui.activity.ImportFileActivity;
import com.peldevik.zipking.ui.activity.ZipFileActivity;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class PickFilesTest {

    @Before
    public void setUp() throws Exception {
        Phone.freshInstall();
        // The provider must be registered under the media store authority before any scan call,
        // because scan inserts through the content resolver.
        Screens.MediaStoreProvider.install();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void photosPickedOnTheZipTabOpenTheZipScreen() throws Exception {
        File beach = file("DCIM/beach.png", "b");
        File trip = file("DCIM/trip.2020.jpg", "t");
        // The dateAdded values set the newest-first order: trip (200) sorts above beach (100), and
        // the clip at 300 sits in the video table, so the photo list never sees it.
        Screens.MediaStoreProvider.scan(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, beach, 100);
        Screens.MediaStoreProvider.scan(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, trip, 200);
        Screens.MediaStoreProvider.scan(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file("Movies/clip.mp4", "c"), 300);
        MainActivity main = Screens.main();
        // Child 0 of the tab layout is the view holding the tab views, so its child 1 is the
        // second tab, the one this test treats as the zip tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        click(main, R.id.iv_add);
        // started asserts that the next started intent targets the expected class, and open then
        // builds that activity from the same intent, as the app would.
        ImportFileActivity categories = open(started(main, ImportFileActivity.class));
        click(categories, R.id.card_photo);
        FileListActivity photos = open(started(categories, FileListActivity.class));

        // The order follows the provider's date_added desc sort, not the order in which the files
        // were written.
        assertEquals(Arrays.asList("trip.2020.jpg", "beach.png"), names(photos));
        tap(photos, "trip.2020.jpg");
        tap(photos, "beach.png");
        click(photos, R.id.tv_next);

        Intent zip = started(photos, ZipFileActivity.class);
        assertTrue(photos.isFinishing());
        // The extra keeps tap order, trip then beach, not the list's display order.
        assertEquals(Arrays.asList(trip, beach), zip.getSerializableExtra("data"));
        ZipFileActivity screen = open(zip);
        // The default archive name comes from the first pick, "trip.2020.jpg", cut at its first
        // dot to give "trip".
        assertEquals("trip", ((EditText) screen.findViewById(R.id.edit_zip_name)).getText().toString());
        zip(screen);
        assertTrue(categories.isFinishing());
    }

    @Test
    public void addModeHandsThePickToTheOpenZipScreen() throws Exception {
        Screens.main();
        File a = file("Docs/a.txt", "a");
        file("Docs/deep/b.pdf", "b");
        // The zip screen already holds a.txt, so the later pick must join it rather than start a
        // new zip screen.
        ZipFileActivity zip = zipScreen("a", a);
        click(zip, R.id.add_tv);
        ImportFileActivity categories = open(started(zip, ImportFileActivity.class));
        click(categories, R.id.card_doc);
        FileListActivity docs = open(started(categories, FileListActivity.class));
        // In add mode the category screen finishes as soon as the list opens.
        assertTrue(categories.isFinishing());
        tap(docs, "b.pdf");
        click(docs, R.id.tv_next);
        assertTrue(docs.isFinishing());
        // No new activity starts; the pick goes back to the zip screen that is already open.
        assertNull(shadowOf(docs).getNextStartedActivity());

        zip(zip);
        // The archive lists a.txt, then b.pdf: the original file first, then the added one.
        assertEquals(Arrays.asList("a.txt", "b.pdf"), entries("a.zip"));

        // a later zip holds only its own files
        zip(zipScreen("c", file("c.txt", "c")));
        assertEquals(Arrays.asList("c.txt"), entries("c.zip"));
    }

    /**
     * Reads an archive from smkj/zip under external storage and returns its entry names in header
     * order; the cast is needed because getFileHeaders yields untyped elements here.
     */
    private static List<String> entries(String archive) throws Exception {
        List<String> entries = new ArrayList<>();
        for (Object header : new ZipFile(new File(Environment.getExternalStorageDirectory(), "smkj/zip/" + archive)).getFileHeaders()) {
            entries.add(((FileHeader) header).getFileName());
        }
        return entries;
    }

    @Test
    public void eachCategoryListsItsFilesAndLocalFilesBrowsesFolders() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        file("Docs/a.txt", "a");
        file("Docs/deep/b.pdf", "b");
        File apk = file("Download/d.apk", "d");
        File archive = file("Download/old.zip", "z");
        file("Download/tools/x.bin", "x");
        // The hidden .nomedia file must not appear in the root listing checked below.
        file(".nomedia", "");
        Screens.MediaStoreProvider.scan(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file("DCIM/clip.mp4", "c"), 1);
        Screens.MediaStoreProvider.scan(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file("Music/e.mp3", "e"), 1);
        ImportFileActivity categories = open(new Intent(RuntimeEnvironment.getApplication(), ImportFileActivity.class));

        // b.pdf sits in Docs/deep, so the document category has to look inside subfolders; sets
        // are compared because this order isn't asserted.
        assertEquals(set("a.txt", "b.pdf"), set(names(category(categories, R.id.card_doc))));
        assertEquals(Arrays.asList("d.apk"), names(category(categories, R.id.card_apk)));
        assertEquals(Arrays.asList("clip.mp4"), names(category(categories, R.id.card_video)));
        assertEquals(Arrays.asList("e.mp3"), names(category(categories, R.id.card_music)));
        FileListActivity archives = category(categories, R.id.card_zip);
        assertEquals(Arrays.asList("old.zip"), names(archives));
        tap(archives, "old.zip");
        click(archives, R.id.tv_next);
        assertEquals(Arrays.asList(archive), started(archives, ZipFileActivity.class).getSerializableExtra("data"));

        FileListActivity all = category(categories, R.id.card_local);
        TextView path = all.findViewById(R.id.tv_cur_dir);
        assertEquals(set("DCIM", "Docs", "Download", "Music"), set(names(all)));
        // The path label ends with a slash, and it grows to root/Docs/deep/ as folders are
        // entered.
        assertEquals(root + "/", path.getText().toString());
        tap(all, "Docs");
        // A folder's contents load asynchronously, so each tap waits for the new rows before
        // asserting.
        waitUntil(() -> names(all).contains("deep"));
        assertEquals(set("a.txt", "deep"), set(names(all)));
        tap(all, "deep");
        waitUntil(() -> names(all).equals(Arrays.asList("b.pdf")));
        assertEquals(root + "/Docs/deep/", path.getText().toString());
        // The back icon goes up one level, from deep to Docs, and redraws both the rows and the
        // path.
        click(all, R.id.iv_back);
        assertEquals(set("a.txt", "deep"), set(names(all)));
        assertEquals(root + "/Docs/", path.getText().toString());
        tap(all, "a.txt");
        click(all, R.id.tv_next);
        assertEquals(Arrays.asList(new File(root, "Docs/a.txt")), started(all, ZipFileActivity.class).getSerializableExtra("data"));

        // A fresh local list starts at the root again, which is why Download can be tapped
        // straight away.
        FileListActivity again = category(categories, R.id.card_local);
        tap(again, "Download");
        waitUntil(() -> names(again).contains("tools"));
        tap(again, "tools");
        waitUntil(() -> names(again).equals(Arrays.asList("x.bin")));
        // The back key also goes up a folder, from tools to Download, instead of closing the list;
        // idle lets the reload run before the taps.
        again.onBackPressed();
        idle();
        tap(again, "d.apk");
        tap(again, "old.zip");
        click(again, R.id.tv_next);
        // The picks come from one folder, Download, and keep tap order: apk, then archive.
        assertEquals(Arrays.asList(apk, archive), started(again, ZipFileActivity.class).getSerializableExtra("data"));
    }

    @Test
    public void searchMatchesAnyPartOfTheNameIgnoringCase() throws Exception {
        for (String name : new String[] {"Trip-Notes.txt", "trip.pdf", "budget.doc", "a+b.txt", "aab.txt"}) {
            file("Docs/" + name, name);
        }
        FileListActivity docs = category(open(new Intent(RuntimeEnvironment.getApplication(), ImportFileActivity.class)), R.id.card_doc);
        assertEquals(5, names(docs).size());
        EditText search = docs.findViewById(R.id.search_ed);
        // "TRIP" matches both names that contain "trip" in any case, which shows the match ignores
        // case and may fall anywhere in the name.
        assertEquals(set("Trip-Notes.txt", "trip.pdf"), set(searched(search, docs, "TRIP")));
        // The keyword is taken literally: as a regular expression "a+b" would also match the "ab"
        // inside aab.txt, which must stay out.
        assertEquals(set("a+b.txt"), set(searched(search, docs, "a+b")));
        assertEquals(0, searched(search, docs, "zzz").size());
        // Even with no match, the ll_empty view must not be part of the screen.
        assertNull(docs.findViewById(R.id.ll_empty));
        // An empty keyword brings back all five files.
        assertEquals(5, searched(search, docs, "").size());
    }

    @Test
    public void typingBeforeTheScanEndsKeepsTheScreen() throws Exception {
        file("Docs/a.txt", "a");
        ImportFileActivity categories = open(new Intent(RuntimeEnvironment.getApplication(), ImportFileActivity.class));
        // The latch is counted down only after the text is typed and 300 ms pass, and the list
        // must still show a.txt afterwards.
        CountDownLatch scan = Ui.slowBackgroundWork();
        FileListActivity docs = category(categories, R.id.card_doc);
        ((EditText) docs.findViewById(R.id.search_ed)).setText("a");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        scan.countDown();
        assertEquals(Arrays.asList("a.txt"), names(docs));
    }

    @Test
    public void withoutAccessThePromptOpensTheAllFilesPageAndTheGrantFillsTheList() throws Exception {
        // MODE_ERRORED denies all-files access, so the document list comes up empty and shows the
        // ll_empty prompt.
        Phone.allFilesAccess(AppOpsManager.MODE_ERRORED);
        FileListActivity docs = category(open(new Intent(RuntimeEnvironment.getApplication(), ImportFileActivity.class)), R.id.card_doc);
        assertEquals(0, names(docs).size());
        click(docs, R.id.ll_empty);
        // The prompt starts the settings page for a result, and the request is kept so its result
        // can be delivered back.
        ShadowActivity.IntentForResult request = shadowOf(docs).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.getAction());

        // the user allows it on the settings page, and the phone lets the app see its files
        file("Docs/notes.txt", "n");
        Phone.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // The file is written and access is allowed before the result arrives, so the list must
        // reload on RESULT_OK to show notes.txt.
        shadowOf(docs).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitUntil(() -> names(docs).contains("notes.txt"));
    }

    /**
     * Types a keyword, then advances the main looper's clock by 300 ms so work posted with a delay
     * up to that runs before the rows are read.
     */
    private static List<String> searched(EditText search, FileListActivity list, String keyword) {
        search.setText(keyword);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return names(list);
    }

    /**
     * Opens the list behind a category card, failing if the card starts anything but a
     * FileListActivity.
     */
    private static FileListActivity category(ImportFileActivity categories, int card) {
        click(categories, card);
        return open(started(categories, FileListActivity.class));
    }

    /**
     * Both set overloads compare names ignoring order and duplicates.
     */
    private static Set<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    private static Set<String> set(List<String> names) {
        return new HashSet<>(names);
    }
}
