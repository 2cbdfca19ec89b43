/*
 * Declares the login entry points a service-loaded implementation provides: guest,
 * parameter-based, plain, dialog, password and three third-party flows. Most flows come in pairs,
 * one without and one with a LoginCallback. Every call except login(LoginParams) takes the calling
 * Activity, and every one except guestLogin and login(LoginParams) also takes an entrance string.
 */
package com.zhihu.android.account;

import android.app.Activity;

import com.zhihu.android.account.model.LoginParams;
import com.zhihu.android.module.interfaces.IServiceLoaderInterface;
import com.zhihu.android.passport.PassportLoginCallback;

public interface LoginInterface extends IServiceLoaderInterface {

    /**
     * Has no methods, so it only types the cb argument of the overloads below.
     */
    interface LoginCallback {
    }

    void guestLogin(Activity activity, PassportLoginCallback cb);

    void login(LoginParams params);

    void login(Activity activity, String entrance);

    void login(Activity activity, String entrance, LoginCallback cb);

    /**
     * One dialog pair takes two ints for animation style and gravity, and the other takes title
     * and description text.
     */
    void dialogLogin(Activity activity, String entrance, int styleAnimation, int gravity);

    void dialogLogin(Activity activity, String entrance, String title, String description);

    void dialogLogin(Activity activity, String entrance, int styleAnimation, int gravity, LoginCallback cb);

    void dialogLogin(Activity activity, String entrance, String title, String description, LoginCallback cb);

    void passwordLogin(Activity activity, String entrance);

    void passwordLogin(Activity activity, String entrance, LoginCallback cb);

    void wechatLogin(Activity activity, String entrance);

    void wechatLogin(Activity activity, String entrance, LoginCallback cb);

    void qqLogin(Activity activity, String entrance);

    void qqLogin(Activity activity, String entrance, LoginCallback cb);

    void sinaLogin(Activity activity, String entrance);

    void sinaLogin(Activity activity, String entrance, LoginCallback cb);
}
