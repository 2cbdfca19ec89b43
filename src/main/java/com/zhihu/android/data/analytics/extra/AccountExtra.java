package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.AccountInfo;
import com.zhihu.za.proto.AccountType;

/**
 * A ready AccountInfo, or its account type, account and result. Read by ZaLogEntryFactory under type code 18.
 */
public class AccountExtra extends ExtraItem {
    AccountInfo accountInfo;
    AccountType.Type accountType;
    String accountId;
    String loginMethod;

    @Override
    public int getType() {
        return 18;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public AccountType.Type getAccountType() {
        return accountType;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getLoginMethod() {
        return loginMethod;
    }
}
