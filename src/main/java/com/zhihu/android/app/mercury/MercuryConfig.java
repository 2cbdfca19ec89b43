/*
 * Static configuration for the hybrid layer, filled in once when the class loads. It holds the
 * events allowed in debug mode, a file-extension to MIME type map, the trusted domain list, and
 * the app user agent with the Chrome version parsed from it.
 */
package com.zhihu.android.app.mercury;

import com.zhihu.android.api.util.UserAgentUtils;
import com.zhihu.android.module.ApplicationHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MercuryConfig {
    /**
     * Preregistered events. registerEvent adds more at runtime, and createEvent checks against
     * this set in debug builds.
     */
    public static final Set<String> knownEvents = new HashSet<>();
    public static final String userAgent;

    /**
     * Keys are lowercase extensions without the dot.
     */
    public static final Map<String, String> mimeTypes = new HashMap<>();

    public static final List<String> trustedDomains = new ArrayList<>();

    public static String chromeVersion;

    static {
        Set<String> set = knownEvents;
        set.add("base/themeChange");
        set.add("remix/audioStatusChange");
        set.add("share/shareSuccess");
        set.add("base/noImageModeChange");
        set.add("base/fontSizeChange");
        set.add("base/viewDidAppear");
        set.add("live/notifyCommented");
        set.add("base/onMessage");
        set.add("base/vipStatusChange");
        set.add("base/networkStatusChange");
        set.add("browser/backFromHybridURL");

        mimeTypes.put("html", "text/html");
        mimeTypes.put("css", "text/css");
        mimeTypes.put("js", "application/javascript");
        mimeTypes.put("jpg", "image/jpeg");
        mimeTypes.put("jpeg", "image/jpeg");
        mimeTypes.put("png", "image/png");
        mimeTypes.put("webp", "image/webp");

        trustedDomains.add("app.example");
        trustedDomains.add("app-dev.example");
        trustedDomains.add("app-test.example");

        // Read once when the class loads, from the application that ApplicationHolder returns.
        userAgent = UserAgentUtils.getUserAgent(ApplicationHolder.get());
        try {
            chromeVersion = parseChromeVersion(userAgent);
        } catch (Throwable unused) {
            chromeVersion = "";
        }
    }

    public static String parseChromeVersion(String userAgent) {
        // Takes the text after the first "Chrome/" up to the next space: "... Chrome/X.Y Mobile"
        // gives "X.Y". Without "Chrome/" the index 1 lookup throws ArrayIndexOutOfBoundsException.
        return userAgent.split("Chrome/")[1].split(" ")[0];
    }
}
