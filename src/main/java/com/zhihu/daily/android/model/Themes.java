/*
 * Holds the subscribed and unsubscribed theme lists parsed from JSON and records them locally
 * through ActiveAndroid. computeStatus merges both lists, stores ThemeStatus rows through compare
 * and the private saveInDB only for theme ids not yet stored, and then counts unread rows. The
 * public saveInDB instead replaces every ThemeLog row with the current lists, flagging which
 * themes are subscribed. The getters never return null.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class Themes extends DailyObject {

    @Key("others") // 未订阅主题
    private List<Theme> others;
    @Key("subscribed") // 已订阅主题
    private List<Theme> subscribedList;

    public List<Theme> getSubscribedList() {
        return subscribedList == null ? new ArrayList<>() : subscribedList;
    }

    public List<Theme> getOthers() {
        return others == null ? new ArrayList<>() : others;
    }

    /**
     * Subscribed themes come first, then the others, in a new list on each call.
     */
    public List<Theme> getAll(){
        List<Theme> list = new ArrayList<>();
        if (subscribedList != null)
            list.addAll(subscribedList);
        if (others != null)
            list.addAll(others);
        return list;
    }


    /**
     * 合并已订阅和未订阅主题。
     * 数据库中尚无主题状态时，全部记为已读并返回 -1；
     * 否则把数据库中没有的主题记为未读，并返回未读主题数。
     */
    public int computeStatus(){
        List<Theme> list = new ArrayList<>();
        if (subscribedList != null)
            list.addAll(subscribedList);
        if (others != null)
            list.addAll(others);

        List<ThemeStatus> statuses = new Select().from(ThemeStatus.class).execute();
        int todayUnreadNum;
        // An empty table means nothing has been recorded yet, so every current theme is stored as
        // read and nothing counts as new; -1 marks that no comparison was made.
        if (statuses == null || statuses.size() == 0) {
            saveInDB(list, ThemeStatus.STATUS_READ);
            todayUnreadNum = -1;
        } else {
            todayUnreadNum = compare(list, statuses);
        }
        return todayUnreadNum;
    }

    private int compare(List<Theme> source, List<ThemeStatus> target) {
        List<Integer> targetThemeId = new ArrayList<>();
        for (ThemeStatus status : target) {
            targetThemeId.add(status.getThemeId());
        }

        List<Theme> notSaved = new ArrayList<>();
        for (Theme theme : source) {
            // indexOf compares with equals over the stored ids. For example, with stored ids [3,
            // 5], an incoming theme 7 gives -1 and is queued as unread.
            int index = targetThemeId.indexOf(theme.getId());
            if (index < 0) {
                notSaved.add(theme);
            }
        }

        saveInDB(notSaved, ThemeStatus.STATUS_UNREAD);
        // The count covers every unread row in the table, including rows stored earlier, not just
        // the themes added here.
        return unreadThemeCount();
    }

    private void saveInDB(List<Theme> list, int state) {
        if (list == null || list.size() == 0)
            return;

        // One transaction wraps all inserts, and endTransaction in finally discards them if a save
        // throws before setTransactionSuccessful.
        ActiveAndroid.beginTransaction();
        try {
            for (Theme theme : list) {
                new ThemeStatus(theme.getId(),state).save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }


    public void saveInDB() {
        new Delete().from(ThemeLog.class).execute();
        ActiveAndroid.beginTransaction();
        try {
            if (subscribedList != null) {
                for (Theme theme: subscribedList) {
                    new ThemeLog(theme.getId(), theme.getName(), true).save();
                }
            }
            if (others != null) {
                for (Theme theme: others) {
                    new ThemeLog(theme.getId(), theme.getName(), false).save();
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static int unreadThemeCount() {
        List<ThemeStatus> list = new Select().from(ThemeStatus.class)
                .where("status = ?", ThemeStatus.STATUS_UNREAD).execute();
        if (list != null) return list.size();
        return 0;
    }
}
