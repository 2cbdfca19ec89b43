/*
 * Builds a QRCodeInfo proto from two scan flags, setting has_flash and is_picked in one chained
 * call.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.QRCodeInfo;

/**
 * Builder for QRCodeInfo
 */
public class QrCodeInfoBuilder extends ProtoBuilder<QRCodeInfo.Builder> {

    @Override
    public Class<QRCodeInfo.Builder> getBuilderClass() {
        return QRCodeInfo.Builder.class;
    }

    public QRCodeInfo buildQrCodeInfo(boolean hasFlash, boolean isPicked) {
        try {
            final QRCodeInfo.Builder builder = createBuilder();
            builder.has_flash(hasFlash).is_picked(isPicked);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // A failed builder creation is printed and turned into a null result.
        return null;
    }
}
