/*
 * Declares a class-level annotation holding one string, kept at runtime so reflection can read it.
 */
package com.zhihu.android.app.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指定页面所属模块名，ZRouter 据此从 RouterActivityRegistry 查找宿主 Activity
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Router {
    /**
     * No default is given, so every use must supply this string.
     */
    String value();
}
