package com.zhihu.daily.android.epic.comment

import android.os.Looper
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.api.LoginParams
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.viewmodel.LoginViewModel
import com.zhihu.daily.stubs.ApiServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * The stand-in server for the comment and notification tests: the app is pointed at it, users sign
 * in through the app's LoginViewModel, and the tests read and write the server over HTTP as another
 * client would.
 */
class CommentsServer {
    val server: ApiServer = ApiServer.start(0)
    private val client = HttpClient.newHttpClient()
    private val mapper = ObjectMapper()

    init {
        App.get().getSharedPreferences("tiwonkydobonknihti", 0).edit()
            .putString("api_server", "http://localhost:${server.port()}").commit()
    }

    fun stop() = server.stop()

    /**
     * Signs [login] (a seed user's login name, e.g. "lin-qiao") in the app as the login sheet does,
     * and returns the token the server issued to the app.
     */
    fun signIn(login: String): String {
        val users = AppComponent.get().userManager.userLiveData
        val before = users.value?.accessToken
        LoginViewModel(App.get()).register<LoginViewModel>()
            .login(LoginParams(accessToken = "token-$login", source = "zhihu", userId = login))
        waitFor { users.value?.accessToken.let { it != null && it != before } }
        return users.value!!.accessToken!!
    }

    fun send(method: String, path: String, token: String?, body: String? = null): JsonNode {
        val request = HttpRequest.newBuilder(URI.create("http://localhost:${server.port()}$path"))
            .method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
            .header("Content-Type", "application/json")
        token?.let { request.header("Authorization", "Bearer $it") }
        return mapper.readTree(client.send(request.build(), HttpResponse.BodyHandlers.ofString()).body())
    }

    /** Signs [login] in as a second client (not the app) and returns its token. */
    fun clientToken(login: String, source: String = "zhihu"): String =
        send("POST", "/api/7/login", null, """{"source":"$source","access_token":"x","user_id":"$login"}""")
            .path("access_token").asText()

    companion object {
        /** Runs the main looper until [condition] holds, while network replies arrive on other threads. */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(10)
            }
            assertTrue("timed out", condition())
        }
    }
}
