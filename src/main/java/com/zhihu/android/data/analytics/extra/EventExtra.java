package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.MonitorEventInfo;
import java.util.Map;

/**
 * A monitor event: its type, content and attributes. Read by ZaLogEntryFactory under type code 8.
 */
public class EventExtra extends ExtraItem {
    MonitorEventInfo.EventType category;
    String action;
    Map<String, String> attributes;

    @Override
    public int getType() {
        return 8;
    }

    public MonitorEventInfo.EventType getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
