/*
 * Jackson-mapped, Parcelable author entry pairing a Mask and a People member with a role string,
 * and offering two role tests. Parceling in both directions is delegated to AuthorParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Author implements Parcelable {
    /**
     * Values that role is compared against; only author and ancestor have a test method here.
     */
    public static final String ROLE_TYPE_AUTHOR = "author";
    public static final String ROLE_TYPE_NORMAL = "normal";
    public static final String ROLE_TYPE_ANCESTOR = "ancestor";

    @JsonProperty(value = "mask")
    public Mask mask;

    @JsonProperty(value = "member")
    public People member;

    /**角色(author,normal,ancestor)*/
    @JsonProperty(value = "role")
    public String role;

    public Author() {}

    /**
     * Reads fields in the order AuthorParcelHelper.writeToParcel writes them.
     */
    protected Author(Parcel in) {
        AuthorParcelHelper.readFromParcel(this,in);
    }

    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    /**
     * A null or empty role gives false; otherwise the match is exact and case-sensitive, so
     * "Author" or "normal" give false.
     */
    public boolean isAuthorRole(){
        if (!TextUtils.isEmpty(role)){
            return ROLE_TYPE_AUTHOR.equals(role);
        }
        return false;
    }

    /**
     * Same rule as isAuthorRole, matched against "ancestor".
     */
    public boolean isAncestor() {
        if (!TextUtils.isEmpty(role)) {
            return ROLE_TYPE_ANCESTOR.equals(role);
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AuthorParcelHelper.writeToParcel(this, dest, flags);
    }
}
