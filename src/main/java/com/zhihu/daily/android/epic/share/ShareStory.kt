/*
 * Parcelable share data: story id, link, image, title and an extra query string. It is built
 * either with a receiver lambda that sets the fields, or from a parcel through
 * ShareStoryParcelHelper. utmizeUrl derives the per-channel link that FeedStorySharable passes to
 * the social share managers.
 */
package com.zhihu.daily.android.epic.share

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class ShareStory : Parcelable {
    // 故事 ID
    @JvmField
    var id : Long = -1

    // 故事分享的链接
    @JvmField
    var originalUrl : String? = null

    // 分享使用的图片
    @JvmField
    var imageUrl : String? = null

    // 分享的标题
    @JvmField
    var title : String? = null

    // 额外的查询参数，由 utmizeUrl 追加到链接上
    @JvmField
    var extraQuerys : String? = null

    constructor(parcel: Parcel) {
        ShareStoryParcelHelper.readFromParcel(this, parcel)
    }

    /**
     * Fields start at their defaults (id -1, the rest null) and the lambda then sets what it
     * needs, as in ShareStory { id = 1; title = "A" }.
     */
    constructor(applier : ShareStory.() -> Unit) {
        applier.invoke(this)
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        ShareStoryParcelHelper.writeToParcel(this, parcel, flags)
    }

    /**
     * A null or empty link is returned as is, without utm_source. Otherwise, each '|' separated
     * pair of exactly one '=' is appended, then utm_source. For example, extraQuerys
     * "x=1|bad|a=b=c" with source "qq" appends x=1 and utm_source=qq, dropping the other two
     * parts.
     */
    fun utmizeUrl(source : String): String? {
        if (originalUrl.isNullOrEmpty()) {
            return originalUrl
        } else {
            val builder = Uri.parse(originalUrl).buildUpon()
            extraQuerys?.split('|')?.forEach {
                val q = it.split('=')
                if (q.size == 2) {
                    builder.appendQueryParameter(q[0], q[1])
                }
            }
            builder.appendQueryParameter("utm_source", source)
            return builder.build().toString()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareStory> {
        override fun createFromParcel(parcel: Parcel): ShareStory {
            return ShareStory(parcel)
        }

        override fun newArray(size: Int): Array<ShareStory?> {
            return arrayOfNulls(size)
        }
    }
}
