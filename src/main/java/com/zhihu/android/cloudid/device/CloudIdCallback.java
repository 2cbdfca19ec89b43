/*
 * Contract for saving, default-saving and clearing a cloud id string.
 */
package com.zhihu.android.cloudid.device;

public interface CloudIdCallback {
    default void saveDefault(String id) {}

    void save(String id);

    void clear();
}
