/*
 * WebEventHandler placed in a parent-child tree that also sends bridge messages toward the web
 * page.
 */
package com.zhihu.android.app.mercury.webview;

public interface WebNode extends WebEventHandler {
    void addChild(WebNode node);

    void sendToWeb(BridgeMessage message);

    void removeChild(WebNode node);

    WebNode getParent();

    WebNode setParent(WebNode parent);
}
