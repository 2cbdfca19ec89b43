/*
 * Makes an Attribute proto from one key and value, using a builder of the type getBuilderClass
 * names.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.Attribute;

/**
 * Builder for Attribute
 */
public class AttributeBuilder extends ProtoBuilder<Attribute.Builder> {

    @Override
    public Class<Attribute.Builder> getBuilderClass() {
        return Attribute.Builder.class;
    }

    public Attribute buildAttribute(String key, String value) {
        try {
            final Attribute.Builder builder = createBuilder();
            builder.key(key).value(value);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when creating the builder failed; the failure was printed and callers get
        // null.
        return null;
    }
}
