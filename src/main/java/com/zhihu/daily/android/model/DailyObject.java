package com.zhihu.daily.android.model;

import com.google.api.client.json.GenericJson;

/**
 * Base of the models read with google-http-client. Keys a model does not declare stay in the
 * GenericJson map. The error members are empty here; ApiError and Comment read them from JSON.
 */
public class DailyObject extends GenericJson {

    public String getErrorMessage() {
        return null;
    }

    public String getDebugMessage() {
        return null;
    }

    public int getCode() {
        return 0;
    }

}
