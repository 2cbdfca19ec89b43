package com.zhihu.android.widget;

import android.net.Uri;

/**
 * A service, looked up through ServiceRegistry, that rewrites the image URIs ZHDraweeView loads
 * (ModeUriMap passes every URI it stores through it).
 */
public interface ZHDraweeStrategy {
    Uri convertUri(Uri uri);
}
