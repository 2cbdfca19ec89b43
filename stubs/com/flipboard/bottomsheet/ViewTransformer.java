// Stand-in for Flipboard's bottomsheet library (com.flipboard:bottomsheet-core, refused by the
// registry): the callback a sheet's host uses to dim its content and move the sheet view.
package com.flipboard.bottomsheet;

import android.view.View;

public interface ViewTransformer {

    /** Called on every change of the sheet's shown height (translation). */
    void transformView(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout parent, View view);

    /** The alpha (0..1) of the dim layer drawn over the content behind the sheet. */
    float getDimAlpha(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout parent, View view);
}
