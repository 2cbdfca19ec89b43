package com.zhihu.android.data.analytics.extra;

/**
 * Base64 ad data; the first AdExtra of an entry gives the ad info of its contents. It has no type
 * code of its own and is matched by class.
 */
public class AdExtra extends ExtraItem {
    String adData;

    @Override
    public int getType() {
        return 0;
    }

    public String getAdData() {
        return adData;
    }
}
