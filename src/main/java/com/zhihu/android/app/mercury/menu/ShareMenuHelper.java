/*
 * Tells whether a menu item's title equals the Android framework string resource named share.
 */
package com.zhihu.android.app.mercury.menu;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.MenuItem;

public class ShareMenuHelper {

    public static boolean isShareItem(MenuItem menuItem) {
        String shareString = getSystemString("share");
        if (TextUtils.isEmpty(shareString)) {
            return false;
        }
        // String.equals matches only a title that is itself a String; a styled CharSequence with
        // the same text returns false.
        return shareString.equals(menuItem.getTitle());
    }

    public static String getSystemString(String id) {
        int resourceId = Resources.getSystem().getIdentifier(id, "string", "android");
        if (resourceId == 0) {
            return "";
        }
        return Resources.getSystem().getString(resourceId);
    }
}
