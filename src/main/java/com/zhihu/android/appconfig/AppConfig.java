/*
 * Serves typed lookups into a JSON configuration tree that is read lazily from the network cache
 * entry "AppCloudConfigNetCache". getConfig loads that tree under a lock with a second null check.
 * The getters each call getConfig, look up a top-level key and convert the node. No getter throws:
 * the scalar getters return the caller's default, and the object and node getters log the error
 * and return null.
 */
package com.zhihu.android.appconfig;

import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.zhihu.android.api.util.JsonMapper;
import com.zhihu.android.appconfig.model.AppConfigHolder;
import com.zhihu.android.debug.DebugLog;
import com.zhihu.android.net.cache.JsonCacheReader;
import com.zhihu.android.net.cache.Result;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AppConfig {

    private static AtomicReference<JsonNode> config = new AtomicReference<>();
    private static Lock lock = new ReentrantLock();

    // Lazily filled from the network cache on first access.
    static JsonNode getConfig() {
        // Once config is filled, this first check lets readers skip the lock entirely.
        if (config.get() == null) {
            lock.lock();
            try {
                // Checked again under the lock because another thread may have filled config while
                // this one was waiting.
                if (config.get() == null) {
                    loadFromCache();
                }
            } finally {
                lock.unlock();
            }
        }
        return config.get();
    }

    private static void loadFromCache() {
        JsonCacheReader<AppConfigHolder> reader = new JsonCacheReader<>("AppCloudConfigNetCache", AppConfigHolder.class);
        Result<AppConfigHolder> result = reader.readCache();
        // When the cache holds nothing, config stays null, so the next call takes the lock and
        // reads the cache again.
        if (result != null && result.getResult() != null) {
            config.compareAndSet(null, result.getResult().config);
            Log.d("AppConfig", "fill config via cache.");
        }
    }

    public static int getInt(String key, int defaultValue) {
        try {
            // A null config or a missing key raises a NullPointerException, which is caught below;
            // asInt itself returns the default for nodes it cannot convert.
            return getConfig().get(key).asInt(defaultValue);
        } catch (Exception ignore) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            return getConfig().get(key).asBoolean(defaultValue);
        } catch (Exception ignore) {
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        try {
            return getConfig().get(key).asText(defaultValue);
        } catch (Exception ignore) {
            return defaultValue;
        }
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        try {
            JsonNode node = getConfig().get(key);
            return JsonMapper.getMapper().treeToValue(node, clazz);
        } catch (Exception e) {
            DebugLog.error("AppConfig", "getObject error", e);
            return null;
        }
    }

    public static JsonNode getNode(String key) {
        try {
            // Returns null for a missing key; a null config is logged and also yields null.
            return getConfig().get(key);
        } catch (Exception e) {
            DebugLog.error("AppConfig", "getStringByKey error", e);
            return null;
        }
    }
}
