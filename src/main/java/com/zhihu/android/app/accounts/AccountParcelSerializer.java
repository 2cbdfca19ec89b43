package com.zhihu.android.app.accounts;

import android.os.Parcel;

import com.zhihu.android.api.model.People;
import com.zhihu.android.api.model.Token;

/**
 * Writes and reads the two AccountParcel fields in one fixed order: token first, then people.
 */
class AccountParcelSerializer {
    static void writeAccount(AccountParcel account, Parcel parcel, int flags) {
        // readAccount reads in this same order, so the two methods must change together.
        parcel.writeParcelable(account.token, flags);
        parcel.writeParcelable(account.people, flags);
    }

    static void readAccount(AccountParcel account, Parcel parcel) {
        // Each object is loaded with its own model class's class loader.
        account.token = (Token) parcel.readParcelable(Token.class.getClassLoader());
        account.people = (People) parcel.readParcelable(People.class.getClassLoader());
    }
}
