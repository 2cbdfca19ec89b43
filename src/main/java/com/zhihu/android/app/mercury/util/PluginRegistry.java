/*
 * Process-wide registry mapping names to MessageCounters, built lazily through a nested holder
 * class on the first getInstance call; releasePlugin finds an entry through getPlugin and resets
 * its counts but keeps it in the map.
 */
package com.zhihu.android.app.mercury.util;

import android.text.TextUtils;

import com.zhihu.android.app.mercury.metrics.MessageCounters;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginRegistry {

    private Map<String, MessageCounters> plugins;

    private static class Holder {
        private static PluginRegistry INSTANCE = new PluginRegistry();
    }

    private PluginRegistry() {
        plugins = new ConcurrentHashMap<>();
    }

    public static PluginRegistry getInstance() {
        return Holder.INSTANCE;
    }

    public MessageCounters getPlugin(String pluginName) {
        // Besides rejecting "", this keeps null away from ConcurrentHashMap.get, which throws on a
        // null key.
        if (TextUtils.isEmpty(pluginName)) {
            return null;
        }
        return plugins != null ? plugins.get(pluginName) : null;
    }

    public void releasePlugin(String pluginName) {
        MessageCounters plugin = getPlugin(pluginName);
        if (plugin != null) {
            plugin.resetCounts();
        }
    }

}
