/*
 * Assembles and sends the device identity request and reads a udid from the reply. A caller sets
 * the device info and credentials through chained setters, then calls sendGet, sendPost or send.
 * send turns the device info into sorted params, stamps the current time in seconds, builds the
 * headers and hands everything to SignedRequest, which signs and executes the call. parseUdid is a
 * separate static step applied to the returned Response.
 */
package com.zhihu.android.cloudid.network;

import android.os.Build;
import android.text.TextUtils;

import com.zhihu.android.cloudid.model.DeviceInfo2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdRequest {
    private DeviceInfo2 deviceInfo;
    private String appId;
    private String signVersion;
    private String udid;
    private String fallbackUdid;
    private String signSalt;
    private String userAgent;
    // request time in seconds, sent as a header and used for the signature
    private String requestTime;

    public DeviceIdRequest setDeviceInfo(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
        return this;
    }

    public DeviceIdRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public DeviceIdRequest setSignVersion(String signVersion) {
        this.signVersion = signVersion;
        return this;
    }

    public DeviceIdRequest setUdid(String udid) {
        this.udid = udid;
        return this;
    }

    public DeviceIdRequest setFallbackUdid(String fallbackUdid) {
        this.fallbackUdid = fallbackUdid;
        return this;
    }

    public DeviceIdRequest setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public DeviceIdRequest setSignSalt(String signSalt) {
        this.signSalt = signSalt;
        return this;
    }

    /**
     * Passes 1 to send; SignedRequest maps 1 and 2 to its two builder paths.
     */
    public Response sendGet() throws IOException {
        return send(1);
    }

    public Response sendPost() throws IOException {
        return send(2);
    }

    /**
     * Only 1 and 2 are accepted; any other value makes SignedRequest.send throw
     * IllegalArgumentException. setDeviceInfo must have been called first or deviceInfo.toMap()
     * throws NullPointerException.
     */
    public Response send(int method) throws IOException {
        String url = "https://appcloud.example/v1/device";

        TreeMap<String, Object> params = deviceInfo.toMap();
        // Integer division drops the milliseconds, e.g. 1234567890 ms gives "1234567"; this must
        // run before buildHeaders, which copies the value into x-req-ts.
        requestTime = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> headers = buildHeaders();
        // Passes udid, fallbackUdid and signSalt in the positions SignedRequest names key, secret
        // and nonce; all three feed the signature, and SignedRequest adds the signature header to
        // this same headers map.
        SignedRequest request = new SignedRequest()
                .setParams(params)
                .setHeaders(headers)
                .setSecrets(udid, fallbackUdid, signSalt)
                .setUrl(url);
        Response response = request.send(method);
        return response;
    }

    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-req-ts", requestTime);
        headers.put("x-app-id", appId);
        headers.put("x-sign-version", signVersion);
        // Prefers udid, falls back to fallbackUdid, and sends no x-udid header when both are null
        // or empty.
        if (!TextUtils.isEmpty(udid)) {
            headers.put("x-udid", udid);
        } else if (!TextUtils.isEmpty(fallbackUdid)) {
            headers.put("x-udid", fallbackUdid);
        }
        // Adds a request header named http.keepAlive with value "false" only below API level 21.
        if (Build.VERSION.SDK_INT < 21) {
            headers.put("http.keepAlive", "false");
        }
        // A null or empty userAgent leaves the header out, so the client's default applies.
        if (!TextUtils.isEmpty(userAgent)) {
            headers.put("User-Agent", userAgent);
        }
        return headers;
    }

    /**
     * Returns "" when the status is not successful, the body is empty, or the body text does not
     * contain "udid". The contains check is a plain substring test, so a body that has "udid" only
     * inside a value still reaches getString, which throws JSONException when the key is missing.
     * string() consumes the body, so each Response can be parsed once.
     */
    public static String parseUdid(Response response) throws IOException, JSONException {
        if (response.isSuccessful()) {
            String content = response.body().string();
            if (!TextUtils.isEmpty(content) && content.contains("udid")) {
                JSONObject obj = new JSONObject(content);
                String udid = obj.getString("udid");
                return udid;
            }
        }
        return "";
    }
}
