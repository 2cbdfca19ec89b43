package com.zhihu.android.data.analytics.extra;

/**
 * Reward amount for the entry's RewardInfo. Read by ZaLogEntryFactory under type code 32.
 */
public class RewardExtra extends ExtraItem {
    int rewardAmount;

    @Override
    public int getType() {
        return 32;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}
