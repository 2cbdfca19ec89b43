/*
 * Keeps an in-memory cookie map keyed by cookie name, turns it into one Cookie request header, and
 * updates it from Set-Cookie response headers. applyCookies fills the map from a Parcel-encoded
 * file in the app's files directory on first use. If saveCookies runs first, it starts the map
 * empty and that file is never read. HttpCookieParcelable defines the versioned binary layout of
 * one cookie inside the saved Bundle.
 */
package com.zhihu.android.api.net;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zhihu.android.module.ApplicationHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;

@Deprecated
public class CookieHandler {
    private static final CookieHandler instance = new CookieHandler();
    /**
     * Null until first use. It is volatile so the double-checked initialization in applyCookies
     * and saveCookies publishes a fully built map. Because it is keyed by name only, same-named
     * cookies from different domains overwrite each other.
     */
    private volatile Map<String, HttpCookie> cookies;

    public static CookieHandler getInstance() {
        return instance;
    }

    private CookieHandler() {
    }

    public void applyCookies(Request.Builder builder) throws IOException {
        if (cookies == null) {
            synchronized (this) {
                if (cookies == null) {
                    cookies = new ConcurrentHashMap<String, HttpCookie>(loadCookies());
                }
            }
        }
        // The early return is needed because the code below calls next() once before checking
        // hasNext(), which would throw on an empty map.
        if (cookies.size() == 0) {
            return;
        }
        Iterator<HttpCookie> iterator = cookies.values().iterator();
        StringBuilder cookieText = new StringBuilder();

        // Joins entries with "; ", e.g. two cookies give "<first>; <second>", each in
        // HttpCookie.toString form.
        cookieText.append(iterator.next().toString());
        while (iterator.hasNext()) {
            cookieText.append("; ");
            cookieText.append(iterator.next().toString());
        }

        builder.addHeader("Cookie", cookieText.toString());
    }

    public void saveCookies(Response response) throws IOException {
        List<String> rawCookies = response.headers("Set-Cookie");
        if (cookies == null) {
            synchronized (this) {
                if (cookies == null) {
                    cookies = new ConcurrentHashMap<>();
                }
            }
        }
        if (rawCookies != null) {
            for (String rawCookie : rawCookies) {
                // One header can yield several cookies. A header that HttpCookie.parse cannot read
                // throws IllegalArgumentException out of this method.
                for (HttpCookie cookie : HttpCookie.parse(rawCookie)) {
                    // remove cookie on expiration or empty value
                    if (cookie.hasExpired() || TextUtils.isEmpty(cookie.getValue())) {
                        cookies.remove(cookie.getName());
                        continue;
                    }
                    // insert or overwrite all others
                    cookies.put(cookie.getName(), cookie);
                }
            }
        }
    }

    public static File getCacheFile() {
        return new File(ApplicationHolder.get().getFilesDir(), "cookie_handler_cached");
    }

    public static Map<String, HttpCookie> loadCookies() {
        Map<String, HttpCookie> cookies = new HashMap<>();
        File cache = getCacheFile();
        if (!cache.exists()) {
            return cookies;
        }
        // Any failure, such as a corrupt file or a version mismatch, stops loading and returns the
        // cookies collected so far, possibly none.
        try (FileInputStream fis = new FileInputStream(cache)) {
            // Reads the whole file in one call into a buffer sized by available().
            byte[] data = new byte[fis.available()];
            fis.read(data);
            Parcel parcel = toParcel(data);
            // The file holds one marshalled Bundle mapping cookie names to HttpCookieParcelable
            // values. The class loader is set so getParcelable can build that class.
            Bundle bundle = Bundle.CREATOR.createFromParcel(parcel);
            bundle.setClassLoader(HttpCookieParcelable.class.getClassLoader());
            for (String key : bundle.keySet()) {
                cookies.put(key, ((HttpCookieParcelable) bundle.getParcelable(key)).real);
            }
        } catch (Exception e) {
            // Ignored
        }
        return cookies;
    }


    private static Parcel toParcel(byte[] data) {
        Parcel parcel = Parcel.obtain();
        // unmarshall leaves the position at the end, so it is reset to 0 before the Bundle is
        // read.
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * The field order in writeToParcel and in the Parcel constructor must match exactly. VERSION
     * is written first so data in another layout is rejected instead of misread.
     */
    public static class HttpCookieParcelable implements Parcelable {
        private HttpCookie real;
        private static final int VERSION = 1;

        public HttpCookieParcelable(HttpCookie real) {
            this.real = real;
        }

        protected HttpCookieParcelable(Parcel in) {
            int version = in.readInt();
            // The thrown RuntimeException is caught in loadCookies, which then stops loading.
            if (version != VERSION) {
                throw new RuntimeException("Unexpected version of HttpCookieParcelable.");
            }
            // Name and value are read first because the HttpCookie constructor needs them.
            // Booleans are stored as int 1 or 0.
            this.real = new HttpCookie(in.readString(), in.readString());
            real.setComment(in.readString());
            real.setCommentURL(in.readString());
            real.setDiscard(in.readInt() == 1);
            real.setDomain(in.readString());
            real.setMaxAge(in.readLong());
            real.setPath(in.readString());
            real.setPortlist(in.readString());
            real.setSecure(in.readInt() == 1);
            real.setVersion(in.readInt());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(VERSION);
            dest.writeString(real.getName());
            dest.writeString(real.getValue());
            dest.writeString(real.getComment());
            dest.writeString(real.getCommentURL());
            dest.writeInt(real.getDiscard() ? 1 : 0);
            dest.writeString(real.getDomain());
            dest.writeLong(real.getMaxAge());
            dest.writeString(real.getPath());
            dest.writeString(real.getPortlist());
            dest.writeInt(real.getSecure() ? 1 : 0);
            dest.writeInt(real.getVersion());
        }

        public static final Creator<HttpCookieParcelable> CREATOR = new Creator<HttpCookieParcelable>() {
            @Override
            public HttpCookieParcelable createFromParcel(Parcel in) {
                return new HttpCookieParcelable(in);
            }

            @Override
            public HttpCookieParcelable[] newArray(int size) {
                return new HttpCookieParcelable[size];
            }
        };
    }
}
