/*
 * Error model passed to AuthCallback.onError. The shorter constructors default code to 0 and
 * detail to an empty string.
 */
package com.zhihu.android.pages.app.contract;

/**
 * Auth error model
 */
public class AuthError {
    public int code;
    public String message;
    public String detail;

    /**
     * The no-argument form leaves code at 0 and message and detail null.
     */
    public AuthError() {}

    public AuthError(String message) {
        this(0, message);
    }

    public AuthError(int code, String message) {
        this(code, message, "");
    }

    public AuthError(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }
}
