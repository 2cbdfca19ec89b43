/*
 * Hooks for the share sheet's events. Every method returns nothing, so an implementation can only
 * observe or record. The methods that take an Intent cover the plain intent path, and the
 * web-render ones cover the rendered-image path.
 */
package com.zhihu.android.library.sharecore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zhihu.android.library.sharecore.share.ShareTarget;

/**
 * Optional service: hears what happens in the share sheet (shown, picked, shared, failed).
 */
public interface ShareEventListener {
    void onShareShown(AbsSharable sharable);

    /**
     * Receives the component the share went to, so a listener can tell which app took it.
     */
    void onShareSuccess(Context context, ComponentName componentName);

    void onShareFailed();

    void logNonWebRenderShareItem(Context context, AbsSharable sharable, ShareTarget target, Intent intent);

    void logWebRenderShareItem(Context context, AbsSharable sharable);

    void onShareWebRenderImage(Context context, AbsSharable sharable, ShareTarget target);

    void onShareWebRenderImageToWeibo();

    void onClickIntentItem();

    /**
     * Receives the chosen target, so that target can be stored as the last channel used.
     */
    void saveLastShareChannel(Context context, ShareTarget target);

    void onDestroyView();
}
