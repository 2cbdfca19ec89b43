/*
 * Decorates an image item and shares the result. onStart measures the content image and builds the
 * ImageDecorator, so it must run before share. share keeps the lifecycle callback and, given an
 * intent, runs prepareSharing and then the decoration on the io scheduler, sharing the bitmap on
 * the main thread. The callback gets onShow when work begins, onPause after a successful share,
 * and onDestroy on a failure or missing input.
 */
package com.zhihu.android.library.sharecore.imagedecor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.zhihu.android.app.lifecycle.PageLifecycle
import com.zhihu.android.base.FileUris
import com.zhihu.android.base.ThemeManager
import com.zhihu.android.base.util.ScreenUtils
import com.zhihu.android.base.util.log.LogUtils
import com.zhihu.android.library.sharecore.util2.ShareHelper
import com.zhihu.android.library.sharecore.share.ShareTarget
import com.zhihu.android.library.sharecore.share.ShareTargets
import com.zhihu.android.library.sharecore.util.createThumbData
import com.zhihu.android.library.sharecore.util.getBitmapDimension
import com.zhihu.android.library.sharecore.util.toByteArray
import com.zhihu.android.module.BaseApplication
import com.zhihu.android.picture.util.PictureFileUtils
import com.zhihu.android.social.SocialShareManager
import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

open class DefaultImageDecorSharableImpl : ImageDecorSharable, Parcelable {

    /**
     * Only onStart sets this. While it is null, composing throws IllegalArgumentException and the
     * page is destroyed.
     */
    private var decoration: ImageDecorator? = null

    /**
     * Kept from share so the asynchronous observer in performCompose can report to it.
     */
    private var callBack: PageLifecycle? = null

    constructor(item: ImageDecorItem) : super(item)

    override fun getShareItemsList(): ArrayList<out ShareTarget> {
        return arrayListOf(ShareTargets.WECHAT_FRIENDS, ShareTargets.WECHAT_MOMENT, ShareTargets.WEIBO)
    }

    /**
     * If there is no item, no intent, or starting the composition throws, the result is onDestroy.
     */
    override fun share(context: Context?, intent: Intent?, callBack: PageLifecycle?) {
        super.share(context, intent, callBack)
        this.callBack = callBack
        (entity as? ImageDecorItem)?.let { item ->
            if (intent != null) {
                try {
                    performCompose(item, intent)
                } catch (e: Exception) {
                    callBack?.onDestroy()
                }
            } else {
                callBack?.onDestroy()
            }
        } ?: kotlin.run {
            callBack?.onDestroy()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onStart(context: Context) {
        super.onStart(context)
        (entity as? ImageDecorItem)?.let { item ->
            val darkMode = if (ThemeManager.isDarkMode()) 1 else 0
            // Without a content URI the decorator is never built, so a later share fails.
            val contentUri = item.contentUri ?: return@let
            val uri = Uri.parse(contentUri)
            val dimension = uri.getBitmapDimension(context)
            // Null means the image stream could not be opened or read.
            if (dimension == null) {
                // 无法解析图片尺寸，关闭当前页
                (context as? Activity)?.finish()
                // This returns from onStart itself and leaves decoration unset.
                return
            }
            // Uses the screen width when the dimension array is empty.
            val contentWidth = if (dimension.isNotEmpty()) dimension[0] else ScreenUtils.getScreenWidth(context)
            decoration = ImageDecorator(darkMode, contentWidth, context)
        }
    }

    /**
     * Runs before decoration in the same chain, and the default emits true at once. An error here
     * reaches onError. An empty result completes without any callback.
     */
    protected open fun prepareSharing(item: ImageDecorItem, intent: Intent): Maybe<Boolean> {
        return Maybe.just(true)
    }

    private fun performCompose(item: ImageDecorItem, intent: Intent) {
        // The value from prepareSharing is discarded. Decoration runs on the io scheduler, and the
        // bitmap is delivered on the main thread.
        prepareSharing(item, intent).flatMap {
            decoration?.decorate(item) ?: throw IllegalArgumentException("Null decoration")
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            callBack?.onShow()
        }.subscribe(object : MaybeObserver<Bitmap> {
            override fun onSuccess(outputBitmap: Bitmap) {
                if (shareBitmap(item, outputBitmap, intent)) {
                    callBack?.onPause()
                } else {
                    callBack?.onDestroy()
                }
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                LogUtils.error(TAG, "error on generating bm $e")
                callBack?.onDestroy()
            }
        })
    }

    @SuppressLint("RestrictedApi")
    protected open fun shareBitmap(imageDecorItem: ImageDecorItem, bm: Bitmap, shareIntent: Intent): Boolean {
        var success = false
        try {
            val className = shareIntent.component?.className
            val isWechat = className == "com.tencent.mm.ui.tools.ShareImgUI"
            if (isWechat || className == "com.tencent.mm.ui.tools.ShareToTimeLineUI") {
                // Passes 0 for the chat screen and 1 for the timeline.
                success = SocialShareManager.getInstance().shareImage(if (isWechat) 0 else 1, bm.toByteArray(), bm.createThumbData(100))
            } else {
                val imageFile = resolveToFile(bm, true)
                val uri = FileUris.getUriForFile(imageFile)
                ShareHelper.startImageShare(BaseApplication.INSTANCE, uri, imageDecorItem.shareContent, shareIntent)
                success = true
            }
        } catch (e: Exception) {
        } finally {
            try {
                bm.recycle()
            } catch (e: Exception) {
            }
        }
        return success
    }

    @SuppressLint("RestrictedApi")
    @Throws(IOException::class)
    protected fun resolveToFile(bm: Bitmap, isExternal: Boolean): File {
        val outputDirectory = PictureFileUtils.getOutputDirectory(BaseApplication.INSTANCE, isExternal)
        val imageFile = File(outputDirectory, "share.jpg")
        FileOutputStream(imageFile).use { fos ->
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fos)
        }
        return imageFile
    }

    /**
     * The base class's fields are read first, then this class's. writeToParcel keeps the same
     * order.
     */
    constructor(parcel: Parcel) : super(parcel) {
        DefaultImageDecorSharableParcel.readFromParcel(this, parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        DefaultImageDecorSharableParcel.writeToParcel(this, parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<DefaultImageDecorSharableImpl> {
        private const val TAG = "DefaultImageDecorSharableImpl"
        override fun createFromParcel(parcel: Parcel) = DefaultImageDecorSharableImpl(parcel)
        override fun newArray(size: Int) = Array<DefaultImageDecorSharableImpl?>(size) { null }
    }
}
