/*
 * Parcelable carrier for an account's token and profile, used to pass an account through a Parcel
 * or to turn it into bytes. Reading and writing go through AccountParcelSerializer, and toAccount
 * turns the fields back into a checked AccountPair.
 */
package com.zhihu.android.app.accounts;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhihu.android.api.model.People;
import com.zhihu.android.api.model.Token;
import com.zhihu.android.base.util.BundleUtils;

public class AccountParcel implements Parcelable {
    /**
     * Rebuilds instances through the protected Parcel constructor, so field order is set by
     * AccountParcelSerializer.readAccount.
     */
    public static final Parcelable.Creator<AccountParcel> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseAccount(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newAccountArray(size);
        }

        public AccountParcel parseAccount(Parcel parcel) {
            return new AccountParcel(parcel);
        }

        public AccountParcel[] newAccountArray(int size) {
            return new AccountParcel[size];
        }
    };
    public People people;
    public Token token;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves token and people null. They must both be set before toAccount, or the AccountPair
     * constructor fails.
     */
    public AccountParcel() {
    }

    public AccountParcel(AccountPair account) {
        this.token = account.getToken();
        this.people = account.getPeople();
    }

    public AccountParcel(byte[] bArr) {
        // The bytes are unmarshalled by BundleUtils and then read like any other Parcel. They
        // should come from toBytes.
        this(BundleUtils.unmarshall(bArr));
    }

    protected AccountParcel(Parcel parcel) {
        AccountParcelSerializer.readAccount(this, parcel);
    }

    public byte[] toBytes() {
        return BundleUtils.marshall(this);
    }

    public AccountPair toAccount() {
        // Runs the AccountPair id check again, so a parcel whose token and profile disagree throws
        // here rather than when it was read.
        return new AccountPair(this.token, this.people);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        AccountParcelSerializer.writeAccount(this, parcel, flags);
    }
}
