/*
 * Supplies the dim alpha for a bottom sheet as a fixed fraction scaled by the ratio of the sheet's
 * top to its target top, and leaves the sheet view itself unchanged.
 */
package com.zhihu.android.app.ui.widget.sheet;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.ViewTransformer;
import com.zhihu.android.app.ui.fragment.BaseFragment;
import com.zhihu.android.common.Res;

public class SheetAlphaTransformer implements ViewTransformer {

    private BaseFragment fragment;
    private int maxOffset;
    private boolean transformed;
    private int color;

    public SheetAlphaTransformer(BaseFragment fragment, int maxOffset, int color) {
        this.fragment = fragment;
        this.maxOffset = maxOffset;
        this.color = color;
        // Integer.MAX_VALUE acts as a "no colour" marker and is replaced by the default sheet
        // colour from resources.
        if (this.color == Integer.MAX_VALUE) {
            this.color = ContextCompat.getColor(fragment.getContext(), Res.ColorRes.sheet_default_color);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public float getDimAlpha(float top, float targetTop, float parentHeight, BottomSheetLayout sheetLayout, View sheetView) {
        transformed = true;
        // Example: top 300 with targetTop 600 gives a ratio of 0.5 and an alpha of 0.27; when top
        // equals targetTop, the alpha reaches 0.54. A targetTop of 0 yields infinity or NaN rather
        // than an exception.
        float offset = top / targetTop;
        return 0.54f * offset;
    }

    @Override
    public void transformView(float top, float targetTop, float parentHeight, BottomSheetLayout sheetLayout, View sheetView) {

    }

}
