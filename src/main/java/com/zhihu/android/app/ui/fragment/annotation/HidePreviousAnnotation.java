package com.zhihu.android.app.ui.fragment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Says whether opening the annotated fragment hides the fragment below it (ZHIntent reads it).
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HidePreviousAnnotation {
    boolean hidePrevious() default true;
}
