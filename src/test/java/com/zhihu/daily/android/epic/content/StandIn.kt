package com.zhihu.daily.android.epic.content

import android.os.Looper
import com.zhihu.android.api.util.JsonMapper
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.db.AppDatabase
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.stubs.ApiServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The stand-in API server with the app pointed at it, and a user of its seed signed in. */
class StandIn {
    val server: ApiServer = ApiServer.start(0)
    private val client = HttpClient.newHttpClient()
    var token: String? = null

    init {
        RuntimeEnvironment.getApplication().getSharedPreferences("tiwonkydobonknihti", 0).edit()
            .putString("api_server", "http://localhost:${server.port()}").commit()
    }

    /** Signs in as seed user 1 (who has favorites) and stores the user where the app keeps it. */
    fun signIn() {
        val body = send("POST", "/api/7/login", """{"source":"zhihu","user_id":"lin-qiao","access_token":"t"}""")
        val user = JsonMapper.getMapper().readValue(body, DailyUser::class.java)
        token = user.accessToken
        AppDatabase.instance.getDailyUserDao().replaceUser(user)
        // the app reads the user back from its database; a user of an earlier test may still be there
        waitFor { AppComponent.get().userManager.userLiveData.value?.accessToken == token }
    }

    fun get(path: String) = JsonMapper.getMapper().readTree(send("GET", path, null))

    private fun send(method: String, path: String, json: String?): String {
        val request = HttpRequest.newBuilder(URI.create("http://localhost:${server.port()}$path"))
            .method(method, json?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
            .header("Content-Type", "application/json")
        token?.let { request.header("Authorization", "Bearer $it") }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()
    }

    /** The app's database LiveData outlive the test: their pending posts land before Robolectric clears the looper. */
    fun stop() {
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        server.stop()
    }

    companion object {
        /** Runs the main looper until the condition holds (network replies arrive on other threads). */
        fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000L
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(20)
            }
            assertTrue("condition not met in $seconds s", condition())
        }
    }
}
