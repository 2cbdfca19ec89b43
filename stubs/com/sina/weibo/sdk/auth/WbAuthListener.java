// Stand-in for the Weibo open SDK's WbAuthListener (com.sina.weibo.sdk, not served by Maven
// Central): the listener that a Weibo sign-in reports to.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
