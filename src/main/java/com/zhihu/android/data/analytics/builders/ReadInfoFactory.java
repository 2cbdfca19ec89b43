/*
 * Builds a ReadInfo for a reading session from page position, duration, display settings, reading
 * counts and an ownership flag.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.ReadInfo;

public class ReadInfoFactory extends ProtoBuilder<ReadInfo.Builder> {

    @Override
    public Class getBuilderClass() {
        return ReadInfo.Builder.class;
    }

    public ReadInfo buildReadInfo(ReadInfo.Type type, int totalPage, int currentPage, long duration,
                                  int settingTplId, String fontSize, String fontType, String lineSpacing,
                                  String background, int readChapterCount, int readCharCount, boolean isOwn) {
        try {
            final ReadInfo.Builder builder = createBuilder();

            builder.type(type);

            // The page, duration and count fields are written only when they are zero or more, so
            // -1 leaves them unset.
            if (totalPage >= 0) {
                builder.total_pages(totalPage);
            }
            if (currentPage >= 0) {
                builder.current_pages(currentPage);
            }
            if (duration >= 0) {
                builder.duration(duration);
            }
            // Unlike the other numbers, settingTplId is written for every value except exactly
            // -193740127, negatives included; -1 is written as id.
            if (settingTplId != -193740127) {
                builder.id(settingTplId);
            }
            // The four display settings are strings set as given, and is_own below is always
            // written.
            builder.font_size(fontSize).font_type(fontType).line_spacing(lineSpacing).background(background);

            if (readChapterCount >= 0) {
                builder.read_chapters(readChapterCount);
            }
            if (readCharCount >= 0) {
                builder.read_characters(readCharCount);
            }

            builder.is_own(isOwn);

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
