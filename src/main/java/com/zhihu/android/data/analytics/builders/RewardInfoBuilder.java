/*
 * Builds a RewardInfo proto holding the amount as its reward_count; no other field is set.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.RewardInfo;

/**
 * Builder for RewardInfo
 */
public class RewardInfoBuilder extends ProtoBuilder<RewardInfo.Builder> {

    @Override
    public Class<RewardInfo.Builder> getBuilderClass() {
        return RewardInfo.Builder.class;
    }

    public RewardInfo buildRewardInfo(int amount) {
        try {
            final RewardInfo.Builder builder = createBuilder();
            // The amount is passed as given, with no range check.
            builder.reward_count(amount);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Null after a printed builder-creation failure, so callers must check.
        return null;
    }
}
