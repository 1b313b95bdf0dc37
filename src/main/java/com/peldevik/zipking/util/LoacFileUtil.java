/*
 * Queries the platform media store for video, image and audio items on external storage and turns
 * each row's file-path column into a File. Each of the three methods runs the same steps with its
 * own URI, projection and sort order: query on the calling thread, walk the cursor, close it and
 * return the list. Results come newest first by date added. Any exception is swallowed, and
 * whatever was collected before it is returned, which may be an empty list.
 */
package com.peldevik.zipking.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoacFileUtil {
    /**
     * The sort clause is passed straight to the query and puts the newest DATE_ADDED first.
     */
    private static final String SORTED_ORDER_DEFAULT_AUDIO = MediaStore.Audio.Media.DATE_ADDED + " desc";
    /**
     * Only the DATA column is requested; each File is built from that path.
     */
    private static final String[] PROJECTION_AUDIO_DEFAULT =
            {
                    MediaStore.Audio.Media.DATA
            };
    private static final String SORTED_ORDER_DEFAULT_VIDEO = MediaStore.Video.Media.DATE_ADDED + " desc";
    private static final String[] PROJECTION_VIDEO_DEFAULT =
            {
                    MediaStore.Video.Media.DATA
            };

    private static final String SORTED_ORDER_DEFAULT_PIC = MediaStore.Images.Media.DATE_ADDED + " desc";
    private static final String[] PROJECTION_PIC_DEFAULT =
            {
                    MediaStore.Images.Media.DATA
            };


    /**
     * 从系统获取视频文件
     */
    public static List<File> getLocalVideoFileSync(Context context) {
        List<File> videoFiles = new ArrayList<File>();
        try {
            // There is no selection, so every video row on external storage is returned, and the
            // call blocks until the query completes.
            Cursor videoCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION_VIDEO_DEFAULT, null, null, SORTED_ORDER_DEFAULT_VIDEO);
            if (videoCursor != null) {
                while (videoCursor.moveToNext()) {
                    // If a row's path is null, the File constructor throws and the catch returns
                    // the files collected so far.
                    videoFiles.add(new File(videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA))));
                }
                videoCursor.close();
            }
        } catch (Exception e) {
        }

        // Never null: the list is empty when the cursor is null or the query throws before any row
        // is read.
        return videoFiles;
    }

    /**
     * 从系统获取图片文件
     */
    public static List<File> getLocalPicFileSync(Context context) {

        List<File> picFiles = new ArrayList<File>();
        try {
            Cursor picCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION_PIC_DEFAULT, null, null, SORTED_ORDER_DEFAULT_PIC);
            if (picCursor != null) {
                while (picCursor.moveToNext()) {
                    // The same steps as the video query, with the image URI and projection.
                    picFiles.add(new File(picCursor.getString(picCursor.getColumnIndex(MediaStore.Images.Media.DATA))));
                }
                picCursor.close();
            }

        } catch (Exception e) {
        }


        return picFiles;
    }

    /**
     * 从系统获取音频文件
     */
    public static List<File> getLocalAudioFileSync(Context context) {

        List<File> audioFiles = new ArrayList<File>();
        try {
            Cursor audioCursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION_AUDIO_DEFAULT, null, null, SORTED_ORDER_DEFAULT_AUDIO);
            if (audioCursor != null) {
                while (audioCursor.moveToNext()) {
                    // The same steps as the video query, with the audio URI and projection.
                    audioFiles.add(new File(audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media.DATA))));
                }
                audioCursor.close();
            }
        } catch (Exception e) {

        }
        return audioFiles;
    }
}
