/*
 * A horizontal row of equally wide TextView options whose position is their index; a click first
 * moves the selection and then reports the index, while select on its own only updates the
 * highlight and never calls the listener.
 */
package com.zhihu.android.picture.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhihu.android.picture.PictureResources;

/**
 * A panel's row of choices: one label per option, the chosen one shown selected.
 */
public class OptionBar extends LinearLayout {
    interface OnOptionClickListener {
        void onOptionClick(int index);
    }

    private OnOptionClickListener listener;

    public OptionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    View addOption(CharSequence label) {
        // Read before addView, so the first option gets 0 and the second 1; the value is fixed
        // when added and captured by the click lambda.
        final int index = getChildCount();
        TextView view = new TextView(getContext());
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(getResources().getColorStateList(PictureResources.Colors.editor_option_text));
        view.setOnClickListener(v -> onOptionClicked(index));
        // Width 0 with weight 1 splits the row evenly; with six options each takes one sixth.
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return view;
    }

    private void onOptionClicked(int index) {
        select(index);
        if (listener != null) listener.onOptionClick(index);
    }

    void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0 to childCount - 1 leaves every option unselected.
            getChildAt(i).setSelected(i == index);
        }
    }
}
