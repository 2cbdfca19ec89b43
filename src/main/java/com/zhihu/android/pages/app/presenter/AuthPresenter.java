/*
 * Runs an authorization through an external app in two passes of the calling activity. On the
 * first pass, start launches an auth activity in com.zhihu.android, falling back to
 * com.zhihu.explore. It passes the app id, key, redirect URI and this activity's package and
 * class, then finishes the activity. On the second pass the intent carries request code 11000, and
 * handleResult turns the result code and extras into a callback. callback forwards each outcome to
 * the listener held by AuthManager, if one is set. It then finishes the view unless detach has
 * cleared it.
 */
package com.zhihu.android.pages.app.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.zhihu.android.auth.AccessToken;
import com.zhihu.android.auth.AppConfig;
import com.zhihu.android.auth.AuthListener;
import com.zhihu.daily.android.R;
import com.zhihu.android.log.AuthLogger;
import com.zhihu.android.pages.app.AuthManager;
import com.zhihu.android.pages.app.contract.AuthCallback;
import com.zhihu.android.pages.app.contract.AuthContract;
import com.zhihu.android.pages.app.contract.AuthError;

import java.util.concurrent.CancellationException;

/**
 * Auth presenter
 */
public class AuthPresenter implements AuthContract.Presenter {
    private AuthContract.AuthView view;
    private AuthCallback callback;

    public AuthPresenter(AuthContract.AuthView view) {
        this.view = view;
        // Each branch fetches the softly held listener at call time and skips it if it was never
        // set or was collected. The view check lets a detached presenter still report without
        // touching a destroyed activity.
        this.callback = new AuthCallback() {
            @Override
            public void onSuccess(AccessToken accessToken) {
                AuthListener authListener = AuthManager.getAuthListener();
                if (null != authListener) {
                    authListener.onSuccess(accessToken);
                }
                if (null != AuthPresenter.this.view) {
                    AuthPresenter.this.view.finish();
                }
            }

            @Override
            public void onError(AuthError e) {
                AuthListener authListener = AuthManager.getAuthListener();
                if (null != authListener) {
                    // Only code and message reach the listener; detail is not passed on.
                    authListener.onFailure(e.code, e.message);
                }
                if (null != AuthPresenter.this.view) {
                    AuthPresenter.this.view.finish();
                }
            }

            @Override
            public void onCancel() {
                AuthListener authListener = AuthManager.getAuthListener();
                if (null != authListener) {
                    // Cancellation reaches the listener as onError with a CancellationException,
                    // not through onFailure.
                    authListener.onError(new CancellationException());
                }
                if (null != AuthPresenter.this.view) {
                    AuthPresenter.this.view.finish();
                }
            }
        };
    }

    @Override
    public void start(Activity activity) {
        Intent intent = activity.getIntent();
        // A missing extra reads as 0, which leads to a fresh launch below.
        int requestCode = intent.getIntExtra("pp_request_code_key", 0);
        AuthLogger.log("oAuthApp requestCode:" + requestCode);
        // 11000: started again with the result of the auth app
        if (requestCode == 11000) {
            onNewIntent(requestCode, intent);
            return;
        }
        try {
            // startActivity throws ActivityNotFoundException when the package or its auth activity
            // is absent. launchApp finishes the activity only after startActivity returns, so a
            // failed first try leaves the activity running for the fallback.
            launchApp(activity, "com.zhihu.android");
        } catch (ActivityNotFoundException activityNotFound) {
            AuthLogger.log("start app error:" + activityNotFound.getMessage());
            try {
                launchApp(activity, "com.zhihu.explore");
            } catch (ActivityNotFoundException notFound) {
                AuthLogger.log("start app error:" + notFound.getMessage());
                // Both launches failed, so the error goes to the listener and the view is
                // finished.
                callback.onError(new AuthError(AppConfig.getString(R.string.error_app_not_found)));
            }

        }
    }

    private void launchApp(Activity activity, String pkgName) throws ActivityNotFoundException {
        AuthLogger.log("start app:" + pkgName);

        Intent intent = new Intent();
        intent.setClassName(pkgName, "com.zhihu.android.app.ui.activity.AuthActivity");
        // 11000 is the request code that start checks to tell a returning intent from a fresh
        // launch.
        intent.putExtra("pp_request_code_key", 11000);
        intent.putExtra("auth_package_name_key", activity.getPackageName());
        intent.putExtra("auth_class_name_key", activity.getClass().getName());
        intent.putExtra("auth_app_id", AppConfig.getInstance().getAppId());
        intent.putExtra("auth_app_key", AppConfig.getInstance().getAppKey());
        intent.putExtra("auth_app_redirect_uri", AppConfig.getInstance().getRedirectUri());
        activity.startActivity(intent);
        // This instance does not wait for a result; it finishes once the auth app is started.
        activity.finish();
    }

    @Override
    public void detach() {
        // Only the view is dropped; callback still reports to the listener held by AuthManager.
        this.view = null;
    }

    public void onNewIntent(int requestCode, Intent intent) {
        // An absent result code reads as 0, which handleResult ignores.
        int resultCode = intent.getIntExtra("pp_result_code_key", 0);
        AuthLogger.log("onNewIntent:" + intent + " request:" + requestCode + " result:" + resultCode);
        handleResult(requestCode, resultCode, intent);
    }

    private void handleResult(int requestCode, int resultCode, Intent data) {
        // 0 means no result code was passed
        if (resultCode == 11005
                || resultCode == 0) {
            AuthLogger.log("ignore");
        } else if (requestCode == 11000) {
            // Request codes other than 11000 also produce no callback.
            switch (resultCode) {
                case 11002:
                    AuthLogger.log("PASSPORT_CODE_RESULT_OK");
                    // With null data, nothing is reported for this result and the view stays open.
                    if (data != null) {
                        String accessToken = data.getStringExtra("AUTH_APP_ACCESS_TOKEN");
                        String expires = data.getStringExtra("AUTH_APP_EXPIRES_IN");
                        // A missing or non-numeric expiry falls back to 0. For example, "3600"
                        // gives 3600 and "abc" gives 0.
                        long expiresIn = 0;
                        if (!TextUtils.isEmpty(expires)) {
                            try {
                                expiresIn = Long.parseLong(expires);
                            } catch (Exception e) {
                                //do nothing
                            }
                        }
                        // The token alone decides success; an empty token fails even when the
                        // expiry parsed.
                        if (!TextUtils.isEmpty(accessToken)) {
                            AuthLogger.log("accessToken received, expiresIn:" + expiresIn);
                            callback.onSuccess(new AccessToken(accessToken, expiresIn));
                        } else {
                            AuthLogger.log("accessToken is null");
                            callback.onError(new AuthError(AppConfig.getString(R.string.error_access_token_empty)));
                        }
                    }
                    break;
                case 11004:
                    AuthLogger.log("PASSPORT_CODE_RESULT_ERROR");
                    if (data != null) {
                        String error = data.getStringExtra("pp_result_error_key");
                        // The error string may be null; the one-argument AuthError sets code 0.
                        callback.onError(new AuthError(error));
                    }
                    break;
                case 11003:
                    AuthLogger.log("PASSPORT_CODE_RESULT_CANCEL");
                    callback.onCancel();
                    break;
                default:
                    AuthLogger.log("AUTHORIZE_UNKNOW_ERROR");
                    // Any other result code, such as 11001, becomes an unknown error.
                    callback.onError(new AuthError(AppConfig.getString(R.string.error_unknown)));
                    break;
            }
        }
    }
}
