/*
 * Wraps one string as a Realm object so that string lists, such as Creative's tracking URLs, can
 * be stored in a RealmList. toString returns the wrapped value.
 */
package com.zhihu.daily.library.model;

import io.realm.RealmObject;
import io.realm.RealmStringRealmProxyInterface;

public class RealmString extends RealmObject implements RealmStringRealmProxyInterface {
    public String val;

    public RealmString() {}

    public RealmString(String val) {
        this.val = val;
    }

    @Override
    public String toString() {
        return realmGet$val();
    }

    @Override
    public String realmGet$val() {
        return val;
    }

    @Override
    public void realmSet$val(String val) {
        this.val = val;
    }
}
