/*
 * Builds an AppPerformanceSystemInfo from CPU, memory and power figures given as floats, skipping
 * any figure that is negative.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.AppPerformanceSystemInfo;

/**
 * build AppPerformanceSystemInfo
 */
public class AppPerformanceSystemInfoFactory extends ProtoBuilder<AppPerformanceSystemInfo.Builder> {

    @Override
    public Class<AppPerformanceSystemInfo.Builder> getBuilderClass() {
        return AppPerformanceSystemInfo.Builder.class;
    }

    public AppPerformanceSystemInfo buildAppPerformanceSystemInfo(float cpuUsage, float memUsage, float powerConsumption) {
        try {
            final AppPerformanceSystemInfo.Builder builder = createBuilder();

            // The float comparison keeps 0.0 but drops -1.0; NaN also fails the comparison, so it
            // is left unset as well.
            if (cpuUsage >= 0) {
                builder.cpu_usage(cpuUsage);
            }

            if (memUsage >= 0) {
                builder.memory_usage(memUsage);
            }

            if (powerConsumption >= 0) {
                // The powerConsumption argument is stored in the electric_usage field.
                builder.electric_usage(powerConsumption);
            }

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
