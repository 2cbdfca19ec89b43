/*
 * Wraps one plain-text string and stores it in a Bundle under a fixed prefix plus getId(), reading
 * it back with the same key.
 */
package com.youdao.note.sdk.openapi;

import android.os.Bundle;

public class YNotePlainTextContent extends YNoteContentObject {
	private String mText;
	public static final String YNOTE_CONTENT_PLAINTEXT = "com.youdao.note.openapi.content.plaintext";
	
	public YNotePlainTextContent() {
	}
	
	public YNotePlainTextContent(String text) {
		mText = text;
	}
	
	@Override
	public int getType() {
		return 1;
	}
	
	public void setPlainText(String text) {
		mText = text;
	}
	
	public String getPlainText() {
		return mText;
	}

	@Override
	public void fromBundle(Bundle bundle) {
		// Sets mText to null when the Bundle has no entry for this id.
		mText = bundle.getString(YNOTE_CONTENT_PLAINTEXT + getId());
	}

	@Override
	public void toBundle(Bundle bundle) {
		bundle.putString(YNOTE_CONTENT_PLAINTEXT + getId(), mText);
	}
}
