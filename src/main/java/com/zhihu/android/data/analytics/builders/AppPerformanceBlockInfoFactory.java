/*
 * Builds an AppPerformanceBlockInfo from a stack string, a frame time and an already built
 * AppPerformanceSystemInfo, such as one made by AppPerformanceSystemInfoFactory.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.AppPerformanceBlockInfo;
import com.zhihu.za.proto.AppPerformanceSystemInfo;

/**
 * build AppPerformanceBlockInfo
 */
public class AppPerformanceBlockInfoFactory extends ProtoBuilder<AppPerformanceBlockInfo.Builder> {

    @Override
    public Class getBuilderClass() {
        return AppPerformanceBlockInfo.Builder.class;
    }

    public AppPerformanceBlockInfo buildAppPerformanceBlockInfo(String stack, int frameTime, AppPerformanceSystemInfo system) {
        try {
            final AppPerformanceBlockInfo.Builder builder = createBuilder();
            builder.stack(stack).system(system);

            // A negative frame time leaves frame_time unset, so -1 means no value while 0 is
            // written.
            if (frameTime >= 0) {
                builder.frame_time(frameTime);
            }

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when creating the builder throws a reflection error.
        return null;
    }

}
