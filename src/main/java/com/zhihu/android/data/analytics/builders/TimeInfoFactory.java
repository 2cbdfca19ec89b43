/*
 * Builds a TimeInfo from the current clock shifted by Analytics.getTimeOffset, the local zone
 * offset, and a first-open timestamp fixed at construction.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.za.proto.TimeInfo;

import java.text.SimpleDateFormat;

/**
 * Builder of TimeInfo
 */
public class TimeInfoFactory extends ProtoBuilder<TimeInfo.Builder> {

    private final long firstOpenAppTimestamp;
    /**
     * The pattern "Z" formats the zone as a signed four-digit offset such as +0800.
     */
    private SimpleDateFormat clientTimezoneFormat = new SimpleDateFormat("Z");

    public TimeInfoFactory(long firstOpenAppTimestamp) {
        this.firstOpenAppTimestamp = firstOpenAppTimestamp;
    }

    @Override
    public Class<TimeInfo.Builder> getBuilderClass() {
        return TimeInfo.Builder.class;
    }

    public TimeInfo buildTimeInfo() {
        try {
            // One clock reading feeds both the timestamp and the zone, so both describe the same
            // instant.
            final long currentTimeMillis = System.currentTimeMillis();

            final TimeInfo.Builder builder = createBuilder();
            // With an offset of 1500 and a clock reading of 1,000,000 ms, client_timestamp is
            // 1,001,500.
            builder.client_timestamp(Analytics.getTimeOffset() + currentTimeMillis);
            builder.client_timezone(clientTimezoneFormat.format(currentTimeMillis));
            builder.first_openapp_timestamp(firstOpenAppTimestamp);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
