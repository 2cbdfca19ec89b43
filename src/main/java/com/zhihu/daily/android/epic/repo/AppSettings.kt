/*
 * Stores the app's on/off settings as booleans in a BooleanStorage, with one key per setting. Each
 * getter falls back to a default when no value is stored, so the swipe hint, large font and save
 * mode start off.
 */
package com.zhihu.daily.android.epic.repo

import com.zhihu.daily.android.epic.utils.BooleanStorage

class AppSettings(
        private val sharePreferences: BooleanStorage
) {
    fun isSwipeHintShown() =
            sharePreferences.getBoolean("key_swipe_hint", false)

    fun markSwipeHintShown() {
        sharePreferences.putBoolean("key_swipe_hint", true)
    }

    fun setLargeFont(value: Boolean) {
        sharePreferences.putBoolean("key_large_font", value)
    }

    fun setSaveMode(value: Boolean) {
        sharePreferences.putBoolean("key_save_mode", value)
    }

    fun setPushEnabled(value: Boolean) {
        sharePreferences.putBoolean("key_push", value)
    }

    fun isLargeFont(): Boolean = sharePreferences.getBoolean("key_large_font", false)
    fun isSaveMode(): Boolean = sharePreferences.getBoolean("key_save_mode", false)
    /**
     * Story pages load their images by themselves unless the data-saving mode is on.
     */
    val isAutoLoadImage: Boolean
        get() = !isSaveMode()
    /**
     * Push is the only setting that defaults to true, so it counts as enabled until
     * setPushEnabled(false) is stored.
     */
    fun isPushEnabled(): Boolean = sharePreferences.getBoolean("key_push", true)
}
