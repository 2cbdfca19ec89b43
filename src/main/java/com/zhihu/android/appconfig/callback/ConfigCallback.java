/*
 * Declares an empty interface, so implementers take on no methods.
 */
package com.zhihu.android.appconfig.callback;

public interface ConfigCallback {
}
