/*
 * Resolves matching hostnames to IPs through an HTTP DNS service and answers from a DohHostCache.
 * lookup returns addresses only from the cache. On a miss or a stale entry it starts an
 * asynchronous batch request through resolveHosts and returns null, so the answer only helps later
 * lookups. resolvingHosts allows one request in flight per host. The shared callback releases
 * those hosts, records whether the IPv6 path connected, and fills the cache. client, jacksonMapper
 * and listener must be set before the first lookup.
 */
package com.zhihu.android.net.dns.doh

import com.fasterxml.jackson.databind.ObjectMapper
import com.zhihu.android.api.util.UnicomFreeUtil
import com.zhihu.android.module.ApplicationHolder
import com.zhihu.android.module.ModuleInfo
import com.zhihu.android.module.ServiceRegistry
import com.zhihu.android.net.dns.DnsResolver
import com.zhihu.android.net.dns.NetDnsLog
import com.zhihu.android.net.dns.ResolveListener
import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DohResolver : DnsResolver {
    /**
     * Runs on OkHttp's dispatcher thread rather than the caller of lookup; both sides share
     * resolvingHosts, ipv6Available and cache.
     */
    private val callback: Callback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Each request carries one host parameter of comma-joined names, so host=a,b splits
            // into a and b; each name is released so it can be requested again.
            val param: String? = call.request().url().queryParameterValues("host")[0]
            val hosts = param?.split(",")
            hosts?.forEach {
                resolvingHosts.remove(it)
            }

            // A connect failure turns IPv6 off; lookup then returns before sending any request, so
            // only an outside call to setIpv6Available turns it back on.
            if (e is ConnectException) {
                setIpv6Available(false)
                if (NetDnsLog.isLoggable()) {
                    NetDnsLog.logError("DoH v6: resolve failed, because connect failed, ipv6 maybe unavailable!")
                }
            } else {
                if (NetDnsLog.isLoggable()) {
                    NetDnsLog.logError("DoH v6: resolve failed, error: ${e.message}")
                }
                // Other failures cache an entry with only host and retryTime set, retryTime being
                // now plus 600,000 ms, so lookup waits before asking for it again.
                hosts?.forEach { host ->
                    if (NetDnsLog.isLoggable()) {
                        NetDnsLog.logDebug("DoH v6: retry host: $host 10min later.")
                    }
                    cache.put(DohHostEntry().also {
                        it.host = host
                        it.retryTime = System.currentTimeMillis() + RETRY_THRESHOLD
                    })
                }
            }
        }

        override fun onResponse(call: Call, response: Response) {
            // Any HTTP response, even an error status, shows that the connection worked.
            setIpv6Available(true)
            val hosts = call.request().url().queryParameterValues("host")
            hosts.forEach { param ->
                param.split(",").forEach {
                    resolvingHosts.remove(it)
                }
            }
            // A non-2xx status leaves the cache unchanged.
            if (!response.isSuccessful) {
                response.close()
                return
            }
            val bodyStr = response.body()?.string()
            if (bodyStr != null) {
                try {
                    // Jackson's parse exceptions extend IOException, so the catch below also
                    // covers malformed JSON.
                    val resolvedIps: List<DohHostEntry>? = jacksonMapper.readValue<DohHostEntry.DohResolvedIpsWrapper>(
                        bodyStr,
                        DohResponseTypeRef()
                    ).dns

                    resolvedIps?.forEach { dohHost ->
                        if (dohHost.ips.isNullOrEmpty()) {
                            // An answer without IPs is still cached, but its retry is put off 10
                            // minutes, as after a failed request.
                            dohHost.retryTime = System.currentTimeMillis() + RETRY_THRESHOLD
                            if (NetDnsLog.isLoggable()) {
                                NetDnsLog.logWarning("DoH v6: resolve succeed, but we got empty ip list, try 10 min later.")
                            }
                        } else {
                            dohHost.retryTime = System.currentTimeMillis()
                            if (NetDnsLog.isLoggable()) {
                                NetDnsLog.logDebug("DoH v6: resolve succeed! Ip list: ${dohHost.ips}")
                            }
                        }

                        cache.put(dohHost)
                    }
                } catch (e: IOException) {
                    if (NetDnsLog.isLoggable()) {
                        NetDnsLog.logError("DoH v6: resolve succeed, but response body's json is invalid! Parse error: ${e.message}")
                    }
                }
            } else {
                if (NetDnsLog.isLoggable()) {
                    NetDnsLog.logWarning("DoH v6: resolve succeed, but response body is empty.")
                }
            }
        }
    }

    private val cache: DohHostCache = DohHostCache()

    lateinit var client: OkHttpClient

    lateinit var jacksonMapper: ObjectMapper

    lateinit var listener: ResolveListener

    /**
     * Only names that fully match one of these are handled: api.questions.example matches, but
     * bare questions.example does not, because the dot before the suffix is required.
     */
    private val hostPatterns = listOf(
        Pattern.compile("(.*)\\.questions\\.example"),
        Pattern.compile("(.*)\\.pictures\\.example"),
        Pattern.compile("(.*)\\.videos\\.example"),
    )

    private val presetHosts = listOf(
        "www.questions.example",
        "api.questions.example",
        "appcloud.questions.example",
        "account.questions.example",
        "appcloud2.questions.example",
        "columns.questions.example",
        "pic1.pictures.example",
        "pic2.pictures.example",
        "pic3.pictures.example",
        "pic4.pictures.example",
        "pic5.pictures.example",
        "vdn.videos.example",
        "vdn1.videos.example",
        "vdn2.videos.example"
    )

    /**
     * Ten minutes in milliseconds (600,000), added to the current time to set retryTime.
     */
    private const val RETRY_THRESHOLD = 10 * 60 * 1000

    private var uid = "00000000000000000000000000000000"

    /**
     * Hosts with a request in flight: resolveHosts adds them, and the callback removes them on
     * response or failure.
     */
    private val resolvingHosts = ConcurrentHashMap<String, Boolean>()

    /**
     * When false, lookup returns null before any cache or network work.
     */
    @Volatile
    private var enabled = true

    @Volatile
    private var ipv6Available = true

    fun setIpv6Available(available: Boolean) {
        if (NetDnsLog.isLoggable()) {
            NetDnsLog.logDebug("DoH v6: update ipv6 available: $available")
        }
        ipv6Available = available
    }

    /**
     * Only a cache entry with IPs yields addresses; every other path returns null, including the
     * one that starts a request.
     */
    override fun lookup(hostname: String): List<InetAddress>? {
        if (!enabled) {
            if (NetDnsLog.isLoggable()) {
                NetDnsLog.logError("DoH v6: disabled by appconfig, so skip!")
            }
            return null
        }
        if (!ipv6Available) {
            if (NetDnsLog.isLoggable()) {
                NetDnsLog.logError("DoH v6: ipv6 unavailable, so skip!")
            }
            return null
        }

        if (!hostPatterns.any { it.matcher(hostname).matches() }) {
            if (NetDnsLog.isLoggable()) {
                NetDnsLog.logError("DoH v6: host name $hostname not match pattern, so skip!")
            }
            return null
        }

        // Re-resolve the cached hosts whose TTL has timed out
        val refreshCacheList = cache.getExpiredEntries()
            .map {
                it.host
            }.let {
                ArrayList<String>(it.size).apply {
                    addAll(it)
                }
            }
        if (NetDnsLog.isLoggable()) {
            NetDnsLog.logDebug("DoH v6: refreshing timeout cache: $refreshCacheList")
        }
        // Runs on every matching lookup, whichever host is asked for. Hosts already in flight are
        // dropped in resolveHosts, and an empty list sends nothing.
        resolveHosts(refreshCacheList)

        val entry = cache.get(hostname)
        if (entry?.ips != null && entry.ips.size > 0) {
            if (NetDnsLog.isLoggable()) {
                NetDnsLog.logDebug("DoH v6: hit cache! Cache ip list: ${entry.ips}")
            }
            // The listener hears of the hit before conversion, so it is told even if an IP string
            // then fails to parse and null is returned.
            listener.onLookup(hostname, getSourceName(), entry.ips, entry.clientIp)
            return entry.ips.toInetAddresses(hostname)
        }

        // Waiting out retryTime keeps a failed host from being requested again on every lookup for
        // 10 minutes.
        if (entry != null && (entry.hasNoIps() && entry.retryTime > System.currentTimeMillis())) {
            if (NetDnsLog.isLoggable()) {
                NetDnsLog.logDebug("DoH v6: cache hits but empty and retry time not reach, so skip.")
            }
        } else {
            if (NetDnsLog.isLoggable()) {
                if (entry == null) {
                    NetDnsLog.logDebug("DoH v6: cache miss, try resolve again.")
                } else {
                    NetDnsLog.logDebug("DoH v6: hit cache, but ip list is empty, try resolve again.")
                }
            }
            // The request is asynchronous, so this call still ends by returning null.
            resolveHosts(listOf(hostname))
        }
        if (NetDnsLog.isLoggable()) {
            NetDnsLog.logDebug("DoH v6: lookup failed.")
        }
        return null
    }

    private fun resolveHosts(originalList: List<String>) {
        if (NetDnsLog.isLoggable()) {
            NetDnsLog.logDebug("DoH v6: resolve dns, filtering resolving host.")
        }

        // Remove hosts that in resolving status
        val list = originalList.filter {
            // putIfAbsent claims each host atomically, so concurrent callers never both request
            // it, and a name repeated in originalList is kept only once.
            resolvingHosts.putIfAbsent(it, true) == null
        }

        list.forEach {
            resolvingHosts[it] = true
        }

        if (list.isEmpty()) return

        if (NetDnsLog.isLoggable()) {
            NetDnsLog.logDebug("DoH v6: resolving host list: $list.")
        }

        // Names are URL-encoded and comma-joined into one host parameter, which the callback
        // splits again after OkHttp decodes the query.
        val url = ("https://203.0.113.6/resolv?host=${
            list.joinToString(
                ",",
                transform = {
                    URLEncoder.encode(it, "utf-8")
                }
            )
        }&version=${ModuleInfo.getVersionName()}&os_type=Android&uid=$uid").let {
            if (UnicomFreeUtil.isUnicomFreeEnabled(ApplicationHolder.get())) {
                "$it&traffic-free=unicom"
            } else {
                it
            }
        }.let {
            // Each registered DohUrlComposer appends to the built URL in the order getAll returns
            // them, and each one adds its own & separator.
            val urlComposers = ServiceRegistry.getAll(DohUrlComposer::class.java)
            StringBuilder(it).run {
                urlComposers.forEach { composer ->
                    composer.appendParams(this)
                }
                this.toString()
            }
        }

        val request = Request.Builder().url(url).build()
        client.newCall(request).enqueue(callback)
    }

    /**
     * For IP literals, getByName only parses the string, and getByAddress tags each address with
     * the requested host. A single unparseable string makes the whole result null.
     */
    private fun Collection<String>.toInetAddresses(host: String): List<InetAddress>? {
        return try {
            map {
                InetAddress.getByAddress(host, InetAddress.getByName(it).address)
            }
        } catch (e: UnknownHostException) {
            null
        }
    }

    override fun getSourceName(): String {
        return "QuestionsDnsV6"
    }
}
