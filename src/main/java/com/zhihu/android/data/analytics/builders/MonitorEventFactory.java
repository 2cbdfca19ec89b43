/*
 * Builds a MonitorEventInfo that carries an event type, a name and optional attributes.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.Attribute;
import com.zhihu.za.proto.MonitorEventInfo;

import java.util.List;

/**
 * build MonitorEvent
 */
public class MonitorEventFactory extends ProtoBuilder<MonitorEventInfo.Builder> {

    @Override
    public Class getBuilderClass() {
        return MonitorEventInfo.Builder.class;
    }

    public MonitorEventInfo buildMonitorEvent(MonitorEventInfo.EventType type, String name, List<Attribute> attribute) {
        try {
            final MonitorEventInfo.Builder builder = createBuilder();
            builder.event_type(type).name(name);
            // A null or empty attribute list is skipped, so attribute keeps the builder default;
            // any non-empty list is passed to the builder.
            if (attribute != null && attribute.size() > 0) {
                builder.attribute(attribute);
            }
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
