/*
 * Content object of type 4 describing an attachment by file path, URI and display name. The URI is
 * kept as a string. Each of the three is written under its key with the object's id appended, so
 * several attachments in one Bundle do not collide.
 */
package com.youdao.note.sdk.openapi;

import android.net.Uri;
import android.os.Bundle;

public class YNoteAttachment extends YNoteContentObject {

    public static final String YNOTE_CONTENT_ATTACHMENT_PATH = "com.youdao.note.openapi.content.attachmentpath";
    public static final String YNOTE_CONTENT_ATTACHMENT_URI = "com.youdao.note.openapi.content.attachmenturi";
    public static final String YNOTE_CONTENT_ATTACHMENT_NAME = "com.youdao.note.openapi.content.attachmentname";
    private String mPath;
    private String mUri;
    private String mName;
    
    public YNoteAttachment() {
        
    }
    
    /**
     * The path is assigned directly, so a null path is kept as null, while a null uri leaves the
     * URI unset.
     */
    public YNoteAttachment(Uri uri, String path) {
        setUri(uri);
        mPath = path;
    }
    
    public YNoteAttachment(Uri uri) {
        setUri(uri);
    }
    
    public YNoteAttachment(String apath) {
        setPath(apath);
    }
    
    @Override
    public int getType() {
        return 4;
    }
    
    public void setUri(Uri uri) {
        // A null uri leaves any earlier value in place rather than clearing it.
        if (null != uri) {
            mUri = uri.toString();
        }
    }
    
    public Uri getUri() {
        return null != mUri ? Uri.parse(mUri) : null;
    }
    
    public void setPath(String path) {
        mPath = path;
    }
    
    public String getPath() {
        return mPath;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
    
    @Override
    public void fromBundle(Bundle bundle) {
        // getId must already hold the id used when writing, and YNoteContent.fromBundle sets it
        // before calling this. For id 2 the path key ends in attachmentpath2.
        mPath = bundle.getString(YNOTE_CONTENT_ATTACHMENT_PATH + getId());
        mUri = bundle.getString(YNOTE_CONTENT_ATTACHMENT_URI + getId());
        mName = bundle.getString(YNOTE_CONTENT_ATTACHMENT_NAME + getId());
    }

    @Override
    public void toBundle(Bundle bundle) {
        // Null fields are written as null entries, and reading them back restores null.
        bundle.putString(YNOTE_CONTENT_ATTACHMENT_PATH + getId(), mPath);
        bundle.putString(YNOTE_CONTENT_ATTACHMENT_URI + getId(), mUri);
        bundle.putString(YNOTE_CONTENT_ATTACHMENT_NAME + getId(), mName);
    }
}
