/*
 * Holds the current log format version string as one public constant.
 */
package com.zhihu.za.proto;

public final class ZaLogVersion {
    public static final String CURRENT_VERSION = "2.5.95";
}
