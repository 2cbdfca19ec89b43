package com.zhihu.android.api.net;

import android.content.Context;

/**
 * Which network environment the clients use. The maker's DNS-over-HTTPS servers and its
 * development environment cannot be reached from this build, so the DNS proxy (SmartDns) is off
 * and the production hosts are used.
 */
class ProxyEnabledChecker {

    static boolean isEnabled(Context context) {
        return false;
    }

    static boolean isProduction(Context context) {
        return true;
    }
}
