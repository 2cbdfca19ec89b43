/*
 * Checks the album loader against a fixed media store of four image rows in two buckets, newest
 * first. MediaProvider is registered under the media authority and ignores selection and sort
 * order, so every row comes back whatever the loader asks. MatrixCursor takes the loader's
 * projection, so each row's four values must match the columns the loader requests: id, bucket id,
 * bucket name and MIME type. The loader's cursor has an all album first, then Camera and
 * Screenshots.
 */
package com.zhihu.matisse.internal.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class MediaStoreAlbumLoaderTest {

    /** The media store's image table, newest first, as the device would answer the query. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{11L, 7L, "Camera", "image/jpeg"});
            cursor.addRow(new Object[]{10L, 9L, "Screenshots", "image/png"});
            cursor.addRow(new Object[]{9L, 7L, "Camera", "image/jpeg"});
            // With a null MIME type, this row still counts toward the all album's 4, while
            // Screenshots counts only row 10.
            cursor.addRow(new Object[]{8L, 9L, "Screenshots", null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void groupsImagesIntoBucketsAfterAll() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Only JPEG and PNG are chosen here.
        SelectionSpec.getInstance().mimeTypeSet = EnumSet.of(MimeType.JPEG, MimeType.PNG);

        // Called directly, loadInBackground runs on the test thread, so the cursor is ready at
        // once.
        Cursor albums = AlbumLoaderFactory.createAlbumLoader(RuntimeEnvironment.getApplication()).loadInBackground();

        assertEquals(3, albums.getCount());
        assertTrue(albums.moveToFirst());
        Album all = Album.valueOf(albums);
        assertTrue(all.isAll());
        // The raw row total, the row without a MIME type included.
        assertEquals(4, all.getCount());
        // The all album's cover is the newest row, id 11, appended to the external images content
        // URI.
        assertEquals("content://media/external/images/media/11", all.getCoverUri().toString());

        albums.moveToNext();
        Album camera = Album.valueOf(albums);
        // The album id is the bucket id as a string.
        assertEquals("7", camera.getId());
        assertEquals(2, camera.getCount());

        albums.moveToNext();
        Album screenshots = Album.valueOf(albums);
        assertEquals("9", screenshots.getId());
        assertEquals(1, screenshots.getCount());
        albums.close();
    }
}
