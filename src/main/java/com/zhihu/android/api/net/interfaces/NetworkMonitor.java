package com.zhihu.android.api.net.interfaces;

import com.zhihu.android.module.interfaces.IServiceLoaderInterface;

import java.security.cert.Certificate;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives the network events that MonitorDispatcher forwards. A module supplies one through
 * ServiceRegistry; with none, the events are dropped.
 */
public interface NetworkMonitor extends IServiceLoaderInterface {

    void recordException(Request request, Exception e);

    void recordPref(Response response, long timeUsed);

    void recordSecurityError(List<Certificate> certificates);

    void recordImagePref(Response response, long reqStartTime, long reqFinishTime);

    void recordImageException(Request request, Throwable error, long reqStartTime, long reqFinishTime);
}
