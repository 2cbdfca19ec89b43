/*
 * A ContentProvider used only to capture a Context. onCreate stores getContext() in a
 * package-visible static field that ApplicationHolder reads. Every data operation is a no-op that
 * returns 0 or null.
 */
package com.zhihu.android.module;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class InnerContextProvider extends ContentProvider {
    /**
     * Stays null until onCreate runs. ApplicationHolder casts it to Application.
     */
    static Context context;

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        context = getContext();
        Log.d("attachBaseContext", "attachBaseContext: InnerContextProvider");
        return false;
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
