package com.zhihu.android.library.sharecore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.library.sharecore.share.ShareAction;
import com.zhihu.android.library.sharecore.share.ShareTarget;
import com.zhihu.android.sharing.resources.R;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * What a share panel shares: an entity (written to the parcel with the sharable) and the answers
 * the panel and its targets ask for. A subclass names its tag, does the share for a target's
 * intent and cleans up; every other answer has a default that shares nothing special.
 */
public abstract class AbsSharable implements Parcelable {
    protected Parcelable entity;
    protected String dataType;

    public AbsSharable() {
    }

    public AbsSharable(Parcelable entity) {
        this.entity = entity;
    }

    /**
     * Reads what {@link #writeToParcel} wrote, in the same order; subclasses read their own
     * fields after this.
     */
    public AbsSharable(Parcel in) {
        this.entity = in.readParcelable(getClass().getClassLoader());
        this.dataType = in.readString();
    }

    public abstract String getShareTag();

    public abstract void cleanupOnStop();

    public abstract void share(Context context, Intent intent, PageLifecycle pageLifecycle);

    public Parcelable getEntity() {
        return entity;
    }

    /**
     * The MIME type of the share intent; null means text/plain.
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * The targets of the panel's grid. The panel filters this list in place, so it must be a new
     * mutable list on each call. Empty means the panel shows the apps that take the intent.
     */
    public ArrayList<? extends ShareTarget> getShareItemsList() {
        return new ArrayList<>();
    }

    /**
     * The actions of the panel's channel row; null or empty hides the row.
     */
    public List<? extends ShareAction> getShareBottomList() {
        return null;
    }

    public int getSpanCount() {
        return 5;
    }

    /**
     * Null keeps the title the panel was given; empty hides it.
     */
    public String getShareTitle(Context context) {
        return null;
    }

    public int getPanelBackgroundRes() {
        return R.drawable.share_panel_background;
    }

    public ShareItemsFilter getShareItemsFilter() {
        return null;
    }

    public boolean getSupportShareLongImg(Context context) {
        return false;
    }

    /**
     * True when the sharable has done the share itself, so the panel only closes.
     */
    public boolean interceptShare(Activity activity, Intent intent, ShareTarget target) {
        return false;
    }

    public String getWebLinkToRender(Context context) {
        return null;
    }

    /**
     * Whether a long image can be rendered from the web page; false unless a subclass renders.
     */
    public Single<Boolean> canRenderWeb() {
        return Single.just(false);
    }

    public Single<String> getContentToShare(Context context, ShareTarget target) {
        return null;
    }

    public String getShareContent() {
        return null;
    }

    public String createFileNameToSaveBitmap() {
        return null;
    }

    /**
     * The link that copy link puts on the clipboard; null or empty removes copy link.
     */
    public String getPageUrl() {
        return null;
    }

    /**
     * Called when the sheet that shows this sharable starts.
     */
    public void onStart(Context context) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(entity, flags);
        dest.writeString(dataType);
    }
}
