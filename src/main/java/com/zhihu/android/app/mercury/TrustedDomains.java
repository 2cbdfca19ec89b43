/*
 * Snapshot of MercuryConfig.trustedDomains taken when this class loads. getDomains returns that
 * same list object each time.
 */
package com.zhihu.android.app.mercury;

import java.util.ArrayList;
import java.util.List;

public final class TrustedDomains {
    private static final List<String> domains = new ArrayList<>(MercuryConfig.trustedDomains);

    public static List<String> getDomains() {
        return domains;
    }
}
