/*
 * Fans out bridge messages named base/postMessage to every registered MessageListener.
 * shouldIntercept delivers such a message synchronously and returns true, and returns false for
 * every other name. handleEvent and destroy do nothing.
 */
package com.zhihu.android.app.mercury.plugin.message;

import com.zhihu.android.app.mercury.plugin.ActionNameCollector;
import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.webview.WebEventHandler;
import com.zhihu.android.app.mercury.web.Action;

import java.util.Collection;

import org.json.JSONObject;

/**
 * 消息拦截器
 *
 */
public class PostMessageInterceptor implements WebEventHandler {


    @Override
    public boolean shouldIntercept(BridgeMessage bridgeMessage) {
        String messageAction = bridgeMessage.getName();
        if ("base/postMessage".equals(messageAction)) {
            // Listeners run here, inside shouldIntercept, before true is returned.
            postMessage(bridgeMessage);
            return true;
        }
        return false;
    }

    @Action("base/postMessage")
    public void postMessage(BridgeMessage message) {
        Collection<MessageListener> listeners = MessageListenerRegistry.INSTANCE.getListeners();
        JSONObject data = message.getJson();
        // The payload is read once, so every listener receives the same JSONObject instance and
        // sees any change an earlier listener made to it.
        if (listeners != null && listeners.size() > 0) {
            for (MessageListener listener : listeners) {
                if (listener != null) {
                    listener.onMessageReceived(data);
                }
            }
        }
    }

    @Override
    public void filter(ActionNameCollector actionNameCollector) {
        // Must stay the same string as the Action annotation and the check in shouldIntercept.
        actionNameCollector.addAction("base/postMessage");
    }

    @Override
    public void handleEvent(BridgeMessage message) {
        // don't do anything
    }

    @Override
    public void destroy() {
        // don't do anything
    }
}
