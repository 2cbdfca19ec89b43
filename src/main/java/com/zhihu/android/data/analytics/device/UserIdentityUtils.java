/*
 * Builds the analytics identity of the signed-in account from the registered AccountProvider: uid,
 * people id and a user type. getCurrentUserIdentity returns null at the first missing piece. It
 * then classifies the account as organization, guest or ordinary person, in that order of
 * precedence.
 */
package com.zhihu.android.data.analytics.device;

import com.zhihu.android.account.AccountProvider;
import com.zhihu.android.api.model.People;
import com.zhihu.android.app.accounts.AccountPair;
import com.zhihu.android.module.ServiceRegistry;
import com.zhihu.za.proto.User;

public class UserIdentityUtils {

    public static class UserIdentity {

        public String uid;
        public String peopleId;
        public User.Type type;

        public UserIdentity(String uid, String peopleId, User.Type type) {
            this.uid = uid;
            this.peopleId = peopleId;
            this.type = type;
        }
    }

    public static UserIdentity getCurrentUserIdentity() {
        if (ServiceRegistry.getInstance(AccountProvider.class) == null ||
            !ServiceRegistry.getInstance(AccountProvider.class).isLoggedIn()) {
            return null;
        }

        AccountPair pair = ServiceRegistry.getInstance(AccountProvider.class).getAccount();
        if (pair == null) {
            return null;
        }

        People people = pair.getPeople();
        if (people == null) {
            return null;
        }

        // Organization takes precedence over guest, so an unauthenticated organization account is
        // still typed Org.
        User.Type type = User.Type.People;
        if (isOrganization(people)) {
            type = User.Type.Org;
        } else if (isGuest()) {
            type = User.Type.Guest;
        }

        return new UserIdentity(String.valueOf(people.uid), people.id, type);
    }

    static boolean isOrganization(People people) {
        if (people == null) {
            return false;
        }

        // Either userType "organization" or an id such as "-42" marks an organization.
        return "organization".equals(people.userType) || hasNegativeId(people);
    }

    static boolean hasNegativeId(People people) {
        boolean result = false;
        try {
            // Ids that are not decimal ints, such as "abc" or values beyond int range, throw and
            // count as non-negative.
            int number = Integer.parseInt(people.id);
            if (number < 0) {
                result = true;
            }
        } catch (NumberFormatException e) {
        }

        return result;
    }

    static boolean isGuest() {
        // Expects an AccountProvider to be registered; getCurrentUserIdentity checks this before
        // calling.
        return !ServiceRegistry.getInstance(AccountProvider.class).isAuthenticated();
    }
}
