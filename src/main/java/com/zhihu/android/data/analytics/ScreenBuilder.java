/*
 * Builder for a page-view record, returned by Analytics.screen with a non-null name. Its setters
 * return this; source forwards to setDepth, id to setPosition, and extra stores its string as
 * attachedInfoBytes. setView sets both viewTarget and the inherited view, so resolveEventName can
 * find event-name tags starting at that view.
 */
package com.zhihu.android.data.analytics;

import android.view.View;

import com.zhihu.android.data.analytics.base.BaseExtra;
import com.zhihu.android.data.analytics.device.LogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenBuilder extends LogBuilder {
    String screenName;
    View viewTarget;
    String pageTitle;
    final List<ContentInfo2> contents = new ArrayList<>();
    String referrer;
    int pageIndex;
    /**
     * The same list as extras: base-info items given through extras(...).
     */
    final List<BaseExtra> launchExtras = extras;

    ScreenBuilder(LogFactory logFactory) {
        super(logFactory);
    }

    public ScreenBuilder setView(View view) {
        this.viewTarget = view;
        this.view = view;
        return this;
    }

    public ScreenBuilder setScreenName(String screenName) {
        this.screenName = screenName;
        return this;
    }

    @Override
    protected LogBuilder self() {
        return typedSelf();
    }

    public ScreenBuilder addContents(ContentInfo2... contents) {
        if (contents != null) {
            // A null array is ignored, but null entries inside it are kept.
            this.contents.addAll(Arrays.asList(contents));
        }
        return this;
    }

    public ScreenBuilder setReferrer(String referrer) {
        this.referrer = referrer;
        return this;
    }

    public ScreenBuilder setDepth(int depth) {
        this.pageIndex = depth;
        return this;
    }

    public ScreenBuilder id(int id) {
        setPosition(id);
        return this;
    }

    public ScreenBuilder extra(String extra) {
        this.attachedInfoBytes = extra;
        return this;
    }

    public ScreenBuilder source(int source) {
        return setDepth(source);
    }

    protected ScreenBuilder typedSelf() {
        return this;
    }
}
