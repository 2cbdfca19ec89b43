/*
 * Registry and router for web event handlers. addHandler asks each handler to declare its action
 * names through filter and indexes the handler under each name; shouldIntercept and handleEvent
 * then consult only the handlers under the message's exact name. base/supportAction is answered
 * during shouldIntercept and base/supportActions during handleEvent, both from the same index.
 */
package com.zhihu.android.app.mercury.plugin;

import com.zhihu.android.app.mercury.MercuryConfig;
import com.zhihu.android.app.mercury.MercuryProvider;
import com.zhihu.android.app.mercury.web.WebUtil;
import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.webview.WebEventHandler;
import com.zhihu.android.app.mercury.webview.WebHandlerRegistry;
import com.zhihu.android.app.mercury.webview.WebNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginDispatcher implements WebHandlerRegistry {
    Set<WebEventHandler> plugins = new HashSet<WebEventHandler>();
    /**
     * Action name to the handlers declaring it; the outer map is concurrent, but each inner set is
     * a plain HashSet, so handler order within a name is unspecified.
     */
    Map<String, Set<WebEventHandler>> pluginsByAction = new ConcurrentHashMap<>();

    WebNode host;

    public PluginDispatcher(WebNode host) {
        this.host = host;
    }

    @Override
    public boolean shouldIntercept(BridgeMessage bridgeMessage) {
        // A supportAction query that isSupportedAction answers is intercepted at once, before any
        // handler's own shouldIntercept is asked.
        if ("base/supportAction".equals(bridgeMessage.getName())) {
            if (isSupportedAction(bridgeMessage)) {
                return true;
            }
        }
        Set<WebEventHandler> handlers = pluginsByAction.get(bridgeMessage.getName());
        if (handlers != null) {
            Iterator<WebEventHandler> iterator = handlers.iterator();
            while (iterator.hasNext()) {
                WebEventHandler handler = iterator.next();
                if (handler.shouldIntercept(bridgeMessage)) {
                    WebUtil.d("H5_ACTION", "\n" + bridgeMessage.getName() + "被 " + handler.getClass().getSimpleName() + " 拦截了" + "\n" + "callbackID = " + bridgeMessage.getCallbackId());
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSupportedAction(BridgeMessage bridgeMessage) {
        // E.g. json {module: base, action: refresh} gives base/refresh; with a handler for it and
        // the name not in knownEvents, the reply is isSupported true. Names in knownEvents, or
        // without handlers, return false and get no response here.
        String event = bridgeMessage.getJson().optString("module") + "/" + bridgeMessage.getJson().optString("action");
        if (hasHandlers(event)) {
            try {
                if (!MercuryConfig.knownEvents.contains(event)) {
                    JSONObject response = new JSONObject();
                    response.put("isSupported", true);
                    bridgeMessage.respond(response);
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void handleEvent(BridgeMessage bridgeMessage) {
        //支持 actions
        if (handleSupportActions(bridgeMessage)) {
            return;
        }
        Set<WebEventHandler> handlers = pluginsByAction.get(bridgeMessage.getName());
        if (handlers != null) {
            Iterator<WebEventHandler> iterator = handlers.iterator();
            // All handlers for the name run on the same message object, so each sees responses or
            // errors set by the ones before it.
            while (iterator.hasNext()) {
                WebEventHandler handler = iterator.next();
                handler.handleEvent(bridgeMessage);
                if (MercuryProvider.getHost().isDebug()) {
                    WebUtil.d("H5_ACTION", "\n" + bridgeMessage.getName() + "被 " + handler.getClass().getSimpleName() + " 处理了" + "\n" + "callbackID = " + bridgeMessage.getCallbackId());
                }
            }
        }
    }

    public boolean handleSupportActions(BridgeMessage bridgeMessage) {
        if (!"base/supportActions".equalsIgnoreCase(bridgeMessage.getName())) {
            return false;
        }

        if (pluginsByAction == null) {
            return false;
        }

        try {
            JSONObject object = new JSONObject();
            Set<String> actionList = new HashSet<>();
            // E.g. registered base/refresh and base/close, plus a response actionList [x/y,
            // base/close], reply with the three distinct names in no fixed order.
            Set<String> appActionList = pluginsByAction.keySet();
            if (appActionList != null) {
                actionList.addAll(appActionList);
            }

            // An "actionList" array already on the response is merged with the native names. A
            // response without that key contributes no names.
            JSONObject response = bridgeMessage.getResponse();
            if (response != null) {
                List<String> h5ActionList = toStringList(response.optJSONArray("actionList"));
                if (h5ActionList != null) {
                    actionList.addAll(h5ActionList);
                }
            }

            object.put("actionList", new JSONArray(actionList));
            bridgeMessage.respond(object);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<String> toStringList(JSONArray stringArray) throws JSONException {
        if (stringArray == null) {
            return null;
        }
        List list = new ArrayList();
        for (int i = 0; i < stringArray.length(); i++) {
            // Each element becomes text through toString, so numbers keep their digits and JSON
            // null becomes the string null.
            list.add(stringArray.get(i).toString());
        }
        return list;
    }

    @Override
    public void filter(ActionNameCollector collector) {

    }

    @Override
    public void destroy() {
        for (WebEventHandler handler : plugins) {
            handler.destroy();
        }
    }

    @Override
    public void addHandler(WebEventHandler handler) {
        // Adding the same handler twice changes nothing, since the plugin set and each name's set
        // drop duplicates; a name declared by several handlers routes to all of them.
        plugins.add(handler);
        ActionNameCollector nameCollector = new ActionNameCollector();
        handler.filter(nameCollector);
        Set<String> actionNames = nameCollector.getActions();
        for (String name : actionNames) {
            Set<WebEventHandler> handlers = pluginsByAction.get(name);
            if (handlers != null) {
                handlers.add(handler);
            } else {
                Set<WebEventHandler> newHandlers = new HashSet<WebEventHandler>();
                newHandlers.add(handler);
                pluginsByAction.put(name, newHandlers);
            }
        }
    }

    /**
     * True only when at least one handler was indexed under exactly this name.
     */
    public boolean hasHandlers(String event) {
        Set<WebEventHandler> webEventHandlerSet = pluginsByAction.get(event);
        if (webEventHandlerSet != null && webEventHandlerSet.size() > 0) {
            return true;
        }
        return false;
    }
}
