/*
 * Builder for an action on a UI element, returned by Analytics.element and recorded through
 * LogBuilder.record. On the worker thread it is handed to the factory overload that takes an
 * ElementActionBuilder. Its setters return this for chaining; setType and actionType forward to
 * setActionType, and elementType forwards to setElementType.
 */
package com.zhihu.android.data.analytics;

import com.zhihu.android.data.analytics.device.LogFactory;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.Element;
import com.zhihu.za.proto.ElementName;

public class ElementActionBuilder extends LogBuilder {
    Action.Type actionType;
    Element.Type elementType;
    String elementId;
    ElementName.Type elementNameType;
    boolean elementManual;

    /**
     * Returning typedSelf lets the inherited LogBuilder setters keep chaining on this builder.
     */
    @Override
    protected LogBuilder self() {
        return typedSelf();
    }

    ElementActionBuilder(LogFactory logFactory) {
        super(logFactory);
    }

    public ElementActionBuilder setActionType(Action.Type actionType) {
        this.actionType = actionType;
        return this;
    }

    public ElementActionBuilder setElementType(Element.Type elementType) {
        this.elementType = elementType;
        return this;
    }

    public ElementActionBuilder setType(Action.Type actionType) {
        return setActionType(actionType);
    }

    public ElementActionBuilder actionType(Action.Type actionType) {
        return setActionType(actionType);
    }

    public ElementActionBuilder elementType(Element.Type elementType) {
        return setElementType(elementType);
    }

    protected ElementActionBuilder typedSelf() {
        return this;
    }
}
