package com.zhihu.android.base.drawee;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;
import com.zhihu.android.base.drawee.mask.MaskPostProcessor;
import com.zhihu.android.base.widget.ZHDraweeView;

/**
 * Hooks of a ZHDraweeView, looked up through ServiceRegistry; ZHDraweeDefaultDelegate is used
 * when none is registered.
 */
public interface ZHDraweeDelegate {
    /**
     * Called with every controller set on the view, before the view installs it.
     */
    void onSetController(ZHDraweeView draweeView, DraweeController controller);

    /**
     * Called when the view's style is reset after a theme change.
     */
    void onResetStyle(ZHDraweeView draweeView);

    MaskPostProcessor createMaskPostProcessor(Context context, Uri uri, int colorRes);
}
