/*
 * Shares links to QQ through one process-wide instance that holds a single Tencent client. share
 * calls init first, so callers need not set the client up themselves. It fills a Bundle with the
 * title, summary, target url and, when one could be written, the path of a local thumbnail file,
 * then passes the Bundle to shareToQQ.
 */
package com.zhihu.android.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;
import com.zhihu.android.share.core.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a link (title, summary, url, thumbnail) to QQ through the QQ SDK, set up by
 * {@link #init}.
 */
public class QqShareManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static QqShareManager instance;

    private Tencent tencent;

    /**
     * Synchronized, so threads racing on the first call still get the same instance.
     */
    public static synchronized QqShareManager getInstance() {
        if (instance == null) {
            instance = new QqShareManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        // The client is made once. It keeps the application context, not the activity that first
        // called init.
        if (tencent == null) {
            tencent = Tencent.createInstance(activity.getString(R.string.social_qq_app_id), activity.getApplicationContext());
        }
    }

    public void share(Activity activity, Intent intent, String url, String title, String summary, byte[] thumbData) {
        // This makes share work even when init was never called.
        init(activity);
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        String thumbPath = writeThumb(activity, thumbData);
        if (thumbPath != null) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, thumbPath);
        }
        tencent.shareToQQ(activity, params, null);
    }

    // The SDK takes the thumbnail as a local file; null when there is none or it cannot be written.
    private static String writeThumb(Activity activity, byte[] thumbData) {
        // A null or empty thumbnail means the share goes out without an image.
        if (thumbData == null || thumbData.length == 0) {
            return null;
        }
        // The name is fixed, so each share overwrites the previous thumbnail in the cache folder.
        File file = new File(activity.getCacheDir(), "qq_share_thumb.jpg");
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(thumbData);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A write failure returns null, and the share still goes out without an image.
            return null;
        }
    }
}
