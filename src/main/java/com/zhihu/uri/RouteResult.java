/*
 * Result of a successful route: the normalized Uri string, the argument Bundle, the target class
 * and its module name, all in final fields.
 */
package com.zhihu.uri;

import android.os.Bundle;

public class RouteResult {
    public final String uri;
    public final Bundle bundle;
    public final Class targetClass;
    public final String moduleName;

    public RouteResult(String uri, Bundle bundle, Class targetClass, String moduleName) {
        this.uri = uri;
        this.bundle = bundle;
        this.targetClass = targetClass;
        this.moduleName = moduleName;
    }
}
