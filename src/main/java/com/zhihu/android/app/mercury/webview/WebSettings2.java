/*
 * Engine-neutral web view settings whose setters match Android's WebSettings, together with its
 * own copies of the layout-algorithm, text-size, zoom-density and plugin-state enums.
 */
package com.zhihu.android.app.mercury.webview;

public interface WebSettings2 {

    void setTextZoom(int textZoom);

    void setDomStorageEnabled(boolean flag);

    void setDatabaseEnabled(boolean flag);

    void setAppCacheEnabled(boolean flag);

    void setAppCachePath(String appCachePath);

    void setSaveFormData(boolean save);

    void setDisplayZoomControls(boolean enabled);

    /**
     * This setter and setCacheMode take plain ints rather than an enum.
     */
    void setMixedContentMode(int mode);

    void setDefaultTextEncodingName(String encodingName);

    void setJavaScriptEnabled(boolean flag);

    void setLoadWithOverviewMode(boolean b);

    void setUseWideViewPort(boolean b);

    void setCacheMode(int mode);

    void setLayoutAlgorithm(LayoutAlgorithm layoutAlgorithm);

    /**
     * Same four constants as Android's WebSettings.LayoutAlgorithm, two of them deprecated.
     */
    public enum LayoutAlgorithm {
        NORMAL,
        /**
         * @deprecated This algorithm is now obsolete.
         */
        @Deprecated
        SINGLE_COLUMN,
        /**
         * @deprecated This algorithm is now obsolete.
         */
        @Deprecated
        NARROW_COLUMNS,
        TEXT_AUTOSIZING
    }

    public enum TextSize {
        /**
         * Each constant keeps its int in the package-private value field, from SMALLEST at 50 up
         * to LARGEST at 200, the same numbers Android's WebSettings.TextSize uses.
         */
        SMALLEST(50),
        SMALLER(75),
        NORMAL(100),
        LARGER(150),
        LARGEST(200);
        int value;

        private TextSize(int value) {
            this.value = value;
        }
    }

    public enum ZoomDensity {
        /**
         * ZoomDensity runs the other way: FAR holds the largest value, 150, and CLOSE the
         * smallest, 75.
         */
        FAR(150),
        MEDIUM(100),
        CLOSE(75);
        int value;

        private ZoomDensity(int value) {
            this.value = value;
        }
    }

    public enum PluginState {
        ON,
        ON_DEMAND,
        OFF
    }
}
