/*
 * Keeps the app-wide logging context as statics: identity and launch fields, a sequence counter,
 * the current and previous page, and a fixed row of page-show slots. A caller writes a slot with
 * fillPageShowTransmission, which also clears every deeper slot, and reads the filled prefix with
 * getPageShowTransmissions. Both hold the same lock, so a reader never sees a slot written without
 * its deeper slots cleared. The page and view fields are volatile and set one at a time, with no
 * lock.
 */
package com.zhihu.android.za.model;

import android.text.TextUtils;
import android.util.Log;

import com.zhihu.za.proto.AbInfo;
import com.zhihu.za.proto.AdSource;
import com.zhihu.za.proto.LaunchInfo;
import com.zhihu.za.proto.PageshowTransmission;
import com.zhihu.za.proto.Platform;
import com.zhihu.za.proto.Product;
import com.zhihu.za.proto.User;
import com.zhihu.za.proto.ViewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LogState {

    public static String appName;
    public static User.Type userType;
    public static Long userId;
    public static Platform.Type platform = Platform.Type.AndroidPhone;
    public static Product.Type product = Product.Type.Zhihu;
    public static String channel;
    public static String appInstanceId;
    public static String peopleId;
    public static Long launchTimestamp;
    public static LaunchInfo launchInfo;
    public static String udid;
    public static boolean futureVersion;
    public static AdSource adSource;
    public static int pageshowSlotCount = 5;
    /**
     * Slot i (1-based) lives at array index i-1; an index of 0 marks an empty slot and ends the
     * list that getPageShowTransmissions returns.
     */
    public static volatile int[] pageshowIndexes = new int[pageshowSlotCount];
    public static volatile String[] pageshowValues = new String[pageshowSlotCount];
    private static AtomicInteger sequence = new AtomicInteger(1);
    private static Lock lock = new ReentrantLock();
    private static volatile ViewInfo currentViewInfo;
    private static volatile String currentPageId;
    private static volatile String previousPageId;
    private static volatile ViewInfo previousViewInfo;
    public static AbInfo abInfo;
    public static long sessionStartTime;
    public static boolean internalVersion;

    public static int nextSequence() {
        // Returns the current value and then advances, so the first call yields 1.
        return sequence.getAndIncrement();
    }

    public static ViewInfo getCurrentViewInfo() {
        return currentViewInfo;
    }

    public static void setCurrentViewInfo(ViewInfo newValue) {
        currentViewInfo = newValue;
    }

    public static String getCurrentPageId() {
        return currentPageId;
    }

    public static void setCurrentPageId(String newValue) {
        currentPageId = newValue;
    }

    public static String getPreviousPageId() {
        return previousPageId;
    }

    public static void setPreviousPageId(String newValue) {
        previousPageId = newValue;
    }

    public static ViewInfo getPreviousViewInfo() {
        return previousViewInfo;
    }

    public static void setPreviousViewInfo(ViewInfo newValue) {
        previousViewInfo = newValue;
    }

    public static void fillPageShowTransmission(int index, String value) {
        // Indexes outside 1..pageshowSlotCount are ignored; with 5 slots, index 0 or 6 changes
        // nothing.
        if (index < 1 || index > pageshowSlotCount) {
            return;
        }
        // Null or empty values are stored as an empty string, so a filled slot never holds null.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        lock.lock();
        try {
            pageshowIndexes[index - 1] = index;
            pageshowValues[index - 1] = value;
            // Writing slot 2 of 5 clears slots 3 to 5, so deeper levels never outlive a change to
            // a level above them.
            clearPageShowFrom(index);
        } catch (Exception e) {
            Log.e("Za_Model", "error while fillPageShowTransmission", e);
        } finally {
            lock.unlock();
        }
    }

    // Resets every slot after the given 1-based index.
    private static void clearPageShowFrom(int index) {
        // The last slot has nothing after it to reset.
        if (index == pageshowSlotCount) {
            return;
        }
        for (int i = index + 1; i <= pageshowSlotCount; ++i) {
            pageshowIndexes[i - 1] = 0;
            pageshowValues[i - 1] = "";
        }
    }

    public static List<PageshowTransmission> getPageShowTransmissions() {
        final List<PageshowTransmission> ret = new ArrayList<>();
        lock.lock();
        try {
            // Stops at the first slot whose index is 0, so after filling slots 1 and 3 only slot 1
            // is returned, and filling slot 2 afterwards clears slot 3; add(i, …) appends here
            // because i always equals the list size.
            for (int i = 0; i < pageshowIndexes.length && pageshowIndexes[i] != 0; ++i) {
                ret.add(i, new PageshowTransmission(pageshowIndexes[i], pageshowValues[i]));
            }
        } finally {
            lock.unlock();
        }
        return ret;
    }
}
