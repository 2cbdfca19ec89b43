/*
 * Protected no-argument subclass that hands a null context and a null attribute set to
 * ZHLinearLayout.
 */
package com.zhihu.android.base.widget;

public class ZHBaseLinearLayout extends ZHLinearLayout {
    protected ZHBaseLinearLayout() {
        super(null, null);
    }
}
