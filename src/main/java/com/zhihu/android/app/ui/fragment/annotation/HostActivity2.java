/*
 * Runtime type annotation, inherited by subclasses, that names an Activity class and a transparent
 * flag, which is false unless set.
 */
package com.zhihu.android.app.ui.fragment.annotation;

import android.app.Activity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface HostActivity2 {

    Class<? extends Activity> activity();

    boolean transparent() default false;
}
