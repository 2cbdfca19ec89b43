/*
 * Maps a RealmImage to and from a single JSON string holding its URL.
 */
package com.zhihu.daily.library.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zhihu.daily.library.model.RealmImage;

import java.lang.reflect.Type;

public class RealmImageAdapter implements JsonDeserializer<RealmImage>, JsonSerializer<RealmImage> {

    @Override
    public JsonElement serialize(RealmImage src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src.realmGet$url());
    }

    @Override
    public RealmImage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The new unmanaged image gets only its URL; its data stays null until
        // SplashDownloadService downloads the bytes.
        RealmImage realmImage = new RealmImage();
        realmImage.realmSet$url(json.getAsString());
        return realmImage;
    }
}
