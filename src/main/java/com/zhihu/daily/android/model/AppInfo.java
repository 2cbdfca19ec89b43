/*
 * Describes an app shown as a share target: a display name, an icon as a resource id or Drawable,
 * and an optional package and launch class. allApps builds seven fixed entries in display order
 * from the static factories. Only the first factory also sets a package and launch class, so every
 * other entry leaves both null. Equality compares names only.
 */
package com.zhihu.daily.android.model;

import android.graphics.drawable.Drawable;

import com.zhihu.daily.android.R;

import java.util.ArrayList;
import java.util.List;

public class AppInfo {

    private String name;
    private String packageName;
    private String launchClassName;
    private Drawable icon;
    private int iconResourceId;

    public AppInfo() {

    }

    /**
     * Leaves the package, launch class and Drawable icon null.
     */
    public AppInfo(String name, int iconResourceId) {
        this.name = name;
        this.iconResourceId = iconResourceId;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLaunchClassName() {
        return launchClassName;
    }

    public void setLaunchClassName(String launchClassName) {
        this.launchClassName = launchClassName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconId) {
        this.iconResourceId = iconId;
    }

    /**
     * Builds a new list on each call, so callers may change it freely. The order is fixed: the
     * entry with package details comes first and the moreApps entry last.
     */
    public static List<AppInfo> allApps() {
        List<AppInfo> appInfos = new ArrayList<AppInfo>();

        appInfos.add(sinaWeibo());
        appInfos.add(wechat());
        appInfos.add(wechatTimeline());
        appInfos.add(evernote());
        appInfos.add(youdaoNote());
        appInfos.add(qq());
        appInfos.add(moreApps());

        return appInfos;
    }

    public static AppInfo sinaWeibo() {
        AppInfo sinaWeibo = new AppInfo();
        sinaWeibo.setName("新浪微博");
        sinaWeibo.setIconResourceId(R.drawable.share_sina);
        // Only this factory sets the package and launch class, so code that reads them must handle
        // null for every other entry.
        sinaWeibo.setPackageName("com.sina.weibo");
        sinaWeibo.setLaunchClassName("com.sina.weibo.EditActivity");
        return sinaWeibo;
    }

    public static AppInfo wechat() {
        AppInfo wechat = new AppInfo();
        wechat.setName("微信");
        wechat.setIconResourceId(R.drawable.share_wechat);
        return wechat;
    }

    public static AppInfo wechatTimeline() {
        AppInfo wechatTimeline = new AppInfo();
        wechatTimeline.setName("微信朋友圈");
        wechatTimeline.setIconResourceId(R.drawable.share_friends);
        return wechatTimeline;
    }

    public static AppInfo evernote() {
        AppInfo evernote = new AppInfo();
        evernote.setName("印象笔记");
        evernote.setIconResourceId(R.drawable.share_evernote);
        return evernote;
    }

    public static AppInfo qq() {
        AppInfo qq = new AppInfo();
        qq.setName("QQ");
        qq.setIconResourceId(R.drawable.share_qq);
        return qq;
    }

    public static AppInfo youdaoNote() {
        AppInfo youdaoNote = new AppInfo();
        youdaoNote.setName("有道云笔记");
        youdaoNote.setIconResourceId(R.drawable.share_youdao);
        return youdaoNote;
    }

    public static AppInfo moreApps() {
        AppInfo moreApps = new AppInfo();
        moreApps.setName("更多平台");
        moreApps.setIconResourceId(R.drawable.share_more);
        return moreApps;
    }

    @Override
    public boolean equals(Object obj) {
        // Only names are compared. getName() on this object is dereferenced, so an instance made
        // with the no-arg constructor and no name throws NullPointerException here.
        if (obj instanceof AppInfo) {
            AppInfo subject = (AppInfo) obj;
            return getName().equals(subject.getName());
        }

        return false;
    }

    @Override
    public String toString() {
        // The icon fields are left out, and null fields print as "null".
        String result = "";
        result += "name: " + name + "\n";
        result += "packageName: " + packageName + "\n";
        result += "launchClassName: " + launchClassName + "\n";

        return result;
    }

}
