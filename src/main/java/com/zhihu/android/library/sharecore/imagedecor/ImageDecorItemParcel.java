/*
 * Stores an ImageDecorItem in a Parcel and restores it: header and footer content, content URI,
 * content rectangle, web URL and share text. A Parcel is a flat sequential stream, so
 * readFromParcel must take the values in exactly the order writeToParcel wrote them.
 */
package com.zhihu.android.library.sharecore.imagedecor;

import android.graphics.RectF;
import android.os.Parcel;

class ImageDecorItemParcel {

    static void writeToParcel(ImageDecorItem instance, Parcel dest, int flags) {
        dest.writeParcelable(instance.headerContent, flags);
        dest.writeParcelable(instance.footerContent, flags);
        dest.writeString(instance.contentUri);
        dest.writeParcelable(instance.contentRect, flags);
        dest.writeString(instance.webUrl);
        dest.writeString(instance.shareContent);
    }

    static void readFromParcel(ImageDecorItem instance, Parcel in) {
        // Each nested Parcelable is read with a class loader from its declared type so the
        // concrete class can be found, and a null that was written comes back as null.
        instance.headerContent = in.readParcelable(DecorHeaderContent.class.getClassLoader());
        instance.footerContent = in.readParcelable(DecorFooterContent.class.getClassLoader());
        instance.contentUri = in.readString();
        instance.contentRect = in.readParcelable(RectF.class.getClassLoader());
        instance.webUrl = in.readString();
        instance.shareContent = in.readString();
    }
}
