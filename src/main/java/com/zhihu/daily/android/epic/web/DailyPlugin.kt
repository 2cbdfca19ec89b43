/*
 * Connects JavaScript bridge messages from a hybrid web page to native behaviour. Each @Action
 * method handles one action name. openImage starts the picture viewer itself, and getConfig
 * answers with the hybrid config JSON. The URL, page-ready and status-bar actions are passed on to
 * a host-supplied PluginCallback. The companion builds that config fresh on each call and also
 * exposes it as a header map, so the bridge reply and the header carry the same fields.
 */
package com.zhihu.daily.android.epic.web

import com.zhihu.android.app.mercury.plugin.AnnotatedActionPlugin
import com.zhihu.android.app.mercury.web.Action
import com.zhihu.android.app.mercury.webview.BridgeMessage
import com.zhihu.android.base.ThemeManager
import com.zhihu.android.base.util.DrawableUtils
import com.zhihu.android.picture.PictureActivity
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.utils.FontScaleUtils
import org.json.JSONException
import org.json.JSONObject

class DailyPlugin : AnnotatedActionPlugin() {

    /**
     * callback for native operation
     */
    var callback: PluginCallback? = null

    @Action(ACTION_OPEN_IMAGE)
    @Throws(JSONException::class)
    fun openImage(e: BridgeMessage) {
        val params = e.json
        // Without an "images" array the message is ignored and no viewer opens.
        val imageList = params.optJSONArray("images") ?: return
        var index = params.optInt("index")
        // optInt yields 0 when "index" is absent, and any out-of-range value also falls back to 0;
        // for example, index 5 with 3 images opens the first image.
        if (index < 0 || index >= imageList.length()) {
            index = 0
        }
        val hideAction = params.optBoolean("hideAction")
        val list = mutableListOf<String>()
        // This loop variable shadows the outer index, so the clamped start position is untouched.
        // get(...).toString() turns every element, whatever its JSON type, into a string.
        for (index in 0..imageList.length() - 1) {
            val imageUrl = imageList.get(index).toString()
            list.add(imageUrl)
        }

        // show image
        e.h5Page.context.apply {
            // The negation of hideAction is passed, so when the flag is missing (optBoolean gives
            // false) true is passed.
            startActivity(PictureActivity.newIntent(this, index, !hideAction, list))
        }
    }

    @Action(ACTION_OPEN_URL)
    fun openURL(e: BridgeMessage) {
        val url = e.json.optString(PARAM_URL) ?: return
        if (Logger.isEnabled()) {
            Logger.log(TAG, "on open url: $url")
        }

        callback?.onOpenUrl(url)
    }

    @Action(ACTION_GET_CONFIG)
    fun getConfig(e: BridgeMessage) {
        // Replies through the bridge with the same JSON that getHybridConfigMap serializes into a
        // header.
        e.respond(buildHybridConfig())
    }

    @Action(ACTION_WEB_PAGE_READY)
    fun webPageReady(e: BridgeMessage) {
        callback?.onWebPageReady()
    }

    @Action(ACTION_SET_WINDOW)
    fun setWindow(e: BridgeMessage) {
        val statusBarStyle = e.json.optString(PARAM_STATUS_BAR_STYLE) ?: return
        // True only for the exact value "normal"; "hidden" or any other string reports false.
        callback?.onStatusBarStyle(statusBarStyle == VALUE_STATUS_BAR_STYLE_NORMAL)
    }

    companion object {

        private const val TAG = "DailyPlugin"

        private const val PARAM_URL = "url"

        private const val PARAM_STATUS_BAR_STYLE = "statusBarStyle"
        private const val VALUE_STATUS_BAR_STYLE_HIDDEN = "hidden"
        private const val VALUE_STATUS_BAR_STYLE_NORMAL = "normal"

        private const val HEADER_CONFIG = "x-hybrid-config"
        private const val HEADER_X_SAFE_AREA_TOP = "x-safe-area-inset-top"
        private const val HEADER_X_SAFE_AREA_BOTTOM = "x-safe-area-inset-bottom"
        private const val HEADER_FONT_RESIZE = "font_resize"
        private const val HEADER_AUTO_LOAD_IMAGE = "can_auto_load_image"
        private const val HEADER_APP_THEME = "theme"


        private const val APP_THEME_LIGHT = "light"
        private const val APP_THEME_DARK = "dark"

        private const val DEFAULT_HEADER_X_SAFE_AREA_BOTTOM = "0"

        /**
         * open the image viewer
         */
        private const val ACTION_OPEN_IMAGE = "base/openImage"

        /**
         * open the url
         */
        private const val ACTION_OPEN_URL = "base/openURL"

        /**
         * 获取app配置
         */
        private const val ACTION_GET_CONFIG = "base/getHybridConfig"

        /**
         * 网页加载完毕
         */
        private const val ACTION_WEB_PAGE_READY = "base/webPageReady"

        /**
         * 设置顶栏样式
         */
        private const val ACTION_SET_WINDOW = "ui/setWindow"


        private val actions = arrayOf(
                ACTION_OPEN_IMAGE,
                ACTION_OPEN_URL,
                ACTION_GET_CONFIG,
                ACTION_WEB_PAGE_READY,


                ACTION_SET_WINDOW
        )

        fun getActions(): Array<String> = actions

        /**
         * Returns a single-entry map whose key is x-hybrid-config and whose value is the config
         * JSON as text.
         */
        fun getHybridConfigMap(): Map<String, String> {
            val config = buildHybridConfig().toString().apply {
                if (Logger.isEnabled()) {
                    Logger.log(TAG, "build config: $this")
                }
            }
            return mapOf(HEADER_CONFIG to config)
        }


        /**
         * Built anew on every call, so it reflects the current theme, font scale and
         * auto-load-image preference. The bottom inset is always the constant "0". If a put throws
         * JSONException, the remaining keys are skipped and the partly filled object is returned.
         */
        fun buildHybridConfig(): JSONObject {
            val result = JSONObject()
            try {
                result.put(HEADER_X_SAFE_AREA_TOP,
                        DrawableUtils.getSafeAreaTop(App.instance))
                result.put(HEADER_X_SAFE_AREA_BOTTOM,
                        DEFAULT_HEADER_X_SAFE_AREA_BOTTOM)

                result.put(HEADER_APP_THEME, if (ThemeManager.isLightMode()) APP_THEME_LIGHT else APP_THEME_DARK)
                result.put(HEADER_FONT_RESIZE, FontScaleUtils.formatFontScale())
                result.put(HEADER_AUTO_LOAD_IMAGE, AppComponent.get().preferenceRepo.isAutoLoadImage)
            } catch (ignore: JSONException) {
            }
            return result
        }
    }
}
