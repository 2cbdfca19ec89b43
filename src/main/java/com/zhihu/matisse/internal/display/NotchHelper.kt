/*
 * Detects a screen notch and estimates its height in pixels. hasNotch uses the display-cutout API
 * on Android P and later. On O through O_MR1 it picks one vendor-specific check from Build fields,
 * and below O it reports false. getNotchHeight runs the vendor checks in a fixed order without
 * those Build guards and returns the first match's height, or 0. Brand detections are cached in
 * the object's fields for the life of the process.
 */
package com.zhihu.matisse.internal.display

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.Window
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import java.util.Properties

/**
 * 刘海屏检测与高度获取
 */
object NotchHelper {

    @JvmStatic
    fun getNotchHeight(context: Context): Int {
        return when {
            hasHuaweiNotch(context) -> {
                val notchSize = getHuaweiNotchSize(context)

                // Index 1 of the returned array is taken as the height. If reflection fails, the
                // array is {0, 0}, which gives 0.
                notchSize[1]
            }
            // A fixed 27 dp converted to pixels; at density 3.0 this gives 27*3+0.5 = 81.5,
            // truncated to 81.
            hasFtFeatureNotch(context) -> dpToPx(context, 27f)
            // A fixed 80 pixels, not scaled by density.
            hasOppoNotch(context) -> 80
            hasMiuiNotch(context) -> getNotchDimenHeight(context)
            else -> 0
        }
    }

    @JvmStatic
    @SuppressLint("PrivateApi", "AppCompatCustomView")
    fun hasNotch(window: Window): Boolean {
        var result = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            result = hasDisplayCutout(window)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = window.context

            // Only the first matching brand's check runs, and any other device stays false.
            when {
                isHuawei() -> result = hasHuaweiNotch(context)
                isMiui() -> result = hasMiuiNotch(context)
                isVivo() -> result = hasFtFeatureNotch(context)
                isOppo() -> result = hasOppoNotch(context)
            }
        }

        return result
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the resource is missing, and getDimensionPixelSize(0) then
        // throws Resources.NotFoundException.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    @TargetApi(Build.VERSION_CODES.P)
    private fun hasDisplayCutout(window: Window): Boolean {
        // rootWindowInsets is null until the decor view is attached, so before that this reports
        // no notch.
        val displayCutout = window.decorView.rootWindowInsets?.displayCutout
        return displayCutout?.boundingRects?.isNotEmpty() ?: false
    }

    @SuppressLint("PrivilegedApi")
    private fun hasHuaweiNotch(context: Context): Boolean {
        return try {
            // Any failure here, including the class being absent, counts as no notch.
            val clazz = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = clazz.getMethod("hasNotchInScreen")
            get.invoke(clazz) as Boolean
        } catch (e: Exception) {
            false
        }
    }

    private fun hasMiuiNotch(context: Context): Boolean {
        // getSystemPropertyInt yields -1 on reflection failure and 0 when the key is unset, so
        // only an explicit 1 counts.
        val integer = getSystemPropertyInt(context, "ro.miui.notch", 0)
        return integer != null && integer == 1

    }

    private fun getNotchDimenHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("notch_height", "dimen", "android")
        // getIdentifier returns 0 for a missing resource, which is why the test is > 0.
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            getStatusBarHeight(context)
        }
    }

    private fun getHuaweiNotchSize(context: Context): IntArray {
        var ret = intArrayOf(0, 0)
        try {
            val clazz = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = clazz.getMethod("getNotchSize")
            ret = get.invoke(clazz) as IntArray
        } catch (e: Exception) {
        }

        return ret
    }

    private fun hasOppoNotch(context: Context): Boolean {
        return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    private fun hasFtFeatureNotch(context: Context): Boolean {
        return try {
            val FtFeature = context.classLoader.loadClass("android.util.FtFeature")

            for (method in FtFeature.declaredMethods) {
                if (method.name.equals("isFeatureSupport", ignoreCase = true)) {
                    // Uses the first declared method named isFeatureSupport, matched
                    // case-insensitively, and passes the fixed flag 0x20. If there is no such
                    // method, the result is false.
                    return method.invoke(FtFeature, 0x00000020) as Boolean
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    private fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        return (dp * scale + 0.5f).toInt()
    }

    @SuppressWarnings("unchecked")
    private fun getSystemPropertyInt(context: Context, key: String, defaultInt: Int): Int? {

        var ret: Int
        try {
            val clazz = context.classLoader.loadClass("android.os.SystemProperties")
            // The int parameter uses the primitive type so that reflection finds the
            // getInt(String, int) signature.
            val get = clazz.getMethod("getInt", *arrayOf(String::class.java, Int::class.javaPrimitiveType!!))
            ret = get.invoke(clazz, *arrayOf(key, defaultInt)) as Int

        } catch (e: Exception) {
            ret = -1
        }

        return ret
    }

    /**
     * Each value is lowercased in the default locale, so keywords must be lowercase to match.
     */
    private fun containsAny(keyword: String, vararg values: String): Boolean {
        for (value in values) {
            if (value.toLowerCase(Locale.getDefault()).contains(keyword)) {
                return true
            }
        }
        return false
    }

    /**
     * Null means not yet computed; after the first call the stored result is returned directly.
     */
    private var oppoCache: Boolean? = null
    private fun isOppo(): Boolean {
        oppoCache?.let { return it }
        return containsAny("oppo", Build.MANUFACTURER, Build.BRAND, Build.FINGERPRINT).also {
            oppoCache = it
        }
    }

    private var vivoCache: Boolean? = null
    private fun isVivo(): Boolean {
        vivoCache?.let { return it }
        return containsAny("vivo", Build.MANUFACTURER, Build.BRAND, Build.FINGERPRINT).also {
            vivoCache = it
        }
    }

    private var miuiCache: Boolean? = null
    private fun isMiui(): Boolean {
        miuiCache?.let { return it }
        // A Build-field match returns at once. Otherwise build.prop is read, and any of three
        // ro.miui keys makes the result true.
        if (containsAny("xiaomi", Build.MANUFACTURER, Build.BRAND, Build.FINGERPRINT)) {
            miuiCache = true
            return miuiCache!!
        }

        return try {
            miuiCache = BuildPropReader.create().run {
                getProperty("ro.miui.ui.version.code", null) != null ||
                        getProperty("ro.miui.ui.version.name", null) != null ||
                        getProperty("ro.miui.internal.storage", null) != null
            }
            miuiCache!!
        } catch (e: IOException) {
            miuiCache = false
            false
        }
    }

    private var huaweiCache: Boolean? = null
    private fun isHuawei(): Boolean {
        huaweiCache?.let { return it }
        return try {
            // Only Build.BRAND is compared, case-insensitively, against two names.
            huaweiCache = Build.BRAND.equals("huawei", ignoreCase = true) ||
                    Build.BRAND.equals("honor", ignoreCase = true)
            huaweiCache!!
        } catch (e: Throwable) {
            huaweiCache = false
            false
        }
    }

    private class BuildPropReader private constructor() {
        /**
         * The file is loaded at construction, so create() throws IOException when build.prop
         * cannot be opened, which isMiui catches.
         */
        private val properties: Properties = Properties().also {
            val input =
                FileInputStream(File(Environment.getRootDirectory(), "build.prop"))
            it.load(input)
        }

        companion object {
            fun create(): BuildPropReader {
                return BuildPropReader()
            }
        }

        fun getProperty(name: String, defaultValue: String?): String? {
            return properties.getProperty(name, defaultValue)
        }
    }
}
