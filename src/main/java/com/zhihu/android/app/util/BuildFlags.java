package com.zhihu.android.app.util;

import android.os.Build;

import com.zhihu.android.channel.AppRes.ChannelResources;
import com.zhihu.android.module.ApplicationHolder;
import com.zhihu.android.module.ModuleInfo;

public class BuildFlags {

    private static final boolean robolectricFlag;

    private static final OfficeNetChecker guard;

    static {
        // Computed once at class load and never rechecked. The OfficeNetChecker is also created at
        // class load.
        robolectricFlag = checkRobolectric();
        guard = new OfficeNetChecker();
    }

    /**
     * Indicates if the current build is running under Robolectric.
     */
    public static boolean isRobolectric() {
        return robolectricFlag;
    }

    /**
     * Check if we are running under Robolectric.
     */
    static boolean checkRobolectric() {
        // A match on either Build.DEVICE or Build.FINGERPRINT counts as Robolectric.
        if ("robolectric".equals(Build.DEVICE) ||
            "robolectric".equals(Build.FINGERPRINT)) {
            return true;
        }

        return false;
    }

    /**
     * Check if we are running the explore flavor
     */
    public static boolean isExploreChannel() { return "explore".equals(ModuleInfo.getFlavor()); }

    /**
     * Check if we are running on alpha channel
     */
    public static boolean isAlphaChannel() { return "alpha".equals(ModuleInfo.getChannel()); }

    /**
     * Check if we are running on MR channel
     */
    public static boolean isMrChannel() { return "mr".equals(ModuleInfo.getChannel()); }

    /**
     * Check if there is a user logged in
     */
    public static boolean isLoggedIn() { return ModuleInfo.isLoggedIn(); }
    public static boolean isNotLoggedIn() { return !isLoggedIn(); }

    /**
     * Check if we are running on minor channel
     */
    public static boolean isMinorChannel() { return "minor".equals(ModuleInfo.getChannel()); }

    /**
     * Computed on the first call and kept. Volatile plus double-checked locking means only one
     * thread computes it and the others see the result.
     */
    private static volatile Boolean channelListCache;

    /**
     * Check if we are running in listed channel
     */
    public static boolean isChannelListed() {
        if (channelListCache == null) {
            synchronized (BuildFlags.class) {
                if (channelListCache == null) {
                    channelListCache = computeChannelListed();
                }
            }
        }

        return channelListCache;
    }

    private static Boolean computeChannelListed () {
        // Exact, case-sensitive match of the channel against the listed-channels string array. A
        // null channel never matches.
        String[] markets = ApplicationHolder.get().getResources().getStringArray(ChannelResources.listedChannels);

        String channel = ModuleInfo.getChannel();
        for (String market : markets) {
            if (market.equals(channel)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check if we are running in an unlisted channel without a logged-in user
     */
    public static boolean isNotListedAndLoggedOut() { return !isChannelListed() && isNotLoggedIn(); }

    /**
     * Access is allowed on the guard network, or when the channel is listed, or when a user is
     * logged in.
     */
    public static boolean isAllowedAccess () {
        return isGuardActive() || !isNotListedAndLoggedOut();
    }

    /**
     * Check if guard is applied
     */
    public static boolean isGuardActive () {
        return guard.isOfficeNetwork();
    }
}
