/*
 * Builds a RequestInfo proto whose remote field holds the given ServiceInfo list; nothing else is
 * set.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.RequestInfo;
import com.zhihu.za.proto.ServiceInfo;

import java.util.List;

/**
 * Builder for RequestInfo
 */
public class RequestInfoBuilder extends ProtoBuilder<RequestInfo.Builder> {

    @Override
    public Class<RequestInfo.Builder> getBuilderClass() {
        return RequestInfo.Builder.class;
    }

    public RequestInfo buildRequestInfo(List<ServiceInfo> services) {
        try {
            final RequestInfo.Builder builder = createBuilder();
            // remote receives the caller's list directly, without a null or empty check.
            builder.remote(services);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Null is the result whenever the builder could not be created.
        return null;
    }
}
