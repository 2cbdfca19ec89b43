/*
 * Declares an empty public class with no fields or methods.
 */
package com.zhihu.android.app.mercury.web;

public class H5PageListenerWrapper {
}
