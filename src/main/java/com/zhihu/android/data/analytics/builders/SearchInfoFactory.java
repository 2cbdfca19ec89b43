/*
 * Builds a SearchInfo from the raw and processed query, the result list, the corrected, next and
 * preset queries, the search source and optional content-type restrictions.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.ContentType;
import com.zhihu.za.proto.ListInfo;
import com.zhihu.za.proto.SearchInfo;
import com.zhihu.za.proto.SearchSource;

import java.util.List;

public class SearchInfoFactory extends ProtoBuilder<SearchInfo.Builder> {

    @Override
    public Class<SearchInfo.Builder> getBuilderClass() {
        return SearchInfo.Builder.class;
    }

    public SearchInfo buildSearchInfo(List<ContentType.Type> restrictTypes, String rawQuery, String query, int estimateNum,
                                      ListInfo result, String correctQuery, String nextQuery, String recommendQuery,
                                      SearchSource.Type source) {

        try {
            final SearchInfo.Builder builder = createBuilder();

            // recommendQuery is stored in preset_query and correctQuery in corrective_query.
            builder.raw_query(rawQuery).query(query).result(result).corrective_query(correctQuery).next_query(nextQuery)
                    .preset_query(recommendQuery).search_source(source);

            // A negative estimate leaves estimated_num unset, while 0 is written.
            if (estimateNum >= 0) {
                builder.estimated_num(estimateNum);
            }

            // Restrictions are set only when the list holds at least one type.
            if (restrictTypes != null && restrictTypes.size() > 0) {
                builder.restrict_type(restrictTypes);
            }

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }
}
