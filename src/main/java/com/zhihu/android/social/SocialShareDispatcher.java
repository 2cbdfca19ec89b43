package com.zhihu.android.social;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.zhihu.android.social.callback.SocialLoginCallback;
import com.zhihu.android.social.model.SocialToken;

/**
 * Shares to Weibo through the Weibo SDK's share handler, made by {@link #init} for the activity
 * that shares, and signs in with Weibo through the SDK's SSO handler.
 */
public class SocialShareDispatcher {
    private static SocialShareDispatcher instance;

    private WbShareHandler shareHandler;
    private Activity activity;

    public static synchronized SocialShareDispatcher getInstance() {
        if (instance == null) {
            instance = new SocialShareDispatcher();
        }
        return instance;
    }

    public void init(Activity activity) {
        if (this.activity != activity || shareHandler == null) {
            this.activity = activity;
            shareHandler = new WbShareHandler(activity);
            shareHandler.registerApp();
        }
    }

    /**
     * Shares text with a link card (url, title, thumbnail) to Weibo.
     */
    public boolean share(Activity activity, Intent intent, String url, String text, String title, byte[] thumbData) {
        init(activity);
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = new TextObject();
        message.textObject.text = text;
        message.mediaObject = new WebpageObject();
        message.mediaObject.actionUrl = url;
        message.mediaObject.title = title;
        message.mediaObject.thumbData = thumbData;
        return shareHandler.shareMessage(message, false);
    }

    /**
     * Shares an image file with its text to Weibo.
     */
    public boolean shareToWeibo(Activity activity, String text, String imagePath) {
        init(activity);
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = new TextObject();
        message.textObject.text = text;
        message.imageObject = new ImageObject();
        message.imageObject.imagePath = imagePath;
        return shareHandler.shareMessage(message, false);
    }

    /**
     * Signs in with Weibo; the callback gets the Weibo user's id and tokens, with the token's
     * remaining lifetime in seconds.
     */
    public void authorize(Activity activity, final SocialLoginCallback callback) {
        new SsoHandler(activity).authorize(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                long expiresIn = (token.getExpiresTime() - System.currentTimeMillis()) / 1000;
                callback.onSuccess(new SocialToken(token.getToken(), String.valueOf(expiresIn),
                        token.getRefreshToken(), token.getUid()));
            }

            @Override
            public void cancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                callback.onError(new Exception(errorMessage.getErrorMessage()));
            }
        });
    }

    /**
     * Results of activities the SDKs start come back here; a share needs none of them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
