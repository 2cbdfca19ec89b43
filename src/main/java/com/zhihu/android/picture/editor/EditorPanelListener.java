/*
 * Callbacks that let editing code toggle the toolbar and collapse the open panel.
 */
package com.zhihu.android.picture.editor;

public interface EditorPanelListener {
    void setToolbarEnabled(boolean enabled);

    void hideActivePanel();
}
