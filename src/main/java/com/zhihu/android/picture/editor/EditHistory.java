/*
 * Keeps an ordered list of edit groups, folding each pushed group into the latest one when both
 * come from the same editor, so consecutive edits on one view form one entry.
 */
package com.zhihu.android.picture.editor;

import java.util.ArrayList;
import java.util.List;

public class EditHistory {
    private List<EditGroup> items = new ArrayList<>();

    public boolean hasItems() {
        return !items.isEmpty();
    }

    public void push(EditGroup group) {
        if (items.isEmpty()) {
            items.add(group);
            return;
        }
        EditGroup lastGroup = items.get(items.size() - 1);
        if (!lastGroup.mergeFrom(group)) {
            items.add(group);
        }
    }

    public List<EditGroup> getItems() {
        return items;
    }
}
