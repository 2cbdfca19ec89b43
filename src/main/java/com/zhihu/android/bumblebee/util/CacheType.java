package com.zhihu.android.bumblebee.util;

/**
 * The first three values are deprecated; new callers pick among the last five.
 */
public enum CacheType {

    /** @deprecated */
    @Deprecated
    NEVER,
    /** @deprecated */
    @Deprecated
    ALWAYS,
    /** @deprecated */
    @Deprecated
    IF_EXPIRED,

    /** 无缓存*/
    IGNORE_CACHE,
    /** 只缓存*/
    CACHE_ONLY,
    /** 只联网*/
    NETWORK_ONLY,
    /** 缓存优先，缓存不存在 直接访问*/
    CACHE_ELSE_NETWORK,
    /** 联网优先，联网失败 读取缓存*/
    NETWORK_ELSE_CACHE,
    /** 缓存+联网，缓存+联网*/
    CACHE_THEN_NETWORK

}
