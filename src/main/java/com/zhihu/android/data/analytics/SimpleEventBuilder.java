/*
 * Builder for generic events whose fields are set directly within the package. Its constructor
 * passes a null factory, so record returns null unless logFactory is assigned later.
 */
package com.zhihu.android.data.analytics;

public class SimpleEventBuilder extends LogBuilder {
    String category;
    String action;
    String label;
    String extra;
    String name;
    String content;
    int count;
    long duration;

    @Override
    protected LogBuilder self() {
        return typedSelf();
    }

    protected SimpleEventBuilder typedSelf() {
        return this;
    }

    protected SimpleEventBuilder() {
        super(null);
    }
}
