/*
 * Processors get a fresh callback of modelClass, which must be set before dispatch;
 * ModelDispatcher discards the returned value.
 */
package com.zhihu.android.za.model;

public abstract class ModelProcessor<T extends ModelCallback> {

    Class<T> modelClass;

    public abstract T process(T data);
}
