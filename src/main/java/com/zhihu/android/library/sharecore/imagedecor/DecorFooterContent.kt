/*
 * Marks content shown below a decorated image; it adds nothing beyond Parcelable.
 */
package com.zhihu.android.library.sharecore.imagedecor

import android.os.Parcelable

interface DecorFooterContent : Parcelable
