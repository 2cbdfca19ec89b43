/*
 * A Parcelable navigation request for a screen. It names the target class, carries an arguments
 * Bundle and optional extras, and holds presentation flags and animation ids. setTargetClass reads
 * annotations on the target to preset the overlay, hide-previous and keep-activity flags, so
 * setters called afterwards override them. The tag is a screen URL built by ScreenUrlBuilder and
 * is also stored in the arguments under EXTRA_TAG. Parcelling is done by ZHIntentParcel, and a
 * read failure is reported through Logger rather than thrown.
 */
package com.zhihu.android.app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.zhihu.android.app.ui.fragment.annotation.HidePreviousAnnotation;
import com.zhihu.android.app.ui.fragment.annotation.ScreenTracking;
import com.zhihu.android.app.ui.fragment.annotation.SheetScreen;
import com.zhihu.android.data.analytics.ContentInfo2;
import com.zhihu.android.data.analytics.ScreenUrlBuilder;
import com.zhihu.android.navigation.Res;

public class ZHIntent implements Parcelable {

    /**
     * Debug logger tagged with this class name, used only by logMessage.
     */
    private static final org.log.Logger LOGGER = org.log.LoggerFactory.create(ZHIntent.class, "structure").withTag(ZHIntent.class.getName());

    /**
     * Argument key under which the built screen tag is stored.
     */
    public static final String EXTRA_TAG        = "extra_tag";
    public static final String EXTRA_PRIORITY_TAB = "extra_priority_tab";
    public static final String EXTRA_POP_SELF   = "extra_pop_self";
    public static final String EXTRA_OVERLAY    = "extra_overlay";
    public static final String EXTRA_RECORD_ZA  = "extra_record_za";
    public static final String EXTRA_HIDE_KEYBOARD = "extra_hide_keyboard";
    public static final String EXTRA_HIDE_PREVIOUS = "extra_hide_previous";

    /* package */ Class mTargetClass;

    /* package */ String mClassName;
    /* package */ String mTag;
    /* package */ boolean mClearTask = false;
    /* package */ boolean mOverlay = false;
    /* package */ boolean mPopSelf = false;
    /* package */ boolean mSingleTask = false;
    /* package */ boolean mHideKeyboard = true;
    /* package */ boolean mKeepActivity = false;
    /* package */ boolean mHidePrevious = true;
    /* package */ boolean mIsNewActivity = false;

    /* package */ int mEnterAnimation = Res.AnimRes.defaultAnimation;
    /* package */ int mExitAnimation = Res.AnimRes.defaultAnimation;
    /* package */ int mPopEnterAnimation = Res.AnimRes.defaultAnimation;
    /* package */ int mPopExitAnimation = Res.AnimRes.defaultAnimation;

    /* package */ Bundle mExtras;
    /* package */ Bundle mArguments;

    /* package */ ElementAnimation mElementAnimation;

    /**
     * Defaults to -1 and is changed only by the deprecated setPriorityTab.
     */
    int mPriorityTab = -1;

    private ZHIntent() {
    }

    /**
     * An IllegalStateException from ZHIntentParcel is reported along with a dump of whatever was
     * read so far. The object is still created, possibly only partly filled.
     */
    protected ZHIntent(Parcel in) {
        try {
            ZHIntentParcel.readZHIntent(this, in);
        } catch (IllegalStateException e) {
            Logger.logThrowable(new IllegalStateException("ZHIntent Parcel Failed : " + this.dump()));
        }
    }

    /**
     * An empty tagName throws NullPointerException before anything is set. setTargetClass presets
     * the annotation flags first, then the tag is built. setArguments guarantees a non-null
     * Bundle, so EXTRA_TAG can then be put into it.
     */
    public ZHIntent(Class<?> clazz, Bundle arguments, String tagName, ContentInfo2... contentInfo) {
        if (TextUtils.isEmpty(tagName)) {
            throw new NullPointerException("ScreenName must not empty.");
        }
        setTargetClass(clazz);
        this.mTag = ScreenUrlBuilder.buildScreenUrl(tagName, contentInfo);
        this.setArguments(arguments);
        // If putString throws ClassCastException, ArrayMap's cache is logged instead and the tag
        // is missing from the arguments.
        try {
            this.mArguments.putString(EXTRA_TAG, this.mTag);
        } catch (ClassCastException e) {
            ArrayMapDebug.logArrayMapKeys();
        }
    }

    public Bundle getArguments() {
        // Creates an empty Bundle when none is set, so callers always get a Bundle they can write
        // into.
        if (mArguments == null) {
            mArguments = new Bundle();
        }
        return mArguments;
    }

    /**
     * May return null, since unlike getArguments it creates nothing. setExtras itself never stores
     * null.
     */
    public Bundle getExtras() {
        return mExtras;
    }

    public Class getTargetClass() {
        // Loads the class by name only when it is unknown and a name exists. An unknown name
        // leaves the result null, and the lookup repeats on each later call.
        if (mTargetClass == null && !CharSequenceUtils.isNullOrEmpty(getClassName())) {
            try {
                mTargetClass = Class.forName(getClassName());
            } catch (ClassNotFoundException e) {
                // do nothing
            }
        }
        return mTargetClass;
    }

    public String getClassName() {
        // Never returns null; an unset name reads as an empty string.
        return mClassName == null ? "" : mClassName;
    }

    public String getTag() {
        return mTag;
    }

    public boolean isClearTask() {
        return mClearTask;
    }

    @Deprecated
    public boolean isOverlay() {
        return mOverlay;
    }

    public boolean isPopSelf() {
        return mPopSelf;
    }

    public boolean isHideKeyboard() {
        return mHideKeyboard;
    }

    public boolean isHidePrevious() {
        return mHidePrevious;
    }

    public boolean isKeepActivity() {
        // Overlay screens, such as those annotated SheetScreen, also count as keeping the
        // activity.
        return mKeepActivity || isOverlay();
    }

    public boolean isNewActivity() {
        return mIsNewActivity;
    }

    public ZHIntent setArguments(Bundle bundle) {
        // A null argument becomes a fresh empty Bundle. A given Bundle is stored as is, so later
        // changes to it show through.
        this.mArguments = bundle == null ? new Bundle() : bundle;
        return this;
    }

    public ZHIntent setExtras(Bundle extras) {
        this.mExtras = extras;
        if (this.mExtras == null) {
            this.mExtras = new Bundle();
        }
        return this;
    }

    public ZHIntent setClazz(Class<?> clazz) {
        return setTargetClass(clazz);
    }

    /**
     * A null class throws NullPointerException. An annotation sets its flag only when present:
     * SheetScreen turns overlay on, HidePreviousAnnotation copies hidePrevious, and ScreenTracking
     * copies enabled into keepActivity. Example: a class with only ScreenTracking(enabled = false)
     * leaves overlay false, hidePrevious true and keepActivity false.
     */
    public ZHIntent setTargetClass(Class<?> clazz) {
        this.mTargetClass = clazz;
        this.mClassName = clazz.getName();

        if (clazz.isAnnotationPresent(SheetScreen.class)) {
            this.mOverlay = true;
        }

        if (clazz.isAnnotationPresent(HidePreviousAnnotation.class)) {
            HidePreviousAnnotation hidePreviousAnnotation = clazz.getAnnotation(HidePreviousAnnotation.class);
            if (hidePreviousAnnotation != null) {
                this.mHidePrevious = hidePreviousAnnotation.hidePrevious();
            }
        }

        if (clazz.isAnnotationPresent(ScreenTracking.class)) {
            ScreenTracking screenTracking = clazz.getAnnotation(ScreenTracking.class);
            if (screenTracking != null) {
                this.mKeepActivity = screenTracking.enabled();
            }
        }

        return this;
    }

    public ZHIntent setClearTask(boolean clearTask) {
        this.mClearTask = clearTask;
        return this;
    }

    @Deprecated
    public ZHIntent setOverlay(boolean overlay) {
        this.mOverlay = overlay;
        return this;
    }

    public ZHIntent setKeepActivity(boolean keepActivity) {
        this.mKeepActivity = keepActivity;
        return this;
    }

    public ZHIntent setTag(String tagName) {
        // Unlike the ContentInfo2 overload, this one does not reject an empty name and does not
        // write into the arguments, so EXTRA_TAG keeps its old value.
        this.mTag = ScreenUrlBuilder.buildScreenUrl(tagName);
        return this;
    }

    public ZHIntent setTag(String tagName, ContentInfo2... contentInfo) {
        if (TextUtils.isEmpty(tagName)) {
            throw new NullPointerException("ScreenName must not empty.");
        }
        this.mTag = ScreenUrlBuilder.buildScreenUrl(tagName, contentInfo);
        // getArguments makes sure a Bundle exists before EXTRA_TAG is replaced.
        getArguments().putString(EXTRA_TAG, this.mTag);
        return this;
    }

    public ZHIntent setPopSelf(boolean popSelf) {
        this.mPopSelf = popSelf;
        return this;
    }

    public ZHIntent setHideKeyboard(boolean hideKeyboard) {
        mHideKeyboard = hideKeyboard;
        return this;
    }

    public ZHIntent setHidePrevious(boolean hidePrevious) {
        mHidePrevious = hidePrevious;
        return this;
    }

    public ZHIntent setIsNewActivity(boolean isNewActivity) {
        mIsNewActivity = isNewActivity;
        return this;
    }

    public ElementAnimation getElementAnimation() {
        return mElementAnimation;
    }

    public ZHIntent setElementAnimation(ElementAnimation elementAnimation) {
        mElementAnimation = elementAnimation;
        return this;
    }

    @Deprecated
    public boolean isSingleTask() {
        return mSingleTask;
    }

    public int getEnterAnimation() {
        return mEnterAnimation;
    }

    public int getExitAnimation() {
        return mExitAnimation;
    }

    public int getPopEnterAnimation() {
        return mPopEnterAnimation;
    }

    public int getPopExitAnimation() {
        return mPopExitAnimation;
    }

    public ZHIntent setSingleTask(boolean singleTask) {
        this.mSingleTask = singleTask;
        return this;
    }

    /**
     * Sets all four animation ids together; each starts as Res.AnimRes.defaultAnimation.
     */
    public ZHIntent setCustomAnimations(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.mEnterAnimation = enterAnim;
        this.mExitAnimation = exitAnim;
        this.mPopEnterAnimation = popEnterAnim;
        this.mPopExitAnimation = popExitAnim;
        return this;
    }

    private void logMessage() {
        LOGGER.debug("logMessage: {}" , this.dump());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with readZHIntent in the parcel constructor. Each write also logs a
        // debug dump.
        ZHIntentParcel.writeZHIntent(this, dest, flags);
        logMessage();
    }

    /**
     * Raw Creator whose overrides forward to the typed create and createArray helpers.
     */
    public static final Creator<ZHIntent> CREATOR = new Creator() {
        public ZHIntent create(Parcel source) {
            return new ZHIntent(source);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ZHIntent[] createArray(int size) {
            return new ZHIntent[size];
        }
    };

    /**
     * Covers every field except mPriorityTab and mElementAnimation. mTargetClass prints null until
     * it is set or resolved.
     */
    public String dump() {
        return "ZHIntent{" +
                "mTargetClass=" + mTargetClass +
                ", mClassName='" + mClassName + '\'' +
                ", mTag='" + mTag + '\'' +
                ", mClearTask=" + mClearTask +
                ", mOverlay=" + mOverlay +
                ", mPopSelf=" + mPopSelf +
                ", mSingleTask=" + mSingleTask +
                ", mHideKeyboard=" + mHideKeyboard +
                ", mHidePrevious=" + mHidePrevious +
                ", mKeepActivity=" + mKeepActivity +
                ", mEnterAnimation=" + mEnterAnimation +
                ", mExitAnimation=" + mExitAnimation +
                ", mPopEnterAnimation=" + mPopEnterAnimation +
                ", mPopExitAnimation=" + mPopExitAnimation +
                ", mExtras=" + mExtras +
                ", mArguments=" + mArguments +
                ", mIsNewActivity" + mIsNewActivity +
                '}';
    }

    @Deprecated
    public ZHIntent setPriorityTab(int priorityTab) {
        this.mPriorityTab = priorityTab;
        return this;
    }

    @Deprecated
    public int getPriorityTab() {
        return mPriorityTab;
    }

    /**
     * Shared-element transition data: a name, an attached object and a view. The fields are
     * protected and have only getters, so only subclasses or classes in this package can set them.
     */
    public static class ElementAnimation {
        protected String transitionName;
        protected Object data;
        protected View view;

        public String getTransitionName() {
            return transitionName;
        }

        public Object getData() {
            return data;
        }

        public View getView() {
            return view;
        }
    }
}
