/*
 * Builds a ViewLocation for one step of a view path from position indexes, a module type and name,
 * and ad, campaign and expanded flags.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.Module;
import com.zhihu.za.proto.ViewLocation;

public class ViewLocationFactory extends ProtoBuilder<ViewLocation.Builder> {

    @Override
    public Class<ViewLocation.Builder> getBuilderClass() {
        return ViewLocation.Builder.class;
    }

    public ViewLocation buildViewLocation(int index, Module.Type moduleType, boolean isAdv, String moduleName, int deepIndex, int deepSize, boolean isCampaign, boolean isExpanded) {
        try {
            final ViewLocation.Builder builder = createBuilder();

            // index, deepIndex and deepSize are each written only when zero or more, so index 0 is
            // kept and -1 is dropped.
            if (index >= 0) {
                builder.index(index);
            }
            if (deepIndex >= 0) {
                builder.deep_index(deepIndex);
            }
            if (deepSize >= 0) {
                builder.deep_size(deepSize);
            }
            // The module type, module name and the three flags are always set as given.
            builder.module(moduleType).is_ad(isAdv).module_name(moduleName).is_campaign(isCampaign).is_expanded(isExpanded);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }
}
