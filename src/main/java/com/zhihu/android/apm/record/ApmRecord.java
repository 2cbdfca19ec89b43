package com.zhihu.android.apm.record;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One APM log record: a type that picks the log it goes to, and the JSON of its name and the
 * key/value pairs put into it (callers fill it as a JSONObject). ApmManager.log sends it as JSON.
 */
public class ApmRecord extends JSONObject {
    private String type = "apm_log";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        put("name", name);
    }

    public void setEventName(String eventName) {
        setName(eventName);
    }

    @Override
    public ApmRecord put(String key, Object value) {
        try {
            super.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public ApmRecord put(String key, long value) {
        return put(key, (Object) value);
    }

    @Override
    public ApmRecord put(String key, boolean value) {
        return put(key, (Object) value);
    }

    @Override
    public ApmRecord put(String key, double value) {
        return put(key, (Object) value);
    }

    public String toJson() {
        return toString();
    }
}
