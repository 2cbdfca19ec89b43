/*
 * Computes the article font size from the large-font preference and the system font scale, and
 * renders that size as a ratio to 16.
 */
package com.zhihu.daily.android.epic.utils

import android.content.Context
import com.zhihu.android.module.BaseApplication
import com.zhihu.daily.android.epic.component.AppComponent
import java.util.Locale

object FontScaleUtils {

    fun getScaledFontSize(context: Context) : Int {
        val base: Float = if (AppComponent.get().preferenceRepo.isLargeFont()) {
            20.0f
        } else {
            15.0f
        }
        // Truncates toward zero. A large font at scale 1.5 gives 30, which formatFontScale prints
        // as 1.88. A normal font at scale 1.0 gives 15, printed as 0.94.
        return (base * context.resources.configuration.fontScale).toInt()
    }

    fun formatFontScale() : String {
        return String.format(locale = Locale.getDefault(),
            "%.2f",
            getScaledFontSize(BaseApplication.INSTANCE) / 16.0f)
    }

}
