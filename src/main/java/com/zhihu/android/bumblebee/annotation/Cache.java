/*
 * Runtime-visible method annotation naming a required CacheType and an expiryDuration that
 * defaults to 0 when omitted.
 */
package com.zhihu.android.bumblebee.annotation;

import com.zhihu.android.bumblebee.util.CacheType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Cache {
    CacheType value();

    long expiryDuration() default 0;
}
