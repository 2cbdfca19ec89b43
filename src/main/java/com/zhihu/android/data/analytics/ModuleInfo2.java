/*
 * Data holder for one module that an element belongs to. Builders collect instances through
 * addModules, or through bindView from view tags, and ElementBuilder.buildKey reads their fields
 * directly.
 */
package com.zhihu.android.data.analytics;

import com.zhihu.za.proto.CardInfo;
import com.zhihu.za.proto.ContentType;
import com.zhihu.za.proto.ListInfo;
import com.zhihu.za.proto.Module;

import java.util.List;

public class ModuleInfo2 {
    /**
     * The int fields start at -193740127, the same starting value ContentInfo2 uses.
     */
    int rowIndex = -193740127;
    int cardCount = -193740127;
    int totalCount = -193740127;
    boolean showHeader;
    boolean showFooter;
    boolean isAd = false;
    boolean isSelected = false;
    String title;
    boolean isHidden = false;
    CardInfo.FeedSource.ActionType actionType;
    boolean isLast = false;
    String moduleText;
    List<String> tags;
    ContentType.Type contentType;
    List<String> labels;
    List<String> extras;
    Module.Type moduleType;
    String moduleId;
    /**
     * May be null; buildKey checks for null before reading its fields.
     */
    ContentInfo2 contentInfo;
    ListInfo.Type listType;
    CardInfo.Type cardType;
    int columnIndex = -193740127;
    int position = -193740127;
    boolean clickable;


    public ModuleInfo2() {
    }

    public ModuleInfo2(Module.Type type) {
        this.moduleType = type;
    }

    public ModuleInfo2 setModuleType(Module.Type moduleType) {
        this.moduleType = moduleType;
        return this;
    }
}
