package com.zhihu.android.app.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Activity容器模式指定
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityMode {

    /**
     * Activity恢复模式
     *
     * @return String
     */
    String recreatePolicy() default "RECREATE_NO";

    /**
     * Activity启动模式，没有指定则为STANDARD
     *
     * @return String
     */
    String launchMode() default "STANDARD";
}
