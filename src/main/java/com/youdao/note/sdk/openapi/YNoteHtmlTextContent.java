/*
 * Content object of type 2 holding one HTML string, stored under the html text key with the
 * object's id appended (id 0 uses the key ending htmltext0). fromBundle needs the id set first so
 * it reads the matching key.
 */
package com.youdao.note.sdk.openapi;

import android.os.Bundle;

public class YNoteHtmlTextContent extends YNoteContentObject {

    public static final String YNOTE_CONTENT_HTML_TEXT = "com.youdao.note.openapi.content.htmltext";
    
    private String mText;
    
    public YNoteHtmlTextContent() {
        
    }
    
    public YNoteHtmlTextContent(String htmlText) {
        mText = htmlText;
    }
    
    @Override
    public int getType() {
        return 2;
    }
    
    public void setHtmlText(String htmlText) {
        mText = htmlText;
    }
    
    public String getHtmlText() {
        return mText;
    }
    
    @Override
    public void fromBundle(Bundle bundle) {
        mText = bundle.getString(YNOTE_CONTENT_HTML_TEXT + getId());
    }

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putString(YNOTE_CONTENT_HTML_TEXT + getId(), mText);
    }
}
