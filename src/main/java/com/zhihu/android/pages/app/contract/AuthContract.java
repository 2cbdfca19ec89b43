package com.zhihu.android.pages.app.contract;

import android.app.Activity;

public interface AuthContract {
    // AuthView should do
    interface AuthView {

        void finish();
    }

    // Presenter should do
    interface Presenter {
        void start(Activity activity);
        void detach();
    }

}
