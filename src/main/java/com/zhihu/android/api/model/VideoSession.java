/*
 * Pairs a session id and a video id, both from JSON, with a local file path. It exposes all three
 * through getters and setters and writes them to Parcels via VideoSessionParcelHelper.
 * UploadVideosSession keeps one of these as its oldSession.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VideoSession implements Parcelable {

    @JsonProperty("session_id")
    String sessionId;

    @JsonProperty("video_id")
    String videoId;

    String localVideoFilePath;


    public String getLocalVideoFilePath() {
        return localVideoFilePath;
    }

    public void setLocalVideoFilePath(String videoFilePath) {
        this.localVideoFilePath = videoFilePath;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public VideoSession() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        VideoSessionParcelHelper.writeToParcel(this, parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills the fields from the Parcel in the helper's order, which must match what writeToParcel
     * wrote.
     */
    protected VideoSession(Parcel in) {
        VideoSessionParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<VideoSession> CREATOR = new Creator<VideoSession>() {
        @Override
        public VideoSession createFromParcel(Parcel source) {
            return new VideoSession(source);
        }

        @Override
        public VideoSession[] newArray(int size) {
            return new VideoSession[size];
        }
    };
}
