/*
 * Base class for Wire message builders. A subclass names its builder class, and createBuilder
 * instantiates that class reflectively and then runs configure.
 */
package com.zhihu.android.data.analytics.builders;

import com.squareup.wire.Message;

public abstract class ProtoBuilder<T extends Message.Builder> {
    public ProtoBuilder() {
    }

    public abstract Class<T> getBuilderClass();

    protected void configure(T builder) {
    }

    protected T createBuilder() throws InstantiationException, IllegalAccessException {
        T builder = instantiateBuilder();
        this.configure(builder);
        return builder;
    }

    private T instantiateBuilder() throws IllegalAccessException, InstantiationException {
        // Class.newInstance needs an accessible no-argument constructor.
        return this.getBuilderClass().newInstance();
    }
}
