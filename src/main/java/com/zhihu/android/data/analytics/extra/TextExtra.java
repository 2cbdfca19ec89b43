package com.zhihu.android.data.analytics.extra;

/**
 * Free text for the entry's extra info. Read by ZaLogEntryFactory under type code 19.
 */
public class TextExtra extends ExtraItem {
    String text;

    @Override
    public int getType() {
        return 19;
    }

    public String getText() {
        return text;
    }
}
