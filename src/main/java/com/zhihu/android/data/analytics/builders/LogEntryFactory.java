/*
 * Base for factories that wrap base, detail, extra and string-log sections into a ZaLogEntry, with
 * each subclass choosing the log type through getLogType.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.android.za.model.LogState;
import com.zhihu.za.proto.BaseInfo;
import com.zhihu.za.proto.DetailInfo;
import com.zhihu.za.proto.ExtraInfo;
import com.zhihu.za.proto.StringLogInfo;
import com.zhihu.za.proto.ZaLogEntry;

/**
 * Builds ZaLogEntry
 */
public abstract class LogEntryFactory extends ProtoBuilder<ZaLogEntry.Builder> {

    /**
     * Writes the fixed log version, the log type from the subclass and the next sequence number
     * from LogState onto the builder passed in.
     */
    @Override
    public void configure(ZaLogEntry.Builder builder) {
        builder.log_version("2.5.47");
        builder.log_type(getLogType());
        builder.local_increment_id(LogState.nextSequence());
    }

    @Override
    public Class getBuilderClass() {
        return ZaLogEntry.Builder.class;
    }

    @SuppressWarnings("deprecation")
    public ZaLogEntry buildZaLogEntry(BaseInfo baseInfo, DetailInfo detailInfo, ExtraInfo extraInfo, StringLogInfo stringLogInfo) {
        try {
            final ZaLogEntry.Builder builder = createBuilder();

            builder.base(baseInfo)
                    .detail(detailInfo)
                    .extra(extraInfo)
                    .string_log(stringLogInfo);

            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public abstract ZaLogEntry.LogType getLogType();
}
