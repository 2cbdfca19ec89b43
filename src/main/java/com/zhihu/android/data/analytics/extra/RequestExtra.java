/*
 * Carries one network request as the values that two tracker builders take, in the order they take
 * them. No ready-made info object exists here, so every value comes from the fields, which can
 * only be set from this package.
 */
package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.HttpMethod;
import com.zhihu.za.proto.ServiceInfo;

/**
 * The parts AnalyticsTracker.buildServiceInfo and buildCallStatus take, in their order; sent as an Ajax monitor. Read by ZaLogEntryFactory under type code 5.
 */
public class RequestExtra extends ExtraItem {
    /**
     * Unset primitives read as 0 and unset objects as null. A zero time, code or size therefore
     * cannot be told apart from one that was never filled.
     */
    String serviceName;
    HttpMethod.Type url;
    ServiceInfo.Type method;
    long host;
    int startTime;
    int dnsTime;
    String connectTime;
    String endTime;
    int statusCode;
    int errorCode;
    int errorMessage;
    int responseSize;

    @Override
    public int getType() {
        return 5;
    }

    public String getServiceName() {
        return serviceName;
    }

    public HttpMethod.Type getUrl() {
        return url;
    }

    public ServiceInfo.Type getMethod() {
        return method;
    }

    public long getHost() {
        return host;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getDnsTime() {
        return dnsTime;
    }

    public String getConnectTime() {
        return connectTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorMessage() {
        return errorMessage;
    }

    public int getResponseSize() {
        return responseSize;
    }
}
