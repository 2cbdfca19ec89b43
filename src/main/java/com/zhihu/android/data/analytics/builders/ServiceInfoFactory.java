/*
 * Builds a ServiceInfo for one network call from its URL, HTTP method, type, call status, request
 * source, latency and four byte counts.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.CallStatus;
import com.zhihu.za.proto.HttpMethod;
import com.zhihu.za.proto.RequestSourceType;
import com.zhihu.za.proto.ServiceInfo;

/**
 * Builder of ServiceInfo
 */
public class ServiceInfoFactory extends ProtoBuilder<ServiceInfo.Builder> {

    @Override
    public Class getBuilderClass() {
        return ServiceInfo.Builder.class;
    }

    public ServiceInfo buildServiceInfo(String url, HttpMethod.Type httpMethod, ServiceInfo.Type type,
                                        long latency, CallStatus status, int requestBodyBytes, int responseBodyBytes,
                                        int requestBytes, int responseBytes, RequestSourceType.Type source) {
        try {
            final ServiceInfo.Builder builder = createBuilder();

            // The five descriptive fields are set whatever their values; only the numeric fields
            // below are filtered.
            builder.url(url).http_method(httpMethod).type(type)
                    .status(status).source_type(source);

            // Latency and each byte count are written when zero or more: requestBodyBytes -1 with
            // requestBytes 512 records request_bytes but no request_body_bytes.
            if (latency >= 0) {
                builder.latency(latency);
            }

            // The byte counts are ints, so each can hold at most Integer.MAX_VALUE, unlike the
            // long latency.
            if (requestBodyBytes >= 0) {
                builder.request_body_bytes(requestBodyBytes);
            }
            if (responseBodyBytes >= 0) {
                builder.response_body_bytes(responseBodyBytes);
            }
            if (requestBytes >= 0) {
                builder.request_bytes(requestBytes);
            }
            if (responseBytes >= 0) {
                builder.response_bytes(responseBytes);
            }

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

}
