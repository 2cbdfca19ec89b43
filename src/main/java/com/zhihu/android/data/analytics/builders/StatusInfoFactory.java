/*
 * Builds a StatusInfo that pairs a ViewInfo event with a result, a status type and optional error
 * messages.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.StatusInfo;
import com.zhihu.za.proto.StatusResult;
import com.zhihu.za.proto.ViewInfo;

import java.util.List;

public class StatusInfoFactory extends ProtoBuilder<StatusInfo.Builder> {

    @Override
    public Class<StatusInfo.Builder> getBuilderClass() {
        return StatusInfo.Builder.class;
    }

    public StatusInfo buildStatusInfo(ViewInfo viewInfo, StatusResult.Type result, StatusInfo.StatusType statusType, List<String> errorMsg) {

        try {
            final StatusInfo.Builder builder = createBuilder();

            // The ViewInfo is stored in the event field and can come from ViewInfoFactory.
            builder.event(viewInfo)
                    .result(result)
                    .type(statusType);

            // Error messages are set only for a non-empty list, so a null list and an empty list
            // produce the same message.
            if (errorMsg != null && errorMsg.size() > 0) {
                builder.error_msg(errorMsg);
            }

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

}
