/*
 * Turns an image's upload source into an ImageInfo proto; the source is the only field this
 * builder sets.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.ImageInfo;
import com.zhihu.za.proto.UploadSource;

/**
 * Builder for ImageInfo
 */
public class ImageInfoBuilder extends ProtoBuilder<ImageInfo.Builder> {

    @Override
    public Class<ImageInfo.Builder> getBuilderClass() {
        return ImageInfo.Builder.class;
    }

    public ImageInfo buildImageInfo(UploadSource.Type source) {
        try {
            final ImageInfo.Builder builder = createBuilder();
            builder.upload_source(source);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Returned after a failed builder creation is printed; callers must handle null.
        return null;
    }
}
