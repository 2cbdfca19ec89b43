// Stand-in for the Weibo open SDK's ImageObject (com.sina.weibo.sdk, not served by Maven Central):
// an image file to share.
package com.sina.weibo.sdk.api;

public class ImageObject {
    public String imagePath;
}
