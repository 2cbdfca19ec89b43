/*
 * Keeps one URI per display-mode key, passing each through a ZHDraweeStrategy when one is
 * registered before storing it. It then picks the entry that matches the app's default night mode.
 * Callers fill a map with chained putUri calls or with ofUnified, then read it back through
 * getCurrentModeUri, which falls back to the unified entry.
 */
package com.zhihu.android.base.widget

import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import com.zhihu.android.module.ServiceRegistry
import com.zhihu.android.widget.ZHDraweeStrategy
import java.util.LinkedHashMap

/**
 * A class to store URIs for different modes (light/dark).

 * Supports getting the current mode's URI.
 */
open class ModeUriMap {
    private val uris: MutableMap<String, Uri?> = LinkedHashMap()

    /**
     * Returns this so calls can chain; putting the same mode again replaces the earlier URI.
     */
    fun putUri(uri: Uri?, mode: String): ModeUriMap {
        val proceedUri = convertUri(uri)
        uris[mode] = proceedUri
        return this
    }

    fun hasBothModes(): Boolean {
        // Only keys are checked, so a mode put with a null URI still counts as present.
        return uris.containsKey(KEY_LIGHT) && uris.containsKey(KEY_DARK)
    }

    companion object {
        const val KEY_LIGHT = "key_light"
        const val KEY_DARK = "key_dark"
        const val KEY_UNIFIED: String = "key_unified"



        @JvmStatic
        fun ofUnified(uri: Uri?): ModeUriMap {
            val map = ModeUriMap()
            map.putUri(uri, KEY_UNIFIED)
            return map
        }

        @JvmStatic
        fun ModeUriMap.getCurrentModeUri(): Uri? {
            // Only MODE_NIGHT_YES selects dark; follow-system and every other setting read the
            // light entry.
            val modeKey = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) KEY_DARK else KEY_LIGHT
            var uri: Uri? = uris[modeKey]
            if (uri == null) {
                // fallback
                uri = uris[KEY_UNIFIED]
            }
            return uri
        }



        fun convertUri(uri: Uri?): Uri? {
            var uri = uri
            if (uri != null) {
                var customHandleUrlService: ZHDraweeStrategy?
                try {
                    customHandleUrlService = ServiceRegistry.getInstance(ZHDraweeStrategy::class.java)
                } catch (e: Exception) {
                    // If the service lookup throws, the URI is stored unconverted rather than
                    // failing the put.
                    customHandleUrlService = null
                }
                uri = if (customHandleUrlService != null) customHandleUrlService.convertUri(uri) else uri
            }
            return uri
        }
    }
}
