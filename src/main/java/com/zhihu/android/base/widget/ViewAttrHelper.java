/*
 * Records where each of a fixed list of view attributes got its value, so the value can be
 * resolved again later against the current theme. Three int arrays, indexed like attrs, hold a
 * style resource value, a theme attribute id and an explicit resource id. applyWithDefaults fills
 * them from the layout XML in a set order. The resolve and get methods later turn an index into a
 * resource id and then into a color, dimension or drawable. A zero entry means no value from that
 * source, and subclasses receive plain, non-reference XML values through parseCustomAttr.
 */
package com.zhihu.android.base.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zhihu.android.widget.Res;

public class ViewAttrHelper {
    //需要解析的属性
    protected int[] attrs;
    //样式文件 属性值
    protected int[] styleValues;
    //显式设置属性值
    protected  int[] explicitValues;
    //主题属性
    protected int[] themeAttrs;
    //目标 View
    protected View view;
    //为 true 时跳过 TypedArray 的解析
    boolean locked = false;
    //View 设置的 style 属性值，
    protected int styleResId = 0;


    public ViewAttrHelper(View view,int[] attrs){
        this.view = view;
        this.attrs = attrs;
        // The three arrays have the same length as attrs, so an index valid for attrs is valid for
        // each of them; every entry starts at 0, meaning unset.
        explicitValues = new int[this.attrs.length];
        styleValues = new int[this.attrs.length];
        themeAttrs = new int[this.attrs.length];
    }


    public void apply(AttributeSet attrs){
        applyWithDefaults(attrs,0,0);
    }

    public void applyWithStyle(AttributeSet attrs,int defaultStyle){
        applyWithDefaults(attrs,defaultStyle,0);
    }

    public void applyWithDefaults(AttributeSet attrs,int defaultStyle,int defaultStyleRes){
        // Without a context or an AttributeSet nothing is recorded, and every later resolve falls
        // back to its default.
        if(view.getContext() == null || attrs == null)return;
        // Order matters: the TypedArray pass fills only the indices that the style and attribute
        // passes left at 0, so it must run last.
        applyStyleResource(attrs);
        applyAttributeSet(attrs);
        applyTypedArray(attrs, defaultStyle,defaultStyleRes);
    }


    /**
     * 解析 xml 中 通过 style 属性指定的 样式资源值
     * @param attrSet
     */
    private void applyStyleResource(AttributeSet attrSet) {
        // getStyleAttribute gives the resource of the tag's style attribute, or 0 when the tag has
        // none.
        styleResId = attrSet.getStyleAttribute();
        if (styleResId > 0) {
            TypedArray a = view.getContext().obtainStyledAttributes(styleResId, attrs);
            for (int i = 0; i < attrs.length; i++) {
                // Only references are kept; a literal value in the style gives 0 from
                // getResourceId and is skipped.
                int source = a.getResourceId(i, 0);
                if (source > 0) {
                    setStyleValue(i,source);
                }
            }
            a.recycle();
        }
    }


    /**
     * 解析 xml 中 属性值 是资源引用类型或则指定主题属性
     * @param attrSet
     */
    private void applyAttributeSet(AttributeSet attrSet) {
        // Each XML attribute is matched against attrs, and the break stops at the first matching
        // index.
        for (int i = 0; i < attrSet.getAttributeCount(); i++) {
            int attr = attrSet.getAttributeNameResource(i);
            for (int j = 0; j < attrs.length; j++) {
                if (attr == attrs[j]) {
                    String attrString = attrSet.getAttributeValue(i);
                    if (attrString != null) {
                        // A "?" value is a theme attribute reference. Its id is stored so
                        // resolveAttrOr can look it up in whatever theme is current at that time.
                        if (attrString.startsWith("?")) {
                            int source = view.getContext().getResources()
                                    .getIdentifier(attrString.substring(1), "attr", view.getContext().getPackageName());
                            if (source > 0) {
                                setThemeAttr(j, source);
                            }
                        } else if(attrString.startsWith("@")){
                            // An "@" value is a direct resource reference and is stored as the
                            // explicit value.
                            int source = attrSet.getAttributeResourceValue(i, 0);
                            if (source > 0) {
                                setExplicitValue(j,source);
                            }
                        }else {
                            // Plain values, such as a literal text size, go to the subclass hook.
                            parseCustomAttr(j,attrSet,i,attrString);
                        }
                    }
                    break;
                }
            }
        }
    }


    //未通过 style、主题属性或显式值设置的属性, 从 TypedArray 中取值
    private void applyTypedArray(AttributeSet attrSet, int defStyle , int defStyleRes) {
        if (locked) return;
        // defStyle and defStyleRes let the view's default style supply values for attributes that
        // the XML does not set.
        TypedArray a = view.getContext().obtainStyledAttributes(attrSet, attrs, defStyle, defStyleRes);

        for (int i = 0; i < attrs.length; i++) {
            int styleValue = getStyleValue(i);
            int themeValue = getThemeAttr(i);
            int explicitValue = getExplicitValue(i);
            // Example: an attribute written as a "?" reference has themeValue > 0, so the
            // TypedArray value is ignored and the reference stays live. An attribute missing from
            // the XML but set by the default style gets that style's resource id as its explicit
            // value.
            if(themeValue <= 0 && styleValue <= 0 && explicitValue <= 0){
                int source = a.getResourceId(i, 0);
                if (source > 0) {
                    setExplicitValue(i,source);
                }
            }
        }
        a.recycle();
    }


    /**
     * 设置显式属性值
     * @param attrIndex
     * @param value
     */
    public void setExplicitValue(int attrIndex, int value) {
        // Public so widgets can record a resource id they set in code, which then wins over theme
        // and style in resolveAttrOr. An index at or beyond the array length is ignored, and the
        // getters return 0 for it.
        if (attrIndex >= explicitValues.length) return;
        explicitValues[attrIndex] = value;
    }

    private int getExplicitValue(int attrIndex) {
        if (attrIndex >= explicitValues.length) return 0;
        return explicitValues[attrIndex];
    }

    private void setStyleValue(int attrIndex, int value) {
        if (attrIndex >= styleValues.length) return;
        styleValues[attrIndex] = value;
    }

    private int getStyleValue(int attrIndex) {
        if (attrIndex >= styleValues.length) return 0;
        return styleValues[attrIndex];
    }

    private void setThemeAttr(int attrIndex, int value) {
        if (attrIndex >= themeAttrs.length) return;
        themeAttrs[attrIndex] = value;
    }

    private int getThemeAttr(int attrIndex) {
        if (attrIndex >= themeAttrs.length) return 0;
        return themeAttrs[attrIndex];
    }

    public int resolveAttr(int attrIndex){
        // A result of 0 means unresolved, and callers test for > 0.
        return resolveAttrOr(attrIndex,0);
    }

    public int resolveAttrOr(int attrIndex,int defaultValue){
        // Precedence is explicit id, then theme attribute, then style value, then defaultValue. A
        // theme attribute is looked up in the context's current theme on every call. If that theme
        // does not define it, defaultValue is returned and the style value is never consulted.
        // Example: explicit 0, theme attribute set but missing from the theme, defaultValue 0,
        // result 0.
        int result = 0;
        int explicitValue = getExplicitValue(attrIndex);
        if(explicitValue > 0){
            return explicitValue;
        }
        int themeAttr = getThemeAttr(attrIndex);
        if(themeAttr > 0){
            TypedArray a = view.getContext().obtainStyledAttributes(new int[] { themeAttr });
            result = a.getResourceId(0, defaultValue);
            a.recycle();
            return result;
        }
        int styleValue = getStyleValue(attrIndex);
        if(styleValue > 0){
            return styleValue;
        }
        return defaultValue;
    }

    /**
     * resolved is true whenever a resource id was found, even if loading it gave null, so callers
     * that need a value also check value.
     */
    public ResolvedAttr<ColorStateList> resolveColorStateList(int attrIndex){
        int resId = resolveAttr(attrIndex);
        if(resId > 0){
            ColorStateList colorStateList = ContextCompat.getColorStateList(view.getContext(), resId);
            return new ResolvedAttr<>(colorStateList,true);
        }else {
            return new ResolvedAttr<>(null,false);
        }
    }

    /**
     * 获取 tint 颜色
     *
     * @return
     */
    public ResolvedAttr<ColorStateList> getTintList() {
        // Falls back to the fallback tint attribute only when the tint attribute gives no resource
        // id.
        ResolvedAttr<ColorStateList> colorStateListResolvedAttr = resolveColorStateList(Res.AttrIds.tint);
        if(!colorStateListResolvedAttr.resolved){
            colorStateListResolvedAttr = resolveColorStateList(Res.AttrIds.fallbackTint);
        }
        return colorStateListResolvedAttr;
    }


    /**
     * Same lookup as resolveColorStateList, but returns defaultValue instead of a resolved flag.
     */
    public ColorStateList getColorStateList(int attrIndex, ColorStateList defaultValue) {
        int resId = resolveAttr(attrIndex);
        if(resId > 0){
            return ContextCompat.getColorStateList(view.getContext(), resId);
        }else {
            return defaultValue;
        }
    }


    public ResolvedAttr<Float> resolveDimension(int attrIndex){
        int resId = resolveAttr(attrIndex);
        if(resId > 0){
            // getDimension converts the resource to pixels as a float.
            return new ResolvedAttr<>(view.getContext().getResources().getDimension(resId),true);
        }else {
            return new ResolvedAttr<>(null,false);
        }
    }


    /**
     * Returns the color int of the resolved color resource, or defaultValue when nothing resolves.
     */
    public int resolveColor(int attrIndex,int defaultValue){
        int resId = resolveAttr(attrIndex);
        if(resId > 0){
            return ContextCompat.getColor(view.getContext(), resId);
        }else {
            return defaultValue;
        }
    }

    public ResolvedAttr<Drawable> resolveDrawable(int attrIndex){
        int resId = resolveAttr(attrIndex);
        if(resId > 0){
            Drawable result = ContextCompat.getDrawable(view.getContext(), resId);
            return new ResolvedAttr<>(result,true);
        }else {
            return new ResolvedAttr<>(null,false);
        }
    }


    public Drawable getDrawable(int attrIndex,Drawable defaultValue){
        int resId = resolveAttr(attrIndex);
        if(resId > 0){
            return ContextCompat.getDrawable(view.getContext(), resId);
        }else {
            return defaultValue;
        }
    }

    public void refresh(){
        // Makes the view refresh its drawable state after new drawables or colors have been set.
        view.refreshDrawableState();
    }

    /**
     * Hook for XML values that are neither "?" nor "@" references. attrIndex indexes attrs, and
     * index is the position in the AttributeSet. It does nothing by default.
     */
    protected void parseCustomAttr(int attrIndex,AttributeSet attrs,int index,String value){}
}
