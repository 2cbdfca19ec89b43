package com.zhihu.android.picture;

import com.zhihu.daily.android.R;

/**
 * The picture library's resources, held in the app's resource table.
 */
public final class PictureResources {

    public static final class string {
        public static final int picture_save_dir = R.string.picture_save_dir;
    }

    public static final class color {
        public static final int image_viewer_progress = R.color.image_viewer_progress;
    }

    public static final class styleable {
        public static final int[] ElasticDragView = R.styleable.ElasticDragView;
        public static final int ElasticDragView_maxOffset = R.styleable.ElasticDragView_maxOffset;
        public static final int ElasticDragView_resistance = R.styleable.ElasticDragView_resistance;
    }
}
