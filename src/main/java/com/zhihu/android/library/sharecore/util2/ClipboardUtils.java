/*
 * Puts a plain-text clip holding the given string on the system clipboard, replacing the current
 * primary clip.
 */
package com.zhihu.android.library.sharecore.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

	/**
	 * 复制 URL 至粘贴板
	 *
	 * @param context
	 * @param url
	 */
	public static void copyToClipboard(Context context, String url) {
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip label is empty; only the url text matters to whatever later pastes it.
		ClipData clipData = ClipData.newPlainText("", url);
		clipboardManager.setPrimaryClip(clipData);
	}

}
