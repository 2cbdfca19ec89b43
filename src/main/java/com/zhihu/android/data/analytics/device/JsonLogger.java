/*
 * Prints an arbitrary payload object to the debug log as flattened "path = value" lines. log
 * checks that analytics is enabled and the payload is non-null. publish then serializes the
 * payload with Jackson and rebuilds it as an org.json tree. On a computation thread it either
 * strips bookkeeping fields or keeps them, then flattens the result. toFlatText and the three
 * flatten helpers recurse through objects and arrays, and each returns its lines as a string that
 * the caller appends.
 */
package com.zhihu.android.data.analytics.device;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zhihu.android.data.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonLogger {

    public Object payload;
    
    public JsonLogger(Object payload) {
        this.payload = payload;
    }
    
    public void log() {
        // The no-argument form takes the stripping path, removing bookkeeping fields before
        // flattening.
        log(false);
    }
    
    public void log(final boolean useFlatText) {
        // This check runs first, so with analytics disabled nothing is logged, not even the null
        // warning.
        if (!Analytics.isEnabled()) {
            return;
        }

        if (this.payload == null) {
            Log.w("ZALOGGABLE", "没有log,因为它是null");
            return;
        }

        publish(useFlatText);
    }

    /**
     * useFlatText only picks the formatting below.
     */
    private void publish(final boolean useFlatText) {
        // Subscription and mapping both run on the computation scheduler, so log returns before
        // anything is printed. A serialization or flattening exception ends in onError, which logs
        // it and prints the stack trace.
        Observable.just(payload)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map(new Function<Object, JSONObject>() {
                @Override public JSONObject apply(Object logMessage) throws Exception {
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                    String json = mapper.writeValueAsString(payload);

                    // Round-tripping through a string produces an org.json tree that the flatten
                    // helpers can walk key by key. Null properties were already omitted, so they
                    // produce no lines.
                    return new JSONObject(json);
                }
            })
            .map(new Function<JSONObject, String>() {
                @Override public String apply(JSONObject logMessage) throws Exception {
                    String text = useFlatText ? toFlatText(logMessage) : removeFields(logMessage);
                    Log.d("ZALOGGABLE", text);

                    return text;
                }
            })
            .subscribe(new Observer<String>() {
                @Override public void onSubscribe(Disposable disposable) {
                }

                @Override public void onNext(String resultText) {
                    // useless here
                }

                @Override public void onError(Throwable e) {
                    Log.e("ZALOGGABLE", "打印log失败");
                    e.printStackTrace();
                }

                @Override public void onComplete() {
                }
            });
    }

    /**
     * Mutates the object in place: drops local_increment_id, seven keys under base, three event
     * links under detail and device under extra, then flattens what remains. Absent or non-object
     * sections are skipped.
     */
    private String removeFields(JSONObject logMessage) throws Exception {
        logMessage.remove("local_increment_id");

        if (logMessage.has("base")) {
            JSONObject base = logMessage.optJSONObject("base");
            if (base != null) {
                base.remove("id");
                base.remove("client");
                base.remove("time");
                base.remove("network");
                base.remove("task_id");
                base.remove("experiment");
                base.remove("ab");
            }
        }

        if (logMessage.has("detail")) {
            JSONObject detail = logMessage.optJSONObject("detail");
            if (detail != null) {
                detail.remove("last_event");
                detail.remove("referrer_event");
                detail.remove("intent_event");
            }
        }

        if (logMessage.has("extra")) {
            JSONObject extra = logMessage.optJSONObject("extra");
            if (extra != null) {
                extra.remove("device");
            }
        }

        return toFlatText(logMessage);
    }

    /**
     * Each top-level key starts a path with an empty prefix, and the value's type picks the
     * helper. For example, {"a":{"b":1,"c":[2,3]}} yields "a.b = 1", "a.c[0] = 2" and "a.c[1] =
     * 3", one per line.
     */
    private String toFlatText(JSONObject obj) throws Exception {
        Iterator<String> it = obj.keys();
        StringBuilder builder = new StringBuilder();
        while (it.hasNext()) {
            String key = it.next();
            Object value = obj.get(key);

            if (value instanceof JSONArray) {
                builder.append(this.flattenArray("", key, (JSONArray) value));
            } else if (value instanceof JSONObject) {
                builder.append(this.flattenObject("", key, (JSONObject) value));
            } else {
                builder.append(this.flattenValue("", key, value));
            }
        }

        return builder.toString();
    }

    /**
     * A non-empty key is appended to the prefix, with a dot only when the prefix is non-empty. An
     * empty key means the prefix already names the element, as it does for array items.
     */
    private String flattenValue(String prefix, String key, Object value) {
        StringBuilder builder = new StringBuilder(prefix);
        // An empty value is dropped when it has a key. An empty array item still prints, as
        // "prefix =  " with two spaces.
        if (TextUtils.isEmpty(value.toString())) {
            if (TextUtils.isEmpty(key)) {
                return prefix + " =  \n";
            } else {
                return "";
            }
        }

        if (TextUtils.isEmpty(key)) {
            builder.append(" = ");
            builder.append(value);
            builder.append("\n");
        } else {
            if (!TextUtils.isEmpty(prefix)) {
                builder.append(".");
            }

            builder.append(key);
            builder.append(" = ");
            builder.append(value);
            builder.append("\n");
        }

        return builder.toString();
    }

    private String flattenObject(String prefix, String key, JSONObject target) throws Exception {
        Iterator<String> it = target.keys();
        StringBuilder builder = new StringBuilder();
        while (it.hasNext()) {
            String objKey = it.next();
            Object value = target.get(objKey);

            String path;
            // An empty key marks an array element whose path is already in prefix; otherwise key
            // is joined to prefix. So flattenObject("a", "b", {x:1}) prints "a.b.x = 1".
            if (TextUtils.isEmpty(key)) {
                path = prefix;
            } else {
                if (TextUtils.isEmpty(prefix)) {
                    path = key;
                } else {
                    path = prefix + "." + key;
                }
            }

            if (value instanceof JSONArray) {
                builder.append(this.flattenArray(path, objKey, (JSONArray) value));
            } else if (value instanceof JSONObject) {
                builder.append(this.flattenObject(path, objKey, (JSONObject) value));
            } else {
                builder.append(this.flattenValue(path, objKey, value));
            }
        }

        String result = builder.toString();
        // An empty object inside an array prints as "a[0] = {}", while an empty keyed object
        // prints nothing at all.
        if (TextUtils.isEmpty(key) && TextUtils.isEmpty(result)) {
            return prefix + " = {}\n";
        }

        return result;
    }

    private String flattenArray(String prefix, String key, JSONArray target) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < target.length(); ++i) {
            String path;
            // The index goes on the key, or on the prefix for nested arrays. Key "c" under prefix
            // "a" gives "a.c[0]", and an array inside key c's array gives "c[0][1]".
            if (TextUtils.isEmpty(key)) {
                path = prefix + "[" + i + "]";
            } else {
                if (TextUtils.isEmpty(prefix)) {
                    path = key + "[" + i + "]";
                } else {
                    path = prefix + "." + key + "[" + i + "]";
                }
            }

            Object value = target.get(i);
            if (value instanceof JSONArray) {
                builder.append(this.flattenArray(path, "", (JSONArray) value));
            } else if (value instanceof JSONObject) {
                builder.append(this.flattenObject(path, "", (JSONObject) value));
            } else {
                builder.append(this.flattenValue(path, "", value));
            }
        }

        String result = builder.toString();
        // Same rule as for objects: only an unkeyed, nested empty array prints "prefix = []".
        if (TextUtils.isEmpty(key) && TextUtils.isEmpty(result)) {
            return prefix + " = []\n";
        }

        return result;
    }
}
