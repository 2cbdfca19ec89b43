package com.zhihu.android.passport;

/**
 * The result callback of a guest login, passed to LoginInterface.guestLogin.
 */
public interface PassportLoginCallback {
}
