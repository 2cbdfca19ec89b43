/*
 * Parses cache bytes in the JSON layout Result.fromJsonCache expects, wrapping any exception in a
 * RuntimeException that readCache catches and turns into an empty Result.
 */
package com.zhihu.android.net.cache;

public class JsonCacheReader<T> extends CacheReader<T> {


    /**
     * @param cacheKey 文件key
     */
    public JsonCacheReader(String cacheKey, Class<T> clazz) {
        super(cacheKey, clazz);
    }

    @Override
    public Result<T> parseCache(byte[] bytes, Class<T> clazz) {
        try {
            return Result.fromJsonCache(clazz, bytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
