/*
 * Forwards network events (exceptions, response timings, image request timings and failures, and
 * rejected certificate chains) to the NetworkMonitor that ServiceRegistry supplies. Each public
 * method wraps its arguments in a Consumer and hands it to dispatch. dispatch looks up the monitor
 * on every call and drops the event without notice when none is registered. The private ...To
 * helpers only forward to the monitor method of the same name.
 */
package com.zhihu.android.api.net;

import com.zhihu.android.api.net.interfaces.NetworkMonitor;
import com.zhihu.android.module.ServiceRegistry;

import java.security.cert.Certificate;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

final class MonitorDispatcher {

    /**
     * Because the lookup happens per call, a monitor registered later still receives every event
     * that follows.
     */
    private static void dispatch(Consumer<NetworkMonitor> action) {
        NetworkMonitor monitor = ServiceRegistry.getInstance(NetworkMonitor.class);
        if (monitor != null) {
            action.accept(monitor);
        }
    }

    public static void recordException(Request request, Exception e) {
        dispatch(monitor -> recordExceptionTo(request, e, monitor));
    }

    private static void recordExceptionTo(Request request, Exception e, NetworkMonitor monitor) {
        monitor.recordException(request, e);
    }

    public static void recordPref(Response response, long timeUsed) {
        dispatch(monitor -> recordPrefTo(response, timeUsed, monitor));
    }

    private static void recordPrefTo(Response response, long timeUsed, NetworkMonitor monitor) {
        monitor.recordPref(response, timeUsed);
    }

    public static void recordSecurityError(List<Certificate> certificates) {
        dispatch(monitor -> recordSecurityErrorTo(certificates, monitor));
    }

    private static void recordSecurityErrorTo(List certificates, NetworkMonitor monitor) {
        monitor.recordSecurityError(certificates);
    }

    public static void recordImagePref(Response response, long reqStartTime, long reqFinishTime) {
        dispatch(monitor -> recordImagePrefTo(response, reqStartTime, reqFinishTime, monitor));
    }

    private static void recordImagePrefTo(Response response, long reqStartTime, long reqFinishTime,
                                          NetworkMonitor monitor) {
        monitor.recordImagePref(response, reqStartTime, reqFinishTime);
    }

    public static void recordImageException(Request request, Throwable error, long reqStartTime,
                                            long reqFinishTime) {
        dispatch(monitor -> recordImageExceptionTo(request, error, reqStartTime, reqFinishTime, monitor));
    }

    private static void recordImageExceptionTo(Request request, Throwable error, long reqStartTime,
                                               long reqFinishTime, NetworkMonitor monitor) {
        monitor.recordImageException(request, error, reqStartTime, reqFinishTime);
    }

    /**
     * One-argument callback that dispatch runs against the monitor it found.
     */
    private interface Consumer<T> {
        void accept(T value);
    }
}
