/*
 * Carries messages between a web page and native plugins. Page calls arrive through the
 * JavaScript-interface methods, become BridgeMessage objects and go to the global dispatcher, or
 * are answered at once with an error when the page data marks the page as intercepted. sendToWeb
 * injects a callback or event script into the page's WebView. Events wait in a map by id until the
 * page answers through callback, which then forwards the answered message to the dispatcher.
 */
package com.zhihu.android.app.mercury.bridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.zhihu.android.app.mercury.HybridActionSwitch;
import com.zhihu.android.app.mercury.MercuryProvider;
import com.zhihu.android.app.mercury.web.WebUtil;
import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.webview.WebPage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge implements IJsBridge {

    /**
     * Events sent to the page and awaiting its reply, keyed by the id sent as callbackID. Entries
     * are added in the posted sendToWeb task and removed in callback; an event the page never
     * answers stays here.
     */
    private Map<String, BridgeMessage> mPendingEvents;

    private WebPage mPage;

    public JsBridge(WebPage page) {
        mPendingEvents = new ConcurrentHashMap<>();
        mPage = page;
    }


    @JavascriptInterface
    @Override
    public void sendToNative(String message) {
        // Catching Throwable keeps any parse, log or dispatch failure inside this method; the raw
        // message and the error are logged and nothing is sent back.
        try {
            BridgeMessage bridgeMessage = BridgeMessage.parse(message, mPage, true);

            WebUtil.d("H5_ACTION", "\n" + bridgeMessage.getName() + " hybrid 框架已经收到了\n" + "callbackID = " + bridgeMessage.getCallbackId() + "\n" + "params = " + bridgeMessage.getJson());
            WebUtil.webLogD(String.format("%sName: %s\\nParams: %s\\n", "[ZhihuHybrid/Action:Received]", bridgeMessage.getName(), bridgeMessage.getJson()), mPage, bridgeMessage);

            // With the switch on, messages pass the per-page interception check in dispatchEvent
            // first; otherwise they go straight to the dispatcher.
            if (HybridActionSwitch.isHybridActionEnabled()) {
                dispatchEvent(bridgeMessage);
            } else {
                MercuryProvider.getDispatcher().dispatchEvent(bridgeMessage);
            }
        } catch (Throwable throwable) {
            WebUtil.e("IJsBridge is bad", message);
            WebUtil.e("IJsBridge is bad", throwable.getLocalizedMessage());
            throwable.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void webPageReady() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("module", "base");
            jsonObject.put("action", "webPageReady");
            // Routing through sendToNative gives this synthetic message (module base, action
            // webPageReady) the same parse, log and dispatch path as one posted by the page.
            sendToNative(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用 JS 代码，把回调结果或事件发送给前端
     */
    @Override
    public void sendToWeb(final BridgeMessage bridgeMessage) {

        // Everything below runs in a task posted through the host with zero delay, so the script
        // is built and injected later from the host's queue, not on the caller's thread.
        MercuryProvider.getHost().postDelayed(() -> {
            try {
                //需要回调
                if (bridgeMessage.isCallback()) {
                    String callbackID = bridgeMessage.getCallbackId();
                    JSONObject object = new JSONObject();
                    String callbackMessage;
                    //回调无错误
                    if (TextUtils.isEmpty(bridgeMessage.getErrorName())) {
                        object.put("id", callbackID);
                        if ("next".equals(bridgeMessage.getType())) {
                            object.put("type", "next");
                        } else {
                            object.put("type", "success");
                        }
                        // Under org.json, putting a null response removes the params key rather
                        // than storing a JSON null.
                        object.put("params", bridgeMessage.getResponse());
                        callbackMessage = "window.zhihuWebApp.callback(" + object.toString() + ")";
                    } else {
                        // Failures use type fail with params holding name, message and the
                        // response, e.g. errorName ERR_FAIL gives
                        // window.zhihuWebApp.callback({"id":…,"type":"fail","params":{"name":"ERR_FAIL",…}}).
                        JSONObject data = new JSONObject();
                        data.put("name", bridgeMessage.getErrorName());
                        data.put("message", bridgeMessage.getErrorMessage());
                        data.put("data", bridgeMessage.getResponse());
                        object.put("id", callbackID);
                        object.put("type", "fail");
                        object.put("params", data);
                        callbackMessage = "window.zhihuWebApp.callback(" + object.toString() + ")";
                    }

                    if (MercuryProvider.getHost().isDebug()) {
                        if (!"base/supportAction".equals(bridgeMessage.getName())) {
                            WebUtil.d("H5_ACTION", "\n" + bridgeMessage.getName() + " hybrid 框架已经将结果发送了\n" + "callbackID = " + bridgeMessage.getCallbackId() + "\n" + "response = " + bridgeMessage.getResponse());
                        }
                    }
                    WebUtil.webLogD(String.format("%sName: %s\\nParams: %s\\nReturns: %s\\n", "[ZhihuHybrid/Action:Processed]", bridgeMessage.getName(), bridgeMessage.getJson(), bridgeMessage.getResponse()), mPage, bridgeMessage);

                    mPage.getWebView().evaluateJavascript(callbackMessage, null);
                } else {
                    //事件模式
                    JSONObject eventObject = new JSONObject();
                    eventObject.put("module", bridgeMessage.getModule());
                    eventObject.put("action", bridgeMessage.getAction());
                    eventObject.put("event", bridgeMessage.getAction());
                    eventObject.put("params", bridgeMessage.getJson());
                    String id;
                    // Without a callback id a random UUID is used, so every event sent here has a
                    // non-empty id the page can echo back.
                    if (TextUtils.isEmpty(bridgeMessage.getCallbackId())) {
                        id = UUID.randomUUID().toString();
                    } else {
                        id = bridgeMessage.getCallbackId();
                    }
                    eventObject.put("callbackID", id);
                    String message = "window.zhihuWebApp.dispatch(" + eventObject.toString() + ")";

                    // The entry is stored before the script runs, so a reply that reaches callback
                    // on another thread right after injection still finds it.
                    mPendingEvents.put(id, bridgeMessage);
                    WebUtil.d("H5_ACTION", "\n hybrid 框架发送了一个 event" + bridgeMessage.getName() + "\n" + "callbackID = " + bridgeMessage.getCallbackId() + "\n" + "params = " + bridgeMessage.getJson());
                    WebUtil.webLogD(String.format("%sName: %s\\nParams: %s\\n", "[ZhihuHybrid/Event:Emitted]", bridgeMessage.getName(), bridgeMessage.getJson()), mPage, bridgeMessage);

                    mPage.getWebView().evaluateJavascript(message, null);
                }

                // Bridge timing is recorded only for messages with a timestamp, API cost for every
                // message that got this far; a JSONException above skips both, and nothing is
                // injected or stored.
                if (bridgeMessage.getTimestamp() != 0) {
                    mPage.getData().jsBridgeTime(bridgeMessage);
                }
                mPage.getData().sendJsApiCostTime(bridgeMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, 0);
    }

    @JavascriptInterface
    @Override
    public void callback(String message) {
        WebUtil.d(IJsBridge.TAG, "JsOperation-callback：" + message);
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject object = new JSONObject(message);
                String id = object.optString("id");
                // Removing rather than reading means each pending event is answered once; a
                // repeated or unknown id, including a missing one read as an empty string, only
                // logs an error.
                BridgeMessage bridgeMessage = mPendingEvents.remove(id);

                if (bridgeMessage != null) {
                    // getString and getJSONObject throw when type or params are missing, landing
                    // in the catch after the entry is already gone. Types other than success and
                    // fail forward nothing but are still logged.
                    String type = object.getString("type");
                    if ("success".equals(type)) {
                        bridgeMessage.respond(object.getJSONObject("params"));
                        MercuryProvider.getDispatcher().forwardEvent(bridgeMessage);
                    } else if ("fail".equals(type)) {
                        // The page's failure details are not carried over; name and message are
                        // both set to the fixed text fail.
                        bridgeMessage.setErrorName("fail");
                        bridgeMessage.setErrorMessage("fail");
                        MercuryProvider.getDispatcher().forwardEvent(bridgeMessage);
                    }
                    WebUtil.webLogD(String.format("%sName: %s\\nParams: %s\\nReturns: %s\\n", "[ZhihuHybrid/Action:Processed]", bridgeMessage.getName(), bridgeMessage.getJson(), bridgeMessage.getResponse()), mPage, bridgeMessage);
                } else {
                    WebUtil.e("JsOperation-callback", "h5Event is null!!!!");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void dispatchEvent(BridgeMessage bridgeMessage) {
        // isIntercept is a nullable Boolean, and null counts as not intercepted. An intercepted
        // message never reaches the dispatcher and is answered with ERR_FAIL through the page.
        Boolean isIntercept = mPage.getData().isIntercept;
        if (isIntercept != null && isIntercept) {
            bridgeMessage.setErrorName("ERR_FAIL");
            bridgeMessage.setErrorMessage("当前 domain 下不支持端能力");
            mPage.sendToWeb(bridgeMessage);
        } else {
            MercuryProvider.getDispatcher().dispatchEvent(bridgeMessage);
        }
    }
}
