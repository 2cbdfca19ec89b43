package com.zhihu.android.inter;

import com.zhihu.android.module.interfaces.IServiceLoaderInterface;

/**
 * The user's privacy consent state, supplied through the service loader; 0 means device
 * identifiers may not be read.
 */
public interface PrivacyOperateInterface extends IServiceLoaderInterface {
    int getPrivacyOperateState();
}
