/*
 * Robolectric tests of the network layer. A loopback HTTP server records the host, path, body and
 * headers of the last request and answers by the body's phone_no: 200 with {"success":true} for a
 * number starting with "+", otherwise 400 with status 1 and an error message. setUp writes the
 * server's address to the "api_server" setting and then initialises the OkHttp clients. Two tests
 * call SmsApi through Net.createService, and the third drives the pinning interceptor with a fake
 * chain instead of a connection.
 */
package com.zhihu.android.api.net

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import com.zhihu.android.api.util.JsonMapper
import com.zhihu.daily.android.epic.api.SmsApi
import com.zhihu.daily.android.epic.entity.SendCodeRequest
import com.zhihu.daily.android.epic.entity.createApiResultFromResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okhttp3.CipherSuite
import okhttp3.Connection
import okhttp3.Handshake
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * A service built by Net.createService reaches a local server through the "api_server" setting
 * with the app's headers, and an error body maps to the app's ApiResult. A certificate that
 * matches none of a host's pins refuses the connection.
 */
@RunWith(RobolectricTestRunner::class)
class NetTest {
    private lateinit var server: HttpServer
    /**
     * Set by the handler for the most recent request and read after the call returns.
     */
    private var seenHost: String? = null
    private var seenPath: String? = null
    private var seenBody: String? = null
    private var seenHeaders: com.sun.net.httpserver.Headers? = null

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            seenHost = exchange.requestHeaders.getFirst("Host")
            seenPath = exchange.requestURI.path
            seenHeaders = exchange.requestHeaders
            seenBody = String(exchange.requestBody.readBytes())
            val phone = JsonMapper.getMapper().readTree(seenBody).path("phone_no").asText()
            val (code, body) = if (phone.startsWith("+")) {
                200 to """{"success":true}"""
            } else {
                400 to """{"status":1,"error_msg":"bad phone number"}"""
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The exact body length is declared before writing, and closing the body in use ends
            // the exchange.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("tiwonkydobonknihti", 0).edit()
            .putString("api_server", "http://localhost:${server.address.port}").commit()
        // Runs after the commit, so the clients are built while the local address is already
        // stored.
        OkHttpFamily.initClients(context)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun requestReachesTheConfiguredServer() = runBlocking {
        val response = Net.createService(SmsApi::class.java).sendCode(SendCodeRequest("+8613800000000"))

        assertTrue(response.body()!!.success)
        // The Host header shows the request went to the stored local address rather than another
        // host.
        assertEquals("localhost:${server.address.port}", seenHost)
        assertEquals("/api/4/sms/send", seenPath)
        assertEquals("+8613800000000", JsonMapper.getMapper().readTree(seenBody).path("phone_no").asText())
        assertEquals("1.0", seenHeaders!!.getFirst("X-App-Version"))
        assertTrue(seenHeaders!!.getFirst("X-UUID")!!.isNotEmpty())
        assertEquals(null, seenHeaders!!.getFirst("Authorization"))
    }

    @Test
    fun errorBodyMapsToApiResult() = runBlocking {
        // "138" has no leading "+", so the server answers 400 with status 1.
        val response = Net.createService(SmsApi::class.java).sendCode(SendCodeRequest("138"))

        assertFalse(response.isSuccessful)
        // Parses the failed response's error body; status 1 is what makes hasNoError false.
        val result = createApiResultFromResponse(response)!!
        assertEquals(1, result.status)
        assertEquals("bad phone number", result.errorMsg)
        assertFalse(result.hasNoError)
    }

    @Test
    fun pinMismatchRefusesTheConnection() {
        // Loads the JDK's bundled trust store without a password and takes its first certificate
        // as the peer certificate.
        val store = KeyStore.getInstance(File(System.getProperty("java.home"), "lib/security/cacerts"), null as CharArray?)
        val handshake = Handshake.get(TlsVersion.TLS_1_2, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
            listOf(store.getCertificate(store.aliases().nextElement())), listOf())
        // One pin for the host; the test expects the chosen certificate not to match it.
        OkHttpInterceptors.addCertificatePins("pinned.example", arrayOf("sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="))
        // Every method of this fake Connection returns the handshake, so handshake() yields the
        // fake peer certificates.
        val connection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Connection::class.java)) { _, _, _ -> handshake }
        val request = Request.Builder().url("https://pinned.example/").build()
        // A fake chain: proceed and any other call return a plain 200, so if the interceptor let
        // the request through, the call would succeed and assertThrows would fail.
        val chain = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Interceptor.Chain::class.java)) { _, method, _ ->
            when (method.name) {
                "connection" -> connection
                "request" -> request
                else -> Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
            }
        } as Interceptor.Chain

        assertThrows(SSLPeerUnverifiedException::class.java) { OkHttpInterceptors.sslPinning.intercept(chain) }
    }
}
