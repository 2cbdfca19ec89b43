package com.zhihu.android.app.mercury.util;

import android.net.Uri;
import android.text.TextUtils;

import com.zhihu.android.app.mercury.TrustedDomains;

import java.util.List;

public class UrlUtils {
    /**
     * 获取文件扩展名，不包含 .
     *
     * @param url url
     * @return 文件扩展名，不包含 .
     */
    public static String getFileExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (path != null) {
            // The last dot is used, and a path with no dot or ending in a dot yields "".
            int pos = path.lastIndexOf(".");
            if (pos != -1) {
                return path.substring(pos + 1);
            }
        }

        return "";
    }

    /**
     * Judge whether the file extension is JS
     *
     * @param extension file extension
     * @return true if there is a js extension, false otherwise
     */
    public static boolean isJsFile(String extension) {
        return "js".equalsIgnoreCase(extension);
    }

    /**
     * Judge whether the file extension is CSS
     *
     * @param extension file extension
     * @return true if there is a css extension, false otherwise
     */
    public static boolean isCssFile(String extension) {
        return "css".equalsIgnoreCase(extension);
    }

    /**
     * 是否外部Host
     *
     * @param url     链接
     * @param domains 域名白名单
     * @return 是不是外部的Host
     */
    public static boolean isExternalHost(String url, List<String> domains) {

        // An empty URL or a null list counts as not external.
        if (TextUtils.isEmpty(url) || domains == null) {
            return false;
        }

        String host = Uri.parse(url).getHost();

        // A URL with no host, such as a relative path, also counts as not external.
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        // A single matching whitelist entry is enough to make the host internal.
        for (String domain : domains) {
            if (matchesDomain(host, domain)) {
                return false;
            }
        }

        return true;
    }

    private static boolean matchesDomain(String host, String domain) {
        // Empty entries never match, so a blank whitelist line cannot admit every host.
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        // ".example.com" matches "example.com" itself and every subdomain of it.
        if (domain.startsWith(".")) {
            return host.endsWith(domain) || host.equals(domain.substring(1));
        }
        // The dot added before the suffix check keeps "example.com" from matching
        // "badexample.com".
        return host.equals(domain) || host.endsWith("." + domain);
    }

    public static boolean isExternalUrl(String url) {
        return isExternalHost(url, TrustedDomains.getDomains());
    }

    public static boolean isSameUrl(String url1, String url2) {
        boolean firstEmpty = TextUtils.isEmpty(url1);
        boolean secondEmpty = TextUtils.isEmpty(url2);
        // Two empty or null URLs count as the same.
        if (firstEmpty && secondEmpty) {
            return true;
        }
        if (!firstEmpty && secondEmpty) {
            return false;
        }
        if (firstEmpty) {
            return false;
        }
        return url1.equals(url2);
    }
}
