/*
 * Carries a cached value with its key, timestamp, class and a flag saying it came from cache. It
 * is built from a JSON cache with fields key, timestamp and result, or from a Parcel. It writes
 * itself to a Parcel in the order flag, key, timestamp, class name, value, and fromParcelCache and
 * the Parcel constructor read the fields back in that same order.
 */
package com.zhihu.android.net.cache;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.zhihu.android.api.util.JsonMapper;

@Keep
public class Result<T> implements Parcelable {
    String key;
    long timestamp;
    T result;
    transient Class<T> clazz;
    /**
     * Filled only when read from a Parcel; getClassName prefers clazz whenever clazz is set.
     */
    String className;
    boolean isCache;

    public Result(Class<T> clazz) {
        this.clazz = clazz;
    }

    public Result(long timestamp, T result, String key, Class<T> clazz) {
        this.timestamp = timestamp;
        this.result = result;
        this.key = key;
        this.clazz = clazz;
    }

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Class<T> getClazz() {
        return clazz;
    }

    public String getClassName() {
        if (clazz != null) {
            return clazz.getName();
        }
        return className;
    }

    public T getResult() {
        return result;
    }


    /**
     * 标记是否是缓存值
     */
    public void setCache(boolean cache) {
        isCache = cache;
    }

    /**
     * 返回true，表示是缓存值
     */
    public boolean isCache() {
        return isCache;
    }

    /**
     * 将 json 缓存转换为 Result
     */
    public static <T> Result<T> fromJsonCache(Class<T> clazz, byte[] data) throws JsonProcessingException {
        JsonNode node = JsonMapper.readValue(data, JsonNode.class);
        Result<T> result = new Result<>(clazz);
        // JsonNode.get returns null for an absent field, so JSON lacking key or timestamp throws
        // NullPointerException here.
        result.key = node.get("key").asText();
        result.timestamp = node.get("timestamp").asLong();
        result.result = JsonMapper.getMapper().treeToValue(node.get("result"), clazz);
        // isCache is true only when a value was decoded; a result that maps to null gives false.
        result.isCache = result.result != null;
        return result;
    }

    /**
     * 将 Parcel 缓存转换为 Result
     */
    public static <T extends Parcelable> Result<T> fromParcelCache(Class<T> clazz, byte[] bytes) {
        if (!isParcelable(clazz)) {
            throw new IllegalArgumentException(clazz.getName() + " 必须是一个 Parcelable 的子类");
        }
        Parcel parcel = ParcelUtils.fromBytes(bytes);
        Result<T> result = new Result<>(clazz);
        // This flag is overwritten below by whether a value was actually read.
        result.isCache = parcel.readByte() != 0;
        result.key = parcel.readString();
        result.timestamp = parcel.readLong();
        result.className = parcel.readString();
        // The value is read with clazz's class loader; the className just read does not choose the
        // type.
        result.result = parcel.readParcelable(clazz.getClassLoader());
        // The parcel goes back to the pool here, so it must not be touched after this line.
        parcel.recycle();
        result.isCache = result.result != null;
        return result;
    }

    private static boolean isParcelable(Class clazz) {
        if (clazz == null) {
            throw new NullPointerException("class 字段不能为空");
        }
        return Parcelable.class.isAssignableFrom(clazz);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(isCache ? (byte) 1 : (byte) 0);
        dest.writeString(this.key);
        dest.writeLong(this.timestamp);
        dest.writeString(this.getClassName());
        // isParcelable throws NullPointerException when clazz is null, so a Result without a class
        // cannot be written; a non-Parcelable class writes no value.
        if (isParcelable(clazz)) {
            dest.writeParcelable((Parcelable) this.result, flags);
        }
    }

    protected Result(Parcel in) {
        this.isCache = in.readByte() != 0;
        this.key = in.readString();
        this.timestamp = in.readLong();
        this.className = in.readString();
        // If className cannot be loaded, the exception is swallowed, leaving clazz null and result
        // unset while the earlier fields stay filled.
        try {
            clazz = (Class<T>) Class.forName(className);
            if (isParcelable(clazz)) {
                this.result = in.readParcelable(clazz.getClassLoader());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Lets Android rebuild a Result from a Parcel through the protected constructor; the raw type
     * drops T.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

}
