/*
 * Wraps a ShareStory for the share panel and decides how each chosen target is carried out. The
 * panel offers eight targets. When one is picked, share receives its intent and branches on the
 * intent's component class name. The browser marker opens the story URL, unlisted apps get a plain
 * text intent, and four known WeChat, Weibo and QQ activities go through their share managers with
 * a JPEG thumbnail of the story image. Parceling writes the base state first, then this class's
 * part through FeedStorySharableParcelHelper.
 */
package com.zhihu.daily.android.epic.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.zhihu.android.app.lifecycle.PageLifecycle
import com.zhihu.android.library.sharecore.AbsSharable
import com.zhihu.android.library.sharecore.share.ShareTarget
import com.zhihu.android.picture.PictureCache
import com.zhihu.android.social.QqShareManager
import com.zhihu.android.social.SocialShareDispatcher
import com.zhihu.android.social.SocialShareManager
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.za.proto.ShareInfo
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream

class FeedStorySharable : AbsSharable {
    /**
     * Read from the base entity on each access; the cast throws if the entity is not a ShareStory.
     */
    private val story: ShareStory
        get() = this.entity as ShareStory

    constructor(story: ShareStory) : super(story)

    /**
     * Reads this class's part after the base constructor has read its own, in the same order
     * writeToParcel writes them.
     */
    constructor(parcel: Parcel) : super(parcel) {
        FeedStorySharableParcelHelper.readFromParcel(this, parcel)
    }

    override fun getSpanCount(): Int {
        return 4
    }

    override fun getShareTag(): String {
        return TAG
    }

    override fun getShareTitle(context: Context?): String {
        return ""
    }

    override fun cleanupOnStop() {}

    override fun getPanelBackgroundRes(): Int {
        return R.drawable.epic_panel_background
    }

    /**
     * The copy-link, more and browser entries add their own tracking or routing. The WeChat, Weibo
     * and QQ entries only set icons and padding on the library targets.
     */
    override fun getShareItemsList(): ArrayList<out ShareTarget> {
        return arrayListOf<ShareTarget>(
            WechatShareItem,
            WechatCircleShareItem,
            WeiboShareItem,
            QqShareItem,
            QzoneShareItem,
            CopyLinkShareItem,
            BrowserShareItem,
            MoreShareItem
        )
    }

    override fun getPageUrl(): String? {
        return story.originalUrl
    }

    /**
     * Compresses to JPEG at quality 100, then lowers it by 10 until the output fits maximumSize or
     * the quality drops to 0. That gives at most ten attempts, the last at quality 10. If even
     * that is too large, the oversized bytes are returned. For example, with 32768 as the limit,
     * 50000 bytes at 100 and 30000 at 90, the 90 result is returned. A null bitmap yields an empty
     * array.
     */
    private fun getBitmapBytes(bitmap: Bitmap?, maximumSize: Int): ByteArray {
        if (bitmap == null) return ByteArray(0)
        val output = ByteArrayOutputStream()
        var quality = 100
        do {
            // Clears the previous attempt so each compression replaces it instead of appending to
            // it.
            output.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            quality -= 10
        } while (output.size() > maximumSize && quality > 0)
        return output.toByteArray()
    }

    override fun share(context: Context?, intent: Intent?, lifecycle: PageLifecycle?) {
        // Nothing happens unless the context is an Activity, because startActivity and the share
        // managers need one.
        val activity = context as? Activity ?: return
        val story = this.story
        val className = intent?.component?.className

        // Browser marker from BrowserShareItem. Clearing the component lets the system resolve the
        // VIEW intent by its URL data, and the share is reported as Pin.
        if (className == "fake_component_name_browser") {
            AppComponent.get().feedActionListener.onShare(ShareInfo.Type.Pin, story.id)
            intent?.component = null
            intent?.data = Uri.parse(story.originalUrl)
            activity.startActivity(intent)
            lifecycle?.onPause()
            return
        }

        // Computed before the asynchronous image fetch, so the callbacks below can use them after
        // share returns.
        val isWechatCustomSession = className == "com.tencent.mm.ui.tools.ShareImgUI"
        val isWechatCustomTimeline = className == "com.tencent.mm.ui.tools.ShareToTimeLineUI"
        val isWeiboCustom = className == "com.sina.weibo.composerinde.ComposerDispatchActivity"
        val isQqCustom = className == "com.tencent.mobileqq.activity.JumpActivity"

        // Any class name not in the set, null included, takes the text path. The subject is the
        // title and the text is the title, a space, and the untagged original URL; title "A" and
        // URL "u" give "A u".
        if (!customShareClassNames.contains(className)) {
            intent?.putExtra(Intent.EXTRA_SUBJECT, story.title)
            intent?.putExtra(Intent.EXTRA_TEXT, "${story.title} ${story.originalUrl}")
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
            activity.startActivity(intent)
            lifecycle?.onPause()
            return
        }

        // Only the four custom targets reach this point. The image is fetched and handled on the
        // main thread, and the ignored Disposable means the fetch is never cancelled from here.
        PictureCache.fetchBitmap(story.imageUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<PictureCache.Result<Bitmap>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(bitmap: PictureCache.Result<Bitmap>) {
                    // The activity is finished before the hand-off, yet it is still the activity
                    // passed to the share managers below.
                    activity.finish()
                    val bytes = getBitmapBytes(bitmap.get(), MAXIMUM_THUMB_BYTES)
                    when {
                        isWechatCustomSession -> {
                            AppComponent.get().feedActionListener.onShare(ShareInfo.Type.WechatSession, story.id)
                            // Each branch first reports its own share type and then tags the URL
                            // with its own utm_source value through utmizeUrl.
                            val utmUrl = story.utmizeUrl("wechat_session")
                            SocialShareManager.getInstance().share(
                                activity,
                                intent,
                                utmUrl,
                                story.title,
                                activity.getString(R.string.epic_share_content),
                                bytes
                            )
                        }
                        isWechatCustomTimeline -> {
                            AppComponent.get().feedActionListener.onShare(ShareInfo.Type.WechatTimeline, story.id)
                            val utmUrl = story.utmizeUrl("wechat_timeline")
                            SocialShareManager.getInstance().share(
                                activity,
                                intent,
                                utmUrl,
                                story.title,
                                activity.getString(R.string.epic_share_content),
                                bytes
                            )
                        }
                        isWeiboCustom -> {
                            AppComponent.get().feedActionListener.onShare(ShareInfo.Type.Weibo, story.id)
                            // Unlike the other branches, Weibo gets the title followed by the
                            // tagged URL as its text and no description, and its dispatcher is
                            // initialised with the activity first.
                            val utmUrl = story.utmizeUrl("sina")
                            SocialShareDispatcher.getInstance().init(activity)
                            SocialShareDispatcher.getInstance().share(
                                activity,
                                intent,
                                utmUrl,
                                "${story.title} $utmUrl",
                                null,
                                bytes
                            )
                        }
                        isQqCustom -> {
                            AppComponent.get().feedActionListener.onShare(ShareInfo.Type.QQ, story.id)
                            val utmUrl = story.utmizeUrl("qq")
                            // The QQ manager is also initialised with the activity before sharing.
                            QqShareManager.getInstance().init(activity)
                            QqShareManager.getInstance().share(
                                activity,
                                intent,
                                utmUrl,
                                story.title,
                                activity.getString(R.string.epic_share_content),
                                bytes
                            )
                        }
                    }
                }

                // A null bitmap reuses the success path, where getBitmapBytes turns it into an
                // empty array.
                override fun onError(e: Throwable) {
                    // Without the image the story is shared without a thumbnail.
                    onSuccess(PictureCache.Result(null, 1f))
                }
            })
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The base state goes first, then this class's part, matching the read order in the parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        FeedStorySharableParcelHelper.writeToParcel(this, parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<FeedStorySharable> {
        private const val TAG = "FeedStorySharable"

        /**
         * Thumbnail cap of 32 * 1024 = 32768 bytes.
         */
        private const val MAXIMUM_THUMB_BYTES = 32 * 1024

        /**
         * Must match the names tested in share. A name listed here without a branch in the when
         * would fetch the image and finish the activity, but share nothing.
         */
        private val customShareClassNames = setOf(
            "com.tencent.mm.ui.tools.ShareImgUI",
            "com.tencent.mm.ui.tools.ShareToTimeLineUI",
            "com.sina.weibo.composerinde.ComposerDispatchActivity",
            "com.tencent.mobileqq.activity.JumpActivity"
        )

        override fun createFromParcel(parcel: Parcel): FeedStorySharable {
            return FeedStorySharable(parcel)
        }

        override fun newArray(size: Int): Array<FeedStorySharable?> {
            return arrayOfNulls(size)
        }
    }
}
