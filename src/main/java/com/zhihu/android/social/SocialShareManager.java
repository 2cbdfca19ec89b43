package com.zhihu.android.social;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhihu.android.share.core.R;

/**
 * Shares to WeChat through the WeChat open SDK: a web page (link, title, description, thumb) or
 * an image, to a chat (ShareImgUI) or to Moments (ShareToTimeLineUI).
 */
public class SocialShareManager {
    private static final int SCENE_SESSION = 0;
    private static final int SCENE_TIMELINE = 1;

    private static SocialShareManager instance;

    private IWXAPI api;
    // The application context of the first caller; the calls that take no context use it.
    private Context appContext;

    public static synchronized SocialShareManager getInstance() {
        if (instance == null) {
            instance = new SocialShareManager();
        }
        return instance;
    }

    private IWXAPI getApi(Context context) {
        if (api == null) {
            appContext = context.getApplicationContext();
            String appId = appContext.getString(R.string.social_wechat_app_id);
            api = WXAPIFactory.createWXAPI(appContext, appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    public boolean isWeChatInstalled(Context context) {
        return getApi(context).isWXAppInstalled();
    }

    /**
     * Shares a web page to the chat or Moments, as the intent's WeChat component names.
     */
    public boolean share(Activity activity, Intent intent, String url, String title, String description, byte[] thumbData) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = thumbData;
        return send(activity, message, sceneOf(intent));
    }

    /**
     * Shares the image file at imagePath to the scene the payload's component names.
     */
    public boolean share(Intent payload, String imagePath) {
        WXImageObject image = new WXImageObject();
        image.imagePath = imagePath;
        return send(appContext, new WXMediaMessage(image), sceneOf(payload));
    }

    /**
     * Shares image bytes with their thumbnail; scene 0 is a chat, 1 is Moments.
     */
    public boolean shareImage(int scene, byte[] imageData, byte[] thumbData) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(imageData));
        message.thumbData = thumbData;
        return send(appContext, message, scene == 0 ? SCENE_SESSION : SCENE_TIMELINE);
    }

    private static int sceneOf(Intent intent) {
        ComponentName component = intent == null ? null : intent.getComponent();
        if (component != null && component.getClassName().endsWith("ShareToTimeLineUI")) {
            return SCENE_TIMELINE;
        }
        return SCENE_SESSION;
    }

    /**
     * False when no context has been seen yet (the panel asks isWeChatInstalled before any
     * WeChat target can be picked) or when WeChat does not take the request.
     */
    private boolean send(Context context, WXMediaMessage message, int scene) {
        if (context == null) {
            return false;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene == SCENE_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return getApi(context).sendReq(req);
    }
}
