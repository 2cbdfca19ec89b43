/*
 * Realm-stored image keyed by its URL, with the downloaded bytes in data. Creative links to it,
 * and SplashActivity decodes data into a bitmap.
 */
package com.zhihu.daily.library.model;

import io.realm.RealmImageRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmImage extends RealmObject implements RealmImageRealmProxyInterface {
    @PrimaryKey
    public String url;
    /**
     * Null until bytes are supplied; SplashActivity treats null as no image and shows the default.
     */
    public byte[] data = null;

    public static final String FIELD_URL = "url";
    public static final String FIELD_DATA = "data";

    public RealmImage() {}

    public RealmImage(String url, byte[] data) {
        this.url = url;
        this.data = data;
    }

    @Override
    public byte[] realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$data(byte[] data) {
        this.data = data;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
