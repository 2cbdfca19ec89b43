/*
 * Holds a code, a group number and a text description, parcels them through a helper, and orders
 * instances by group alone. Sorting a list of them therefore clusters the entries by group.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IdentityDesc implements Parcelable, Comparable {

    public int code;
    public int group;
    public String desc;

    public static final Creator<IdentityDesc> CREATOR = new Creator<IdentityDesc>() {
        @Override
        public IdentityDesc createFromParcel(Parcel source) {
            return new IdentityDesc(source);
        }

        @Override
        public IdentityDesc[] newArray(int size) {
            return new IdentityDesc[size];
        }
    };

    public IdentityDesc() {

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        IdentityDescParcelHelper.writeToParcel(this, out, flags);
    }

    protected IdentityDesc(Parcel parcel) {
        IdentityDescParcelHelper.readFromParcel(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(Object object) {
        // The argument is cast without a check: a non-IdentityDesc throws ClassCastException and
        // null throws NullPointerException.
        int otherGroup = ((IdentityDesc) object).group;
        // Comparing with > and < rather than subtracting cannot overflow. For example, group 5
        // against 2 gives 1, and against 5 gives 0, so code and desc never break ties.
        if (this.group > otherGroup) {
            return 1;
        } else if (this.group < otherGroup) {
            return -1;
        } else {
            return 0;
        }
    }
}
