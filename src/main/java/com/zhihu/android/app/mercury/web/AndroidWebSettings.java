/*
 * Adapts the Android platform WebSettings to the WebSettings2 interface by forwarding each getter
 * and setter to one wrapped instance. Most values pass through unchanged. Enum values are
 * converted: getters look up the wrapper enum by the platform constant's name, and setters map
 * constants one by one in switches. Two setters absorb platform failures: a missing media-playback
 * method is logged, and a rejected layout algorithm falls back to NORMAL. No state is kept beyond
 * the wrapped object, so every getter returns the platform's current value.
 */
package com.zhihu.android.app.mercury.web;

import android.webkit.WebSettings;

import com.zhihu.android.app.mercury.webview.WebSettings2;

public final class AndroidWebSettings implements WebSettings2 {

    /**
     * Set only by the constructor and dereferenced by every method without a null check, so the
     * constructor argument must be non-null.
     */
    private WebSettings webSettings;

    public static final String TAG = "AndroidWebSettings";

    /**
     * Holds the reference rather than copying, so a change made here or directly on the platform
     * object is seen through both.
     */
    public AndroidWebSettings(WebSettings webSettings) {
        this.webSettings = webSettings;
    }

    public void setSupportZoom(boolean support) {
        webSettings.setSupportZoom(support);
    }

    public boolean supportZoom() {
        return webSettings.supportZoom();
    }

    public boolean getMediaPlaybackRequiresUserGesture() {
        return webSettings.getMediaPlaybackRequiresUserGesture();
    }

    /**
     * Unlike the other setters this call is guarded: on a platform whose WebSettings lacks the
     * method, the NoSuchMethodError is caught and logged, and the WebView keeps its current
     * behaviour.
     */
    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        try {
            webSettings.setMediaPlaybackRequiresUserGesture(require);
        } catch (NoSuchMethodError e) {
            WebUtil.e("There is no method some models.", e.getLocalizedMessage());
        }
    }

    public boolean getBuiltInZoomControls() {
        return webSettings.getBuiltInZoomControls();
    }

    public void setBuiltInZoomControls(boolean enable) {
        webSettings.setBuiltInZoomControls(enable);
    }

    public boolean getDisplayZoomControls() {
        return webSettings.getDisplayZoomControls();
    }

    @Override
    public void setDisplayZoomControls(boolean enable) {
        webSettings.setDisplayZoomControls(enable);
    }

    public boolean getAllowFileAccess() {
        return webSettings.getAllowFileAccess();
    }

    public void setAllowFileAccess(boolean allow) {
        webSettings.setAllowFileAccess(allow);
    }

    public boolean getAllowContentAccess() {
        return webSettings.getAllowContentAccess();
    }

    public void setAllowContentAccess(boolean allow) {
        webSettings.setAllowContentAccess(allow);
    }

    public boolean getLoadWithOverviewMode() {
        return webSettings.getLoadWithOverviewMode();
    }

    @Override
    public void setLoadWithOverviewMode(boolean overview) {
        webSettings.setLoadWithOverviewMode(overview);
    }

    public boolean getSaveFormData() {
        return webSettings.getSaveFormData();
    }

    @Override
    public void setSaveFormData(boolean save) {
        webSettings.setSaveFormData(save);
    }

    public boolean getSavePassword() {
        return webSettings.getSavePassword();
    }

    public void setSavePassword(boolean save) {
        webSettings.setSavePassword(save);
    }

    public int getTextZoom() {
        return webSettings.getTextZoom();
    }

    /**
     * Passed through as a percentage; for example 100 gives the default text size and 150 enlarges
     * it by half.
     */
    @Override
    public void setTextZoom(int textZoom) {
        webSettings.setTextZoom(textZoom);
    }

    /**
     * Converts by constant name; for example platform LARGER becomes the wrapper's LARGER.
     * Enum.valueOf throws IllegalArgumentException if the wrapper enum has no constant of that
     * name.
     */
    public TextSize getTextSize() {
        String androidTextSizes = webSettings.getTextSize().name();
        return TextSize.valueOf(androidTextSizes);
    }

    /**
     * Maps each wrapper constant explicitly instead of by name. A null argument throws
     * NullPointerException at the switch.
     */
    public void setTextSize(TextSize textSize) {
        // Starts as null so that a constant matched by no case can be detected after the switch.
        WebSettings.TextSize innerTextSize = null;
        switch (textSize) {
            case SMALLEST:
                innerTextSize = WebSettings.TextSize.SMALLEST;
                break;
            case SMALLER:
                innerTextSize = WebSettings.TextSize.SMALLER;
                break;
            case NORMAL:
                innerTextSize = WebSettings.TextSize.NORMAL;
                break;
            case LARGER:
                innerTextSize = WebSettings.TextSize.LARGER;
                break;
            case LARGEST:
                innerTextSize = WebSettings.TextSize.LARGEST;
                break;
        }
        // When no case matched, the platform call is skipped and the current text size stays as it
        // was.
        if (innerTextSize != null) {
            webSettings.setTextSize(innerTextSize);
        }
    }

    /**
     * Same name-based conversion as getTextSize, with the same IllegalArgumentException if the
     * names differ.
     */
    public ZoomDensity getDefaultZoom() {
        String densityName = webSettings.getDefaultZoom().name();
        return ZoomDensity.valueOf(densityName);
    }

    public boolean getUseWideViewPort() {
        return webSettings.getUseWideViewPort();
    }

    @Override
    public void setUseWideViewPort(boolean enabled) {
        webSettings.setUseWideViewPort(enabled);
    }

    public void setSupportMultipleWindows(boolean support) {
        webSettings.setSupportMultipleWindows(support);
    }

    public boolean supportMultipleWindows() {
        return webSettings.supportMultipleWindows();
    }

    /**
     * Name-based conversion; for example platform SINGLE_COLUMN becomes the wrapper's
     * SINGLE_COLUMN.
     */
    public LayoutAlgorithm getLayoutAlgorithm() {
        return LayoutAlgorithm.valueOf(webSettings.getLayoutAlgorithm().name());
    }

    /**
     * Explicit mapping as in setTextSize: null throws at the switch, and a constant matched by no
     * case leaves innerAlgorithm null, so nothing is set.
     */
    @Override
    public void setLayoutAlgorithm(LayoutAlgorithm layoutAlgorithm) {
        WebSettings.LayoutAlgorithm innerAlgorithm = null;
        switch (layoutAlgorithm) {
            case NORMAL:
                innerAlgorithm = WebSettings.LayoutAlgorithm.NORMAL;
                break;
            case SINGLE_COLUMN:
                innerAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
                break;
            case NARROW_COLUMNS:
                innerAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS;
                break;
            case TEXT_AUTOSIZING:
                innerAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING;
                break;
        }
        if (innerAlgorithm != null) {
            // If the platform throws while applying the chosen algorithm, NORMAL is applied in its
            // place instead of the exception reaching the caller.
            try {
                webSettings.setLayoutAlgorithm(innerAlgorithm);
            } catch (Exception e) {
                // This fallback call sits outside any try, so an exception thrown here does reach
                // the caller.
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            }
        }
    }

    public String getStandardFontFamily() {
        return webSettings.getStandardFontFamily();
    }

    public void setStandardFontFamily(String font) {
        webSettings.setStandardFontFamily(font);
    }

    public String getFixedFontFamily() {
        return webSettings.getFixedFontFamily();
    }

    public void setFixedFontFamily(String font) {
        webSettings.setFixedFontFamily(font);
    }

    public String getSansSerifFontFamily() {
        return webSettings.getSansSerifFontFamily();
    }

    public void setSansSerifFontFamily(String font) {
        webSettings.setSansSerifFontFamily(font);
    }

    public String getSerifFontFamily() {
        return webSettings.getSerifFontFamily();
    }

    public void setSerifFontFamily(String font) {
        webSettings.setSerifFontFamily(font);
    }

    public String getCursiveFontFamily() {
        return webSettings.getCursiveFontFamily();
    }

    public void setCursiveFontFamily(String font) {
        webSettings.setCursiveFontFamily(font);
    }

    public String getFantasyFontFamily() {
        return webSettings.getFantasyFontFamily();
    }

    public void setFantasyFontFamily(String font) {
        webSettings.setFantasyFontFamily(font);
    }

    public int getMinimumFontSize() {
        return webSettings.getMinimumFontSize();
    }

    public void setMinimumFontSize(int size) {
        webSettings.setMinimumFontSize(size);
    }

    public int getMinimumLogicalFontSize() {
        return webSettings.getMinimumLogicalFontSize();
    }

    public void setMinimumLogicalFontSize(int size) {
        webSettings.setMinimumLogicalFontSize(size);
    }

    public int getDefaultFontSize() {
        return webSettings.getDefaultFontSize();
    }

    public void setDefaultFontSize(int size) {
        webSettings.setDefaultFontSize(size);
    }

    public int getDefaultFixedFontSize() {
        return webSettings.getDefaultFixedFontSize();
    }

    public void setDefaultFixedFontSize(int size) {
        webSettings.setDefaultFixedFontSize(size);
    }

    public boolean getLoadsImagesAutomatically() {
        return webSettings.getLoadsImagesAutomatically();
    }

    public void setLoadsImagesAutomatically(boolean flag) {
        webSettings.setLoadsImagesAutomatically(flag);
    }

    public boolean getBlockNetworkImage() {
        return webSettings.getBlockNetworkImage();
    }

    public void setBlockNetworkImage(boolean flag) {
        webSettings.setBlockNetworkImage(flag);
    }

    public boolean getJavaScriptEnabled() {
        return webSettings.getJavaScriptEnabled();
    }

    @Override
    public void setJavaScriptEnabled(boolean flag) {
        webSettings.setJavaScriptEnabled(flag);
    }

    public void setGeolocationDatabasePath(String databasePath) {
        webSettings.setGeolocationDatabasePath(databasePath);
    }

    @Override
    public void setAppCacheEnabled(boolean flag) {

        webSettings.setAppCacheEnabled(flag);
    }

    @Override
    public void setAppCachePath(String appCachePath) {
        webSettings.setAppCachePath(appCachePath);
    }

    public boolean getDatabaseEnabled() {
        return webSettings.getDatabaseEnabled();
    }

    @Override
    public void setDatabaseEnabled(boolean flag) {
        webSettings.setDatabaseEnabled(flag);
    }

    public boolean getDomStorageEnabled() {
        return webSettings.getDomStorageEnabled();
    }

    @Override
    public void setDomStorageEnabled(boolean flag) {
        webSettings.setDomStorageEnabled(flag);
    }

    public String getDatabasePath() {
        return webSettings.getDatabasePath();
    }

    public void setDatabasePath(String databasePath) {
        webSettings.setDatabasePath(databasePath);
    }

    public void setGeolocationEnabled(boolean flag) {
        webSettings.setGeolocationEnabled(flag);
    }

    public boolean getAllowUniversalAccessFromFileURLs() {
        return webSettings.getAllowUniversalAccessFromFileURLs();
    }

    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        webSettings.setAllowUniversalAccessFromFileURLs(flag);
    }

    public boolean getAllowFileAccessFromFileURLs() {
        return webSettings.getAllowFileAccessFromFileURLs();
    }

    public void setAllowFileAccessFromFileURLs(boolean flag) {
        webSettings.setAllowFileAccessFromFileURLs(flag);
    }

    /**
     * Name-based conversion; valueOf throws IllegalArgumentException if the wrapper enum lacks the
     * platform constant's name.
     */
    public PluginState getPluginState() {
        return PluginState.valueOf(webSettings.getPluginState().name());
    }

    /**
     * Each case calls the platform setter itself, so a constant matched by no case changes
     * nothing, and null throws NullPointerException at the switch.
     */
    public void setPluginState(PluginState pluginState) {
        switch (pluginState) {
            case ON_DEMAND:
                webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
                break;
            case ON:
                webSettings.setPluginState(WebSettings.PluginState.ON);
                break;

            case OFF:
                webSettings.setPluginState(WebSettings.PluginState.OFF);
                break;

        }
    }

    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return webSettings.getJavaScriptCanOpenWindowsAutomatically();
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        webSettings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public String getDefaultTextEncodingName() {
        return webSettings.getDefaultTextEncodingName();
    }

    @Override
    public void setDefaultTextEncodingName(String encoding) {
        webSettings.setDefaultTextEncodingName(encoding);
    }

    public String getUserAgentString() {
        return webSettings.getUserAgentString();
    }

    public void setUserAgentString(String UA) {
        webSettings.setUserAgentString(UA);
    }

    public void setNeedInitialFocus(boolean flag) {
        webSettings.setNeedInitialFocus(flag);
    }

    /**
     * Returns the platform's raw int, one of the WebSettings LOAD_ constants.
     */
    public int getCacheMode() {
        return webSettings.getCacheMode();
    }

    /**
     * Nothing is translated, so mode must already be a platform WebSettings cache constant such as
     * LOAD_DEFAULT.
     */
    @Override
    public void setCacheMode(int mode) {
        webSettings.setCacheMode(mode);
    }

    /**
     * As with setCacheMode, the int goes straight to the platform and must be one of its
     * WebSettings MIXED_CONTENT_ values.
     */
    @Override
    public void setMixedContentMode(int mode) {
        webSettings.setMixedContentMode(mode);
    }

}
