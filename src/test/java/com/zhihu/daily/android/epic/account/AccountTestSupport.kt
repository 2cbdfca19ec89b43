package com.zhihu.daily.android.epic.account

import android.os.Looper
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.stubs.ApiServer
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

/**
 * Starts the stand-in API server and points the app at it, as the app's "api_server" setting does.
 */
fun startApiServer(): ApiServer {
    val server = ApiServer.start(0)
    RuntimeEnvironment.getApplication().getSharedPreferences("tiwonkydobonknihti", 0).edit()
        .putString("api_server", "http://localhost:${server.port()}").commit()
    return server
}

val userManager: UserManager get() = AppComponent.get().userManager

/** Runs the main looper until [condition] holds; the app's network calls finish on other threads. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not met in $timeoutMillis ms")
}

/** Everything printed while [block] runs (the stand-in server logs the SMS codes it sends). */
fun captureOutput(block: () -> Unit): () -> String {
    val captured = ByteArrayOutputStream()
    val original = System.out
    System.setOut(PrintStream(object : OutputStream() {
        override fun write(b: Int) {
            original.write(b)
            synchronized(captured) { captured.write(b) }
        }
    }, true))
    block()
    return { synchronized(captured) { captured.toString() } }
}
