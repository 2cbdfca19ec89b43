/*
 * Decides whether the device is on the office network by sending the current Wi-Fi SSID to a check
 * endpoint and treating a successful HTTP response as yes. isOfficeNetwork answers at once from an
 * in-memory state, loading it from a one-byte result file on first use. It also pushes the current
 * five-minute time bucket into a subject. The subject drops a bucket equal to the previous one,
 * runs the network check on the IO scheduler, and stores each result both in memory and in the
 * file. So an answer reflects an earlier check, not the one just triggered.
 */
package com.zhihu.android.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zhihu.android.module.ApplicationHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * Office 网络状态检测器
 * <p>
 * 以当前 Wi-Fi 的 SSID 请求服务端接口，检测是否处于办公网络，并将结果缓存到文件中
 */
class OfficeNetChecker {

    /**
     * Dividing the current time in milliseconds by this gives a bucket number that changes once
     * per window.
     */
    private static final long TIME_UNIT = 300_000L; // 5min

    private static final okhttp3.OkHttpClient HTTP_CLIENT = new okhttp3.OkHttpClient.Builder().build();

    /**
     * Carries bucket numbers. distinctUntilChanged passes a value only when it differs from the
     * previous one, so repeated calls within one bucket start a single check.
     */
    final io.reactivex.subjects.PublishSubject<Long> requests;

    /**
     * -1 means not loaded yet, 1 means office network, and 0 means not office or unknown. It is
     * volatile because the IO thread writes it and callers read it.
     */
    volatile int cachedState;

    OfficeNetChecker() {
        cachedState = -1;
        requests = io.reactivex.subjects.PublishSubject.create();
        //@formatter:off
        requests.distinctUntilChanged()
                .flatMapSingle(timeStamp -> checkOfficeNetwork().subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                .subscribe(isOfficeNet -> {
                    // Memory is updated before the file write, so later calls see the result even
                    // if the write fails.
                    cachedState = isOfficeNet ? 1 : 0;
                    try (FileOutputStream fileOutputStream = new FileOutputStream(getResultFile())) {
                        // Writes a single byte, 1 or 0, replacing any earlier result;
                        // isOfficeNetwork reads it back.
                        fileOutputStream.write(isOfficeNet ? 1 : 0);
                        fileOutputStream.flush();
                    } catch (IOException ignored) {}
                }, throwable -> {});
        //@formatter:on
    }

    /**
     * With no connected Wi-Fi SSID, it returns false without triggering a check.
     */
    boolean isOfficeNetwork() {
        String ssid = getWifiSsid();
        if (ssid == null) {
            return false;
        }
        // 同一个 5 分钟时间段内只触发一次检测
        requests.onNext(System.currentTimeMillis() / TIME_UNIT);
        // Only the first call on an instance reads the file; later calls use memory. Example: a
        // stored byte 1 gives state 1. Any other byte, end of file (-1) or a read error gives 0.
        if (cachedState == -1) {
            File resultFile = getResultFile();
            if (resultFile.exists()) {
                try (FileInputStream fileInputStream = new FileInputStream(resultFile)) {
                    int read = fileInputStream.read();
                    cachedState = read == 1 ? 1 : 0;
                } catch (IOException ex) {
                    cachedState = 0;
                }
            } else {
                cachedState = 0;
            }
        }
        return cachedState == 1;
    }

    /**
     * A fixed name in the app's private files directory, so every instance reads and writes the
     * same file.
     */
    File getResultFile() {
        return new File(ApplicationHolder.get().getFilesDir(), "office_net_checking_result");
    }

    /**
     * Work happens on subscription. It always succeeds: false when there is no SSID or an
     * IOException is thrown, and true for any 2xx response.
     */
    public static io.reactivex.Single<Boolean> checkOfficeNetwork() {
        return io.reactivex.Single.create((io.reactivex.SingleOnSubscribe<Boolean>) emitter -> {
            String ssid = getWifiSsid();
            if (ssid == null) {
                emitter.onSuccess(false);
                return;
            }

            try {
                // The SSID is URL-encoded as UTF-8, so characters such as quotes or spaces reach
                // the query parameter intact.
                okhttp3.Request request = new okhttp3.Request.Builder().url("https://office-check.example/api/env/check?wifi_ssid=" + URLEncoder.encode(ssid, "UTF-8")).get().build();
                boolean isOfficeNet;
                // try-with-resources closes the response; only the status code is used.
                try (okhttp3.Response response = HTTP_CLIENT.newCall(request).execute()) {
                    isOfficeNet = response.isSuccessful();
                }
                emitter.onSuccess(isOfficeNet);
            } catch (IOException ex) {
                emitter.onSuccess(false);
            }
        });
    }

    /**
     * Returns the SSID only while the supplicant state maps to CONNECTED or OBTAINING_IPADDR.
     * Wi-Fi off, missing connection info, any other state or an exception all give null.
     */
    @SuppressLint("WifiManagerLeak")
    static String getWifiSsid() {
        WifiManager wifiMgr = (WifiManager) ApplicationHolder.get().getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr != null && wifiMgr.isWifiEnabled()) {
            try {
                WifiInfo info = wifiMgr.getConnectionInfo();
                if (info != null) {
                    NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(info.getSupplicantState());
                    if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                        return info.getSSID();
                    }
                }
            } catch (Exception ignored) {
                // 获取连接信息失败时忽略异常，返回 null
            }
        }
        return null;
    }
}
