// Stand-in for the Weibo open SDK's WeiboMultiMessage (com.sina.weibo.sdk, not served by Maven
// Central): the text, image and web page of one Weibo share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
