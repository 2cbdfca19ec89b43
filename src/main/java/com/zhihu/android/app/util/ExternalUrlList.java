/*
 * Jackson-mapped configuration of black, gray and white URL lists, each made of schemes and hosts,
 * plus a globally flag. The gray-list getter and each list's scheme and host getters create empty
 * containers on first access. This lets lookups such as IntentUtils.interceptGrayUrl call contains
 * on them without null checks.
 */
package com.zhihu.android.app.util;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@androidx.annotation.Keep
public class ExternalUrlList {

    @JsonProperty("black_list")
    public ExternalUrl blackList;
    @JsonProperty("gray_list")
    public ExternalUrl grayList;
    @JsonProperty("white_list")
    public ExternalUrl whiteList;
    @JsonProperty("globally")
    public boolean globally;

    /**
     * globally stays false unless the JSON sets it.
     */
    public ExternalUrlList() {
        globally = false;
    }

    public ExternalUrl getGrayList() {
        if (grayList == null) {
            grayList = new ExternalUrl();
        }
        return grayList;
    }

    @androidx.annotation.Keep
    public static class ExternalUrl {
        @JsonProperty("scheme")
        List<String> schemes;
        @JsonProperty("host")
        List<String> hosts;

        public void setScheme(List<String> scheme) {
            this.schemes = scheme;
        }

        public List<String> getScheme() {
            if (schemes == null) {
                schemes = new ArrayList<>();
            }
            return schemes;
        }

        public List<String> getHost() {
            if (hosts == null) {
                hosts = new ArrayList<>();
            }
            return hosts;
        }

        public void setHost(List<String> host) {
            this.hosts = host;
        }
    }
}
