/*
 * Describes one navigation: a target URI plus display flags, extras, a result callback, request
 * code and source fragment, with no setters and built only through the nested Builder. build()
 * copies the builder state into a new request and then runs normalize, which rewrites certain URLs
 * into siteapp form. Each rewrite itself goes through build(), so rewriting repeats until no rule
 * applies. Equality and hashing look only at the URL string.
 */
package com.zhihu.android.app.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

public final class RouteRequest {
    private Uri uri;
    private String url;

    private Bundle extras;
    private boolean backgroundRequest;
    private boolean popSelf;
    private boolean overlay;
    private boolean animated = false;
    private boolean hidePrevious = true;
    private boolean hideKeyboard = true;
    private boolean newTask;
    private ZRouter.IntentCallback callback;
    private int requestCode = -1;
    private Fragment fragment = null;

    /**
     * The URL string is captured once here and is what equals, hashCode and toString use.
     */
    private RouteRequest(Uri uri) {
        this.uri = uri;
        this.url = uri.toString();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return RouteRequest.builderFrom(this).build();
    }

    public Uri getUri() {
        return uri;
    }

    public static RouteRequest.Builder builder() {
        return new Builder();
    }

    public static RouteRequest.Builder fromString(String url) {
        // An empty or null string yields a builder with an empty URI instead of being parsed.
        if (TextUtils.isEmpty(url)) {
            return new Builder();
        }
        return new Builder(Uri.parse(url));
    }

    public static RouteRequest.Builder fromUri(Uri uri) {
        return new Builder(uri);
    }

    public RouteRequest.Builder toBuilder() {
        return builderFrom(this);
    }

    public static RouteRequest.Builder builderFrom(RouteRequest request) {
        // Extras are merged into the new builder's Bundle, then the pop-self, overlay,
        // hide-previous and hide-keyboard setters rewrite their extra keys, so fields and extras
        // agree. Callback and fragment are copied by reference.
        return RouteRequest.fromUri(request.uri)
                .putExtras(request.extras)
                .setPopSelf(request.popSelf)
                .setOverlay(request.overlay)
                .setHidePrevious(request.hidePrevious)
                .setHideKeyboard(request.hideKeyboard)
                .setNewTask(request.newTask)
                .setCallback(request.callback)
                .setFragment(request.fragment)
                .setRequestCode(request.requestCode)
                .setAnimated(request.animated)
                .setBackgroundRequest(request.backgroundRequest);
    }

    @Override
    public boolean equals(Object other) {
        // Only the URL counts: two requests to the same URL with different flags or extras are
        // equal and share a hash code.
        return (other instanceof RouteRequest) && ((RouteRequest) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public ZRouter.IntentCallback getCallback() {
        return callback;
    }

    public Bundle getExtras() {
        return extras;
    }

    public boolean isBackgroundRequest() {
        return backgroundRequest;
    }

    public boolean isPopSelf() {
        return popSelf;
    }

    public boolean isOverlay() {
        return overlay;
    }

    public boolean isHidePrevious() {
        return hidePrevious;
    }

    public boolean isHideKeyboard() {
        return hideKeyboard;
    }

    public boolean isNewTask() {
        return newTask;
    }

    public boolean isAnimated() {
        return animated;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Fragment getFragment() {
        return fragment;
    }

    private static RouteRequest normalize(RouteRequest request) {
        Uri uri = request.getUri();
        // Opaque URIs such as mailto: are returned untouched, because Uri.getQueryParameter throws
        // on non-hierarchical URIs.
        if (!uri.isHierarchical()) {
            return request;
        }

        if ("siteapp".equals(uri.getScheme()) && "launch".equals(uri.getHost())) {
            String openUrl = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(openUrl)) {
                return request.toBuilder().setUrl(openUrl).build();
            }
        }

        if (RouterUrlWhitelist.contains(RouterUrlWhitelist.SCHEMES, uri.getScheme()) &&
                "1".equals(uri.getQueryParameter("forceWebView"))) {
            return request.toBuilder().setUrl("siteapp://open_url")
                    .appendParam("url", uri.toString()).build();
        }

        if (RouterUrlWhitelist.contains(RouterUrlWhitelist.SCHEMES, uri.getScheme()) &&
                "1".equals(uri.getQueryParameter("zh_forcehybrid"))) {
            return request.toBuilder().setUrl("siteapp://hybrid")
                    .appendParam("zh_url", uri.toString()).build();
        }

        if (RouterUrlWhitelist.contains(RouterUrlWhitelist.HOSTS, uri.getHost()) &&
                uri.getPathSegments().size() == 1 && "openinapp_instruction".equals(uri.getLastPathSegment())) {
            String openinappUrl = uri.getQueryParameter("app-argument");
            if (!TextUtils.isEmpty(openinappUrl)) {
                return request.toBuilder().setUrl(openinappUrl).build();
            }
        }

        if (request.getUrl().startsWith("https://oia.site.example/")) {
            return request.toBuilder().setUrl(request.getUrl().replaceFirst("^https://oia.site.example/", "siteapp://"))
                    .build();
        }

        return request;
    }

    public static final class Builder {
        /**
         * Package-visible and replaced wholesale by setUri, so parameters appended before a later
         * setUrl or setUri are discarded.
         */
        Uri.Builder uriBuilder;
        /**
         * Built requests keep this very Bundle rather than a copy, so extras added to the builder
         * after build() also show up in the request already returned.
         */
        private final Bundle extras = new Bundle();
        private boolean popSelf;
        private boolean overlay;
        private boolean hidePrevious = true;
        private boolean hideKeyboard = true;
        private boolean backgroundRequest = false;
        private boolean animated = false;
        private boolean newTask;
        private ZRouter.IntentCallback callback;
        private int requestCode = -1;
        private Fragment fragment = null;

        public Builder() {
            uriBuilder = new Uri.Builder();
        }

        public Builder(Uri uri) {
            setUri(uri);
        }

        public Builder setUri(Uri uri) {
            if (uri != null) {
                uriBuilder = uri.buildUpon();
            } else {
                uriBuilder = new Uri.Builder();
            }
            return this;
        }

        public Builder setUrl(String url) {
            return setUri(Uri.parse(url));
        }

        public Builder setScheme(String scheme) {
            uriBuilder.scheme(scheme);
            return this;
        }

        public Builder setAuthority(String authority) {
            uriBuilder.authority(authority);
            return this;
        }

        public Builder appendParam(String key, String value) {
            // Null values are skipped entirely. Uri.Builder encodes the key and value.
            if (value != null) {
                uriBuilder.appendQueryParameter(key, value);
            }
            return this;
        }

        public Builder putExtras(Bundle extras) {
            return mergeExtras(extras);
        }

        public Builder mergeExtras(Bundle extras) {
            if (extras != null) {
                this.extras.putAll(extras);
            }
            return this;
        }

        public Builder putBooleanExtra(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        public Builder setPopSelf(boolean popSelf) {
            // Each of these display flags is kept both as a field and as a boolean extra, so the
            // extras Bundle carries the same value the getter returns.
            this.popSelf = popSelf;
            return putBooleanExtra("extra_pop_self", popSelf);
        }

        public Builder setOverlay(boolean overlay) {
            this.overlay = overlay;
            return putBooleanExtra("extra_overlay", overlay);
        }

        public Builder setHidePrevious(boolean hidePrevious) {
            this.hidePrevious = hidePrevious;
            return putBooleanExtra("extra_hide_previous", hidePrevious);
        }

        public Builder setHideKeyboard(boolean hideKeyboard) {
            this.hideKeyboard = hideKeyboard;
            return putBooleanExtra("extra_hide_keyboard", hideKeyboard);
        }

        public Builder setNewTask(boolean newTask) {
            this.newTask = newTask;
            return this;
        }

        public Builder setCallback(ZRouter.IntentCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder setBackgroundRequest(boolean backgroundRequest) {
            this.backgroundRequest = backgroundRequest;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public RouteRequest build() {
            // normalize runs on every build, so the returned request may carry a different URL
            // than this builder holds. toString here reports the URI before normalization.
            RouteRequest request = new RouteRequest(uriBuilder.build());
            request.extras = extras;
            request.popSelf = popSelf;
            request.overlay = overlay;
            request.hidePrevious = hidePrevious;
            request.hideKeyboard = hideKeyboard;
            request.newTask = newTask;
            request.callback = callback;
            request.backgroundRequest = backgroundRequest;
            request.animated = animated;
            request.requestCode = requestCode;
            request.fragment = fragment;
            return normalize(request);
        }

        @Override
        public String toString() {
            return uriBuilder.toString();
        }

        public boolean start(Context context) {
            // Builds, and so normalizes, the request and returns whatever ZRouter.open reports.
            return ZRouter.open(context, build());
        }
    }
}
