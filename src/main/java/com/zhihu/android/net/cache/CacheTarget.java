/*
 * Base that holds the cache key and result class, which readers use to locate a file and type the
 * Result.
 */
package com.zhihu.android.net.cache;

public abstract class CacheTarget<T> {
    protected String key;
    protected Class<T> clazz;

    /**
     * @param cacheKey 文件key
     */
    public CacheTarget(String cacheKey, Class<T> clazz) {
        this.key = cacheKey;
        this.clazz = clazz;
    }

}
