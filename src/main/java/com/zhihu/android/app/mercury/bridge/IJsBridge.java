/*
 * Contract for a two-way bridge between a WebView page and native code: messages in from the page,
 * messages and callbacks back out.
 */
package com.zhihu.android.app.mercury.bridge;

import com.zhihu.android.app.mercury.webview.BridgeMessage;

public interface IJsBridge {

    String TAG = "JsBridge";

    String JS_BRIDGE_NAME = "zhihuNativeApp";

    /**
     * 接收前端发来的消息
     */
    void sendToNative(String message);

    /**
     * 主动发送消息到前端
     */
    void sendToWeb(BridgeMessage bridgeMessage);

    void callback(String message);

    void webPageReady();

}
