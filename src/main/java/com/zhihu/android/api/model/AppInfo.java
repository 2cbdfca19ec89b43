/*
 * Holds one app record that Jackson fills from JSON, with each field bound to the snake_case key
 * in its annotation. Equality and hashing rest on name alone.
 */
package com.zhihu.android.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppInfo {

    @JsonProperty("name")
    public String  name;
    @JsonProperty("owner_name")
    public String  ownerName;
    @JsonProperty("description")
    public String  description;
    @JsonProperty("is_shadow_app")
    public boolean isShadowApp;
    @JsonProperty("created_at")
    public long    createdAt;
    @JsonProperty("repo")
    public String  repo;
    @JsonProperty("origin_name")
    public String  originName;
    @JsonProperty("language")
    public String  language;
    @JsonProperty("app_level")
    public int     appLevel;
    @JsonProperty("app_type")
    public String  appType;
    @JsonProperty("team_name")
    public String  teamName;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AppInfo)) {
            return false;
        }
        // Two records with the same name are equal even when every other field differs. hashCode
        // uses only that field too, so hashed sets and maps stay consistent with equals.
        return ((AppInfo) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
