/*
 * Groups the result of a video upload request: an array of UploadFile entries and an UploadToken
 * bound from JSON, plus uploadId and an earlier VideoSession, neither of which has a JSON
 * annotation. The outer class and its nested types (UploasStatus, UploadToken, UploadFile) are all
 * Parcelable. Each hands its field copying to its own ParcelHelper, and its Parcel constructor
 * reads back what writeToParcel wrote. getUploadFile gives direct access to the first upload file.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UploadVideosSession implements Parcelable {
    @JsonProperty("uploadfile")
    public UploadFile[] uploadFiles;

    @JsonProperty("uploadtoken")
    public UploadToken uploadToken;

    public String uploadId;

    /**
     * Holds a VideoSession, the Parcelable type defined alongside this class, and also has no JSON
     * annotation.
     */
    public VideoSession oldSession;

    public UploadVideosSession() {
    }

    /**
     * Assumes uploadFiles is non-null and has at least one element. A null array throws
     * NullPointerException, and an empty one throws ArrayIndexOutOfBoundsException. Entries after
     * index 0 are not reached through this method.
     */
    public UploadFile getUploadFile() {
        return uploadFiles[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        UploadVideosSessionParcelHelper.writeToParcel(this, parcel, flags);
    }

    protected UploadVideosSession(Parcel in) {
        UploadVideosSessionParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<UploadVideosSession> CREATOR = new Creator<UploadVideosSession>() {
        @Override
        public UploadVideosSession createFromParcel(Parcel source) {
            return new UploadVideosSession(source);
        }

        @Override
        public UploadVideosSession[] newArray(int size) {
            return new UploadVideosSession[size];
        }
    };

    /**
     * Status record for one upload, bound from id, is_completed and converting_status, whose
     * Parcel work goes through UploadStatusParcelHelper.
     */
    public static class UploasStatus implements Parcelable {
        @JsonProperty("id")
        public String id;

        /**
         * This is a primitive, so a missing is_completed reads as false.
         */
        @JsonProperty("is_completed")
        public boolean isCompleted;

        @JsonProperty("converting_status")
        public String converStatus;

        @Override
        public int describeContents() {
            return 0;
        }

        public UploasStatus() {
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            UploadStatusParcelHelper.writeToParcel(this, parcel, flags);
        }

        protected UploasStatus(Parcel in) {
            UploadStatusParcelHelper.readFromParcel(this, in);
        }

        public static final Creator<UploasStatus> CREATOR = new Creator<UploasStatus>() {
            @Override
            public UploasStatus createFromParcel(Parcel source) {
                return new UploasStatus(source);
            }

            @Override
            public UploasStatus[] newArray(int size) {
                return new UploasStatus[size];
            }
        };
    }

    /**
     * Holds the upload's access fields, each a JSON string including access_timestamp, and all
     * four are copied through Parcels by UploadTokenParcelHelper.
     */
    public static class UploadToken implements Parcelable {
        @JsonProperty("access_id")
        public String accessId;

        @JsonProperty("access_key")
        public String accessKey;

        @JsonProperty("access_token")
        public String accessToken;

        @JsonProperty("access_timestamp")
        public String accessTimestrap;

        @Override
        public int describeContents() {
            return 0;
        }

        public UploadToken() {
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            UploadTokenParcelHelper.writeToParcel(this, parcel, flags);
        }

        protected UploadToken(Parcel in) {
            UploadTokenParcelHelper.readFromParcel(this, in);
        }

        public static final Creator<UploadToken> CREATOR = new Creator<UploadToken>() {
            @Override
            public UploadToken createFromParcel(Parcel source) {
                return new UploadToken(source);
            }

            @Override
            public UploadToken[] newArray(int size) {
                return new UploadToken[size];
            }
        };
    }

    /**
     * One file in the upload: objectKey and videoId come from JSON, while videoSource and filePath
     * have no annotation.
     */
    public static class UploadFile implements Parcelable {
        @JsonProperty("object_key")
        public String objectKey;

        @JsonProperty("video_id")
        public String videoId;

        public String videoSource;
        public String filePath;

        @Override
        public int describeContents() {
            return 0;
        }

        public UploadFile() {
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            UploadFileParcelHelper.writeToParcel(this, parcel, flags);
        }

        /**
         * Reads fields in the same order that UploadFileParcelHelper writes them in writeToParcel.
         */
        protected UploadFile(Parcel in) {
            UploadFileParcelHelper.readFromParcel(this, in);
        }

        public static final Creator<UploadFile> CREATOR = new Creator<UploadFile>() {
            @Override
            public UploadFile createFromParcel(Parcel source) {
                return new UploadFile(source);
            }

            @Override
            public UploadFile[] newArray(int size) {
                return new UploadFile[size];
            }
        };
    }
}
