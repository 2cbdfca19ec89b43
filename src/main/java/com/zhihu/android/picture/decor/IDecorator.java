/*
 * Pluggable view layer: only onCreateView must be implemented, and the bind, show and hide hooks
 * default to no-ops. Being Parcelable, it can travel in a Bundle.
 */
package com.zhihu.android.picture.decor;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public interface IDecorator extends Parcelable {
    default void onBindParent(ViewGroup parent) {

    }

    View onCreateView(Context context, Bundle savedInstanceState);

    default void onShow() {

    }

    default void onHide() {

    }
}
