/*
 * Runtime type annotation, inherited by subclasses, with a single enabled flag that is true unless
 * a class sets it false.
 */
package com.zhihu.android.app.ui.fragment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ScreenTracking {
    boolean enabled() default true;
}
