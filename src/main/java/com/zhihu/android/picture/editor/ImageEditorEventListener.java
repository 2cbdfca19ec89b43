/*
 * Receives editor launch and user-action events. The activity looks it up through ServiceRegistry
 * and checks for null before each call, so registering an implementation is optional. Tool values
 * are 1 annotation, 2 pen, 3 crop.
 */
package com.zhihu.android.picture.editor;

import com.zhihu.android.module.interfaces.IServiceLoaderInterface;

public interface ImageEditorEventListener extends IServiceLoaderInterface {
    void onLaunchEditor(String source, int imageCount);

    void onClickTool(int tool);

    void onClickUndo(int tool);

    void onClickApplyToolPanel(int tool);

    void onClickCloseToolPanel(int tool);

    void onClickAnnotationType(int type);

    void onClickPenBrushType(int type);

    void onClickRotate();

    void onClickExit();

    void onClickCompose(boolean edited);
}
