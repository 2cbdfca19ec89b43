package com.zhihu.android.data.analytics.extra;

/**
 * Button name, read into the entry's ButtonInfo. Read by ZaLogEntryFactory under type code 3.
 */
public class ButtonExtra extends ExtraItem {
    String buttonText;

    @Override
    public int getType() {
        return 3;
    }

    public String getButtonText() {
        return buttonText;
    }
}
