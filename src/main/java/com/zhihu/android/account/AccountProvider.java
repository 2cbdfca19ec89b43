/*
 * Contract reporting the current AccountPair plus login and authentication state.
 */
package com.zhihu.android.account;

import com.zhihu.android.app.accounts.AccountPair;

public interface AccountProvider {
    AccountPair getAccount();
    boolean isLoggedIn();
    boolean isAuthenticated();
}
