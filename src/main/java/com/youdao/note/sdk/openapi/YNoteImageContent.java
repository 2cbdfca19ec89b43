/*
 * Holds an image reference for a note as a URI string, a file path, or both. It copies them into
 * and out of a Bundle under keys ending in getId(), so objects with different ids do not overwrite
 * each other's entries.
 */
package com.youdao.note.sdk.openapi;

import android.net.Uri;
import android.os.Bundle;

public class YNoteImageContent extends YNoteContentObject {
	private String mUri;
	private String mPath;

	public static final String YNOTE_CONTENT_IMAGE_URI = "com.youdao.note.openapi.content.imageuri";
	public static final String YNOTE_CONTENT_IMAGE_PATH = "com.youdao.note.openapi.content.imagepath";
	
	public YNoteImageContent() {}

	public YNoteImageContent(Uri uri, String path) {
		setUri(uri);
		mPath = path;
	}
	
	public YNoteImageContent(Uri uri) {
		setUri(uri);
	}
	
	public YNoteImageContent(String path) {
		mPath = path;
	}
	
	@Override
	public int getType() {
		return 3;
	}
	
	public void setUri(Uri uri) {
		// A null uri is ignored, so any earlier value stays in place instead of being cleared.
		if (uri != null)
			mUri = uri.toString();
	}
	
	public Uri getUri() {
		// Parses a new Uri from the stored string on every call, or returns null if none was ever
		// set.
		return mUri == null ? null : Uri.parse(mUri);
	}
	
	public void setPath(String path) {
		mPath = path;
	}
	
	public String getPath() {
		return mPath;
	}

	@Override
	public void fromBundle(Bundle bundle) {
		// Reads back only what a toBundle call with the same getId() wrote; a missing key gives
		// null and overwrites the current field.
		mPath = bundle.getString(YNOTE_CONTENT_IMAGE_PATH + getId());
		mUri = bundle.getString(YNOTE_CONTENT_IMAGE_URI + getId());
	}

	@Override
	public void toBundle(Bundle bundle) {
		bundle.putString(YNOTE_CONTENT_IMAGE_PATH + getId(), mPath);
		bundle.putString(YNOTE_CONTENT_IMAGE_URI + getId(), mUri);
	}
}
