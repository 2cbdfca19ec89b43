/*
 * Carries a reading event either as a ready ReadInfo or as twelve parts. The fields are
 * package-private without setters, so they are filled from this package. The getters hand them
 * back unchanged.
 */
package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.ReadInfo;

/**
 * A ready ReadInfo, or the parts AnalyticsTracker.buildReadInfo takes, in its order. Read by ZaLogEntryFactory under type code 16.
 */
public class ReadExtra extends ExtraItem {
    /**
     * Null unless set. The twelve fields after it mirror the parameter order of buildReadInfo, so
     * a new part goes where its parameter sits.
     */
    ReadInfo readInfo;
    ReadInfo.Type contentId;
    int startProgress;
    int endProgress;
    long duration;
    int readType;
    String wordCount;
    String pageCount;
    String chapterId;
    String chapterIndex;
    int startTime;
    int endTime;
    boolean readMode;

    @Override
    public int getType() {
        return 16;
    }

    public ReadInfo getReadInfo() {
        return readInfo;
    }

    public ReadInfo.Type getContentId() {
        return contentId;
    }

    public int getStartProgress() {
        return startProgress;
    }

    public int getEndProgress() {
        return endProgress;
    }

    public long getDuration() {
        return duration;
    }

    public int getReadType() {
        return readType;
    }

    public String getWordCount() {
        return wordCount;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterIndex() {
        return chapterIndex;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /**
     * An unset mode reads as false, so it cannot be told apart from an explicit false.
     */
    public boolean getReadMode() {
        return readMode;
    }
}
