/*
 * Runtime-retained annotation for a type, giving a list of URL scheme strings through values().
 */
package com.zhihu.android.app.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指定URL Schemes
 *
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Schemes {
    String[] values();
}
