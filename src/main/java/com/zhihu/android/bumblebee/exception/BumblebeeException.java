/*
 * Exception that carries either a status code, status message and response content, or only a
 * message and/or cause. Only the message-and-cause constructor can set the canceled flag, and only
 * when the message equals one exact string. Every other constructor leaves it false and the status
 * fields at 0 or null.
 */
package com.zhihu.android.bumblebee.exception;

public class BumblebeeException extends Exception {
    private int mStatusCode;
    private String mStatusMessage;
    private String mContent;
    private boolean mCanceled;

    public BumblebeeException(int statusCode, String statusMessage, String content) {
        // For statusCode 404 and statusMessage "Not Found" the message reads "404 | Not Found".
        super(statusCode + " | " + statusMessage);
        this.mStatusCode = statusCode;
        this.mStatusMessage = statusMessage;
        this.mContent = content;
    }

    public BumblebeeException(String msg) {
        super(msg);
    }

    public BumblebeeException(String msg, Throwable throwable) {
        super(msg, throwable);
        // Exact, case-sensitive match; any other wording, or a null msg, leaves mCanceled false.
        mCanceled = "Request has been cancelled explicitely.".equals(msg);
    }

    public BumblebeeException(Throwable throwable) {
        super(throwable);
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public String getContent() {
        return mContent;
    }

    public boolean isCanceled() {
        return mCanceled;
    }
}
