/*
 * Shows an alert dialog built from a title and message that newInstance stores in the fragment
 * arguments, so the text survives the dialog being recreated. The OK button has no listener and
 * only dismisses the dialog.
 */
package com.zhihu.matisse.internal.ui.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog telling the user why an action was refused, with an OK button.
 */
public class ErrorDialogFragment extends DialogFragment {

    public static ErrorDialogFragment newInstance(String title, String message) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("extra_title", title);
        args.putString("extra_message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString("extra_title");
        String message = getArguments().getString("extra_message");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // A null or empty title leaves the dialog with no title area at all rather than a blank
        // one.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        return builder.setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }
}
