/*
 * Holds a process-wide choice between production and development hosts, plus per-host AppInfo
 * overrides read from shared preferences, and uses both to redirect OkHttp requests. initialize
 * reads the production flag and loads the saved overrides. Until it runs, the single instance acts
 * as production with an empty override map, so earlier calls to rewriteRequest or resolveHost see
 * no overrides. getApiBaseUrl depends only on the flag.
 */
package com.zhihu.android.api.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.zhihu.android.api.model.AppInfo;
import com.zhihu.android.api.util.JsonMapper;
import com.zhihu.android.api.util.UrlRewriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Request;

public class ApiEnvironment {

    /**
     * Base URLs with scheme. knownHostNames below is built from this array in the same order, so
     * the two stay index-aligned.
     */
    public static final String[] knownHosts = {
            "https://api.qna.example",
            "https://www.qna.example",
            "https://account.qna.example",
            "https://lens.qna.example",
            "https://link.qna.example",
            "https://upload.videohost.example",
    };

    public static final String[] knownHostNames;

    static {
        knownHostNames = new String[knownHosts.length];
        for (int i = 0; i < knownHostNames.length; i++) {
            // Keeps only the host part of each URL, e.g. the first entry yields api.qna.example.
            knownHostNames[i] = Uri.parse(knownHosts[i]).getHost();
        }
    }

    private boolean useProduction;
    private Map<String, AppInfo> apiConfigs;

    /**
     * Holder idiom: the instance is created by class initialization on the first getInstance call,
     * which the JVM runs once even with concurrent callers.
     */
    private static final class InstanceHolder {
        private static final ApiEnvironment instance = new ApiEnvironment();
    }

    private ApiEnvironment() {
        useProduction = true;
        apiConfigs = new HashMap<>();
    }

    public static ApiEnvironment getInstance() {
        return InstanceHolder.instance;
    }

    public void initialize(Context context) {
        useProduction = ProxyEnabledChecker.isProduction(context);
        loadSavedConfigs(context);
    }

    public AppInfo getApiInfo(String host) {
        return apiConfigs.get(host);
    }

    public Request rewriteRequest(Request request) {
        String originalHost = request.url().host();
        // Outside production, requests to the upload host go straight to the development video
        // host and skip the override lookup.
        if (!useProduction && "upload.videohost.example".equals(originalHost)) {
            return request.newBuilder().url(request.url().newBuilder().host("v.qna-dev.example").scheme("https").build()).build();
        }
        String newHost = resolveHost(originalHost);
        // The request is rebuilt only when the host changed, and then the scheme is forced to
        // https; an unchanged host keeps its original scheme.
        if (!originalHost.equals(newHost)) {
            return request.newBuilder().url(request.url().newBuilder().host(newHost).scheme("https").build()).build();
        }
        return request;
    }

    public String resolveHost(String originalHost) {
        // Passes UrlRewriter the matching AppInfo (null if none was saved) and whether development
        // mode is on.
        return UrlRewriter.rewriteHost(originalHost, getApiInfo("https://" + originalHost),
                !useProduction);
    }

    public String getApiBaseUrl() {
        return useProduction ? "https://api.qna.example" : "https://api.qna-dev.example";
    }

    // Don't propagate exception, but show the error if anything went wrong during processing.
    void loadSavedConfigs(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                "tiwonkydobonknihti", Context.MODE_PRIVATE);

        String savedConfigs = pref.getString("nobody_use_it_this_is_just_for_api_env", "");
        // A missing or empty value leaves apiConfigs as it was.
        if (!TextUtils.isEmpty(savedConfigs)) {
            try {
                JsonNode tree = JsonMapper.getMapper().readTree(savedConfigs);
                // Each field of the saved JSON object becomes one entry. A field whose value fails
                // to parse is skipped and the rest still load. Malformed JSON as a whole stops
                // loading. Earlier entries are never cleared, only overwritten by the same key.
                for (Iterator<Map.Entry<String, JsonNode>> iter = tree.fields(); iter.hasNext(); ) {
                    Map.Entry<String, JsonNode> entry = iter.next();
                    try {
                        AppInfo val = JsonMapper.parse(entry.getValue().toString(),
                                AppInfo.class);
                        apiConfigs.put(entry.getKey(), val);
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
