/*
 * Stores a ToastPresenter in the toaster field of a BaseViewModel by direct field assignment.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.utils.ToastPresenter;

public final class CacheInjector {
    public static void injectToaster(BaseViewModel baseViewModel, ToastPresenter toaster) {
        baseViewModel.toaster = toaster;
    }
}
