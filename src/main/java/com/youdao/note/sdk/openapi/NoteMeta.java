/*
 * Read-only view of one note row. fromCursor copies the id, title, encryption flag and both times.
 * For unencrypted notes it then parses the JSON text in the props column for a summary, a snippet
 * flag and an attachment bit. The getters return what the last fromCursor call set.
 */
package com.youdao.note.sdk.openapi;

import android.database.Cursor;
import android.text.TextUtils;

import org.json.JSONObject;

public class NoteMeta {

    private static final String PROP = "props";
    private static final String PROP_ID = "_id";
    private static final String PROP_TITLE = "title";
    private static final String PROP_CREATE_TIME = "create_time";
    private static final String PROP_MODIFY_TIME = "modify_time";
    private static final String PROP_ENCRYPTED = "is_encrypted";
    private static final String PROP_SUMMARY_NAME = "dg";
    private static final String PROP_SNIPPET = "thmurl";
    private static final String PROP_TP = "tp";
    /**
     * Bit in the tp value that marks a note as having attachments.
     */
    private static final int NOTE_TYPE_ATTACH = 0x02;
    
    private String mNoteId;
    private String mTitle;
    private long mCreateTime;
    private long mModifyTime;
    private String mSummary = "";
    private boolean mHasSnippet = false;
    private boolean mIsEncrypted = false;
    private boolean mHasAttachment = false;
    
    public void fromCursor(Cursor cursor) {
        mNoteId = cursor.getString(cursor.getColumnIndex(PROP_ID));
        mTitle = cursor.getString(cursor.getColumnIndex(PROP_TITLE));
        // Any nonzero value counts as encrypted.
        mIsEncrypted = cursor.getInt(cursor.getColumnIndex(PROP_ENCRYPTED)) == 0 ? false : true;
        mCreateTime = cursor.getLong(cursor.getColumnIndex(PROP_CREATE_TIME));
        mModifyTime = cursor.getLong(cursor.getColumnIndex(PROP_MODIFY_TIME));
        
        // Encrypted rows skip props parsing, so summary stays empty and both flags keep their
        // false defaults.
        if (mIsEncrypted) {
            return;
        }
        
        String propStr = cursor.getString(cursor.getColumnIndex(PROP));
        if (!TextUtils.isEmpty(propStr)) {
            try {
                JSONObject jsonProp = new JSONObject(propStr);
                // getString throws when a key is absent, and the catch below then ends parsing.
                // Fields set before the failing key keep their values; later ones keep their
                // defaults.
                mSummary = jsonProp.getString(PROP_SUMMARY_NAME);
                if (TextUtils.isEmpty(mSummary)) {
                    mSummary = "";
                }
                mHasSnippet = !TextUtils.isEmpty(jsonProp.getString(PROP_SNIPPET));
                
                Object tpValue = jsonProp.get(PROP_TP);
                // tp is cast to String and parsed. For example, "3" gives 3 & 0x02 = 2, so the
                // note has an attachment, while "1" gives 0, so it does not.
                int tp = tpValue == null ? 0 : Integer.parseInt((String) tpValue);
                mHasAttachment = (tp & NOTE_TYPE_ATTACH) > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public String getNoteId() {
        return mNoteId;
    }

    public String getTitle() {
        return mTitle;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public long getModifyTime() {
        return mModifyTime;
    }

    public String getSummary() {
        return mSummary;
    }

    public boolean isEncrypted() {
        return mIsEncrypted;
    }
    
    public boolean hasSnippet() {
        return mHasSnippet;
    }
    
    public boolean hasAttachment() {
        return mHasAttachment;
    }
}
