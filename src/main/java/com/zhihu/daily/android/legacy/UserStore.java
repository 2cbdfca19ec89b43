/*
 * Reads, checks and clears a user saved as JSON under the "daily_user" key of the "daily_user"
 * SharedPreferences file, and exposes these operations through the LegacyUserManager interface. A
 * process-wide instance is made lazily, and the three interface methods delegate to the
 * synchronized hasUser, loadUser and clearUser. Each operation uses the Context passed to it, not
 * the one kept at construction.
 */
package com.zhihu.daily.android.legacy;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.zhihu.android.base.util.log.ExceptionLogger;
import com.zhihu.daily.android.epic.account.LegacyUserManager;
import com.zhihu.daily.android.model.User;

import java.io.IOException;

public class UserStore implements LegacyUserManager {
    /**
     * Created on the first getInstance call and reused afterwards; the context given to later
     * calls is not stored.
     */
    private static UserStore instance;
    /**
     * Overwritten by each loadUser call that gets past the null-context check, with the parsed
     * user or null.
     */
    private static User cachedUser;
    private final Context appContext;

    public static UserStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserStore(context);
        }
        return instance;
    }

    private UserStore(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not keep a shorter-lived context such as an Activity alive.
        this.appContext = context.getApplicationContext();
    }

    public synchronized boolean hasUser(Context context) {
        // A missing key and an empty string both count as no user.
        String storedJson = context.getSharedPreferences("daily_user", Context.MODE_PRIVATE).getString("daily_user", "");
        return !TextUtils.isEmpty(storedJson);
    }

    public synchronized void clearUser(Context context) {
        // commit() writes synchronously and returns only after the removal is stored; removing an
        // absent key leaves the file unchanged.
        context.getSharedPreferences("daily_user", Context.MODE_PRIVATE).edit().remove("daily_user").commit();
    }

    public synchronized User loadUser(Context context) {
        User user;
        // A null context returns null at once and leaves cachedUser untouched, unlike the other
        // no-user paths below.
        if (context == null) {
            return null;
        }
        String storedJson = context.getSharedPreferences("daily_user", Context.MODE_PRIVATE).getString("daily_user", "");
        if (!TextUtils.isEmpty(storedJson)) {
            try {
                // Jackson parses the stored JSON into a User; fields are mapped by the User
                // class's own definitions.
                user = JacksonFactory.getDefaultInstance().fromString(storedJson, User.class);
            } catch (IOException e) {
                // A parse failure is logged and treated as "no user", but the unreadable JSON
                // stays stored, so hasUser still returns true.
                ExceptionLogger.log(e);
                user = null;
            }
        } else {
            user = null;
        }
        cachedUser = user;
        return user;
    }

    @Override
    // com.zhihu.daily.android.epic.account.LegacyUserManager
    public boolean isLegacyUserPresent(Context context) {
        // Delegates to the synchronized check, so the interface call shares the same lock as the
        // other operations.
        return hasUser(context);
    }

    @Override
    // com.zhihu.daily.android.epic.account.LegacyUserManager
    public User getLegacyUser(Context context) {
        // Delegates to loadUser, so this call also updates cachedUser and returns null for a null
        // context.
        return loadUser(context);
    }

    @Override
    // com.zhihu.daily.android.epic.account.LegacyUserManager
    public void clearLegacyUser(Context context) {
        // Delegates to clearUser, which removes the stored JSON with a synchronous commit.
        clearUser(context);
    }
}
