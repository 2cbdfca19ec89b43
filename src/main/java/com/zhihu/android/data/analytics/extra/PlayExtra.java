/*
 * Carries a play event to the ZA log either as a finished PlayInfo or as thirteen separate values.
 * The fields are package-private with no setters here, so code in this package fills them. The
 * getters return them unchanged, and unset ones read as null or 0.
 */
package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.PlayInfo;
import com.zhihu.za.proto.PlayMode;
import com.zhihu.za.proto.ScreenDirection;
import com.zhihu.za.proto.UploadSource;
import com.zhihu.za.proto.VideoQulity;

/**
 * A ready PlayInfo, or the parts AnalyticsTracker.buildPlayInfo takes, in its order. Read by ZaLogEntryFactory under type code 17.
 */
public class PlayExtra extends ExtraItem {
    /**
     * Null unless set. The thirteen fields after it follow the parameter order of buildPlayInfo,
     * so reordering them or adding a field must keep that order.
     */
    PlayInfo playInfo;
    long mediaId;
    long mediaType;
    ScreenDirection.Type playMode;
    long startPosition;
    String endPosition;
    long duration;
    String playSpeed;
    long quality;
    VideoQulity.Type playerType;
    PlayMode.Type source;
    long startTime;
    long endTime;
    UploadSource.Type playCount;

    @Override
    public int getType() {
        // Every extra class shown returns a different code, and 17 must stay unique among them,
        // since the code alone decides how the fields are read.
        return 17;
    }

    public PlayInfo getPlayInfo() {
        return playInfo;
    }

    public long getMediaId() {
        return mediaId;
    }

    public long getMediaType() {
        return mediaType;
    }

    public ScreenDirection.Type getPlayMode() {
        return playMode;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public String getEndPosition() {
        return endPosition;
    }

    public long getDuration() {
        return duration;
    }

    public String getPlaySpeed() {
        return playSpeed;
    }

    public long getQuality() {
        return quality;
    }

    public VideoQulity.Type getPlayerType() {
        return playerType;
    }

    public PlayMode.Type getSource() {
        return source;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public UploadSource.Type getPlayCount() {
        return playCount;
    }
}
