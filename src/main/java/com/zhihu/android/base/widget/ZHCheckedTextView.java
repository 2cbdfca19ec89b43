/*
 * Checked text view that records its background, text appearance and check mark drawable ids when
 * they are set in code. In resetStyle it reapplies text styling and the check mark resolved for
 * the current theme.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

public class ZHCheckedTextView extends AppCompatCheckedTextView implements ThemeAware {

    TextStyleHelper styleHelper = null;

    public ZHCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) return;
        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
    }


    public ZHCheckedTextView(Context context, AttributeSet attrs) {
        // Uses the platform checkedTextViewStyle attribute as its default style.
        this(context, attrs, android.R.attr.checkedTextViewStyle);
    }


    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getStyleHelper().setExplicitValue(Res.AttrIds.background, resid);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        getStyleHelper().setExplicitValue(Res.AttrIds.textAppearance, resid);
    }

    @Override
    public void setCheckMarkDrawable(int resId) {
        super.setCheckMarkDrawable(resId);
        // Recording the id keeps a drawable chosen in code ahead of theme and style values on the
        // next resetStyle.
        getStyleHelper().setExplicitValue(Res.AttrIds.checkMark, resId);
    }

    @Override
    public void setTextAppearance(int resid) {
        setTextAppearance(getContext(), resid);
    }

    @Override
    public void resetStyle() {
        getStyleHelper().applyTextAppearance();
        int checkMarkRes = getStyleHelper().resolveAttr(Res.AttrIds.checkMark);
        if (checkMarkRes > 0) {
            // Calls the superclass directly, so this id, which may come from a theme attribute, is
            // not stored as explicit and keeps following later theme changes.
            super.setCheckMarkDrawable(checkMarkRes);
        }
        getStyleHelper().refresh();
    }

    public TextStyleHelper getStyleHelper() {
        if (styleHelper == null) {
            styleHelper = new TextStyleHelper(this);
        }
        return styleHelper;
    }
}
