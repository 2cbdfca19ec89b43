/*
 * Forwards image-share calls to the provider bound as the model. While unbound it does nothing, or
 * returns null from getChannels, so bind must be called first. insertImage also needs a bound
 * callback, which receives the Uri the provider returns, possibly null.
 */
package com.zhihu.android.library.sharecore.imageshare.base;

import android.content.Context;
import android.graphics.Bitmap;

import com.zhihu.android.library.sharecore.imageshare.ImageShare;
import com.zhihu.android.library.sharecore.share.ShareTarget;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;

public class ImageShareDispatcher extends ImageShare.ImageShareTask {
        public ArrayList<ShareTarget> getChannels(Context context) {
            if (model != null) {
                return model.getChannels(context);
            }
            return null;
        }

        public void saveBitmap(ObservableEmitter<File> emitter, Context context, Bitmap bm,String name) {
            if (model != null) {
                model.saveBitmap(emitter,context,bm,name);
            }
        }

    /**
     * 将图片插入到系统图库
     *
     * @param file
     */
        public void insertImage(Context context, File file) {
            // If either model or view is unbound the file is not inserted at all and the callback
            // never fires.
            if (model != null && view != null) {
                view.onResult(model.insertImage(context, file));
            }
        }
    }
