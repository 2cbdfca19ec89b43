package com.zhihu.android.picture;

/**
 * A view that may consume the back key; true means it did.
 */
public interface BackPressHandler {
    boolean handleBackPressed();
}
