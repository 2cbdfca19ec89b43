/*
 * Holds the parcelable ImageItem, which describes one viewer image: its url, whether it is local,
 * and a parsed url builder used to resolve the raw url. Only url and isLocal cross a Parcel. After
 * unparcelling, the builder is rebuilt from url, isZHStorage is back to true, bitmap is null and
 * isLoadedOrigin is false.
 */
package com.zhihu.android.app.ui.widget.adapter;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.zhihu.android.picture.url.RawUrlResolver;
import com.zhihu.android.picture.util.PictureUrlUtils;

@Deprecated
public class ImageViewerAdapter {

    public static class ImageItem implements Parcelable {
        private static final String TAG = "ImageItem";
        public String url;
        public boolean isLocal;
        @Deprecated
        public boolean isZHStorage = true;
        public Bitmap bitmap;
        /**
         * Built from url in each constructor only. Later changes to the public url field do not
         * update it, so getRawUrl keeps resolving the original url.
         */
        private PictureUrlUtils.PictureUrlBuilder urlInfo;

        /**
         * 原图是否已经下载到本地
         */
        public boolean isLoadedOrigin;


        public PictureUrlUtils.PictureUrlBuilder getUrlInfo() {
            return urlInfo;
        }

        protected ImageItem(Parcel in) {
            // Field initialisers have already run at this point, which is why isZHStorage reads
            // true after a restore.
            ImageItemParcelHelper.readItem(this, in);
            urlInfo = new PictureUrlUtils.PictureUrlBuilder(url);
        }

        public ImageItem(String url, boolean isLocal) {
            this.url = url;
            this.urlInfo = new PictureUrlUtils.PictureUrlBuilder(url);
            this.isLocal = isLocal;
        }

        @Deprecated
        public ImageItem(String url, boolean isLocal, boolean isZHStorage) {
            this(url, isLocal);
            this.isZHStorage = isZHStorage;
        }

        public String getUrl() {
            return url;
        }

        public String getRawUrl() {
            return RawUrlResolver.resolve(urlInfo);
        }

        public void setLoadedOrigin(boolean loadedOrigin) {
            isLoadedOrigin = loadedOrigin;
        }

        public boolean isLoadedOrigin() {
            return isLoadedOrigin;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ImageItemParcelHelper.writeItem(this, dest, flags);
        }

        /**
         * Every restore goes through the Parcel constructor above.
         */
        public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
            public ImageItem createFromParcel(Parcel in) {
                return new ImageItem(in);
            }

            public ImageItem[] newArray(int size) {
                return new ImageItem[size];
            }
        };

        @Override
        public String toString() {
            // Leaves out urlInfo and isLoadedOrigin.
            return "ImageItem{" +
                    "url='" + url + '\'' +
                    ", isLocal=" + isLocal +
                    ", isZHStorage=" + isZHStorage +
                    ", bitmap=" + bitmap +
                    '}';
        }

    }
}
