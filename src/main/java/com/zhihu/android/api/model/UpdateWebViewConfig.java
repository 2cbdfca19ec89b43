/*
 * Binds a JSON config with models, versions, title, description and download_url keys, and sends
 * it across Parcels through UpdateWebViewConfigParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class UpdateWebViewConfig implements Parcelable {
    @JsonProperty("models")
    public List<String> modelList;

    @JsonProperty("versions")
    public List<String> versionList;

    @JsonProperty("title")
    public String title;

    @JsonProperty("description")
    public String description;

    @JsonProperty("download_url")
    public String downloadUrl;

    public UpdateWebViewConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        UpdateWebViewConfigParcelHelper.writeToParcel(this, parcel, flags);
    }

    /**
     * Only CREATOR.createFromParcel uses this constructor, and the helper must read fields in the
     * order its writeToParcel counterpart wrote them.
     */
    protected UpdateWebViewConfig(Parcel in) {
        UpdateWebViewConfigParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<UpdateWebViewConfig> CREATOR = new Creator<UpdateWebViewConfig>() {
        @Override
        public UpdateWebViewConfig createFromParcel(Parcel source) {
            return new UpdateWebViewConfig(source);
        }

        @Override
        public UpdateWebViewConfig[] newArray(int size) {
            return new UpdateWebViewConfig[size];
        }
    };
}
