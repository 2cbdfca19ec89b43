/*
 * Turns a Base64 string into an AdInfo message by decoding the bytes with the message's ADAPTER;
 * no builder is used for this.
 */
package com.zhihu.android.data.analytics.builders;

import android.text.TextUtils;
import android.util.Base64;

import com.zhihu.za.proto.AdInfo;

import java.io.IOException;

/**
 * Decoder for AdInfo
 */
public class AdInfoFactory extends ProtoBuilder<AdInfo.Builder> {

    @Override
    public Class getBuilderClass() {
        return AdInfo.Builder.class;
    }

    public AdInfo decodeAdInfo(String response) {

        // Null or empty input returns null before any decoding.
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        try {
            // An IOException from the adapter is printed and yields null below.
            return AdInfo.ADAPTER.decode(Base64.decode(response, Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
