package com.zhihu.android.picture.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * 图片 url 解析与重建工具类
 */

public class PictureUrlUtils {

    /**
     * Matched with matches() against the lowercased host, so the whole host has to fit, e.g.
     * "pic3.imagehost.example".
     */
    private static Pattern hostPattern = Pattern.compile("pic\\d+\\.imagehost\\.example");
    /**
     * Fallback for other hosts whose lowercased path starts with a recognized host name as its
     * first segment.
     */
    private static Pattern pathPattern = Pattern.compile("^\\/pic\\d+\\.imagehost\\.example\\/.*");

    /**
     * Keeps at most 20 idle builders; acquire gives null when none are idle, and release drops any
     * builder beyond that count.
     */
    private static final androidx.core.util.Pools.Pool<PictureUrlUtils.PictureUrlBuilder> builderPool = new androidx.core.util.Pools.SynchronizedPool<>(20);

    /**
     * The builder is reset and released in finally even when the function throws, so neither the
     * builder nor anything that depends on its later state may escape the function.
     */
    public static <R> R withBuilder(java8.util.function.Function<PictureUrlBuilder, R> function) {
        PictureUrlBuilder builder = builderPool.acquire();
        if (builder == null) {
            builder = new PictureUrlBuilder();
        }
        try {
            return function.apply(builder);
        } finally {
            builder.reset();
            builderPool.release(builder);
        }
    }

    public static String buildUrl(String url, Integer size, PictureImageUtils.ImageSize imageSize, ImageFormat imageFormat, boolean hasQueryParams) {
        // Null size, imageSize or imageFormat keeps the value parsed from the URL. hasQueryParams
        // is always applied.
        return buildUrlWithEdit(url, builder -> applyOptions(size, imageSize, imageFormat, hasQueryParams, builder));
    }

    private static void applyOptions(Integer size, PictureImageUtils.ImageSize imageSize, ImageFormat imageFormat, boolean hasQueryParams, PictureUrlBuilder builder) {
        if (size != null) {
            // Stored as given; buildUri clamps it later, e.g. 55 becomes 50.
            builder.size = size;
        }

        if (imageSize != null) {
            builder.suffix = imageSize.toString().toLowerCase();
        }
        if (imageFormat != null) {
            builder.format = imageFormat.toString();
        }
        builder.hasQueryParams = hasQueryParams;
    }

    /**
     * Lowercased names are written as file extensions.
     */
    public enum ImageFormat {
        JPEG,
        WEBP,
        PNG,
        JPG,
        GIF;

        @Override
        public String toString() {
            return super.toString().toLowerCase();
        }
    }

    /**
     * Changes only the extension; size and suffix keep their parsed values and the query is kept.
     */
    public static String buildUrlWithFormat(String url, ImageFormat imageFormat) {
        return buildUrl(url, null, null, imageFormat, false);
    }

    public static String buildUrlWithEdit(String url, java8.util.function.Consumer<PictureUrlBuilder> editAction) {
        return withBuilder(builder -> applyEdit(url, editAction, builder));
    }

    private static String applyEdit(String url, java8.util.function.Consumer editAction, PictureUrlBuilder builder) {
        // Parsing has to come first so that the edit overrides parsed fields; buildUri then
        // normalizes the result.
        builder.setUrl(url);
        editAction.accept(builder);
        return builder.buildUrl();
    }

    /**
     * Holds the parts of one parsed URL. Builders are reused through the pool, so the fields never
     * outlive one withBuilder call.
     */
    public static class PictureUrlBuilder implements Cloneable {
        /**
         * The path segment before the file name. It is 100 when that segment is missing or not
         * numeric, and it is clamped on build.
         */
        public int size;
        /**
         * Extension text exactly as found; buildUri lowercases it and falls back to "webp" when
         * empty.
         */
        public String format;
        public String suffix;
        /**
         * 文件名部分（扩展名与 _后缀除外）
         */
        String baseName;
        Uri uri;
        /**
         * The path segments before the size segment, joined with "/".
         */
        String pathPrefix;
        /**
         * hostValid is set by setUri, pathValid by parseUri; reset puts them back to false and
         * true.
         */
        boolean hostValid, pathValid = true;
        /**
         * When true, buildUri clears the query string.
         */
        public boolean hasQueryParams;

        /**
         * A shallow clone; the Uri is rebuilt through buildUpon so the copy holds its own Uri
         * object.
         */
        public PictureUrlBuilder copy() {
            PictureUrlBuilder builder;

            try {
                builder = (PictureUrlBuilder) super.clone();
            } catch (CloneNotSupportedException e) {
                //不可能发生
                throw new Error("不可能发生的 clone 错误", e);
            }

            if (uri != null) {
                builder.uri = uri.buildUpon().build();
            }
            return builder;
        }

        /**
         * Validity flags and hasQueryParams are left out, and hashCode uses the same six fields to
         * stay consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PictureUrlBuilder)) {
                return false;
            }
            PictureUrlBuilder builder = (PictureUrlBuilder) o;
            return size == builder.size &&
                    Objects.equals(format, builder.format) &&
                    Objects.equals(suffix, builder.suffix) &&
                    Objects.equals(baseName, builder.baseName) &&
                    Objects.equals(uri, builder.uri) &&
                    Objects.equals(pathPrefix, builder.pathPrefix);
        }

        @Override
        public int hashCode() {
            return Objects.hash(size, format, suffix, baseName, uri, pathPrefix);
        }

        /**
         * False for GIFs, which may be animated.
         */
        public boolean isStaticImage() {
            return !"gif".equalsIgnoreCase(format);
        }

        public boolean isValid() {
            return pathValid && hostValid;
        }

        /**
         * Gives size 100 and hostValid false, the state the pool and the no-argument constructor
         * start from.
         */
        public void reset() {
            size = 100;
            format = null;
            suffix = null;
            baseName = null;
            uri = null;
            pathPrefix = null;
            pathValid = true;
            hostValid = false;
            hasQueryParams = false;
        }

        /**
         * A null Uri clears both flags. An empty host clears hostValid only and leaves pathValid
         * as it was.
         */
        public void setUri(Uri uri) {
            this.uri = uri;
            if (uri == null) {
                pathValid = hostValid = false;
                return;
            }
            String host = this.uri.getHost();
            if (TextUtils.isEmpty(host)) {
                hostValid = false;
                return;
            }
            String scheme = this.uri.getScheme();


            String urlPath = this.uri.getPath();

            boolean hostPass = hostPattern.matcher(host.toLowerCase()).matches();
            if (!hostPass && !TextUtils.isEmpty(urlPath)) {
                hostPass = pathPattern.matcher(urlPath.toLowerCase()).matches();
            }

            hostValid = hostPass && !TextUtils.isEmpty(scheme) && (
                    "https".equals(scheme)
                            || "http".equals(scheme)
            );
        }

        public void setUrl(String url) {
            Uri uri = Uri.parse(url);
            parseUri(uri);
        }

        public void parseUri(Uri uri) {
            setUri(uri);

            // Copied into a LinkedList so that the file name and size segment can be taken off the
            // end.
            LinkedList<String> pathSegments = new LinkedList<>(this.uri.getPathSegments());
            if (pathSegments.isEmpty()) {
                pathValid = false;
                return;
            }

            String fileName = pathSegments.pollLast();
            int dotIndex = fileName.lastIndexOf('.');
            // A name with no dot, or one ending in a dot, marks the path invalid and leaves format
            // untouched.
            if (dotIndex < 0 || dotIndex == fileName.length() - 1) {
                pathValid = false;
                return;
            }

            // The format is set before the host check, so even URLs on other hosts report their
            // extension.
            format = fileName.substring(dotIndex + 1);

            // 以下是 host 和 path 部分
            if (!hostValid) {
                return;
            }


            fileName = fileName.substring(0, dotIndex);

            // The last underscore splits the name: "abc_def_xl" gives baseName "abc_def" and
            // suffix "xl"; "abc" gives suffix "r".
            int suffixStartIndex = fileName.lastIndexOf("_");
            if (suffixStartIndex < 0) {
                baseName = fileName;
                suffix = "r";
            } else {
                baseName = fileName.substring(0, suffixStartIndex);
                suffix = fileName.substring(suffixStartIndex + 1);
            }

            try {
                if (pathSegments.isEmpty()) {
                    size = 100;
                } else {
                    // The segment is removed only after it parses. "/v2/50/a.jpg" gives size 50
                    // and prefix "v2", while "/v2/a.jpg" keeps "v2" in the prefix and gives size
                    // 100.
                    size = Integer.parseInt(pathSegments.getLast());
                    pathSegments.removeLast();
                }
            } catch (NumberFormatException e) {
                size = 100;
            }


            if (pathSegments.isEmpty()) {
                pathPrefix = "";
            } else {
                pathPrefix = TextUtils.join("/", pathSegments);
            }
        }

        public PictureUrlBuilder() {
            reset();
        }

        /**
         * This constructor skips reset, so any field that parsing does not set keeps its Java
         * default, e.g. size 0 for a URL on another host.
         */
        public PictureUrlBuilder(String url) {
            setUrl(url);
        }

        public Uri buildUri() {
            if (!hostValid || !pathValid) {
                return uri; // 按原样返回
            }

            // Writes the normalized size back into the field: 150 becomes 100, 5 becomes 10, 55
            // becomes 50.
            if (size > 100) {
                size = 100;
            } else if (size < 10) {
                size = 10;
            } else {
                // 改成 10 的倍数
                size = size / 10 * 10;
            }

            if (TextUtils.isEmpty(format)) {
                format = "webp";
            }

            if (TextUtils.isEmpty(suffix)) {
                suffix = "r";
            }

            // The whole path is replaced by prefix/size/baseName_suffix.format. Scheme, host,
            // query and fragment come from the parsed Uri.
            Uri.Builder builder = uri.buildUpon()
                    .path(pathPrefix)
                    .appendPath(String.valueOf(size))
                    .appendPath(baseName + "_" + suffix.toLowerCase() + "." + format.toLowerCase());

            if (hasQueryParams) {
                builder.clearQuery();
            }

            return builder.build();
        }

        public String buildUrl() {
            return buildUri().toString();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }
    }
}
