package com.zhihu.android.app.mercury.web;

/**
 * The direction of the last scroll when a touch ends, as WebViewS reports it.
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
