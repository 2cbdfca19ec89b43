/*
 * Holds one shared static instance of each built-in target so callers can reuse them. The
 * per-class is-helpers also match other instances by type or key, so comparing against these
 * fields by identity is not required.
 */
package com.zhihu.android.library.sharecore.share;

public class ShareTargets {
    public static final ShareTarget COPY_LINK = new CopyLinkTarget();
    public static final ShareTarget MORE = new MoreTarget();
    public static final ShareTarget QQ = new QqTarget();
    public static final ShareTarget QQ_ZONE = new QzoneTarget();
    public static final ShareTarget RASTERIZE = new RasterizeTarget();
    public static final ShareTarget SAVE_IMAGE = new SaveImageTarget();
    public static final ShareTarget WECHAT_FRIENDS = new WechatFriendsTarget();
    public static final ShareTarget WECHAT_MOMENT = new WechatMomentTarget();
    public static final ShareTarget WEIBO = new WeiboTarget();
}
