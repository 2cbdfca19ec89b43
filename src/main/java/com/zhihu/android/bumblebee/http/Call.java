/*
 * Handle for cancelling a request, checking whether it was cancelled, and chaining a cancellation
 * listener.
 */
package com.zhihu.android.bumblebee.http;

import com.zhihu.android.bumblebee.listener.RequestCancellationListener;

public interface Call {

    public void cancel();

    public boolean isCanceled();

    public Call setRequestCancellationListener(RequestCancellationListener requestCancellationListener);
}
