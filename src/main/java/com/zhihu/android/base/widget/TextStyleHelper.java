/*
 * Extends the attribute resolver with the view-level styling that the themed widgets run again on
 * a theme change: a theme overlay, background and foreground, and for text views the text
 * appearance, color and size. While the base class parses the XML, parseCustomAttr keeps a literal
 * text size whenever the value is not a reference. Later, applyStyle and applyTextAppearance read
 * the recorded sources through resolveAttr and push the results onto the view. applyTextAppearance
 * calls applyStyle first, so text widgets only need to call applyTextAppearance.
 */
package com.zhihu.android.base.widget;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.zhihu.android.base.ThemeManager;
import com.zhihu.android.widget.Res;

public class TextStyleHelper extends ViewAttrHelper{
    //xml 中直接带单位 (sp/dip/px) 写出的字号, 字号资源解析不到时使用
    TextSizeValue textSize = null;
    /**
     * Resolves the shared Res.AttrIds.viewAttrs set, and every Res.AttrIds constant used here is
     * an index into that array.
     */
    public TextStyleHelper(View view) {
        super(view, Res.AttrIds.viewAttrs);
    }

    @Override
    protected void parseCustomAttr(int attrIndex, AttributeSet attrs, int index, String value) {
        // Only reached for values that are neither "?" nor "@" references. Example: "14.0sp" loses
        // its suffix, parses to 14.0 and is stored with COMPLEX_UNIT_SP. A value with any other
        // suffix leaves textSize unchanged, and a bad number goes to ThemeManager.handleError.
        if(attrIndex == Res.AttrIds.textSize){
            try {
                if(value.endsWith("sp")){
                    float size = Float.parseFloat(value.replace("sp",""));
                    textSize = new TextSizeValue(TypedValue.COMPLEX_UNIT_SP,size);
                }else if(value.endsWith("dip")){
                    float size = Float.parseFloat(value.replace("dip",""));
                    textSize = new TextSizeValue(TypedValue.COMPLEX_UNIT_DIP,size);
                }else if(value.endsWith("px")){
                    float size = Float.parseFloat(value.replace("px",""));
                    textSize = new TextSizeValue(TypedValue.COMPLEX_UNIT_PX,size);
                }

            } catch (Exception e) {
                ThemeManager.handleError(e);
            }
        }

    }

    public void applyStyle(){
        try {
            // The theme overlay comes from the theme attribute or, when that resolves to 0, from
            // the fallback theme attribute.
            int resId = resolveAttr(Res.AttrIds.theme);
            if(resId <= 0){
                resId = resolveAttr(Res.AttrIds.fallbackTheme);
            }
            if(resId > 0){
                // Force is true, so the style's values overwrite values already in the theme. That
                // theme belongs to the context, not only to this view.
                view.getContext().getTheme().applyStyle(resId,true);
            }

            ResolvedAttr<Drawable> background = resolveDrawable(Res.AttrIds.background);
            if(background.resolved){
                view.setBackground(background.value);
            }

            ResolvedAttr<Drawable> foreground = resolveDrawable(Res.AttrIds.foreground);
            if(foreground.resolved){
                // View.setForeground exists from API 23. Below that only FrameLayout supports a
                // foreground, and other views are left unchanged.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                    view.setForeground(foreground.value);
                }else if(view instanceof FrameLayout){
                    ((FrameLayout)view).setForeground(foreground.value);
                }
            }

        } catch (Exception e) {
            ThemeManager.handleError(e);
        }
    }



    @SuppressLint("WrongConstant")
    public void applyTextAppearance(){
        applyStyle();
        if(view instanceof TextView){
            TextView textView = (TextView)view;
            try {
                Typeface tf = textView.getTypeface();
                // The typeface and its style are captured before the text appearance is applied,
                // because setTextAppearance may replace the typeface; the last setTypeface call
                // restores both.
                int style = tf != null ? tf.getStyle() : Typeface.NORMAL;
                int textAppearance = resolveAttr(Res.AttrIds.textAppearance);
                if(textAppearance > 0){
                    TextViewCompat.setTextAppearance(textView, textAppearance);
                }

                // Text color is not reapplied to EditText instances.
                if(!EditText.class.isInstance(view)){
                    ResolvedAttr<ColorStateList> textColor = resolveColorStateList(Res.AttrIds.textColor);
                    if(textColor.resolved && textColor.value != null){
                        textView.setTextColor(textColor.value);
                    }
                }

                // A resolved dimension resource is already in pixels from getDimension, so it wins
                // and uses COMPLEX_UNIT_PX. The literal size parsed from the XML is used only when
                // no resource resolves.
                ResolvedAttr<Float> textSize = resolveDimension(Res.AttrIds.textSize);
                if(textSize.resolved && textSize.value != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.value);
                }else if (this.textSize != null){
                    textView.setTextSize(this.textSize.unit,this.textSize.size);
                }
                textView.setTypeface(tf, style);

            } catch (Exception e) {
                ThemeManager.handleError(e);
            }

        }
    }



    /**
     * Holds the unit (a TypedValue COMPLEX_UNIT constant) and the number of a text size written
     * literally in the XML, both passed unchanged to TextView.setTextSize.
     */
    class TextSizeValue{
        int unit;
        float size;
        public TextSizeValue(int unit,float size){
            this.unit = unit;
            this.size = size;
        }
    }
}
