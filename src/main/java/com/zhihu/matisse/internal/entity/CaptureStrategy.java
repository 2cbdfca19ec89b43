package com.zhihu.matisse.internal.entity;

/**
 * Where a camera capture is written: a FileProvider authority, and whether the file goes to the
 * public pictures folder or to the app's own one.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
