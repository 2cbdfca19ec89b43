package com.zhihu.android.picture.util.mediastore;

/**
 * Values written to one media row. relativePath may be null. The constructor takes name, relative
 * path, mime type and length, in that order, which is not the field order.
 */
public class MediaStoreInfo {
    private String mName;
    private long mLengthBytes;
    private String mMimeType;
    private String mRelativePath;

    public MediaStoreInfo(String mName2, String mRelativePath2, String mMimeType2, long mLengthBytes2) {
        this.mName = mName2;
        this.mRelativePath = mRelativePath2;
        this.mMimeType = mMimeType2;
        this.mLengthBytes = mLengthBytes2;
    }

    public String getName() {
        return this.mName;
    }

    public String getRelativePath() {
        return this.mRelativePath;
    }

    public String getMimeType() {
        return this.mMimeType;
    }

    public long getLengthBytes() {
        return this.mLengthBytes;
    }

    @Override
    public String toString() {
        return "MediaStoreInfo{mName='" + this.mName + '\'' + ", mRelativePath='" + this.mRelativePath + '\'' + ", mMimeType='" + this.mMimeType + '\'' + ", mLengthBytes=" + this.mLengthBytes + '}';
    }
}
