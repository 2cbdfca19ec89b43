/*
 * Builds a ListInfo message that summarises a list of cards and sections, and returns null when
 * nothing about the list is known. Every argument is optional: lists count as absent when null or
 * empty, sizes when negative, and feedId when null or empty.
 */
package com.zhihu.android.data.analytics.builders;

import android.text.TextUtils;

import com.zhihu.za.proto.CardInfo;
import com.zhihu.za.proto.ListInfo;
import com.zhihu.za.proto.ListSection;

import java.util.List;

public class ListInfoBuilder extends ProtoBuilder<ListInfo.Builder> {
    @Override
    public Class<ListInfo.Builder> getBuilderClass() {
        return ListInfo.Builder.class;
    }

    public ListInfo buildListInfo(ListInfo.Type type, List<CardInfo> cards,
                                  int listSize, int feedNum, List<ListSection> sections, String feedId) {
        try {
            // feedId is not part of this check, so a call with only feedId set still returns null.
            // For example, type null, cards empty, listSize -1, feedNum -1, sections null and a
            // non-empty feedId all give null.
            if (type == null &&
                    (cards == null || cards.size() == 0)
                    && listSize < 0 && feedNum < 0
                    && (sections == null || sections.size() == 0)) {
                return null;
            }
            ListInfo.Builder builder = createBuilder();
            if (cards != null && cards.size() > 0) {
                builder.card(cards);
            }

            if (sections != null && sections.size() > 0) {
                builder.section(sections);
            }

            if (listSize >= 0) {
                builder.list_size(listSize);
            }

            // feedNum is stored under new_item_size, and a value of 0 is valid and written.
            if (feedNum >= 0) {
                builder.new_item_size(feedNum);
            }
            if (!TextUtils.isEmpty(feedId)) {
                builder.feed_id(feedId);
            }

            if (type != null) {
                builder.type(type);
            }

            return builder.build();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
