/*
 * Declares a handler taking a context and route request, returning a boolean.
 */
package com.zhihu.android.app.router;

import android.content.Context;

public interface RouteHandler {
    boolean handle(Context context, RouteRequest request);
}
