/*
 * Runtime-visible method annotation giving a retry count (default 3), a required RetryPolicyRule,
 * and a delay before retrying that defaults to 2500.
 */
package com.zhihu.android.bumblebee.annotation;

import com.zhihu.android.bumblebee.util.RetryPolicyRule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)

public @interface RetryPolicy {
    int retryCount() default 3;
    RetryPolicyRule retryRule();
    int delayBeforeRetry() default 2500;
}
