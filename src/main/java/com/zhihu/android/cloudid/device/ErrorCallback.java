/*
 * Callback contract through which a caller is handed the exception from a failed operation.
 */
package com.zhihu.android.cloudid.device;

public interface ErrorCallback {
    void onError(Exception e);
}
