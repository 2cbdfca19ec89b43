/*
 * Value holder for one media item: display name, optional relative path, mime type and byte size.
 * All four are set in the constructor and read by the stores to fill media store columns.
 */
package com.zhihu.android.picture.util.mediastore;

public class MediaStoreInfo {
    private String mName;
    private long mLengthBytes;
    private String mMimeType;
    private String mRelativePath;

    public MediaStoreInfo(String name, String relativePath, String mimeType, long lengthBytes) {
        this.mName = name;
        this.mRelativePath = relativePath;
        this.mMimeType = mimeType;
        this.mLengthBytes = lengthBytes;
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
        // This text appears in the insert log line; a null relative path prints as 'null'.
        return "MediaStoreInfo{mName='" + this.mName + '\'' + ", mRelativePath='" + this.mRelativePath + '\'' + ", mMimeType='" + this.mMimeType + '\'' + ", mLengthBytes=" + this.mLengthBytes + '}';
    }
}
