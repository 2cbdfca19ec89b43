/*
 * Jackson-mapped, Parcelable account status carrying expiry and creation times, a reason, the name
 * and a client name. Both parcel directions go through AccountStatusParcelHelper, and CREATOR
 * rebuilds instances through the protected Parcel constructor.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccountStatus implements Parcelable {

    @JsonProperty("expired_at")
    public long expired_at;    //过期时间

    @JsonProperty("created_at")
    public long created_at;

    @JsonProperty("reason")
    public String reason;

    @JsonProperty("name")
    public String name;    //用户当前的姓名

    @JsonProperty("client_name")
    public String client_name;

    public static final Parcelable.Creator<AccountStatus> CREATOR = new Parcelable.Creator<AccountStatus>() {
        @Override
        public AccountStatus createFromParcel(Parcel source) {
            return new AccountStatus(source);
        }

        @Override
        public AccountStatus[] newArray(int size) {
            return new AccountStatus[size];
        }
    };

    /**
     * Public no-argument constructor lets Jackson create the object before filling the annotated
     * fields.
     */
    public AccountStatus() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AccountStatusParcelHelper.writeFields(this, dest, flags);
    }

    /**
     * Must read in the same field order the helper writes in writeToParcel.
     */
    protected AccountStatus(Parcel in) {
        AccountStatusParcelHelper.readFields(this, in);
    }
}
