/*
 * Carries an error body from the API. Status code, message and debug text come from JSON, while
 * the HTTP response code is set separately by the caller.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

public class ApiError extends DailyObject {

    @Key("status")
    private int mCode;

    @Key("error_msg")
    private String errorMessage;

    @Key("debug_info")
    private String debugMessage;

    private int httpResponseCode;

    public ApiError() {
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getDebugMessage() {
        // Never null, so callers can concatenate it directly.
        return debugMessage == null?"":debugMessage;
    }

    @Override
    public int getCode() {
        return mCode;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    public int getHttpResponseCode() {
        return this.httpResponseCode;
    }

    @Override
    public String toString() {
        // For example, status 404 with message "not found" gives "Code:404 | Message:not found".
        return "Code:" + getCode() + " | Message:" + getErrorMessage();
    }

}
