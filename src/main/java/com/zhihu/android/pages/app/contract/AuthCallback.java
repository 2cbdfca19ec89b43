package com.zhihu.android.pages.app.contract;

import com.zhihu.android.auth.AccessToken;

/**
 * Auth result callback
 */
public interface AuthCallback {
    /**
     * when auth success
     *
     * @param accessToken the received token
     */
    void onSuccess(AccessToken accessToken);

    /**
     * when auth occurred error
     *
     * @param e the error
     */
    void onError(AuthError e);

    /**
     * when auth cancel
     */
    void onCancel();
}
