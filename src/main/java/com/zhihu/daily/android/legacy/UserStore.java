package com.zhihu.daily.android.legacy;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.zhihu.android.base.util.log.ExceptionLogger;
import com.zhihu.daily.android.epic.account.LegacyUserManager;
import com.zhihu.daily.android.model.User;

import java.io.IOException;

/**
 * Reads and clears a user saved as JSON under the "daily_user" key of the "daily_user" preferences
 * file. It also serves as the LegacyUserManager.
 */
public class UserStore implements LegacyUserManager {
    private static UserStore instance;
    private static User cachedUser;
    private final Context appContext;

    public static UserStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserStore(context);
        }
        return instance;
    }

    private UserStore(Context context) {
        // Keeps only the application context, so the singleton does not hold on to the first
        // caller's Activity.
        this.appContext = context.getApplicationContext();
    }

    public synchronized boolean hasUser(Context context) {
        // Mode 0 is MODE_PRIVATE. A missing key and an empty string both count as no user.
        String cachedUser2 = context.getSharedPreferences("daily_user", 0).getString("daily_user", "");
        return !TextUtils.isEmpty(cachedUser2);
    }

    public synchronized void clearUser(Context context) {
        context.getSharedPreferences("daily_user", 0).edit().remove("daily_user").commit();
    }

    public synchronized User loadUser(Context context) {
        User jsonToUser;
        // A null context yields null instead of an exception.
        if (context == null) {
            return null;
        }
        String cachedUser2 = context.getSharedPreferences("daily_user", 0).getString("daily_user", "");
        if (!TextUtils.isEmpty(cachedUser2)) {
            try {
                // Unparseable JSON is logged and treated as no user. The stored string stays in
                // place, so hasUser() still returns true.
                jsonToUser = JacksonFactory.getDefaultInstance().fromString(cachedUser2, User.class);
            } catch (IOException e) {
                ExceptionLogger.log(e);
                jsonToUser = null;
            }
        } else {
            jsonToUser = null;
        }
        // Overwritten on every load, including with null.
        cachedUser = jsonToUser;
        return jsonToUser;
    }

    @Override
    // com.zhihu.daily.android.epic.account.LegacyUserManager
    public boolean isLegacyUserPresent(Context context) {
        return hasUser(context);
    }

    @Override
    // com.zhihu.daily.android.epic.account.LegacyUserManager
    public User getLegacyUser(Context context) {
        return loadUser(context);
    }

    @Override
    // com.zhihu.daily.android.epic.account.LegacyUserManager
    public void clearLegacyUser(Context context) {
        clearUser(context);
    }
}
