/*
 * Creates bridge events aimed at a page and routes bridge messages along the WebNode parent chain.
 * Ancestors, from the root down, may intercept a message. If none does, each node handles it,
 * starting with the target. Unless the message is silent, it is then sent back to the target's web
 * side.
 */
package com.zhihu.android.app.mercury;

import com.zhihu.android.app.mercury.web.WebUtil;
import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.webview.WebNode;
import com.zhihu.android.app.mercury.webview.WebPage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public final class EventDispatcher {
    public BridgeMessage createEvent(WebPage page, String module, String action, JSONObject params) {
        // In debug builds an event must be registered before it is sent
        if (WebUtil.isDebug()) {
            // The key has the form module/action, for example base/themeChange. It must already be
            // in MercuryConfig.knownEvents through preregistration or registerEvent.
            String event = module + "/" + action;
            if (!MercuryConfig.knownEvents.contains(event)) {
                String errorMessage = event + "\u6ca1\u6709\u6ce8\u518c\n, \u8bf7\u5148\u8c03\u7528 Mercury.getService().addMercuryEvent(\"" + event + "\");\n";
                WebUtil.e("FATAL", errorMessage + "\u5426\u5219\u4f1a\u5bfc\u81f4 \u5e94\u7528\u5d29\u6e83");
                throw new IllegalArgumentException(errorMessage);
            }
        }
        // Each event gets a fresh random UUID as its callback id and is not silent.
        BridgeMessage message = new BridgeMessage.Builder().silent(false).module(module).action(action).type(module + "/" + action).params(params).callbackId(UUID.randomUUID().toString()).target(page).build();
        // This checks the host's debug flag rather than WebUtil's, although setDebug sets both.
        // When debug is off, a null page just returns the message unsent.
        if (page == null && MercuryProvider.getHost().isDebug()) {
            throw new IllegalArgumentException("page cannot be null");
        }
        if (page != null) {
            page.sendToWeb(message);
        }
        return message;
    }

    public void dispatchEvent(BridgeMessage message) {
        WebNode node = message.getTarget();
        if (node != null) {
            // The chain runs from the target up to the root. For a page under a session under the
            // host, it is page, session, host.
            List chain = new ArrayList();
            chain.add(node);
            while (node.getParent() != null) {
                node = node.getParent();
                chain.add(node);
            }
            int size = chain.size();
            // Ancestors are asked from the root down; the first one that intercepts stops the event
            for (int i = size - 1; i >= 0; i--) {
                // For the page, session, host chain, the host is asked first, then the session,
                // then the page.
                if (((WebNode) chain.get(i)).shouldIntercept(message)) {
                    if (!message.isSilent()) {
                        // An intercepted message that is not silent is still sent back to its
                        // target. No node's handleEvent is called.
                        message.getTarget().sendToWeb(message);
                    }
                    return;
                }
            }
            // Handlers run from the target outward to the root.
            for (int i = 0; i < size; i++) {
                ((WebNode) chain.get(i)).handleEvent(message);
            }
            if (!message.isSilent()) {
                message.getTarget().sendToWeb(message);
            }
        }
    }

    public void forwardEvent(BridgeMessage message) {
        // Marking the message silent means neither path sends it back to the web side.
        message.setSilent(true);
        dispatchEvent(message);
    }
}
