/*
 * Answers the page's capability queries base/supportAction and base/supportEvent by filling in an
 * isSupported response. An event counts as supported only when its module/event name is in the
 * shared MercuryConfig.knownEvents set.
 */
package com.zhihu.android.app.mercury.plugin;

import com.zhihu.android.app.mercury.MercuryConfig;
import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.webview.WebEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseSupportPlugin implements WebEventHandler {

    @Override
    public boolean shouldIntercept(BridgeMessage message) {
        return false;
    }

    @Override
    public void filter(ActionNameCollector collector) {
        collector.addAction("base/supportAction");
        collector.addAction("base/supportEvent");
    }

    @Override
    public void handleEvent(BridgeMessage message) {

        if ("base/supportEvent".equals(message.getName())) {
            handleSupportEvent(message);
        } else if ("base/supportAction".equals(message.getName())) {
            handleSupportAction(message);
        }
    }

    @Override
    public void destroy() {

    }

    /**
     * A response set earlier, such as the true answer PluginDispatcher.isSupportedAction can give
     * for a registered action, is left as it is.
     */
    private void handleSupportAction(BridgeMessage message) {
        // 还没有结果时，回复不支持
        if (message.getResponse() == null) {
            try {
                JSONObject response = new JSONObject();
                response.put("isSupported", false);
                message.respond(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleSupportEvent(BridgeMessage message) {
        try {
            // A missing module or event reads as empty. For example, module base and event test2
            // build base/test2, which is known once BaseBridgePlugin has been constructed, giving
            // isSupported true.
            String module = message.getJson().optString("module");
            String event = message.getJson().optString("event");
            if (MercuryConfig.knownEvents.contains(module + "/" + event)) {
                JSONObject response = new JSONObject();
                response.put("isSupported", true);
                message.respond(response);
            } else {
                JSONObject response = new JSONObject();
                response.put("isSupported", false);
                message.respond(response);
            }
        } catch (JSONException e) {
            // A failed put leaves no response and marks the message with ERR_BASE_UNKONWN instead.
            e.printStackTrace();
            message.setErrorName("ERR_BASE_UNKONWN");
            message.setErrorMessage("未知错误");
        }
    }
}
