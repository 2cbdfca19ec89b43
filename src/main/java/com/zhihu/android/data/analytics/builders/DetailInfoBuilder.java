/*
 * Assembles a DetailInfo message that ties the current view to the last, referrer, intent and
 * hybrid-referrer view records. It also carries the hybrid flag and the referrer URL.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.DetailInfo;
import com.zhihu.za.proto.ViewInfo;

public class DetailInfoBuilder extends ProtoBuilder<DetailInfo.Builder> {
    @Override public Class<DetailInfo.Builder> getBuilderClass() {
        return DetailInfo.Builder.class;
    }

    public DetailInfo buildDetailInfo(ViewInfo view, ViewInfo lastEvent,
                                      ViewInfo referrerEvent, ViewInfo intentEvent, ViewInfo hybridReferrer,
                                      boolean isHybrid, String referrerUrl) {
        try {
            DetailInfo.Builder builder = createBuilder();
            // Every argument is copied through with no filtering, unlike the null and size checks
            // in the sibling builders.
            builder.view(view).last_event(lastEvent).referrer_event(referrerEvent)
                    .intent_event(intentEvent).hybrid_referrer(hybridReferrer)
                    .is_hybrid(isHybrid).referrer_url(referrerUrl);
            return builder.build();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
