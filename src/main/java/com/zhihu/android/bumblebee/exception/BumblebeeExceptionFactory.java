/*
 * Turns a caught e into a BumblebeeException. It returns e's cause directly when that cause
 * already is one, otherwise it wraps e's message with e's cause, not e itself, as the new cause.
 */
package com.zhihu.android.bumblebee.exception;

import com.e.a.a.d.a.e;

public class BumblebeeExceptionFactory {
    public static BumblebeeException createFormSpiceException(e e) {
        // isInstance is false for a null cause, so an e without a cause is wrapped with a null
        // cause.
        return BumblebeeException.class.isInstance(e.getCause()) ?
                (BumblebeeException) e.getCause() : new BumblebeeException(e.getMessage(), e.getCause());
    }
}
