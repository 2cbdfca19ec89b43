/*
 * Builds a Gson instance that turns the server's JSON into Realm model objects: fields declared on
 * RealmObject itself are skipped, a JSON string array maps to RealmList<RealmString>, and a bare
 * string maps to a RealmImage holding that URL. A new instance is built on each call.
 */
package com.zhihu.daily.library.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zhihu.daily.library.model.RealmImage;
import com.zhihu.daily.library.model.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Use this class to create matching gson instance.
 */
public class RealmGsonHelper {
    public static Gson create() {
        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Skipping RealmObject's own fields leaves Gson with only the model's fields.
                return f.getDeclaringClass().equals(RealmObject.class);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        })
                .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {
                }.getType(), new RealmStringListAdapter())
                .registerTypeAdapter(new TypeToken<RealmImage>() {
                }.getType(), new RealmImageAdapter());
        return builder.create();
    }
}
