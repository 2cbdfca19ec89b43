/*
 * Gives the share targets their labels and icons from the app's generated resources. The lowercase
 * nested class names follow the layout of an R class, so the target code can refer to these
 * entries as it would to R.string and R.drawable.
 */
package com.zhihu.android.sharecore.res;

import com.zhihu.daily.android.R;

/**
 * The share targets' resources, by the names the targets use.
 */
public final class AppResources {
    /**
     * Labels for each share target, plus messages for the link-copy and rasterize actions.
     */
    public static final class string {
        public static final int share_copy_link = R.string.share_copy_link;
        public static final int share_link_copied = R.string.share_link_copied;
        public static final int share_more = R.string.share_more;
        public static final int share_qq = R.string.share_qq;
        public static final int share_qq_zone = R.string.share_qq_zone;
        /**
         * Rasterize has a label and a separate tip string.
         */
        public static final int share_rasterize = R.string.share_rasterize;
        public static final int share_rasterize_tip = R.string.share_rasterize_tip;
        public static final int share_save_image = R.string.share_save_image;
        public static final int share_wechat_friends = R.string.share_wechat_friends;
        public static final int share_wechat_moment = R.string.share_wechat_moment;
        public static final int share_weibo = R.string.share_weibo;
    }

    /**
     * Each icon matches the label of the same name, for example ic_share_qq with share_qq.
     * Copied-link and tip messages have no icon.
     */
    public static final class drawable {
        public static final int ic_share_copy_link = R.drawable.ic_share_copy_link;
        public static final int ic_share_more = R.drawable.ic_share_more;
        public static final int ic_share_qq = R.drawable.ic_share_qq;
        public static final int ic_share_qq_zone = R.drawable.ic_share_qq_zone;
        public static final int ic_share_rasterize = R.drawable.ic_share_rasterize;
        public static final int ic_share_save_image = R.drawable.ic_share_save_image;
        public static final int ic_share_wechat_friends = R.drawable.ic_share_wechat_friends;
        public static final int ic_share_wechat_moment = R.drawable.ic_share_wechat_moment;
        public static final int ic_share_weibo = R.drawable.ic_share_weibo;
    }
}
