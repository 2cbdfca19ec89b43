/*
 * Plain holder for one piece of content described in a log; package code reads its fields
 * directly, for example ScreenUrlBuilder when it builds URL segments and ElementBuilder when it
 * builds keys.
 */
package com.zhihu.android.data.analytics;

import com.zhihu.za.proto.ContentStatus;
import com.zhihu.za.proto.ContentSubType;
import com.zhihu.za.proto.ContentType;
import com.zhihu.za.proto.User;

public class ContentInfo2 {
    String contentToken;
    String contentId;
    /**
     * Defaults to Unknown rather than null, so ScreenUrlBuilder's name() call works unless code
     * later sets it to null.
     */
    ContentType.Type contentType = ContentType.Type.Unknown;
    String contentUrl;
    String contentTitle;
    String authorName;
    String authorId;
    /**
     * Every numeric field here starts at the same value, -193740127, which ModuleInfo2 also uses,
     * instead of at zero.
     */
    int commentCount = -193740127;
    int voteCount = -193740127;
    long duration = -193740127L;
    long timestamp = -193740127L;
    String contentExtra;
    ContentStatus.Type contentStatus;
    String contentSource;
    int pageNumber = -193740127;
    ContentSubType.Type contentSubType;
    boolean isAnonymous = false;
    boolean isPaid = false;
    int level = -193740127;
    User.Type userType = User.Type.Unknown;
    int itemCount = -193740127;
    int rank = -193740127;
    int index = -193740127;
}
