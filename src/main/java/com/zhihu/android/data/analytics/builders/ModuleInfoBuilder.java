/*
 * Wraps a card, a list and an attached-info string into one ModuleInfo message, copying each
 * argument straight onto the builder with no checks.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.CardInfo;
import com.zhihu.za.proto.ListInfo;
import com.zhihu.za.proto.ModuleInfo;

public class ModuleInfoBuilder extends ProtoBuilder<ModuleInfo.Builder> {
    @Override
    public Class<ModuleInfo.Builder> getBuilderClass() {
        return ModuleInfo.Builder.class;
    }

    public ModuleInfo buildModuleInfo(CardInfo cardInfo, ListInfo listInfo, String attachedInfoBytes) {
        try {
            ModuleInfo.Builder builder = createBuilder();
            builder.card(cardInfo).list(listInfo).attached_info_bytes(attachedInfoBytes);
            // The only way to get null from this method is a reflective failure while creating the
            // builder.
            return builder.build();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
