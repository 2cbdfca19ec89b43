package com.zhihu.daily.android

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zhihu.daily.stubs.AnalyticsServer
import com.zhihu.daily.stubs.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (see README): starts the app the way its host does, and no more. It starts the
 * stand-in API and analytics servers, points the app's API host and analytics upload settings at
 * them, launches the manifest's launcher activity under Robolectric (the manifest's Application has
 * already started), prints the texts the first screen shows and writes a PNG of it to
 * target/start-screen.png. Nothing is tapped.
 * Not a test: Surefire runs it only when asked for by name (`-Dtest=StartApp`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = ApiServer.start(Integer.getInteger("port", 0))
        val analytics = AnalyticsServer.start(0)
        try {
            val app: Application = RuntimeEnvironment.getApplication()
            app.getSharedPreferences("tiwonkydobonknihti", 0).edit()
                .putString("api_server", "http://localhost:${server.port()}").commit()
            app.getSharedPreferences("zhihu_analysis_shared_preferences", 0).edit()
                .putString("zhihu_analysis_user_defined_url", "http://localhost:${analytics.port()}").commit()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            println("== ${launcher.simpleName} ==")
            texts(root).forEach(::println)
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start-screen.png")
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: ${png.absolutePath}")
        } finally {
            server.stop()
            analytics.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
