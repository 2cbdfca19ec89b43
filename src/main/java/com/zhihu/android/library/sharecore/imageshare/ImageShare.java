/*
 * Defines the contracts for sharing an image. A provider saves a bitmap to a file, registers a
 * file in the media store and lists share channels. A callback receives the resulting Uri. An
 * abstract task ties one provider (model) to one callback (view) through ModelViewBinder.
 */
package com.zhihu.android.library.sharecore.imageshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zhihu.android.library.sharecore.imageshare.base.ModelViewBinder;
import com.zhihu.android.library.sharecore.share.ShareTarget;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;

public interface ImageShare {

    interface ImageShareProvider {

        /**
         * Results go to the emitter, not a return value, so the caller controls the thread and
         * gets a file or an error.
         */
        void saveBitmap(ObservableEmitter<File> emitter, Context context, Bitmap bitmap, String fileName);

        Uri insertImage(Context context, File file);

        ArrayList<ShareTarget> getChannels(Context context);
    }


    interface ImageShareCallback {

        void onResult(Uri uri);
    }

    abstract class ImageShareTask extends
            ModelViewBinder<ImageShareProvider, ImageShareCallback> {

    }

}
