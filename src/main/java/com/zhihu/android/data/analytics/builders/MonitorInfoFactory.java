/*
 * Combines a monitor type with request, event, performance, system, block and page-load sections
 * into one MonitorInfo. Sections such as a MonitorEventInfo from MonitorEventFactory or an
 * AppPerformanceBlockInfo from AppPerformanceBlockInfoFactory are passed in already built.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.AppPerformanceBlockInfo;
import com.zhihu.za.proto.AppPerformanceInfo;
import com.zhihu.za.proto.AppPerformancePageLoadInfo;
import com.zhihu.za.proto.AppPerformanceSystemInfo;
import com.zhihu.za.proto.MonitorEventInfo;
import com.zhihu.za.proto.MonitorInfo;
import com.zhihu.za.proto.RequestInfo;

public class MonitorInfoFactory extends ProtoBuilder<MonitorInfo.Builder> {

    @Override
    public Class getBuilderClass() {
        return MonitorInfo.Builder.class;
    }

    public MonitorInfo buildMonitorInfo(MonitorInfo.Type type, RequestInfo requestInfo, MonitorEventInfo eventInfo,
                                 AppPerformanceInfo appPInfo, AppPerformanceSystemInfo appPSInfo,
                                 AppPerformanceBlockInfo appPBInfo, AppPerformancePageLoadInfo performanceLoadInfo) {
        try {
            final MonitorInfo.Builder builder = createBuilder();
            // No section is checked for null before it is set; appPSInfo goes into the system
            // field and performanceLoadInfo into app_performance_load.
            builder.type(type)
                    .request(requestInfo)
                    .event(eventInfo)
                    .app_performance(appPInfo)
                    .system(appPSInfo)
                    .app_performance_block(appPBInfo)
                    .app_performance_load(performanceLoadInfo);

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
