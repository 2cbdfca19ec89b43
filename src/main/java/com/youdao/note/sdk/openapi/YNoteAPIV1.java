/*
 * Client side of the note app's open API. Most public operations first check that package
 * com.youdao.note is installed and carries the expected signer. They then reach it through a
 * content provider (API version, registration, note list), broadcasts (register, unregister) or an
 * explicit activity start (sendRequest). Broadcasts and requests carry the same verification
 * extras: the caller's package name, the user code and a digest of both. handleIntent routes
 * incoming intents by the message type key that BaseMessage writes.
 */
package com.youdao.note.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class YNoteAPIV1 implements IYNoteAPI {

    /**
     * 注册笔记应用的Action
     */
    private static final String ACTION_REGISTER_APP = "com.youdao.note.openapi.Intent.ACTION_REGISTER";
    
    /**
     * 取消注册笔记应用的Action
     */
    private static final String ACTION_UNREGISTER_APP = "com.youdao.note.openapi.Intent.ACTION_UNREGISTER";
    
    /**
     * Matched in full against the toCharsString form of each signer of the installed package.
     */
    private static final String YNOTE_SIGNATURE = "3082021930820182a00302010202044e79b89a300d06092a864886f70d01010505003050310f300d06035504080c06e58c97e4baac310f300d06035504070c06e58c97e4baac31153013060355040a0c0ce7bd91e69893e69c89e9819331153013060355040b0c0ce7bd91e69893e69c89e981933020170d3131303932313130313234325a180f32303631303930383130313234325a3050310f300d06035504080c06e58c97e4baac310f300d06035504070c06e58c97e4baac31153013060355040a0c0ce7bd91e69893e69c89e9819331153013060355040b0c0ce7bd91e69893e69c89e9819330819f300d06092a864886f70d010101050003818d0030818902818100b16e8818d99c7f08624fbe86b633b1757eee788d999107417ec901bd02c4b964324930589b2c5f02aeed74526ac113b10935b0b4f320be187028cf7baa006cf88ac144695318bcd027befb37db3fe1daa4c6453db7690199764c568da7fb4f57e7aa61cf65688ca3ac3e0bc31c137a04053a9c7e93711230b680a5ae55000a590203010001300d06092a864886f70d010105050003818100b12421613918efe9e9eb8e78a5b2f00820f0cd9ad51a914cd2ddfdeaafb2beb2bfd7829b23cf0198b20c0e3746e281fe474206aadd380e882eae3918a7157812106486e515b0d5f6951e56f81670ca9de6047965182baebaf4d90dfafa16bca7880c9d9f0737039b3a92c1bbdcbd8a02156b5ef8f46d526a7a3fa7e0cff4e0ed";
    
    private static final String YNOTE_API_VERSION_STRING = "ynote_api_version";

    /**
     * Provider table of key/value rows queried by getSupportAPIVersion and isRegistered.
     */
    private static final Uri SHARE_PREFERENCES_URI = Uri.parse("content://com.youdao.note.openapi.plugin.share/sharedpreference");
    
    private static final Uri NOTEBOOK_URI = Uri.parse("content://com.youdao.note.openapi.plugin.share/notebook");
    
    private static final String[] SHARE_PREFERENCES_PROJECTION = new String[]{"key", "value"};
    
    /**
     * With a null context, isYNoteAppInstalled returns false, so every method guarded by it does
     * nothing.
     */
    private Context mContext;
    private String mUserCode;
    
    public YNoteAPIV1(Context context, String userCode) {
        this.mContext = context;
        this.mUserCode = userCode;
    }
    
    /**
     * Returns true as soon as any one signer matches, and false for an empty array.
     */
    private boolean checkYNoteSignature(Signature[] signatures) {
        for (Signature signature : signatures) {
            String sign = signature.toCharsString();
            if (YNOTE_SIGNATURE.equals(sign)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final boolean isYNoteAppInstalled() {
        if (mContext != null) {
            try {
                // Any failure here, such as the package not being found, falls into the empty
                // catch and yields false.
                PackageInfo info = mContext.getPackageManager().getPackageInfo("com.youdao.note", PackageManager.GET_SIGNATURES);
                Signature[] sigs = info.signatures;
                if (checkYNoteSignature(sigs)) {
                    return true;
                }
            } catch (Exception e) {
                
            }
        }
        return false;
    }

    @Override
    public final int getSupportAPIVersion() {
        
        // Integer.MAX_VALUE is the not-available result here and also for a missing row or an
        // unparseable value, which makes isYNoteAppSupportAPI false.
        if (!isYNoteAppInstalled()) {
            return Integer.MAX_VALUE;
        }
        
        Cursor cursor = mContext.getContentResolver().query(SHARE_PREFERENCES_URI, 
            SHARE_PREFERENCES_PROJECTION, "key = 'ynote_api_version'", null, null);
        
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // The value column holds the version as text. A non-numeric value throws, is
                    // printed, and falls through to MAX_VALUE once the cursor is closed.
                    return Integer.valueOf(cursor.getString(cursor.getColumnIndex("value")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        
        return Integer.MAX_VALUE;
    }

    @Override
    public final boolean isYNoteAppSupportAPI() {
        // True only when the reported version is at most 1. For example, "1" gives 1 >= 1, true,
        // while "2" or MAX_VALUE gives false.
        return 1 >= getSupportAPIVersion();
    }

    @Override
    public final boolean openYNoteApp() {
        if (isYNoteAppInstalled()) {
            try {
                Intent ynoteIntent = mContext.getPackageManager()
                        .getLaunchIntentForPackage("com.youdao.note");
                // Any exception from the launch is swallowed and reported as false.
                mContext.startActivity(ynoteIntent);
                return true;
            } catch (Exception e) {
                
            }
        }
        return false;
    }

    @Override
    public final void registerApp() {
        if (isYNoteAppInstalled()) {
            // Sent only when the verified app is present; nothing reports back whether it was
            // received.
            sendBroadcastAction(ACTION_REGISTER_APP);
        }
    }
    
    @Override
    public final void unregisterApp() {
        if (isYNoteAppInstalled()) {
            sendBroadcastAction(ACTION_UNREGISTER_APP);
        }
    }
    
    @Override
    public boolean isRegistered() {
        // Registered means the provider holds a row whose key is this app's package name and whose
        // value is 'registered'. The first matching row returns true.
        if (isYNoteAppInstalled()) {
            Cursor cursor = mContext.getContentResolver().query(SHARE_PREFERENCES_URI, 
                    SHARE_PREFERENCES_PROJECTION, "key = '" + mContext.getPackageName() + "' and value = 'registered'", null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }
        return false;
    }
    
    /**
     * Returns true every time; delivery is not checked.
     */
    private boolean sendBroadcastAction(String action) {
        Intent intent = new Intent(action);
        addVerificationParam(intent);
        mContext.sendBroadcast(intent);
        return true;
    }
    
    /**
     * Shared by the broadcasts and sendRequest so the note app receives the same identity each
     * way.
     */
    private void addVerificationParam(Intent intent) {
        intent.putExtra("ynote_openapi_version", 1);
        intent.putExtra("ynote_openapi_userPackageName", mContext.getPackageName());
        intent.putExtra("ynote_openapi_userCode", mUserCode);
        // The checksum input is user code, then caller package, then note package. For example,
        // user code "u" and package "p" hash "upcom.youdao.note".
        intent.putExtra("ynote_openapi_userCheckSum", getDigestStr(mUserCode + mContext.getPackageName() + "com.youdao.note"));
    }
    
    /**
     * Hex-encodes the MD5 of src's bytes in the platform default charset, two lowercase digits per
     * byte, for 32 characters. If MD5 is unavailable, src is returned unchanged.
     */
    private String getDigestStr(String src) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(src.getBytes());
            byte[] result = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < result.length; i++) {
                // Masking with 0xff maps the signed byte into 0..255, so -1 prints as ff.
                sb.append(String.format("%02x", result[i] & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            
        }
        return src;
    }
    
    /**
     * Packs the request into a Bundle and starts the note app's entry activity by explicit class
     * name. Verification extras go in before the request's extras, so a request key with the same
     * name would replace one.
     */
    @Override
    public final boolean sendRequest(BaseMessage request) {
        boolean result = false;
        if (isYNoteAppInstalled()) {
            Bundle data = new Bundle();
            request.toBundle(data);
            Intent intent = new Intent();
            intent.setClassName("com.youdao.note", "com.youdao.note.openapi.YNoteEntryActivity");
            addVerificationParam(intent);
            intent.putExtras(data);
            // NEW_TASK lets a non-activity context, such as the application context, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                mContext.startActivity(intent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return result;
    }

    @Override
    public final boolean sendResponse(BaseMessage response) {
        // Returns true without sending anything.
        return true;
    }

    @Override
    public final boolean handleIntent(Intent intent, IYNoteEventHandler handler) {
        Bundle data = intent.getExtras();
        // A missing extras bundle maps to type 0. It is ignored like every unlisted type,
        // including 1, and the result is true in every case.
        int msgType = data == null ? 0 : data.getInt("com.yodao.note.openapi.message.type");
        
        switch(msgType) {
        case 2:
            handler.handleResponse(intent);
            break;
        case 3:
            handler.handleRequest(intent);
            break;
        case 4:
            handler.handleRequest(intent);
            break;
        default:
            break;
        }
        
        return true;
    }
    
    @Override
    public List<NoteMeta> getNoteMetaList() {
        // An empty list is returned when the provider is unreachable or has no rows.
        List<NoteMeta> result = new ArrayList<NoteMeta>();
        
        Cursor cursor = getNoteMetaCursor();
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    // Each row gets a fresh NoteMeta, so no values carry over from the previous
                    // row.
                    while (cursor.moveToNext()) {
                        NoteMeta noteMeta = new NoteMeta();
                        noteMeta.fromCursor(cursor);
                        result.add(noteMeta);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }
    
    private Cursor getNoteMetaCursor() {
        String[] selectionArgs = new String[] {mContext.getPackageName(), mUserCode};
        // Query errors are printed and become a null cursor, which getNoteMetaList treats as no
        // notes.
        Cursor cursor = null;
        try {
            // A null projection gives every note column that NoteMeta.fromCursor reads; the args carry
            // the caller's package name and user code, as in addVerificationParam.
            cursor = mContext.getContentResolver().query(NOTEBOOK_URI, 
                    null, null, selectionArgs, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }
}
