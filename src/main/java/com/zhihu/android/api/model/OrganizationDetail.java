/*
 * Describes an organization with a verification flag, an industry, a home page and a name from
 * JSON, and parcels these four fields through OrganizationDetailParcelHelper in both directions.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrganizationDetail implements Parcelable {

    @JsonProperty("is_verified")
    public boolean isVerified;

    @JsonProperty("industry")
    public String industry;

    @JsonProperty("home_page")
    public String homePageUrl;

    @JsonProperty("organization_name")
    public String organizationName;

    public static final Creator<OrganizationDetail> CREATOR = new Creator<OrganizationDetail>() {
        @Override
        public OrganizationDetail createFromParcel(Parcel source) {
            return new OrganizationDetail(source);
        }

        @Override
        public OrganizationDetail[] newArray(int size) {
            return new OrganizationDetail[size];
        }
    };

    public OrganizationDetail() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        OrganizationDetailParcelHelper.writeToParcel(this, out, flags);
    }

    protected OrganizationDetail(Parcel parcel) {
        // Fills the instance CREATOR just allocated. The helper's read must mirror its write.
        OrganizationDetailParcelHelper.readFromParcel(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
