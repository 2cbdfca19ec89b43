/*
 * Classifies content types for analytics: one predicate tests a fixed group of media-like types,
 * the other tests for user profiles.
 */
package com.zhihu.android.data.analytics.device;

import com.zhihu.za.proto.ContentType;

public class ContentTypeUtils {

    /**
     * Uses identity comparisons against ten enum constants, so a null type yields false instead of
     * throwing.
     */
    public static boolean isMediaContent(ContentType.Type contentType) {
        return ContentType.Type.Pin == contentType ||
               ContentType.Type.Link == contentType ||
               ContentType.Type.Live == contentType ||
               ContentType.Type.LiveAlbum == contentType ||
               ContentType.Type.LiveCategory == contentType ||
               ContentType.Type.LiveCourse == contentType ||
               ContentType.Type.LiveMessage == contentType ||
               ContentType.Type.LiveVideo == contentType ||
               ContentType.Type.TrackMeta == contentType ||
               ContentType.Type.RemixAlbum == contentType;
    }

    public static boolean isUserContent(ContentType.Type contentType) {
        return ContentType.Type.User == contentType;
    }
}
