/*
 * Adds link-open details to analytics events. When the analytics pipeline passes a LogBuilder to
 * onEvent and it is an element-action builder, the builder is marked as an OpenUrl action on a
 * Link element. It is also given a LinkExtra carrying the stored url and referrer.
 */
package com.zhihu.android.app.util.analytics;

import com.zhihu.android.data.analytics.ElementActionBuilder;
import com.zhihu.android.data.analytics.LogBuilder;
import com.zhihu.android.data.analytics.device.EventCallback;
import com.zhihu.android.data.analytics.extra.Extra;
import com.zhihu.android.data.analytics.extra.LinkExtra;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.Element;

public class OpenUrlTracker implements EventCallback {
    private String referrer;
    private String url;

    public OpenUrlTracker(String url) {
        this.url = url;
    }

    @Override // com.zhihu.android.data.analytics.device.EventCallback
    public void onEvent(LogBuilder logBuilder) {
        // Builders of any other type are left untouched, so this callback adds nothing to them.
        if (logBuilder instanceof ElementActionBuilder) {
            ((ElementActionBuilder) logBuilder).actionType(Action.Type.OpenUrl).elementType(Element.Type.Link).extras(new Extra[]{new LinkExtra(this.url, this.referrer)});
        }
    }
}
