/*
 * Shared first step of every media store insert. It fills the common columns, lets the subclass
 * add its own through putColumns, and inserts one row into the given collection, returning the
 * resolver's uri or null.
 */
package com.zhihu.android.picture.util.mediastore;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zhihu.android.picture.util.Logger;

import java.util.Locale;

abstract class MediaStoreBase implements MediaStoreInterface {
    @Override
    public Uri insert(Context context, Uri src, Uri collection, MediaStoreInfo info) {
        Logger.log("MediaStoreAbstract", String.format(Locale.ENGLISH, "Insert image, in-uri: %s, info: %s", src, info.toString()));
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("_display_name", info.getName());
        values.put("mime_type", info.getMimeType());
        values.put("_size", info.getLengthBytes());
        // datetaken is in milliseconds while date_added is in seconds, hence the division. Both
        // record the time of insertion.
        values.put("datetaken", System.currentTimeMillis());
        values.put("date_added", System.currentTimeMillis() / 1000);
        putColumns(values, src, info);
        return resolver.insert(collection, values);
    }

    protected abstract void putColumns(ContentValues contentValues, Uri uri, MediaStoreInfo mediaStoreInfo);
}
