package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.QuestionInfo;

/**
 * A ready QuestionInfo. Read by ZaLogEntryFactory under type code 36.
 */
public class QuestionExtra extends ExtraItem {
    QuestionInfo questionInfo;

    @Override
    public int getType() {
        return 36;
    }

    public QuestionInfo getQuestionInfo() {
        return questionInfo;
    }
}
