/*
 * Builds an AccountInfo message from an account type, email and phone, each passed to the builder
 * as given.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.AccountInfo;
import com.zhihu.za.proto.AccountType;

/**
 * Builder for AccountInfo
 */
public class AccountInfoFactory extends ProtoBuilder<AccountInfo.Builder> {

    @Override
    public Class<AccountInfo.Builder> getBuilderClass() {
        return AccountInfo.Builder.class;
    }

    /**
     * Returns null when creating the builder throws a reflection error; the error is only printed,
     * so callers must check for null.
     */
    public AccountInfo buildAccountInfo(AccountType.Type type, String email, String phone) {
        try {
            final AccountInfo.Builder builder = createBuilder();
            builder.type(type).email(email).phone(phone);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
