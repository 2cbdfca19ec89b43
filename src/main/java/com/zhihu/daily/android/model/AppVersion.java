/*
 * Holds the server's answer to a version check: a numeric status, the latest version string, a
 * message, a download URL and button labels. AppVersionStatus lists four states, but this class
 * does not map status onto them.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

import java.util.List;

public class AppVersion extends DailyObject {

    public enum AppVersionStatus {
        CURRENT_IS_LATEST,
        NEED_UPGRADE,
        NOT_RECOMMENDED,
        NOT_SUPPORT
    }

    @Key("status")
    public int status;

    @Key("latest")
    public String latest;

    @Key("msg")
    public String message;

    @Key("url")
    public String url;

    @Key("buttons")
    public List<String> buttons;

    public String getLatestVersion() {
        return this.latest;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        // Returns an empty string instead of null.
        return message == null ? "" : message;
    }
}
