/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.zhihu.android.base2;

public abstract class BaseBean {

}
