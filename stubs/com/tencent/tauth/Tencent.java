// Stand-in for the QQ open SDK's Tencent entry point (com.tencent.tauth, not served by Maven
// Central). Instead of the SDK's protocol, shareToQQ hands the title, summary, link and local image
// to QQ's share activity as a plain ACTION_SEND intent; without QQ nothing happens.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;

import java.io.File;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String QQ_SHARE_ACTIVITY = "com.tencent.mobileqq.activity.JumpActivity";

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String title = params.getString(QQShare.SHARE_TO_QQ_TITLE);
        String summary = params.getString(QQShare.SHARE_TO_QQ_SUMMARY);
        String targetUrl = params.getString(QQShare.SHARE_TO_QQ_TARGET_URL);
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, summary, targetUrl}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        String image = params.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL);
        if (image != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(image)));
        }
        intent.setClassName(QQ_PACKAGE, QQ_SHARE_ACTIVITY);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // QQ is not installed.
        }
    }
}
