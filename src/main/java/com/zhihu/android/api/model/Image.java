/*
 * A deprecated image record. It maps JSON keys, including the hyphenated "data-rawheight" and
 * "data-rawwidth", onto public fields, and parcels them through ImageParcelHelper in both
 * directions.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class Image implements Parcelable {
    @JsonProperty("watermark")
    public String watermark;
    @JsonProperty("hash")
    public String hash;
    @JsonProperty("token")
    public String token;
    @JsonProperty("format")
    public String format;
    @JsonProperty("watermark_src")
    public String watermarkSrc;
    @JsonProperty("private_watermark_src")
    public String privateWatermarkSrc;

    @JsonProperty("original_src")
    public String originalSrc;

    /**
     * Delegates to the protected Parcel constructor, which lets the helper fill the fields.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * Hyphenated keys cannot become Java names, so only these annotations bind height and width.
     * Both stay 0 when nothing sets them.
     */
    @JsonProperty("data-rawheight")
    public int height;
    @JsonProperty("data-rawwidth")
    public int width;
    /**
     * The value under the key "src" is exposed as url. originalSrc and the two watermark sources
     * come from separate keys.
     */
    @JsonProperty("src")
    public String url;

    public Image() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ImageParcelHelper.writeToParcel(this, out, flags);
    }

    protected Image(Parcel parcel) {
        ImageParcelHelper.readFromParcel(this, parcel);
    }
}
