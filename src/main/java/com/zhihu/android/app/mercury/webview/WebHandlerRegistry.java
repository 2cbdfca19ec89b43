/*
 * WebEventHandler that also accepts further handlers through addHandler.
 */
package com.zhihu.android.app.mercury.webview;

public interface WebHandlerRegistry extends WebEventHandler {
    void addHandler(WebEventHandler handler);
}
