/*
 * Keeps OkHttp cookies in an insertion-ordered map keyed by scheme, domain, path and name, and
 * mirrors that map to a JSON file under the app's files directory. The constructor creates the
 * directory and file, loads the file, then migrates cookies from CookieHandler once.
 * saveFromResponse updates the map under the write lock and rewrites the whole file only when
 * something changed. loadForRequest reads under the read lock and returns only unexpired cookies
 * that match the URL.
 */
package com.zhihu.android.api.net.cookie

import android.content.Context
import android.os.Build
import android.util.Log
import com.zhihu.android.api.net.CookieHandler
import okhttp3.Cookie
import okhttp3.HttpUrl
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.net.HttpCookie
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 负责保存由接口返回的持久化的 Cookie
 */
class PersistentCookieStore(context: Context) : CookieStore {
    private val tag = "CookieStore"
    private val cacheDirName = "cookieCache"
    private val persistentFileName = "zhihu_net_cookie_persistent"
    private val oldMarkFileName = "zhihu_net_old_cookie_read_mark"

    /**
     * Fair mode hands the lock to waiting threads in roughly arrival order.
     */
    private val lock = ReentrantReadWriteLock(true)
    /**
     * Replacing an existing key keeps its original position, so both the file and the request
     * lists follow the order in which cookies were first stored.
     */
    private val cookies = LinkedHashMap<String, Cookie>()
    private val cookieFile: File
    private val oldMarkFile: File

    init {
        val cacheDir = File(context.filesDir, cacheDirName)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        cookieFile = File(cacheDir, persistentFileName)
        if (!cookieFile.exists()) {
            cookieFile.createNewFile()
        }
        oldMarkFile = File(cacheDir, oldMarkFileName)
        // Any JSONException is caught inside loadFromJson, so unreadable content leaves the map
        // empty rather than failing construction.
        loadFromJson(cookieFile.readText())
        // Runs after loading so that cookies already persisted take priority over old ones with
        // the same key.
        migrateOldCookies()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: MutableList<Cookie>) = withWriteLock(lock) {
        var changed = 0
        cookies.forEach {
            if (it.matches(url)) {
                val key = buildKey(it)
                // OkHttp Cookie equality covers value, expiry and flags, so a re-sent identical
                // cookie is not counted and causes no disk write.
                if (this.cookies[key] != it) {
                    changed++
                }
                this.cookies[key] = it
            }
        }
        if (changed > 0) {
            saveToFile()
        }
    }

    /**
     * Expired cookies are never removed from the map or the file; they are only skipped here when
     * a request is built.
     */
    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> = withReadLock(lock) {
        val result = mutableListOf<Cookie>()
        // 过滤失效和不匹配的 cookie
        cookies.values.forEach { cookie ->
            if (!isExpired(cookie) && cookie.matches(url)) {
                result.add(cookie)
            }
        }
        result
    }

    /**
     * 判断一个 [Cookie] 是否失效
     */
    private fun isExpired(cookie: Cookie): Boolean {
        // expiresAt is in milliseconds, so a stored cookie whose expiresAt fell back to 0 in
        // fromJson is always treated as expired.
        return System.currentTimeMillis() > cookie.expiresAt()
    }

    /**
     * 从 json 中解析缓存的 Cookie
     */
    private fun loadFromJson(json: String) {
        try {
            // Expects the shape that saveToFile writes: an object with a "cookies" array of
            // per-cookie objects.
            val jsonArray = JSONObject(json).getJSONArray("cookies")
            for (i in 0 until jsonArray.length()) {
                val cookie = fromJson(jsonArray.getJSONObject(i))
                // fromJson returns null for an entry it cannot build, so one bad entry is skipped
                // without dropping the rest.
                if (cookie != null) {
                    cookies[buildKey(cookie)] = cookie
                }
            }
        } catch (e: JSONException) {
            Log.e(tag, "Load local persistent cookies failed")
        }
    }

    private fun saveToFile() {
        val rootObj = JSONObject()
        val array = JSONArray()
        cookies.values.forEach {
            array.put(toJson(it))
        }
        rootObj.put("cookies", array)
        // Called with the write lock held from saveFromResponse, and without it only during
        // construction in migrateOldCookies.
        cookieFile.writeText(rootObj.toString())
    }

    /**
     * 将 [Cookie] 实例对象转成 [JSONObject]
     */
    private fun toJson(cookie: Cookie): JSONObject {
        val json = JSONObject()
        json.put("name", cookie.name())
        json.put("value", cookie.value())
        json.put("path", cookie.path())
        json.put("expiresAt", cookie.expiresAt())
        json.put("domain", cookie.domain())
        json.put("hostOnly", cookie.hostOnly())

        json.put("secure", cookie.secure())
        json.put("httpOnly", cookie.httpOnly())
        return json
    }

    /**
     * 将 Json 根据 [Cookie] 的结构转成实例对象
     */
    private fun fromJson(json: JSONObject): Cookie? {
        // A missing name, value or domain reaches the builder as null and makes it throw, which
        // the catch turns into a null result.
        return try {
            val builder = Cookie.Builder()
                    .name(json.optString("name", null))
                    .value(json.optString("value", null))
                    .path(json.optString("path", "/"))
                    .expiresAt(json.optLong("expiresAt", 0))
            if (json.optBoolean("secure", false)) {
                builder.secure()
            }
            if (json.optBoolean("httpOnly", false)) {
                builder.httpOnly()
            }
            // hostOnly decides whether the domain is restored as host-only, matching that exact
            // host, or as a domain cookie that also matches subdomains.
            if (json.optBoolean("hostOnly", false)) {
                builder.hostOnlyDomain(json.optString("domain", null))
            } else {
                builder.domain(json.optString("domain", null))
            }
            builder.build()
        } catch (e: Exception) {
            Log.e(tag, "Parse cookie failed")
            null
        }
    }

    /**
     * 迁移旧 Cookie
     */
    private fun migrateOldCookies() {
        // The mark file is created before anything is read, so the old store is only migrated on a
        // construction where the mark is absent.
        if (!oldMarkFile.exists()) {
            oldMarkFile.createNewFile()
            var changed = false
            val oldCookies = CookieHandler.loadCookies()
            oldCookies.forEach { entry ->
                if (!entry.value.hasExpired()) {
                    fromHttpCookie(entry.value)?.let {
                        // A cookie already loaded from the JSON file keeps priority over an old
                        // one with the same key.
                        if (!cookies.containsKey(buildKey(it))) {
                            cookies[buildKey(it)] = it // 迁移旧 Cookie
                            changed = true
                        }
                    }
                }
            }
            if (changed) {
                saveToFile()
            }
        }
    }

    private fun fromHttpCookie(cookie: HttpCookie): Cookie? {
        // For example, maxAge 3600 becomes an expiry of now + 3,600,000 ms; any builder error
        // makes this return null, and the entry is skipped.
        return try {
            // maxAge 单位为秒，expiresAt 单位为毫秒
            val builder = Cookie.Builder()
                    .name(cookie.name)
                    .value(cookie.value)
                    .path(cookie.path)
                    .expiresAt(System.currentTimeMillis() + cookie.maxAge * 1000)
                    .domain(cookie.domain)
            // HttpCookie.isHttpOnly is only available from API N, so on older devices migrated
            // cookies never get the httpOnly flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && cookie.isHttpOnly) {
                builder.httpOnly()
            }
            if (cookie.secure) {
                builder.secure()
            }
            builder.build()
        } catch (e: Exception) {
            Log.e(tag, "convertJDKCookieToOkCookie failed!")
            null
        }
    }

    private fun buildKey(cookie: Cookie): String {
        return (if (cookie.secure()) "https" else "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name()
    }

    /**
     * Both helpers run action while holding the lock and release it in finally. Reads may overlap
     * each other, while a write excludes everything else.
     */
    private fun <R> withReadLock(lock: ReadWriteLock, action: () -> R): R {
        try {
            lock.readLock().lock()
            return action()
        } finally {
            lock.readLock().unlock()
        }
    }

    private fun <R> withWriteLock(lock: ReadWriteLock, action: () -> R): R {
        try {
            lock.writeLock().lock()
            return action()
        } finally {
            lock.writeLock().unlock()
        }
    }
}
