package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.StatusInfo;
import com.zhihu.za.proto.StatusResult;
import java.util.List;

/**
 * A ready StatusInfo, or the parts AnalyticsTracker.buildStatusInfo takes, in its order. Read by ZaLogEntryFactory under type code 9.
 */
public class StatusExtra extends ExtraItem {
    StatusInfo statusInfo;
    StatusResult.Type statusName;
    StatusInfo.StatusType statusMessage;
    List<String> statusCode;

    @Override
    public int getType() {
        return 9;
    }

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public StatusResult.Type getStatusName() {
        return statusName;
    }

    public StatusInfo.StatusType getStatusMessage() {
        return statusMessage;
    }

    public List<String> getStatusCode() {
        return statusCode;
    }
}
