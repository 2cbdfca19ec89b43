/*
 * Packs a page load's list of AppPerformanceActionInfo entries into the info field of an
 * AppPerformancePageLoadInfo proto.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.AppPerformanceActionInfo;
import com.zhihu.za.proto.AppPerformancePageLoadInfo;

import java.util.List;

/**
 * Builder for AppPerformancePageLoadInfo
 */
public class PageLoadInfoBuilder extends ProtoBuilder<AppPerformancePageLoadInfo.Builder> {

    @Override
    public Class<AppPerformancePageLoadInfo.Builder> getBuilderClass() {
        return AppPerformancePageLoadInfo.Builder.class;
    }

    public AppPerformancePageLoadInfo buildPageLoadInfo(List<AppPerformanceActionInfo> actionList) {
        try {
            final AppPerformancePageLoadInfo.Builder builder = createBuilder();
            // The list is handed over as it is, with no check for null or empty.
            builder.info(actionList);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Null means the builder could not be created; the error was printed instead of thrown.
        return null;
    }
}
