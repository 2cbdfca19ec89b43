/*
 * Element-event builder whose constructor passes a null factory, so record returns null unless
 * logFactory is assigned later. buildKey turns the event name, the element fields and the
 * collected modules into one string.
 */
package com.zhihu.android.data.analytics;

import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.Element;
import com.zhihu.za.proto.ElementName;

public class ElementBuilder extends LogBuilder {
    Action.Type actionType;
    Element.Type elementType;
    String elementId;
    ElementName.Type elementNameType;
    boolean elementManual;

    @Override
    protected LogBuilder self() {
        return typedSelf();
    }

    /**
     * Each value is appended through StringBuilder, so a null field appears as the text "null".
     * Example: eventName "a" with the other three fields null and no modules gives
     * "anullnullnull". A module with no contentInfo adds "null" in that slot, and null module
     * entries are skipped.
     */
    protected String buildKey(String eventName) {
        StringBuilder sb = new StringBuilder();
        sb.append(eventName).append(elementId).append(elementType).append(elementNameType);
        if (modules.size() > 0) {
            for (Object object : modules) {
                ModuleInfo2 module = (ModuleInfo2) object;
                if (module != null) {
                    sb.append(module.moduleType)
                            .append(module.moduleId).append(module.title).append(module.actionType)
                            .append(module.contentInfo == null ? null : module.contentInfo.contentId + module.contentInfo.contentUrl +
                                    module.contentInfo.contentToken + module.contentInfo.contentSource +
                                    module.contentInfo.authorId + module.contentInfo.authorName)
                            .append(module.moduleText);
                }
            }
        }
        return sb.toString();
    }

    protected ElementBuilder typedSelf() {
        return this;
    }

    protected ElementBuilder() {
        super(null);
    }
}
