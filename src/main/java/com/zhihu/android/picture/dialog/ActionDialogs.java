package com.zhihu.android.picture.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Builders of the viewer's waiting dialogs.
 */
public class ActionDialogs {

    /**
     * A cancelable dialog showing the message beside a spinner.
     */
    public static AlertDialog.Builder createBuilder(Context context, int messageRes) {
        return new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setView(new ProgressBar(context))
                .setCancelable(true);
    }
}
