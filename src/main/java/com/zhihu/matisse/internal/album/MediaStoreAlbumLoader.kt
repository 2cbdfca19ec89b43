/*
 * Builds the album list on Android Q and later by querying MediaStore for only id, bucket and MIME
 * columns, then grouping rows into buckets in code. createLoader picks the query URI and filter
 * from SelectionSpec. loadInBackground runs that query, counts items per bucket, and returns a
 * merged cursor: first a synthetic "All" row, then one row per bucket. Content-change
 * notifications are ignored, so the list does not reload by itself when media changes.
 */
package com.zhihu.matisse.internal.album

import android.annotation.TargetApi
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.database.MergeCursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.MediaStore.Files
import android.provider.MediaStore.Images
import android.provider.MediaStore.MediaColumns
import android.provider.MediaStore.Video
import android.util.Log
import androidx.core.os.OperationCanceledException
import androidx.loader.content.CursorLoader
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.entity.SelectionSpec

/**
 *
 * Android Q 上提供的专门加载数据类
 * 
 */

@TargetApi(Build.VERSION_CODES.Q)
class MediaStoreAlbumLoader(
    context:Context,
    fileUri:Uri,
    projection:Array<String>?, selection:String?, selectionArgs: Array<String>?, sortOrder: String?
) : CursorLoader(context, fileUri, projection, selection, selectionArgs, sortOrder) {

    companion object {
        /**
         * Column order matters, because loadInBackground looks columns up by PROJECTION index 0 to
         * 3.
         */
        private val PROJECTION = arrayOf(Files.FileColumns._ID,
                MediaColumns.BUCKET_ID,
                MediaColumns.BUCKET_DISPLAY_NAME,
                MediaColumns.MIME_TYPE)

        /**
         * The images-only and videos-only cases query their own tables with no filter. Otherwise
         * the Files table is filtered to image or video media types. Every case sorts
         * newest-modified first.
         */
        fun createLoader(context: Context): CursorLoader {
            return if (SelectionSpec.getInstance().onlyShowImages()) {
                MediaStoreAlbumLoader(
                        context,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        PROJECTION,
                        null,
                        null,
                        MediaColumns.DATE_MODIFIED + " DESC"
                )
            } else if (SelectionSpec.getInstance().onlyShowVideos()) {
                MediaStoreAlbumLoader(
                        context,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        PROJECTION,
                        null,
                        null,
                        MediaColumns.DATE_MODIFIED + " DESC"
                )
            } else {
                // The two placeholders are bound to the image and video MEDIA_TYPE constants, so
                // other file types are excluded.
                MediaStoreAlbumLoader(
                        context,
                        Files.getContentUri("external"),
                        PROJECTION,
                        Files.FileColumns.MEDIA_TYPE + "=? OR " + Files.FileColumns.MEDIA_TYPE + "=?",
                        arrayOf(Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), Files.FileColumns.MEDIA_TYPE_VIDEO.toString()),
                        MediaColumns.DATE_MODIFIED + " DESC"
                )
            }
        }
    }

    /**
     * Holds one album while rows are read. Its id and thumbUri come from the first row seen for
     * the bucket, which is its newest item under the query's sort order.
     */
    private class AlbumBucket(val id: Long, val thumbUri: Uri, val bucketId: Long, val bucketName: String?) {

        /**
         * Starts at 1 because a bucket is created on its first item, and each later item in it
         * adds 1.
         */
        var count = 1

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlbumBucket) return false
            return bucketId == other.bucketId
        }

        override fun hashCode(): Int {
            return bucketId.hashCode()
        }

        override fun toString(): String {
            return "MediaStoreBucket(id=$id, thumbUri=$thumbUri, bucketId=$bucketId, bucketName=$bucketName)"
        }

    }

    /**
     * Returns null for an empty string or when reading fails. A SQL NULL also ends here, because
     * getString gives null and isEmpty then throws.
     */
    private fun readColumnString(cursor: Cursor, columnIndex: Int): String? {
        return try {
            val readString = cursor.getString(columnIndex)
            if (readString.isEmpty()) {
                null
            } else {
                readString
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun loadInBackground(): Cursor? {
        // A cancelled or failed query leaves media null, and the result then holds only the All
        // row, with count 0 and no cover.
        val media = try {
            super.loadInBackground()
        } catch (e: OperationCanceledException) {
            null
        } catch (e:Exception) {
            e.printStackTrace()
            null
        }

        // The order of this list fixes the merged output: the All row first, then the bucket rows.
        val cursorArray = arrayListOf<Cursor>()
        val allMediaCursor = MatrixCursor(AlbumLoader.COLUMNS)
        val bucketCursor = MatrixCursor(AlbumLoader.COLUMNS)
        cursorArray.add(allMediaCursor)
        cursorArray.add(bucketCursor)

        // Rows come newest first, so this ends up as the URI of the first image or video row.
        var cover: String? = null

        var startTime = System.currentTimeMillis()

        if (media != null) {
            val idIndex = media.getColumnIndex(PROJECTION[0])
            val bucketIdIndex = media.getColumnIndex(PROJECTION[1])
            val bucketNameIndex = media.getColumnIndex(PROJECTION[2])
            val mimeIndex = media.getColumnIndex(PROJECTION[3])

            // This map keeps insertion order, so buckets appear in the order of their newest item.
            // For example, rows in buckets A, B, A give A with count 2, then B with count 1.
            val albumBuckets = linkedMapOf<Long, AlbumBucket>()

            while (media.moveToNext()) {
                val mime = readColumnString(media, mimeIndex) ?: continue
                val id = media.getLong(idIndex)
                val bucketId = media.getLong(bucketIdIndex)
                val bucketName = readColumnString(media, bucketNameIndex)
                // The content URI is rebuilt from the MIME prefix. A row whose MIME type starts
                // with neither "image" nor "video" gets no URI and joins no bucket.
                val baseUri: Uri? = when {
                    mime.startsWith("image") ->
                        Images.Media.getContentUri("external")
                    mime.startsWith("video") ->
                        Video.Media.getContentUri("external")
                    else -> null
                }

                if (baseUri != null) {
                    val uri = ContentUris.withAppendedId(baseUri, id)
                    if (cover == null) {
                        cover = uri.toString()
                    }
                    if (!albumBuckets.containsKey(bucketId)) {
                        albumBuckets[bucketId] = AlbumBucket(id, uri, bucketId, bucketName)
                    } else {
                        albumBuckets[bucketId]?.count = (albumBuckets[bucketId]?.count ?: 0) + 1
                    }
                }
            }

            albumBuckets.forEach {
                with(it.value) {
                    // addRow is positional, so this order has to line up with AlbumLoader.COLUMNS.
                    bucketCursor.addRow(arrayOf(id, bucketId, bucketName, thumbUri, count))
                }
            }
        }
        Log.i("AlbumLoaderQ", "process album costing time of ${System.currentTimeMillis() - startTime}ms, count: ${media?.count}")

        // The count is the raw row count of media, or 0 when the query failed. Cover stays null
        // when no image or video row was read.
        allMediaCursor.addRow(arrayOf(Album.ALBUM_ID_ALL, Album.ALBUM_ID_ALL, "All", cover, media?.count ?: 0))
        // Closing is possible here because the MatrixCursors hold copies of the values.
        media?.close()
        return MergeCursor(cursorArray.toTypedArray())
    }

    /**
     * Kept empty so MediaStore changes do not force this loader to reload.
     */
    override fun onContentChanged() {
        // do nothing
    }
}
