/*
 * WebNode that also exposes an integer session id.
 */
package com.zhihu.android.app.mercury.webview;

public interface WebSession extends WebNode {
    int getSessionId();
}
