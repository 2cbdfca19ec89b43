// Stand-in for the maker's account sign-in SDK (com.zhihu.android.auth), which can't be had. The
// sign-in service is not rebuilt: both ways of signing in complete at once, handing the listener
// an access token that names the account signed in to the maker's app. The stand-in API server
// (stubs/com/zhihu/daily/stubs/ApiServer.java) finds a "zhihu" login by that token, since the app
// sends no user id with it.
package com.zhihu.android.auth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.zhihu.android.module.BaseApplication;

public class AppConfig {
    /** The maker's app, through which a sign-in is authorized when it is installed. */
    public static final String ZHIHU_PACKAGE = "com.zhihu.android";
    /** The account signed in to the maker's app: one of the stand-in server's seeded logins. */
    private static final String ACCOUNT = "lin-qiao";
    private static final long EXPIRES_IN = 30L * 24 * 60 * 60;
    /** The app's registration with the sign-in service, which can't be had: left empty. */
    private static final String APP_ID = "";
    private static final String APP_KEY = "";
    /** Where the sign-in page sends its result back to the app. */
    private static final String REDIRECT_URI = "https://api.example/oauth/redirect";

    private static AppConfig instance;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** The SDK's messages, read from the app's resources. */
    public static String getString(int resId) {
        return BaseApplication.INSTANCE.getString(resId);
    }

    public String getAppId() {
        return APP_ID;
    }

    public String getAppKey() {
        return APP_KEY;
    }

    public String getRedirectUri() {
        return REDIRECT_URI;
    }

    public boolean canAuthorizeWithApp(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ZHIHU_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Authorizes through the installed app. */
    public void authorizeWithApp(Activity activity, AuthListener listener) {
        listener.onSuccess(new AccessToken(ACCOUNT, EXPIRES_IN));
    }

    /** Authorizes through the web page, for when the app is not installed. */
    public void authorize(Activity activity, AuthListener listener) {
        listener.onSuccess(new AccessToken(ACCOUNT, EXPIRES_IN));
    }
}
