// Stand-in for the maker's account sign-in SDK (com.zhihu.android.auth), which can't be had: the
// listener that a sign-in reports to.
package com.zhihu.android.auth;

public interface AuthListener {
    void onSuccess(AccessToken accessToken);

    void onFailure(int errorCode, String message);

    void onError(Exception e);
}
