/*
 * Builds a ViewInfo for a UI action on an element, with its location path, link, page id and page
 * level, and attaches the page-show transmissions that LogState holds at that moment.
 * buildViewInfo is a short form that forwards to buildViewInfoDetailed.
 */
package com.zhihu.android.data.analytics.builders;

import android.text.TextUtils;

import com.zhihu.android.za.model.LogState;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.Element;
import com.zhihu.za.proto.ElementName;
import com.zhihu.za.proto.PageshowTransmission;
import com.zhihu.za.proto.ViewInfo;
import com.zhihu.za.proto.ViewLocation;

import java.util.List;

public class ViewInfoFactory extends ProtoBuilder<ViewInfo.Builder> {
    @Override
    public Class<ViewInfo.Builder> getBuilderClass() {
        return ViewInfo.Builder.class;
    }

    public ViewInfo buildViewInfo(Action.Type actionType, Element.Type eleType,
                                  ElementName.Type eleNameType, List<ViewLocation> viewPaths, String link,
                                  boolean isIntent, String pageId, int pageLevel) {
        // The short form leaves name and attachedInfoBytes null and id at -1, so no element id
        // or attached info is written.
        return buildViewInfoDetailed(actionType, eleType, eleNameType, viewPaths, link, isIntent, null, -1, null, pageId, pageLevel);
    }

    public ViewInfo buildViewInfoDetailed(Action.Type actionType, Element.Type eleType,
                                          ElementName.Type eleNameType, List<ViewLocation> viewPaths, String link,
                                          boolean isIntent, String name, int id, String attachedInfoBytes,
                                          String pageId, int pageLevel) {
        try {
            // The builder is made with new here instead of through createBuilder, as the other
            // factories do.
            final ViewInfo.Builder builder = new ViewInfo.Builder();
            // name is set even when it is null; action, element, url, element name and the intent
            // flag are likewise set as given.
            builder.action(actionType).element(eleType).url(link)
                    .element_name(eleNameType).is_intent(isIntent)
                    .name(name);

            // A negative id leaves id unset; 0 is written.
            if (id >= 0) {
                builder.id(id);
            }

            // The path is written only for a non-empty list of ViewLocation entries, such as those
            // from ViewLocationFactory.
            if (viewPaths != null && viewPaths.size() > 0) {
                builder.path(viewPaths);
            }

            // A null or empty string leaves attached_info_bytes unset.
            if (attachedInfoBytes != null && !TextUtils.isEmpty(attachedInfoBytes)) {
                builder.attached_info_bytes(attachedInfoBytes);
            }


            if (!TextUtils.isEmpty(pageId)) {
                builder.page_id(pageId);
            }

            // pageLevel must be 1 or more: 0 and negatives are skipped, unlike id, which accepts
            // 0.
            if (pageLevel > 0) {
                builder.page_level(pageLevel);
            }
            // The list is read from LogState at build time, so two calls can attach different
            // lists if that state changes between them.
            List<PageshowTransmission> pageshowTransmissionList = LogState.getPageShowTransmissions();
            if (pageshowTransmissionList != null && !pageshowTransmissionList.isEmpty()) {
                builder.pageshow_trans(pageshowTransmissionList);
            }
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
