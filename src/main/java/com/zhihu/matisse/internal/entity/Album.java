/*
 * Holds one album row as an immutable id, cover uri and name, plus a count that can grow, and
 * travels between screens as a Parcelable. valueOf reads the columns of AlbumLoader.COLUMNS by
 * name, and isAll recognises the "All" album by its id.
 */
package com.zhihu.matisse.internal.entity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zhihu.matisse.internal.album.AlbumLoader;

/**
 * One album (a media store bucket), or "All", read from a row of the album loader.
 */
public class Album implements Parcelable {
    /**
     * The id of the "All" row, compared by isAll.
     */
    public static final String ALBUM_ID_ALL = String.valueOf(-1);

    private final String id;
    private final Uri coverUri;
    private final String displayName;
    /**
     * Not final, because addCaptureCount raises it.
     */
    private long count;

    public Album(String id, Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, so the two must change together.
     */
    protected Album(Parcel in) {
        id = in.readString();
        coverUri = in.readParcelable(Uri.class.getClassLoader());
        displayName = in.readString();
        count = in.readLong();
    }

    /**
     * Reads the row the cursor stands on; its columns are AlbumLoader.COLUMNS.
     */
    public static Album valueOf(Cursor cursor) {
        // A row without a cover gives a null cover uri instead of parsing null.
        String cover = cursor.getString(cursor.getColumnIndex(AlbumLoader.COLUMN_URI));
        return new Album(
                cursor.getString(cursor.getColumnIndex("bucket_id")),
                cover == null ? null : Uri.parse(cover),
                cursor.getString(cursor.getColumnIndex("bucket_display_name")),
                cursor.getLong(cursor.getColumnIndex(AlbumLoader.COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getCount() {
        return count;
    }

    /**
     * The camera entry is shown as one more item of "All".
     */
    public void addCaptureCount() {
        // Makes "All" with the camera cell count as non-empty in isEmpty, even when it holds no
        // media.
        count++;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(coverUri, 0);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
