package com.zhihu.daily.android.epic.extensions

import android.graphics.Color

object ColorHelper {
    /**
     * One array is reused by every call, so the conversion allocates nothing per color.
     */
    private val hsvBuffer = FloatArray(3)

    /**
     * Tones [color] down in HSV space so it stays readable: saturation outside 0.3..1 becomes 0.3,
     * brightness is capped at 0.7, and a bright grey becomes a fixed mid grey.
     */
    fun adjustForContrast(color: Int): Int {
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsvBuffer)

        val hue = hsvBuffer[0]
        var saturation = hsvBuffer[1]
        var value = hsvBuffer[2]

        // Saturation is 0..1, so this catches non-grey colors with saturation under 0.3.
        if (saturation != 0F && !((saturation >= 0.30F) && (saturation <= 1.0F))) {

            // Example: s=0.1, v=0.9 becomes s=0.3, v=0.7.
            if (!((value >= 0.0F) && (value <= 0.7F))) {
                value = 0.7F
                saturation = 0.3F
            } else if (saturation != 0F && !((saturation >= 0.30F) && (saturation <= 1.0F))) {
                saturation = 0.3F
            }
        } else if (saturation == 0F) {
            // A grey brighter than 0.7 maps to a fixed grey.
            if ((0.7F < value) && (value <= 1F)) {
                return 0xffb3b3b3.toInt()
            }
        } else if ((0.7F < value) && (value <= 1F)) {
            value = 0.7F
        }

        hsvBuffer[0] = hue
        hsvBuffer[1] = saturation
        hsvBuffer[2] = value

        return Color.HSVToColor(hsvBuffer)
    }
}
