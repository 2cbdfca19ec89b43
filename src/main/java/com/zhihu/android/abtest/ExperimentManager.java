/*
 * Keeps A/B experiment state in a single enum instance and links it to HTTP traffic. getExperiment
 * looks up a parameter in dynamicConfig. buildParamString turns dynamicConfig's chained parameters
 * into the X-Ab-Param request header. The interceptor reads the X-Ab-Trigger response header, and
 * each key=value pair it holds goes to markTriggered. That updates a shared set of triggered
 * prefixes, then rebuilds the header and reports the current experiment list. Nothing in this file
 * assigns staticConfig or dynamicConfig, and every path checks them for null first.
 */
package com.zhihu.android.abtest;

import android.text.TextUtils;

import app.message.Param;

import com.zhihu.ab.proto.ABDistributedConfig;
import com.zhihu.ab.proto.ABSignature;
import com.zhihu.ab.proto.MatchExperiment;
import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.za.proto.AbExperiment;
import com.zhihu.za.proto.AbInfo;
import com.zhihu.za.proto.JsonLog;
import com.zhihu.za.proto.MonitorInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public enum ExperimentManager {
    INSTANCE;

    /**
     * staticConfig is used only to report its experiments that are not updated dynamically;
     * dynamicConfig also supplies parameters and the header.
     */
    ABDistributedConfig staticConfig;
    ABDistributedConfig dynamicConfig;

    /**
     * Static and shared by all callers; it holds the prefixes marked triggered and is checked
     * against expPrefix when reporting.
     */
    private final static HashSet<String> triggeredKeys = new HashSet<>();

    /**
     * Gates both the missing-config error log and the sending of the experiment report.
     */
    private boolean logEnabled = false;
    private Map<String, String> extraParams = new HashMap<>();

    /**
     * Each call rebuilds the header and reports again, even when the set did not change.
     */
    public synchronized void markTriggered(String key, boolean triggered) {
        if(triggered) {
            triggeredKeys.add(key);
            refresh();
        } else {
            triggeredKeys.remove(key);
            refresh();
        }
    }

    public Param getExperiment(String key) {
        return findExperiment(dynamicConfig, key);
    }

    /**
     * Returns null for an empty key, a null config or no match; if ids repeat, the first matching
     * param wins.
     */
    private Param findExperiment(ABDistributedConfig config, String key) {
        if(TextUtils.isEmpty(key)) {
            return null;
        }
        if(config == null) {
            if (!logEnabled) {
                return null;
            }

            String jsonStr = "{\"abAbnormal\":\"noConfig\",\"key\":\"" + key + "\"}";
            JsonLog jsonLog = new JsonLog("abError", jsonStr);
            MonitorInfo monitorInfo = new MonitorInfo.Builder().json_log(jsonLog).build();
            Analytics.log(monitorInfo).send();
            return null;
        }
        for(Param param : config.params) {
            if(key.equals(param.id)) {
                return param;
            }
        }
        return null;
    }

    private void refresh() {
        buildParamString();
        reportExperiments();
    }

    /**
     * Static experiments are reported only when not updated dynamically, and dynamic experiments
     * only when they are.
     */
    private void reportExperiments() {
        List<AbExperiment> experiments = new ArrayList<>();
        if (staticConfig != null) {
            for (MatchExperiment experiment : staticConfig.experiments) {
                if (!experiment.isDynamicallyUpdated) {
                    experiments.add(new AbExperiment.Builder()
                            .id(experiment.expId)
                            .build());
                }
            }
        }
        if (dynamicConfig != null) {
            for (MatchExperiment exp : dynamicConfig.experiments) {
                if (!exp.isDynamicallyUpdated) {
                    continue;
                }
                // Runtime experiments are only reported once triggered, or when trigger info is requested.
                if (Boolean.TRUE.equals(exp.isRuntime)) {
                    if (!triggeredKeys.contains(exp.expPrefix)) {
                        if (!Boolean.TRUE.equals(exp.includeTriggerInfo)) {
                            continue;
                        }
                    }
                }
                experiments.add(new AbExperiment.Builder()
                        .id(exp.expId)
                        .include_trigger_info(Boolean.TRUE.equals(exp.isRuntime) ? exp.includeTriggerInfo: null)
                        .is_triggered(Boolean.TRUE.equals(exp.includeTriggerInfo) ? triggeredKeys.contains(exp.expPrefix): null)
                        .build());
            }
        }
        if (logEnabled) {
            Analytics.log(new AbInfo.Builder().experiment(experiments).build());
        }
    }

    /**
     * Volatile because the interceptor reads it on network threads without taking the lock that
     * markTriggered holds.
     */
    private volatile String abParamHeader;
    private void buildParamString() {
        if (dynamicConfig == null) {
            return;
        }
        StringBuilder strings = new StringBuilder();
        for (Param param : dynamicConfig.params) {
            // Only params with a chain_id go into the header. Example: a=1 and b=2 give "a=1;b=2".
            // If none qualify, the previous header value is kept.
            if (!TextUtils.isEmpty(param.chain_id)) {
                strings.append(param.id + "=" + param.value + ";");
            }
        }
        if (!TextUtils.isEmpty(strings)) {
            abParamHeader = removeTrailingSeparator(strings, ";").toString();
        }
    }

    /**
     * deleteCharAt removes a single character, so this works only with one-character separators,
     * and only when that separator is the last character.
     */
    private StringBuilder removeTrailingSeparator(StringBuilder origin, String separator) {
        int index = origin.lastIndexOf(separator);
        if (index == origin.length() - 1) {
            return origin.deleteCharAt(index);
        }
        return origin;
    }

    private ABSignature pendingConfig = null;

    /**
     * Example: "k1=1;k2=0" marks k1 triggered and k2 not triggered. Any value other than "1"
     * untriggers, and pieces without exactly one '=' are ignored.
     */
    private void applyTriggerHeader(String abTrigger) {
        if (!TextUtils.isEmpty(abTrigger)) {
            String[] kvs = abTrigger.split(";");
            if (kvs != null && kvs.length > 0) {
                for (String kv : kvs) {
                    String[] strs = kv.split("=");
                    if (strs != null && strs.length == 2)
                        markTriggered(strs[0], TextUtils.equals(strs[1], "1"));
                }
            }
        }
    }

    // Sends the current A/B parameters and applies the trigger state returned by the server.
    private static Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The volatile field is read once, so the check and the header use the same value.
        String abParam = INSTANCE.abParamHeader;
        if (!TextUtils.isEmpty(abParam)) {
            request = request.newBuilder()
                    .header("X-Ab-Param", abParam)
                    .build();
        }
        Response response = chain.proceed(request);
        // A missing header gives "", which applyTriggerHeader ignores.
        String abTrigger = response.header("X-Ab-Trigger", "");
        INSTANCE.applyTriggerHeader(abTrigger);

        return response;
    }

    public static final Interceptor RESPONSE_INTERCEPTOR = chain -> intercept(chain);
}
