/*
 * Carries a search event as a ready SearchInfo or as eight parts for buildSearchInfo. The getters
 * return the stored references without copying, so a caller that changes the returned query list
 * changes the extra's own list.
 */
package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.ContentType;
import com.zhihu.za.proto.SearchInfo;
import com.zhihu.za.proto.SearchSource;
import java.util.List;

/**
 * A ready SearchInfo, or the parts AnalyticsTracker.buildSearchInfo takes, in its order. Read by ZaLogEntryFactory under type code 6.
 */
public class SearchExtra extends ExtraItem {
    /**
     * Null unless set. The eight fields after it follow buildSearchInfo's parameter order.
     */
    SearchInfo searchInfo;
    List<ContentType.Type> query;
    String searchSource;
    String searchHashId;
    int resultCount;
    String pageOffset;
    String correctedQuery;
    String searchTab;
    SearchSource.Type sessionId;

    @Override
    public int getType() {
        return 6;
    }

    public SearchInfo getSearchInfo() {
        return searchInfo;
    }

    public List<ContentType.Type> getQuery() {
        return query;
    }

    public String getSearchSource() {
        return searchSource;
    }

    public String getSearchHashId() {
        return searchHashId;
    }

    /**
     * An unset count reads as 0, the same as an explicit zero.
     */
    public int getResultCount() {
        return resultCount;
    }

    public String getPageOffset() {
        return pageOffset;
    }

    public String getCorrectedQuery() {
        return correctedQuery;
    }

    public String getSearchTab() {
        return searchTab;
    }

    public SearchSource.Type getSessionId() {
        return sessionId;
    }
}
