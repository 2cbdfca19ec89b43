/*
 * Request of message type 1 that carries an optional note content. Its Bundle form is the base
 * type and transaction keys followed by the content's own keys.
 */
package com.youdao.note.sdk.openapi;

import android.os.Bundle;

public class SendNoteRequest extends BaseMessage {
    
    private IYNoteContent mYNoteContent;
    
    public SendNoteRequest() {
        setMsgType(1);
        // The millisecond clock becomes the transaction id, so requests built in the same
        // millisecond share one.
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
        if (null != mYNoteContent) {
            mYNoteContent.fromBundle(bundle);
        }
    }
}
