/*
 * Wraps a BumblebeeRequest so callers can cancel it through Call, and relays the request's
 * cancellation notice to a listener the caller supplies.
 */
package com.zhihu.android.bumblebee.http;

import com.e.a.a.f.b.b_2;
import com.zhihu.android.bumblebee.listener.RequestCancellationListener;

/**
 * A RequestCall is a wrapper Class for SpiceRequest.
 */
public class BumblebeeRequestCall implements b_2, Call {
    private final BumblebeeRequest mBumblebeeRequest;
    private RequestCancellationListener mRequestCancellationListener;

    public BumblebeeRequestCall(BumblebeeRequest bumblebeeRequest) {
        this.mBumblebeeRequest = bumblebeeRequest;
    }

    /**
     * Cancels the request. Calls {@link BumblebeeRequest#cancel} directly.
     */
    @Override
    public void cancel() {
        this.mBumblebeeRequest.cancel();
    }

    @Override
    public boolean isCanceled() {
        return this.mBumblebeeRequest.isCancelled();
    }

    @Override
    public Call setRequestCancellationListener(RequestCancellationListener listener) {
        this.mRequestCancellationListener = listener;
        // Registers this wrapper with the request so its onRequestCancelled gets called. A
        // listener must be set before cancellation for the notice to reach it.
        this.mBumblebeeRequest.setRequestCancellationListener(this);
        return this;
    }

    @Override
    public void onRequestCancelled() {
        // Guards against a null listener passed to setRequestCancellationListener, which still
        // registers this wrapper.
        if (this.mRequestCancellationListener != null) {
            this.mRequestCancellationListener.onRequestCancelled();
        }
    }
}
