/*
 * Default image-share provider. It offers share channels depending on which apps the device
 * reports as available, and writes a bitmap as a quality-100 JPEG into a named folder under the
 * public Pictures directory. It then registers that file in the media store to get a content Uri.
 * saveBitmap reports through the RxJava emitter, with onNext carrying the file or onError carrying
 * the failure. Both are skipped once the subscriber has disposed, and it never calls onComplete.
 */
package com.zhihu.android.library.sharecore.imageshare.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zhihu.android.app.util.WeChatShareUtils;
import com.zhihu.android.app.util.WeiboShareUtils;
import com.zhihu.android.library.sharecore.imageshare.ImageShare;
import com.zhihu.android.library.sharecore.share.SaveImageTarget;
import com.zhihu.android.library.sharecore.share.ShareTarget;
import com.zhihu.android.library.sharecore.share.WechatFriendsTarget;
import com.zhihu.android.library.sharecore.share.WechatMomentTarget;
import com.zhihu.android.library.sharecore.share.WeiboTarget;

import io.reactivex.ObservableEmitter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DefaultImageShareProvider  implements ImageShare.ImageShareProvider {

    /**
     * Channel targets are static and shared, so every list that getChannels returns holds these
     * same instances.
     */
    private static final ShareTarget wechatFriendsChannel = new WechatFriendsTarget();
    private static final ShareTarget wechatMomentChannel = new WechatMomentTarget();
    private static final ShareTarget weiboChannel = new WeiboTarget();
    private static final ShareTarget saveImageChannel = new SaveImageTarget();

    @Override
    public ArrayList<ShareTarget> getChannels(Context context) {

        // A new list is built on each call, in this order: wechatFriendsChannel and
        // wechatMomentChannel as a pair, then weiboChannel, each only when its check passes.
        // saveImageChannel is always present and always last. For example, with only the Weibo
        // check passing the result is [weiboChannel, saveImageChannel].
        ArrayList<ShareTarget> channels = new ArrayList<>();
        if (WeChatShareUtils.isWeChatShareImgAvailable(context)) {
            channels.add(wechatFriendsChannel);
            channels.add(wechatMomentChannel);
        }

        if (WeiboShareUtils.isWeiboInstalled(context)) {
            channels.add(weiboChannel);
        }

        channels.add(saveImageChannel);
        return channels;
    }

    @Override
    public void saveBitmap(ObservableEmitter<File> emitter, Context context, Bitmap bm,String name) {
        // A null bitmap is reported as a NullPointerException through the emitter rather than
        // thrown, and nothing is written.
        if (bm == null) {
          if(!emitter.isDisposed()){
              emitter.onError(new NullPointerException("bm must not null."));
          }
          return;
        }
        try {
            // The whole JPEG is encoded into memory first, so no file is created if compress
            // throws.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // The target folder is a subfolder of the public Pictures directory, named by a string
            // resource.
            File picturePath = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    context.getString(com.zhihu.android.sharing.resources.R.string.picture_folder_name));
            // A false result from mkdirs counts as failure; returning right after onError ensures
            // no onNext follows.
            if (!picturePath.exists()) {//if folder not exist,then create folder
                boolean result = picturePath.mkdirs();
                if (!result) {
                    if(!emitter.isDisposed()){
                        emitter.onError(new IOException("pictureFile must not null."));
                    }
                    return;
                }
            }
            // name may contain sub-directories. For example, "a/b.jpg" needs a folder "a" inside
            // the picture folder, which the next check creates, while a plain name's parent is the
            // folder already ensured.
            File pictureFile = new File(picturePath, name);
            File dir = pictureFile.getParentFile();
            if (!dir.exists() && !dir.mkdirs()) {
                if(!emitter.isDisposed()){
                    emitter.onError(new IOException("dir must not null."));
                }
                return;
            }
            // An existing file with the same name is kept and then overwritten, since
            // FileOutputStream truncates it on open.
            if (!pictureFile.exists() && !pictureFile.createNewFile()) {
                if(!emitter.isDisposed()){
                    emitter.onError(new IOException("desFile must not null."));
                }
                return;
            }
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // close runs in finally so the stream is released even when write fails; that failure
            // still reaches the outer catch and becomes onError.
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            baos.flush();
            baos.close();
            // The file is emitted only after its bytes are written and the stream closed.
            if(!emitter.isDisposed()){
                emitter.onNext(pictureFile);
            }
        } catch (Exception e) {
            // Exceptions from compress, file creation or the write go to the emitter while the
            // subscriber is still attached.
            if(!emitter.isDisposed()){
                emitter.onError(e);
            }
        }
    }

    @Override
    public Uri insertImage(Context context, File file) {
        Uri imageUri = null;
        ContentValues values = new ContentValues();
        // The row points at the file by absolute path in the DATA column, with the current time as
        // date taken and a JPEG MIME type matching what saveBitmap writes.
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        try {
            // An exception from insert returns null at once and skips the lookup below; only a
            // null result from insert leads to the query.
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if(imageUri == null) {
            // insert   fail, try to  query uri again.
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns._ID},
                    MediaStore.Images.ImageColumns.DATA + "=?",
                    new String[]{file.getAbsolutePath()},
                    null);

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                        imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getInt(index)));
                    }
                } catch (Exception ignore) {
                } finally {
                    // The cursor is closed in finally. An error while reading the row is ignored
                    // and leaves imageUri null.
                    if(cursor!=null){
                        cursor.close();
                    }
                }
            }
        }

        return imageUri;
    }
}
