// Stand-in for the Weibo open SDK's SsoHandler (com.sina.weibo.sdk, not served by Maven Central).
// The Weibo sign-in service is not rebuilt: authorize completes at once with fresh tokens for the
// Weibo user signed in on this device, one the stand-in API server
// (stubs/com/zhihu/daily/stubs/ApiServer.java) knows as a "sina" login by its user id.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import java.security.SecureRandom;

public class SsoHandler {
    /** The Weibo user signed in on this device: one of the stand-in server's seeded logins. */
    private static final String UID = "sam-ortiz";
    private static final long EXPIRES_IN_MILLIS = 30L * 24 * 60 * 60 * 1000;

    private final SecureRandom random = new SecureRandom();

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onSuccess(new Oauth2AccessToken(UID, newToken(), newToken(),
                System.currentTimeMillis() + EXPIRES_IN_MILLIS));
    }

    private String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }
}
