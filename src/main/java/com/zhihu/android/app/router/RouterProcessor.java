/*
 * Abstract step turning one RouteResult into another.
 */
package com.zhihu.android.app.router;

import com.zhihu.uri.RouteResult;

public abstract class RouterProcessor {
    protected abstract RouteResult process(RouteResult rr);
}
