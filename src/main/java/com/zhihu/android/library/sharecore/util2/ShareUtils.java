/*
 * canShareTo checks whether an activity with the given class name handles ACTION_SEND for any MIME
 * type. shareText stores a text with the current time in SettingsHelper and sends nothing itself.
 */
package com.zhihu.android.library.sharecore.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.zhihu.android.app.util.SettingsHelper;

import java.util.List;

public class ShareUtils {
	public static boolean canShareTo(Context context, String name) {
		if (context == null || TextUtils.isEmpty(name)) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("*/*");
		List<ResolveInfo> packages = context.getPackageManager().queryIntentActivities(intent, 0);
		for (ResolveInfo resolveInfo : packages) {
			if (resolveInfo != null && resolveInfo.activityInfo != null) {
				if (TextUtils.equals(resolveInfo.activityInfo.name, name)) {
					// A name match returns true, except for the one activity name written here,
					// which also needs the package name written here.
					return !TextUtils.equals(name, "com.tencent.mobileqq.activity.JumpActivity") || TextUtils.equals(resolveInfo.activityInfo.packageName, "com.tencent.mobileqq");
				}
			} else {
				// A null entry or one without activityInfo ends the search with false, even if a
				// later entry would match.
				return false;
			}
		}
		return false;
	}

	public static void shareText(Context context, String text) {
		long timeInMillis = System.currentTimeMillis();
		// The same text and timestamp go into both the first and second slots.
		SettingsHelper.saveFirstString(context, text);
		SettingsHelper.saveFirstLong(context, timeInMillis);
		SettingsHelper.saveSecondString(context, text);
		SettingsHelper.saveSecondLong(context, timeInMillis);
	}
}
