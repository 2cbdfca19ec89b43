/*
 * Builds the authorize URL and exchanges an authorization code for an AccessToken.
 * requestAccessToken posts the app credentials and the code through HttpRequester. A
 * JsonResultCallback unwraps the response, and handleSuccess then checks the token and expiry
 * before calling the AuthListener. The request headers use the static values set by setAppId and
 * setAppVersion, so those setters must run first or the headers carry null.
 */
package com.zhihu.android.auth;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import com.zhihu.android.authstate.PendingAuth;
import com.zhihu.android.oauth.AccessToken;
import com.zhihu.android.oauth.AppConfig;
import com.zhihu.android.oauth.AuthListener;
import com.zhihu.android.token.TokenParser;

import org.json.JSONException;
import org.json.JSONObject;

public class OAuthClient {
    private static PendingAuth pendingAuth;
    private static String appVersion;
    private static String appId;

    public static void setAppVersion(String appVersion) {
        OAuthClient.appVersion = appVersion;
    }

    public static void setAppId(String appId) {
        OAuthClient.appId = appId;
    }

    /**
     * The app_id parameter comes from AppConfig, while the X-APP-ID header uses the value passed
     * to setAppId. The two are read independently.
     */
    public static void requestAccessToken(String token, final AuthListener listener) {
        String appId = AppConfig.getInstance().getAppId();
        String appKey = AppConfig.getInstance().getAppKey();
        String redirectUri = AppConfig.getInstance().getRedirectUri();
        Map<String, String> params = new HashMap<>(6);
        params.put("app_id", appId);
        params.put("app_key", appKey);
        params.put("redirect_uri", redirectUri);
        params.put("response_type", "code");
        params.put("grant_type", "authorization_code");
        params.put("code", token);
        Map<String, String> headers = new HashMap<>(2);
        headers.put("X-APP-ID", OAuthClient.appId);

        headers.put("X-APP-VERSION", appVersion);
        HttpRequester.getInstance().post("https://openapi.service.example/access_token", headers, params, new JsonResultCallback() {

            // resultString is the "data" value of the response, or the whole response if "data"
            // was absent.
            @Override
            public void handleSuccess(String resultString) {
                if (TextUtils.isEmpty(resultString)) {
                    listener.onException(new Exception(AppConfig.getString(com.zhihu.android.library.oauth.OAuthRes.Message.EMPTY_RESPONSE)));
                    return;
                }
                try {
                    // Rejects a result that is not valid JSON
                    new JSONObject(resultString);
                    String token = TokenParser.parseToken(resultString);
                    long expiresIn = TokenParser.parseExpiresIn(resultString);
                    if (TextUtils.isEmpty(token)) {
                        listener.onException(new Exception(AppConfig.getString(com.zhihu.android.library.oauth.OAuthRes.Message.EMPTY_TOKEN)));
                    } else if (expiresIn <= 0L) {
                        listener.onException(new Exception(AppConfig.getString(com.zhihu.android.library.oauth.OAuthRes.Message.INVALID_EXPIRES_IN)));
                    } else {
                        AccessToken accessToken = new AccessToken(token, expiresIn);
                        // Attaches the pending auth to this one token and then clears it, so it
                        // cannot be attached to a later token.
                        if (pendingAuth != null) {
                            accessToken.setPendingAuth(pendingAuth);
                            pendingAuth = null;
                        }
                        listener.onSuccess(accessToken);
                    }
                } catch (JSONException e) {
                    listener.onException(e);
                }
            }

            @Override
            public void handleError(int code, String errorBody) {
                listener.onError(code, errorBody);
            }

            @Override
            public void handleException(Exception e) {
                listener.onException(e);
            }
        });
    }

    public static String getAuthorizeUrl() {
        String redirectUri = AppConfig.getInstance().getRedirectUri();
        String appId = AppConfig.getInstance().getAppId();
        // Only the redirect URI is URL-encoded. The app id is appended exactly as AppConfig
        // returns it.
        return "https://openapi.service.example/authorize?redirect_uri=" + URLEncoder.encode(redirectUri)
                + "&app_id=" + appId + "&response_type=code";
    }
}
