/*
 * Holds the type and url keys shared by JSON-bound content objects, offers type-name constants and
 * is* checks on type, renders itself as JSON for toString, and converts between model classes by a
 * JSON round trip through JsonMapper. The deprecated get and set reach fields by their
 * @JsonProperty names through reflection, building one FieldCache per runtime class on first use
 * and keeping it in a shared concurrent map. Parcel transfer is handed to ZHObjectParcelHelper
 * from writeToParcel and from the protected Parcel constructor that CREATOR calls.
 */
package com.zhihu.android.api.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.zhihu.android.api.util.JsonMapper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZHObject implements Parcelable, Cloneable {
    public static final String TYPE_ANSWER = "answer";
    public static final String TYPE_ARTICLE = "article";
    public static final String TYPE_COLLECTION = "collection";
    public static final String TYPE_COLUMN = "column";
    public static final Creator<ZHObject> CREATOR = new Creator<ZHObject>() {
        @Override
        public ZHObject createFromParcel(Parcel source) {
            return new ZHObject(source);
        }

        @Override
        public ZHObject[] newArray(int size) {
            return new ZHObject[size];
        }
    };
    public static final String TYPE_EBOOK = "ebook";
    public static final String TYPE_EBOOK_REVIEW = "book_review";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_LIVE_COURSE = "search_course";
    public static final String TYPE_LIVE_SPECIAL = "search_special";
    public static final String TYPE_PEOPLE = "people";
    public static final String TYPE_PIN = "pin";
    public static final String TYPE_PROMOTE_ARTICLE = "promotion";
    public static final String TYPE_PUBLICATION = "publication";
    public static final String TYPE_QUESTION = "question";
    public static final String TYPE_ROUNDTABLE = "roundtable";
    public static final String TYPE_TOPIC = "topic";
    public static final String TYPE_VIDEO = "video";
    /**
     * Shared by all threads and all subclasses and keyed by runtime class, because each FieldCache
     * sees only the fields one class declares itself.
     */
    private static Map<Class, FieldCache> REFLECT_CACHE_HASH_MAP = new ConcurrentHashMap();
    @JsonProperty("type")
    public String type;
    @JsonProperty("url")
    public String url;

    @JsonIgnore
    public String getType() {
        return this.type;
    }

    @Deprecated
    public static <T extends ZHObject> T to(ZHObject obj, Class<T> targetClass, boolean makeCopy) {
        // Without makeCopy this is the two-argument to, which may return obj itself; with it, obj
        // is serialized through toString and parsed into a new targetClass instance, and any
        // exception, a null obj included, is printed and gives null.
        if (!makeCopy) {
            return to(obj, targetClass);
        }
        try {
            return JsonMapper.toJavaObject(obj.toString(), targetClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Deprecated
    public static <T> T to(ZHObject obj, Class<T> targetClass) {
        try {
            // Returns the same object when it already is a targetClass, for example any subclass
            // instance asked for as ZHObject; only otherwise does it convert through JSON.
            if (targetClass.isInstance(obj)) {
                return (T) obj;
            }
            return JsonMapper.toJavaObject(obj.toString(), targetClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T unpackFromObject(Object o, Class<T> targetClass) {
        if (o == null) {
            return null;
        }
        if (targetClass.isInstance(o)) {
            return (T) o;
        }
        try {
            // Other objects are serialized with JsonMapper.toJson and parsed as targetClass;
            // Jackson's JsonProcessingException extends IOException, so a failure in either step
            // returns null, while unchecked exceptions still propagate.
            return JsonMapper.toJavaObject(JsonMapper.toJson(o), targetClass);
        } catch (IOException e) {
            return null;
        }
    }

    @Deprecated
    public static <T> T unpackFromBundle(Bundle b, String key, Class<T> targetClass) {
        // The cast to T is unchecked, so a stored Parcelable of another class surfaces as a
        // ClassCastException where the caller uses the result.
        return b.getParcelable(key);
    }

    @JsonIgnore
    @Deprecated
    public Object get(String fieldName) {
        Object object = null;
        // The FieldCache is built on first use; two threads may both build one and the later put
        // wins, and both map the same names.
        FieldCache fieldCache = REFLECT_CACHE_HASH_MAP.get(getClass());
        if (fieldCache == null) {
            fieldCache = new FieldCache(getClass());
            REFLECT_CACHE_HASH_MAP.put(getClass(), fieldCache);
        }
        // Only fields declared directly in the runtime class are found, so on a subclass
        // get("type") returns null unless that subclass declares its own type field; an unknown
        // name also gives null.
        Field field = fieldCache.fieldByJsonName.get(fieldName);
        if (field == null) {
            return null;
        }
        try {
            object = field.get(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return object;
    }

    @JsonIgnore
    @Deprecated
    public void set(String fieldName, Object value) {
        FieldCache fieldCache = REFLECT_CACHE_HASH_MAP.get(getClass());
        if (fieldCache == null) {
            fieldCache = new FieldCache(getClass());
            REFLECT_CACHE_HASH_MAP.put(getClass(), fieldCache);
        }
        Field field = fieldCache.fieldByJsonName.get(fieldName);
        // Unknown names are silently ignored; a value of the wrong type makes Field.set throw
        // IllegalArgumentException, which is not caught here.
        if (field != null) {
            try {
                field.set(this, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @Deprecated
    public ZHObject clone() {
        try {
            // Object.clone gives a shallow copy, so the new object shares every reference-typed
            // field with this one.
            return (ZHObject) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        // The to methods parse this JSON text; it is null when Jackson cannot serialize the
        // object.
        return toJsonString();
    }

    public String toJsonString() {
        try {
            return JsonMapper.toJson(this);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    @JsonIgnore
    @Deprecated
    public boolean isFeed() {
        // Calling equals on the literal makes each is* check return false when type is null
        // instead of throwing.
        return "feed".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isQuestion() {
        return "question".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isAnswer() {
        return "answer".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isCollection() {
        return "collection".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isTopic() {
        return "topic".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isLink2() {
        return "link".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isColumn() {
        return "column".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isBook() {
        // Matches "book", which differs from TYPE_EBOOK ("ebook"); an ebook type is recognized by
        // isEBook instead.
        return "book".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isArticle() {
        return "article".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isPeople() {
        return "people".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isComment() {
        // Some types, among them comment, message, feed_advert, explore_link, explore_event and
        // search_query_correction, are matched only by literal text; no TYPE_ constant names them.
        return "comment".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isMessage() {
        return "message".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isRoundTable() {
        return TYPE_ROUNDTABLE.equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isFeedAd() {
        return "feed_advert".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isLive() {
        return "live".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isLiveCourse() {
        return TYPE_LIVE_COURSE.equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isLiveSpecial() {
        return TYPE_LIVE_SPECIAL.equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isExploreLink() {
        return "explore_link".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isExploreEvent() {
        return "explore_event".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isEBook() {
        return TYPE_EBOOK.equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isEBookReview() {
        return TYPE_EBOOK_REVIEW.equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isPublication() {
        return "publication".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isPin() {
        return TYPE_PIN.equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isPromotionArticle() {
        return "promotion".equals(this.type);
    }

    @JsonIgnore
    @Deprecated
    public boolean isSearchCorrection() {
        return "search_query_correction".equals(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read back exactly what is written here, in the same order,
        // for CREATOR to rebuild the object.
        ZHObjectParcelHelper.writeToParcel(this, dest, flags);
    }

    public ZHObject() {
    }

    protected ZHObject(Parcel in) {
        ZHObjectParcelHelper.readFromParcel(this, in);
    }

    // Maps each @JsonProperty name of a class to its declared field.
    private static class FieldCache {
        private HashMap<String, Field> fieldByJsonName = new HashMap<>();

        FieldCache(Class clazz) {
            // Covers this class only, not inherited fields; setAccessible lets private annotated
            // fields be read and written later.
            for (Field field : clazz.getDeclaredFields()) {
                field.setAccessible(true);
                JsonProperty annotation = field.getAnnotation(JsonProperty.class);
                // Fields whose @JsonProperty gives no explicit name are skipped, so get and set
                // cannot reach them; if two fields share a name, the one seen last wins.
                if (annotation != null && !TextUtils.isEmpty(annotation.value())) {
                    this.fieldByJsonName.put(annotation.value(), field);
                }
            }
        }
    }
}
