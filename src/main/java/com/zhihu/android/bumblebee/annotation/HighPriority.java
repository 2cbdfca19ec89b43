/*
 * Member-less marker annotation for methods, kept at runtime so high priority can be detected by
 * reflection.
 */
package com.zhihu.android.bumblebee.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface HighPriority {
}
