/*
 * Builds an AppPerformanceInfo from render timings and traffic byte counts, writing each field
 * only when its argument is zero or more.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.AppPerformanceInfo;

/**
 * build AppPerformanceInfo
 */
public class AppPerformanceInfoFactory extends ProtoBuilder<AppPerformanceInfo.Builder> {

    @Override
    public Class getBuilderClass() {
        return AppPerformanceInfo.Builder.class;
    }

    public AppPerformanceInfo buildAppPerformanceInfo(int renderStart, int renderComplete, long sentBytes, long receivedBytes) {
        try {
            final AppPerformanceInfo.Builder builder = createBuilder();

            // The four checks are independent: renderStart -1 with renderComplete 350 yields a
            // message that carries render_complete but no render_start, plus whichever byte counts
            // are non-negative.
            if (renderStart >= 0) {
                builder.render_start(renderStart);
            }

            if (renderComplete >= 0) {
                builder.render_complete(renderComplete);
            }

            if (sentBytes >= 0) {
                builder.sent_bytes(sentBytes);
            }

            if (receivedBytes >= 0) {
                builder.received_bytes(receivedBytes);
            }

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
