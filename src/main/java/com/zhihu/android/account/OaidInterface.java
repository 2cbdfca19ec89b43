/*
 * Service-loaded contract with one getter returning the OAID string.
 */
package com.zhihu.android.account;

import com.zhihu.android.module.interfaces.IServiceLoaderInterface;

public interface OaidInterface extends IServiceLoaderInterface {
    String getOaid();
}
