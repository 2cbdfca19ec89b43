package com.zhihu.android.app.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A route target is accepted only when the value recorded under key equals value. With
 * checkRuntime the runtime value is compared, and an absent one accepts.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Condition {
    String key();

    String value();

    boolean checkRuntime() default false;
}
