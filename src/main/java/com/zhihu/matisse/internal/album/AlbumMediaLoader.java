/*
 * Builds a CursorLoader over the media store for one album. The shared SelectionSpec picks the
 * table and projection: the images table when only image types are offered, the video table when
 * only video types are, and otherwise the files table filtered to images and videos. Any album
 * other than "All" adds a bucket_id filter. With capture asked for and the album "All",
 * loadInBackground puts a one-row cursor holding the camera cell in front of the query result.
 */
package com.zhihu.matisse.internal.album;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

/**
 * The media of one album, newest first, from the media store table that the spec's types need.
 * "All" with capture on gets the camera cell as its first row.
 */
public class AlbumMediaLoader extends CursorLoader {
    /**
     * Images carry no duration column; Item.valueOf reads duration as 0 when the column is
     * missing.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE};
    private static final String[] MEDIA_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            "duration"};
    private static final String ORDER_BY = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

    private final boolean enableCapture;

    private AlbumMediaLoader(Context context, Uri uri, String[] projection, String selection,
                             String[] selectionArgs, boolean enableCapture) {
        super(context, uri, projection, selection, selectionArgs, ORDER_BY);
        this.enableCapture = enableCapture;
    }

    public static CursorLoader newInstance(Context context, Album album, boolean capture) {
        SelectionSpec spec = SelectionSpec.getInstance();
        Uri uri;
        String[] projection;
        String selection = null;
        String[] selectionArgs = null;
        // These checks read the shared spec, so it must be filled before the loader is made; an
        // empty mimeTypeSet fails both and falls to the files table.
        if (spec.onlyShowImages()) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            projection = IMAGE_PROJECTION;
        } else if (spec.onlyShowVideos()) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            projection = MEDIA_PROJECTION;
        } else {
            uri = MediaStore.Files.getContentUri("external");
            projection = MEDIA_PROJECTION;
            selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)";
            selectionArgs = new String[]{
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        }
        // Appends the bucket filter after any type filter. For a mixed pick the selection becomes
        // "(media_type=? OR media_type=?) AND bucket_id=?" with three args, the bucket id last.
        // For images only it is just "bucket_id=?" with one arg.
        if (!album.isAll()) {
            selection = (selection == null ? "" : selection + " AND ") + "bucket_id=?";
            String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
            if (selectionArgs != null) {
                System.arraycopy(selectionArgs, 0, args, 0, selectionArgs.length);
            }
            args[args.length - 1] = album.getId();
            selectionArgs = args;
        }
        // Only "All" gets the camera cell, even when capture is on.
        return new AlbumMediaLoader(context, uri, projection, selection, selectionArgs,
                capture && album.isAll());
    }

    @Override
    public Cursor loadInBackground() {
        Cursor result = super.loadInBackground();
        if (!enableCapture) {
            return result;
        }
        // The extra cursor takes the loader's own projection so MergeCursor sees the same columns.
        // Indexes 0, 1 and 2 are _ID, MIME_TYPE and SIZE in both projections, and the video
        // projection's duration stays null.
        MatrixCursor captureRow = new MatrixCursor(getProjection());
        Object[] row = new Object[getProjection().length];
        row[0] = Item.ITEM_ID_CAPTURE;
        row[1] = "Capture";
        row[2] = 0;
        captureRow.addRow(row);
        return new MergeCursor(new Cursor[]{captureRow, result});
    }
}
