/*
 * Carries an image URL with a flag marking it as an avatar; getImageUrl returns an empty string
 * instead of null.
 */
package com.zhihu.daily.android.model;

public class ZHImage {
    private boolean isAvatar;

    private String imageUrl;

    public ZHImage(String imageUrl, boolean isAvatar) {
        this.isAvatar = isAvatar;
        this.imageUrl = imageUrl;
    }

    public boolean isAvatar() {
        return isAvatar;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }
}
