/*
 * Describes one row of the navigation drawer, built from a Theme, from a ThemeLog or as the fixed
 * home entry. Theme rows carry a theme id and a subscription flag but no icon. The home row has an
 * icon with a null theme id and null subscription, and that is how it can be told apart.
 */
package com.zhihu.daily.android.model;

import com.zhihu.daily.android.R;

public class DrawerItem {

    private String title;
    private Integer iconId;
    private boolean unread;
    private Integer themeId;
    private Boolean subscribed;

    public DrawerItem(Theme theme) {
        this.title = theme.getName();
        this.iconId = null;
        this.subscribed = theme.isSubscribed();
        this.unread = theme.isUnRead();
        this.themeId = theme.getId();
    }

    public DrawerItem(ThemeLog themeLog) {
        this.title = themeLog.getThemeName();
        this.iconId = null;
        this.subscribed = themeLog.isSubscribed();
        this.unread = themeLog.isUnRead();
        this.themeId = themeLog.getThemeId();
    }

    public DrawerItem() {
    }

    /**
     * subscribed is null rather than false, so code reading isSubscribed must handle three states.
     */
    public static DrawerItem home() {
        DrawerItem homeItem = new DrawerItem();
        homeItem.title = "首页";
        homeItem.iconId = R.drawable.home;
        homeItem.unread = false;
        homeItem.subscribed = null;
        homeItem.themeId = null;
        return homeItem;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getIconId() {
        return this.iconId;
    }

    public boolean isUnread() {
        return this.unread;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public Boolean isSubscribed() {
        return subscribed;
    }
}
