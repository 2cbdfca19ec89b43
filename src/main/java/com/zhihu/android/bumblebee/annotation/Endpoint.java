/*
 * Runtime-visible type annotation listing endpoint strings; value has no default, so it must
 * always be given.
 */
package com.zhihu.android.bumblebee.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface Endpoint {
    String[] value();
}
