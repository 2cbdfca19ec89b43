/*
 * Puts a button's name into the text field of a ButtonInfo proto, using a builder of the type
 * getBuilderClass names.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.ButtonInfo;

/**
 * Builder for ButtonInfo
 */
public class ButtonInfoBuilder extends ProtoBuilder<ButtonInfo.Builder> {

    @Override
    public Class<ButtonInfo.Builder> getBuilderClass() {
        return ButtonInfo.Builder.class;
    }

    public ButtonInfo buildButtonInfo(String buttonName) {
        try {
            final ButtonInfo.Builder builder = createBuilder();
            builder.text(buttonName);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Only a failed builder creation gets here; callers receive null and must check for it.
        return null;
    }
}
