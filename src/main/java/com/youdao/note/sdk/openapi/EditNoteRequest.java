/*
 * Request of message type 4 that carries an optional note content. Its Bundle form is the base
 * type and transaction keys plus whatever keys the content writes.
 */
package com.youdao.note.sdk.openapi;

import android.os.Bundle;

public class EditNoteRequest extends BaseMessage {
    
    private IYNoteContent mYNoteContent;
    
    public EditNoteRequest() {
        setMsgType(4);
        // The transaction id is the creation time in milliseconds, so two requests made in the
        // same millisecond share it.
        setTransaction(String.valueOf(System.currentTimeMillis()));
    }
    
    public void setYNoteContent(IYNoteContent ynoteContent) {
        mYNoteContent = ynoteContent;
    }
    
    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        if (null != mYNoteContent) {
            mYNoteContent.toBundle(bundle);
        }
    }
    
    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        // Content is only filled in when one was set before this call; otherwise only the base
        // fields are read.
        if (null != mYNoteContent) {
            mYNoteContent.fromBundle(bundle);
        }
    }
}
