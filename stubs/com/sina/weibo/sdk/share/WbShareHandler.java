// Stand-in for the Weibo open SDK's WbShareHandler (com.sina.weibo.sdk, not served by Maven
// Central). Instead of the SDK's protocol it hands the message to the Weibo app's composer as a
// plain ACTION_SEND intent (text, link, image file or the link's thumbnail as a cache file).
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WbShareHandler {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String WEIBO_COMPOSER = "com.sina.weibo.composerinde.ComposerDispatchActivity";

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    /**
     * Starts the Weibo composer with the message; true when it was started. With onlyClient false
     * and no Weibo app, the
     * message goes to any app that takes the share.
     */
    public boolean shareMessage(WeiboMultiMessage message, boolean onlyClient) {
        if (!registered || message == null) {
            return false;
        }
        StringBuilder text = new StringBuilder();
        if (message.textObject != null && message.textObject.text != null) {
            text.append(message.textObject.text);
        }
        if (message.mediaObject != null && message.mediaObject.actionUrl != null
                && text.indexOf(message.mediaObject.actionUrl) < 0) {
            text.append(text.length() > 0 ? " " : "").append(message.mediaObject.actionUrl);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (message.mediaObject != null && message.mediaObject.title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, message.mediaObject.title);
        }
        if (message.imageObject != null && message.imageObject.imagePath != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(message.imageObject.imagePath)));
        } else if (message.mediaObject != null && message.mediaObject.thumbData != null) {
            File thumb = new File(activity.getCacheDir(), "weibo_share_thumb");
            try (FileOutputStream out = new FileOutputStream(thumb)) {
                out.write(message.mediaObject.thumbData);
            } catch (IOException e) {
                return false;
            }
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(thumb));
        } else {
            intent.setType("text/plain");
        }
        intent.setClassName(WEIBO_PACKAGE, WEIBO_COMPOSER);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            if (onlyClient) {
                return false;
            }
            intent.setComponent(null);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
