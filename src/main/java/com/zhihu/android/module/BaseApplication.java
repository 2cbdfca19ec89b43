package com.zhihu.android.module;

/**
 * The application base that the maker's libraries reach as {@code BaseApplication.INSTANCE} or
 * {@code BaseApplication.get()}. It registers itself as soon as it is constructed.
 */
public class BaseApplication extends ApplicationHolder {
    public static BaseApplication INSTANCE;

    public static BaseApplication get() {
        return INSTANCE;
    }

    public BaseApplication() {
        INSTANCE = this;
    }
}
