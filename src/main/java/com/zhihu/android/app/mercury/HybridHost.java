/*
 * Contract for the hybrid web host. It covers creating pages and sessions from router bundles,
 * main-thread scheduling, event registration, and debug and preload switches. Initialization comes
 * from Initializable.
 */
package com.zhihu.android.app.mercury;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zhihu.android.app.mercury.webview.WebPage;
import com.zhihu.android.app.mercury.webview.WebSession;

public interface HybridHost extends Initializable {
    WebPage createPage(Bundle bundle, Context context);

    WebSession createSession(Bundle bundle, WebPage page);

    Application getApplication();

    void postDelayed(Runnable runnable, long delayMillis);

    void registerEvent(String event);

    boolean setDebug(boolean debug);

    boolean isDebug();

    boolean isPreloadEnabled();
}
