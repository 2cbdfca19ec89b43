/*
 * Handler that forwards each message to a listener held only through a weak reference, so messages
 * are silently dropped once the listener is collected. Instances come only from create. That path
 * calls Handler's no-argument constructor, which binds the handler to the creating thread's
 * looper.
 */
package com.zhihu.android.app.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 利用WeakReference<T>实现的Handler
 */
public class WeakHandler extends Handler {

    private final WeakReference<MessageListener> listenerRef;

    private WeakHandler() {
        this(null);
    }

    private WeakHandler(MessageListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Passing null gives a handler that ignores every message.
     */
    public static WeakHandler create(MessageListener listener) {
        return new WeakHandler(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Reading the reference once into a local keeps the listener from being collected between
        // the check and the call.
        MessageListener listener = listenerRef == null ? null : listenerRef.get();
        if (listener == null) {
            return;
        }
        listener.onMessage(msg);

    }

    /**
     * WeakHandler中的Message的回调接口，处理Handler中的Message，也就是{@link WeakHandler#handleMessage(android.os.Message)}
     *
     */
    public interface MessageListener {
        void onMessage(Message msg);
    }

}
