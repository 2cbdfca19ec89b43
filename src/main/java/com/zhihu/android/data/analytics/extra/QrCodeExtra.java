package com.zhihu.android.data.analytics.extra;

/**
 * The two flags AnalyticsTracker.buildQrCodeInfo takes. Read by ZaLogEntryFactory under type code 24.
 */
public class QrCodeExtra extends ExtraItem {
    boolean qrCodeContent;
    boolean qrCodeSource;

    @Override
    public int getType() {
        return 24;
    }

    public boolean getQrCodeContent() {
        return qrCodeContent;
    }

    public boolean getQrCodeSource() {
        return qrCodeSource;
    }
}
