/*
 * Realm object wrapping a single string so that lists of strings can be stored in a RealmList.
 */
package com.zhihu.android.sdk.launchad.model;

import io.realm.RealmObject;

public class RealmString extends RealmObject
{
    /**
     * Realm needs this public no-argument constructor to create instances itself.
     */
    public RealmString()
    {
    }

    public RealmString(String val)
    {
        this.val = val;
    }

    public String val; // 这个名字不能改

    @Override
    public String toString()
    {
        return val;
    }
}
