/*
 * Helpers shared by the zip-area tests. open builds each activity from the intent the app would
 * start and records its controller in OPEN, and closeAll later destroys any that are still alive.
 * click and tap act on views and then idle the main thread, while names waits for a list's adapter
 * and reads the file name of each row. file writes test files under external storage.
 * MediaStoreProvider is a fake provider registered under the media store authority; it keeps
 * scanned rows in memory and answers queries table by table.
 */
package com.peldevik.zipking.zip;

import static com.peldevik.zipking.Ui.idle;
import static com.peldevik.zipking.Ui.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.ZipFileActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the zip-area tests share: opening screens as the app starts them, and the phone's media store. */
final class Screens {
    /**
     * Every controller open builds, in order; being static, it keeps them across tests until
     * closeAll clears it.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Screens() {
    }

    static MainActivity main() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component, so an intent returned by started can be
            // opened unchanged; an unknown class name fails the test with an AssertionError.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs the lifecycle up to resumed and visible, and idle then runs the work the
            // screen posted while starting.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            OPEN.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Ends the screens a test left open, so none of them hears the next test's bus posts. */
    static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            // Screens that are already destroyed are skipped, so each controller is destroyed at
            // most once.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPEN.clear();
    }

    /** The zip screen as the file list opens it. */
    static ZipFileActivity zipScreen(String name, File... files) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZipFileActivity.class);
        // The files go in as an ArrayList so putExtra takes them as Serializable, the form tests
        // read back with getSerializableExtra("data").
        intent.putExtra("data", new ArrayList<>(Arrays.asList(files)));
        intent.putExtra("file_name", name);
        return open(intent);
    }

    static void zip(ZipFileActivity zip) {
        click(zip, R.id.tv_zip);
        // Zipping counts as done once the zip screen is finishing.
        waitUntil(zip::isFinishing);
    }

    static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent from the queue, so each start can be checked
        // with started only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertTrue(intent.toString(), intent.getComponent().getClassName().equals(expected.getName()));
        return intent;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }



    /** The rows a list screen shows, once its scan has finished. */
    static List<String> names(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // An adapter is taken as the sign that the list's scan finished; until then, names waits.
        waitUntil(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Rows hold either a File or a FileInfo, depending on the list, and both are reduced
            // to the file's name.
            File file = row instanceof File ? (File) row : ((com.peldevik.zipking.model.FileInfo) row).getFile();
            names.add(file.getName());
        }
        return names;
    }

    static List<String> names(Activity activity) {
        return names(activity, R.id.recycler_view);
    }

    static void tap(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int position = names(activity).indexOf(name);
        assertTrue(name + " not shown", position >= 0);
        // The list gets a 1080 by 1920 layout so it creates view holders; a row needs to fall
        // inside that area to have a holder it can click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static File file(String path, String text) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Missing parent folders are created first, and the text is written as UTF-8, so an empty
        // text gives an empty file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** The phone's media store: rows the media scanner inserts, read back newest first. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * These two lists run in parallel: uris at index i is the table that rows at index i was
         * inserted into.
         */
        private final List<Uri> uris = new ArrayList<>();
        private final List<ContentValues> rows = new ArrayList<>();

        static void install() {
            Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        }

        static void scan(Uri table, File file, long dateAdded) {
            ContentValues row = new ContentValues();
            // Only the path and the date are stored, so any other requested column comes back null
            // from query.
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
            RuntimeEnvironment.getApplication().getContentResolver().insert(table, row);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            rows.add(values);
            // The id is the count of rows across all tables after the insert, so the third scan in
            // a test returns table/3.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<ContentValues> found = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                // Tables are matched exactly, so a query on the images table never returns video
                // or audio rows.
                if (uris.get(i).equals(uri)) {
                    found.add(rows.get(i));
                }
            }
            // Rows are sorted only for "date_added desc", in any case; beach at 100 then trip at
            // 200 come back as trip, beach. Any other order keeps insertion order.
            if (sortOrder != null && sortOrder.equalsIgnoreCase(MediaStore.MediaColumns.DATE_ADDED + " desc")) {
                found.sort((a, b) -> Long.compare(b.getAsLong(MediaStore.MediaColumns.DATE_ADDED),
                        a.getAsLong(MediaStore.MediaColumns.DATE_ADDED)));
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : found) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Columns are filled in projection order, and any column not stored is null.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
