/*
 * Maps a RealmList of RealmString to and from a JSON array of strings, wrapping or unwrapping each
 * element in order.
 */
package com.zhihu.daily.library.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zhihu.daily.library.model.RealmString;

import io.realm.RealmList;

import java.lang.reflect.Type;

public class RealmStringListAdapter implements JsonDeserializer<RealmList<RealmString>>, JsonSerializer<RealmList<RealmString>> {
    @Override
    public JsonElement serialize(RealmList<RealmString> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray array = new JsonArray();

        // Each element is written as its plain value, so the list serializes as ["a","b"] and not
        // as an array of objects.
        for (RealmString d : src) {
            array.add(context.serialize(d.realmGet$val()));
        }
        return array;
    }

    @Override
    public RealmList<RealmString> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The list is unmanaged; an empty JSON array gives an empty list, and a value that is not
        // an array makes getAsJsonArray throw.
        RealmList<RealmString> list = new RealmList<>();

        JsonArray array = json.getAsJsonArray();

        for (JsonElement e : array) {
            // Input ["a","b"] gives two RealmString objects in that order.
            RealmString realmString = new RealmString(e.getAsString());
            list.add(realmString);
        }

        return list;
    }
}
