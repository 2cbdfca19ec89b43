// Stand-in for the Weibo open SDK's TextObject (com.sina.weibo.sdk, not served by Maven Central).
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
