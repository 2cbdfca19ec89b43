/*
 * Builder for monitor records, returned by Analytics.monitor with a MonitorInfo and the default
 * element binding when one is set. It is recorded through LogBuilder.record and skipped on the
 * worker while Analytics.monitorEnabled is false. setType forwards to setActionType.
 */
package com.zhihu.android.data.analytics;

import com.zhihu.android.data.analytics.device.LogFactory;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.Element;
import com.zhihu.za.proto.ElementName;
import com.zhihu.za.proto.MonitorInfo;

public class MonitorBuilder extends LogBuilder {
    Action.Type actionType;
    Element.Type elementType;
    ElementName.Type elementNameType;
    MonitorInfo monitorInfo;
    String label;

    @Override
    protected LogBuilder self() {
        return typedSelf();
    }

    MonitorBuilder(LogFactory logFactory) {
        super(logFactory);
    }

    public MonitorBuilder setActionType(Action.Type actionType) {
        this.actionType = actionType;
        return this;
    }

    public MonitorBuilder setMonitorInfo(MonitorInfo monitorInfo) {
        this.monitorInfo = monitorInfo;
        return this;
    }

    public MonitorBuilder setType(Action.Type actionType) {
        return setActionType(actionType);
    }

    /**
     * Stores the URL as the event name, so resolveEventName returns it before looking at any view
     * tags.
     */
    public MonitorBuilder setUrl(String url) {
        setEventName(url);
        return this;
    }

    protected MonitorBuilder typedSelf() {
        return this;
    }
}
