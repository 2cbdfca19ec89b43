/*
 * Jackson binding target that keeps the raw JSON tree found under the "config" key.
 */
package com.zhihu.android.appconfig.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * App 配置
 */
public class AppConfigHolder {
    @JsonProperty("config")
    public JsonNode config;  //配置
}
