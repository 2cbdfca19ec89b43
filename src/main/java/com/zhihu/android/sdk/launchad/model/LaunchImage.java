/*
 * Realm record that caches an image's bytes under its URL as primary key, with a last-use
 * timestamp; the FIELD_ constants name these fields for queries.
 */
package com.zhihu.android.sdk.launchad.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LaunchImage extends RealmObject
{
    public static final String FIELD_IMAGE_URL = "imageUrl";
    public static final String FIELD_DATA = "data";
    public static final String FIELD_LAST_USE_TIME = "lastUseTime";

    @PrimaryKey
    public String imageUrl;
    public byte[] data;
    public long lastUseTime;
}
