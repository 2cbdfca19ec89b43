package com.zhihu.android.apm.record;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One APM log record: a type that picks the log it goes to, a name, and the key/value pairs put
 * into it. ApmManager.log sends it as JSON.
 */
public class ApmRecord {
    private String type = "apm_log";
    private String name;
    private final JSONObject values = new JSONObject();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEventName(String eventName) {
        setName(eventName);
    }

    public void put(String key, Object value) {
        try {
            values.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The values with the name under "name".
     */
    public String toJson() {
        try {
            JSONObject json = new JSONObject(values.toString());
            if (name != null) {
                json.put("name", name);
            }
            return json.toString();
        } catch (JSONException e) {
            return values.toString();
        }
    }
}
