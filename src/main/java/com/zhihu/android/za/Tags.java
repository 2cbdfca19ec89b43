package com.zhihu.android.za;

import com.zhihu.daily.android.R;

/**
 * Keys of the view tags the dispatcher reads. View tag keys must be resource ids.
 */
public class Tags {
    public static class TagKeys {
        /**
         * The page URL, set on a page's view so events from its descendants carry it.
         */
        public static final int URL = R.id.za_tag_url;
    }
}
