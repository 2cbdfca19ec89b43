package com.zhihu.android.app.mercury.plugin;

import com.zhihu.android.app.mercury.MercuryConfig;
import com.zhihu.android.app.mercury.MercuryProvider;
import com.zhihu.android.app.mercury.web.Action;
import com.zhihu.android.app.mercury.web.WebUtil;
import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.webview.WebEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * base bridge {@link BridgeMessage} event handler
 */
public class BaseBridgePlugin implements WebEventHandler {

    public BaseBridgePlugin() {
        MercuryConfig.knownEvents.add("base/test2");
    }

    @Override
    public void handleEvent(BridgeMessage bridgeMessage) {

        // Names without a case fall through to default and are ignored.
        switch (bridgeMessage.getName()) {
            case "base/sendPaintTiming":
                reportPaintTiming(bridgeMessage);
                break;
            case "base/refresh":
                refreshPage(bridgeMessage);
                break;
            case "base/close":
                closePage(bridgeMessage);
                break;
            case "base/webPageReady":
                onWebPageReady(bridgeMessage);
                break;
            case "base/test1":
                handleTest1(bridgeMessage);
                break;
            case "base/test2":
                handleTest2(bridgeMessage);
                break;
            case "base/setDebug":
                setDebugMode(bridgeMessage);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean shouldIntercept(BridgeMessage message) {
        return false;
    }

    @Action(value = "base/sendPaintTiming")
    private void reportPaintTiming(BridgeMessage bridgeMessage) {
        JSONObject paramsJson = bridgeMessage.getJson();
        long firstMeaningfulPaintTimeStamp = 0;
        try {
            // getLong throws when firstMeaningfulPaint is missing or not numeric, and the message
            // then carries ERR_INVALID_PARAMETERS instead of a recorded value.
            firstMeaningfulPaintTimeStamp = paramsJson.getLong("firstMeaningfulPaint");
            bridgeMessage.getH5Page().getData().setFirstMeaningfulPaint(firstMeaningfulPaintTimeStamp);
        } catch (JSONException e) {
            bridgeMessage.setErrorName("ERR_INVALID_PARAMETERS");
            bridgeMessage.setErrorMessage("firstMeaningfulPaint 不能为空");
            e.printStackTrace();
        }
    }

    @Action(value = "base/refresh")
    private void refreshPage(BridgeMessage bridgeMessage) {
        bridgeMessage.getH5Page().refresh();
    }

    @Action(value = "base/close")
    private void closePage(BridgeMessage bridgeMessage) {
        bridgeMessage.getH5Page().close();
    }

    @Action(value = "base/webPageReady")
    private void onWebPageReady(BridgeMessage bridgeMessage) {
        // The ready time is recorded on the page data before the page's ready flag is set.
        bridgeMessage.getH5Page().getData().setWebPageReady(System.currentTimeMillis());
        bridgeMessage.getH5Page().setWebPageReady(true);
    }

    @Action(value = "base/test1")
    private void handleTest1(BridgeMessage bridgeMessage) {
        WebUtil.d("base/test1 收到了来自前端的回调", bridgeMessage.getResponse().toString());
    }

    @Action(value = "base/test2")
    private void handleTest2(BridgeMessage bridgeMessage) {
        // Marking the message as a callback of type next makes each sendToWeb below produce a next
        // callback under the same id rather than a final success.
        bridgeMessage.setCallback(true);
        bridgeMessage.setType("next");

        // Ten pushes run at 0, 1000, … 9000 ms, each replacing the response with a fresh timestamp
        // and sending the same message again.
        for (int i = 0; i < 10; i++) {
            MercuryProvider.getHost().postDelayed(() -> {
                        pushTimestamp(bridgeMessage);
                    }
                    , 1000 * i);
        }

        // At 5000 ms, alongside the sixth push, a base/test1 event with fixed params is also
        // created for the page.
        MercuryProvider.getHost().postDelayed(() -> {
            callWebTest1(bridgeMessage);
        }, 1000 * 5);
    }

    private static void pushTimestamp(BridgeMessage bridgeMessage) {
        JSONObject data = new JSONObject();
        try {
            // The timestamp is sent as a string of epoch milliseconds.
            data.put("test2", System.currentTimeMillis() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bridgeMessage.respond(data);
        bridgeMessage.getH5Page().sendToWeb(bridgeMessage);
    }

    private static void callWebTest1(BridgeMessage bridgeMessage) {

        JSONObject params = new JSONObject();
        try {
            params.put("hjahahahah", "调用 web 端的base/tes1啦！");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MercuryProvider.getDispatcher().createEvent(bridgeMessage.getH5Page(), "base", "test1", params);
    }

    @Action(value = "base/setDebug")
    private void setDebugMode(BridgeMessage bridgeMessage) {

        // optBoolean yields false when isDebug is absent, so a setDebug call without it turns
        // debug off.
        WebUtil.setIsWebDebug(bridgeMessage.getJson().optBoolean("isDebug"));
    }

    @Override
    public void destroy() {

    }

    /**
     * Must stay in step with the switch: PluginDispatcher never routes a name missing here to this
     * plugin, and a name missing there reaches it and does nothing.
     */
    @Override
    public void filter(ActionNameCollector collector) {
        collector.addAction("base/sendPaintTiming");
        collector.addAction("base/refresh");
        collector.addAction("base/close");
        collector.addAction("base/webPageReady");
        collector.addAction("base/test1");
        collector.addAction("base/test2");
        collector.addAction("base/setDebug");
    }
}
