// Stand-in for the Weibo open SDK's WebpageObject (com.sina.weibo.sdk, not served by Maven
// Central): a link with its title and thumbnail.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String actionUrl;
    public String title;
    public byte[] thumbData;
}
