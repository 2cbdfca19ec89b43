/*
 * Builds the IDInfo message that identifies the client, the response and the user behind an event,
 * and adds a sid taken from global Analytics state.
 */
package com.zhihu.android.data.analytics.builders;

import android.text.TextUtils;

import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.za.proto.IDInfo;
import com.zhihu.za.proto.User;

public class IdInfoBuilder extends ProtoBuilder<IDInfo.Builder> {
    @Override
    public Class<IDInfo.Builder> getBuilderClass() {
        return IDInfo.Builder.class;
    }

    public IDInfo buildIdInfo(String clientId, String responseId, long userId,
                              String memberHashId, User.Type userType) {
        try {
            IDInfo.Builder builder = createBuilder();
            // clientId, responseId and userType are always set, whatever their values, unlike the
            // optional fields below.
            builder.client_id(clientId);
            builder.response_id(responseId);
            builder.user_type(userType);
            // A userId of 0 is still written; only negative ids, such as -1, are skipped.
            if (userId >= 0) {
                builder.user_id(userId);
            }
            // TextUtils.isEmpty treats null and zero-length strings alike, so either one leaves
            // member_hash_id unset.
            if (!TextUtils.isEmpty(memberHashId)) {
                builder.member_hash_id(memberHashId);
            }
            // sid is taken from Analytics' custom base URL and left unset when that URL is empty.
            if (!TextUtils.isEmpty(Analytics.getCustomBaseUrl())) {
                builder.sid(Analytics.getCustomBaseUrl());
            }

            return builder.build();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

}
