/*
 * Static logging helpers switched by two process-wide flags. isDebug gates the d method, while e
 * always writes to LOGGER. isWebDebug also mirrors messages into the page's JavaScript console
 * through evaluateJavascript. The file also holds suffix checks that sort resource paths into
 * images, scripts and stylesheets.
 */
package com.zhihu.android.app.mercury.web;

import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.webview.WebPage;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.log.Logger;
import org.log.LoggerFactory;

public class WebUtil {
    public static final String LOG_TAG = "mercury_hybrid";// 打印日志的TAG
    /**
     * Off until setDebug(true); only d reads it.
     */
    private static boolean isDebug;

    public static void d(String tag, String msg) {
        if (isDebug)
            LOGGER.log("{}=={}", tag, msg);
    }

    /**
     * Logs whatever the flags are set to, as "tag==msg".
     */
    public static void e(String tag, String msg) {
        LOGGER.log("{}=={}", tag, msg);
    }
    /**
     * Controls only the copies sent to the page console, not LOGGER output.
     */
    private static boolean isWebDebug = false;

    public static final String H5_DATA = "H5_DATA";

    // H5 error log 前缀
    public static final String H5_ERROR = "H5_ERROR";

    // JS执行action标识
    public static final String JS_EVENT_TAG = "H5_ACTION";

    /**
     * Only the tag reaches the page; msg is used just to skip three frequent bridge calls. A tag
     * "X" becomes something like "[2000-01-01 12:00:00]X" before console.log.
     */
    public static void webLogD(String tag, WebPage webPage, BridgeMessage msg) {
        if (!isWebDebug || "base/supportAction".equals(msg.getName()) || "base/supportEvent".equals(msg.getName())
                || "base/trackZA".equals(msg.getName())) {
            return;
        }
        Date date = new Date();
        // A new formatter is built on each call, so calls on different threads share no formatter
        // state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        tag = "[" + sdf.format(date) + "]" + tag;

        //显示log
        webPage.getWebView().evaluateJavascript("console.log('" + tag + "')", null);
    }

    /**
     * Always logs through e, then also writes to the page console when isWebDebug is set. For
     * example, tag "X" and msg "m" become console.error('mercury_hybridX==m').
     */
    public static void webLogE(String tag, String msg, WebPage webPage) {
        e(tag, msg);
        if (!isWebDebug) {
            return;
        }
        tag = WebUtil.LOG_TAG + tag + "==" + msg;

        webPage.getWebView().evaluateJavascript("console.error('" + tag + "')", null);
    }

    /**
     * Plain case-sensitive suffix match with no dot check, so "a.PNG" is false and "xjpg" is true.
     * A null path throws NullPointerException.
     */
    public static boolean isImgByPath(String path) {
        return path.endsWith("jpg") || path.endsWith("webp") || path.endsWith("png");
    }

    /**
     * Matches any path ending in "js", such as "a.mjs", but not "a.json".
     */
    public static boolean isJsByPath(String path) {
        return path.endsWith("js");
    }

    public static boolean isCssByPath(String path) {
        return path.endsWith("css");
    }


    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static boolean isIsWebDebug() {
        return isWebDebug;
    }

    public static void setIsWebDebug(boolean isWebDebug) {
        WebUtil.isWebDebug = isWebDebug;
    }

    /**
     * A static final logger that d and e write through, under the "mecury_core" name and this
     * class's tag.
     */
    public static final Logger LOGGER = LoggerFactory.create(WebUtil.class, "mecury_core")
        .withTag("com.zhihu.android.app.mercury.web.WebUtil");

}
