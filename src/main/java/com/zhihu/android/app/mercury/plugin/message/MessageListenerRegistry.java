/*
 * Single process-wide set of message listeners; null is refused, and because the backing ArraySet
 * is a set, adding a listener already present returns false.
 */
package com.zhihu.android.app.mercury.plugin.message;

import androidx.collection.ArraySet;

import java.util.Collection;

/**
 * 消息监听器注册
 *
 */
public enum MessageListenerRegistry {

    INSTANCE;

    private ArraySet<MessageListener> listeners = new ArraySet<>();

    public boolean addListener(MessageListener listener) {
        if (listener == null) {
            return false;
        }
        return listeners.add(listener);
    }

    public boolean removeListener(MessageListener listener) {
        if (listener == null) {
            return false;
        }
        return listeners.remove(listener);
    }

    /**
     * Returns the live field itself, so later adds and removes show up in any caller still holding
     * it.
     */
    public Collection<MessageListener> getListeners() {
        return listeners;
    }
}
