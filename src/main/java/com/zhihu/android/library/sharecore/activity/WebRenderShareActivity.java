/*
 * Hosts a page that opens and closes with no transition animation and, on Android 5.0 and later,
 * lets WebViews draw the whole document rather than only the visible part.
 */
package com.zhihu.android.library.sharecore.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.zhihu.android.app.ui.activity.HostActivity;

public class WebRenderShareActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This must take effect before any WebView in the process is created.
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    @Override
    public void finish() {
        overridePendingTransition(0, 0);
        super.finish();
    }
}
