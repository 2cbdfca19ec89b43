package com.zhihu.android.monitor;

import com.zhihu.android.apm.record.ApmRecord;
import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.za.proto.JsonLog;
import com.zhihu.za.proto.MonitorInfo;

/**
 * Sends an APM record as a ZA monitor entry carrying its type and JSON.
 */
public class LogSender {

    public static void send(String type, ApmRecord record) {
        JsonLog jsonLog = new JsonLog.Builder().type(type).json(record.toJson()).build();
        Analytics.log(new MonitorInfo.Builder().json_log(jsonLog).build()).send();
    }
}
