/*
 * Reports the state of an upload from JSON: an id, a completion flag, uploading and converting
 * status strings, and offset and total values, each behind a getter and setter. The fields are
 * package-private and bound by @JsonProperty, and VideoUploadingStatusParcelHelper copies them to
 * and from Parcels.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VideoUploadingStatus implements Parcelable {
    @JsonProperty("id")
    String id;

    @JsonProperty("is_completed")
    boolean isCompleted;

    /**
     * Both offset and total are primitive longs, so a missing key leaves 0 rather than null.
     */
    @JsonProperty("offset")
    long offset;

    /**
     * Status values are plain strings copied from JSON, and this class never checks them against a
     * fixed set.
     */
    @JsonProperty("uploading_status")
    String uploadingStatus;

    @JsonProperty("converting_status")
    String convertingStatus;

    @JsonProperty("total")
    long total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConvertingStatus() {
        return convertingStatus;
    }

    public void setConvertingStatus(String convertingStatus) {
        this.convertingStatus = convertingStatus;
    }

    public String getUploadingStatus() {
        return uploadingStatus;
    }

    public void setUploadingStatus(String uploadingStatus) {
        this.uploadingStatus = uploadingStatus;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * The parameter is named completed, so the field can be assigned without this.
     */
    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public VideoUploadingStatus() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        VideoUploadingStatusParcelHelper.writeToParcel(this, parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back, via the helper, the same fields in the same order that writeToParcel wrote them.
     */
    protected VideoUploadingStatus(Parcel in) {
        VideoUploadingStatusParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<VideoUploadingStatus> CREATOR = new Creator<VideoUploadingStatus>() {
        @Override
        public VideoUploadingStatus createFromParcel(Parcel source) {
            return new VideoUploadingStatus(source);
        }

        @Override
        public VideoUploadingStatus[] newArray(int size) {
            return new VideoUploadingStatus[size];
        }
    };
}
