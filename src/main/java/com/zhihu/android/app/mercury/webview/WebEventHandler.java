/*
 * Handler for BridgeMessage events: shouldIntercept decides on a message, handleEvent processes it
 * and filter reports to an ActionNameCollector.
 */
package com.zhihu.android.app.mercury.webview;

import com.zhihu.android.app.mercury.plugin.ActionNameCollector;

public interface WebEventHandler {
    boolean shouldIntercept(BridgeMessage message);

    void handleEvent(BridgeMessage message);

    void filter(ActionNameCollector collector);

    void destroy();
}
