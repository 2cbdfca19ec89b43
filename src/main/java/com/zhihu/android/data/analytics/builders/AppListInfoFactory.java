/*
 * Wraps a list of app strings in an AppListInfo message.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.AppListInfo;

import java.util.List;

public class AppListInfoFactory extends ProtoBuilder<AppListInfo.Builder> {
    @Override
    public Class<AppListInfo.Builder> getBuilderClass() {
        return AppListInfo.Builder.class;
    }

    public AppListInfo buildAppListInfo(List<String> apps) {
        // A null or empty list returns null rather than a message with no apps, so callers cannot
        // tell that case from a builder failure.
        if (apps == null || apps.size() == 0) {
            return null;
        }
        try {
            final AppListInfo.Builder builder = createBuilder();
            builder.app(apps);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;

    }
}
