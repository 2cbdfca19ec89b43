/*
 * Header content is Parcelable, and the two URIs name the default header and the choice of having
 * no header.
 */
package com.zhihu.android.library.sharecore.imagedecor

import android.os.Parcelable

interface DecorHeaderContent : Parcelable {

    companion object {
        /**
         * 默认头部
         */
        const val DEFAULT_URI = "decor://header/default"

        /**
         * 无头部
         */
        const val EMPTY_URI = "decor://header/empty"
    }
}
