/*
 * Builds Snackbars styled with the app's background and text colors, from either a string resource
 * or given text. Callers still have to call show on the returned Snackbar.
 */
package com.zhihu.android.app.util;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar 相关工具函数
 * 
 */
public class SnackbarUtils {

    public static Snackbar makeSnackbarFromResource(View parent, int resId, int duration) {
        Resources resources = parent.getResources();
        // getText keeps any styled spans defined in the resource, unlike getString.
        CharSequence text = resources.getText(resId);
        return makeSnackbar(parent, text, duration);
    }

    public static Snackbar makeSnackbar(View parent, CharSequence text, int duration) {
        Snackbar snackbar = Snackbar.make(parent, text, duration);
        // The imported R belongs to the Material library, so app colors are named by their full
        // package. snackbar_text below is Material's own message view id.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(parent.getContext(), com.zhihu.daily.android.R.color.snackbar_background));
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(parent.getContext(), com.zhihu.daily.android.R.color.snackbar_text));
        return snackbar;
    }
    
}
