package com.zhihu.android.app.router;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 站点相关的 URL 验证
 */
public class ZhihuUrls {

    private static final Pattern HTTP_URL_PATTERN = Pattern.compile("(?i)((?:http|https):\\/\\/)(.*)");

    /**
     * 判定 Uri 的 Host 是否属于站点域名（link 子域名除外）
     *
     * @param urlDetail 完整 URL
     * @return 若属于站点域名则返回 true，否则返回 false
     */
    public static boolean isZhihuUri(Uri urlDetail) {
        // Any non-null scheme is accepted. Host comparison is case-sensitive.
        if (urlDetail == null || urlDetail.getScheme() == null || urlDetail.getHost() == null) {
            return false;
        }
        // The link subdomain is excluded even though it ends with ".site.example".
        if ("link.site.example".equals(urlDetail.getHost())) {
            return false;
        }
        return urlDetail.getHost().endsWith(".site.example") || urlDetail.getHost().equals("site.example") || urlDetail
                .getHost().equals("short.example");
    }

    /**
     * 检测一个 URL 是否是站点的 URL
     *
     * @param urlString URL
     * @return 如果是站点的 URL 则返回 true
     */
    public static boolean isZhihuUrl(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return false;
        }
        Uri uri = Uri.parse(urlString);
        String host = uri.getHost();
        // Any siteapp URL counts whatever its host. Only the bare domain is compared ignoring
        // case. Unlike isZhihuUri, the link subdomain and short.example are not singled out.
        return "siteapp".equalsIgnoreCase(uri.getScheme()) || "site.example".equalsIgnoreCase(host) ||
                (!TextUtils.isEmpty(host) && host.endsWith(".site.example"));
    }
}
