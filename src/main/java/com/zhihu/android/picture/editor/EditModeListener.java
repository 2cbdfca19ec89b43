/*
 * Callback for switching an edit mode on or off.
 */
package com.zhihu.android.picture.editor;

public interface EditModeListener {
    void onEditModeChanged(boolean isEditMode);
}
