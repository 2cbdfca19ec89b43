/*
 * Base handler that routes bridge messages to its own methods by annotation. On the first
 * construction of each concrete class, reflection collects the public methods carrying @Action
 * into a name-to-method table, cached in a static map under the runtime class name so later
 * instances reuse it. filter reports those names so a registry can route messages here, and
 * handleEvent looks up the message name and invokes the matching method on this instance.
 */
package com.zhihu.android.app.mercury.plugin;

import android.text.TextUtils;

import com.zhihu.android.app.mercury.web.Action;
import com.zhihu.android.app.mercury.web.WebUtil;
import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.webview.WebEventHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 为事件处理实现的 plugin 的基类
 * 用这种方法声明所有的action-handler 的对应关系
 */
public class AnnotatedActionPlugin implements WebEventHandler {
    private static Map<String, Map<String, Method>> pluginToActions = new ConcurrentHashMap<>(30);

    public AnnotatedActionPlugin() {
        preparePlugin();
    }

    /**
     * 类似 load 函数
     */
    public void preparePlugin() {
        initActions();
    }

    private void initActions() {
        Class clazz = getClass();
        String clazzName = clazz.getName();
        // A class already scanned is skipped; two first constructions running together may both
        // scan, and the later put just replaces an equal table.
        if (pluginToActions.get(clazzName) != null) {
            return;
        }

        Map<String, Method> actionMethods = new HashMap<>();
        // getMethods returns only public methods, inherited ones included, so a non-public
        // annotated method is never registered; if two methods share a value, whichever comes
        // later in the unordered array wins.
        Method[] methods = clazz.getMethods();
        for (Method method : methods) {
            Action action = method.getAnnotation(Action.class);
            if (action != null) {
                String actionName = action.value();
                if (!TextUtils.isEmpty(actionName)) {
                    actionMethods.put(actionName, method);
                }
            }
        }
        pluginToActions.put(clazzName, actionMethods);
    }


    @Override
    public void handleEvent(BridgeMessage bridgeMessage) {
        String clazzName = getClass().getName();
        Method method = pluginToActions.get(clazzName).get(bridgeMessage.getName());
        if (method != null) {
            try {
                // Each annotated method must take a single BridgeMessage; message names with no
                // method are ignored.
                method.invoke(this, bridgeMessage);
            } catch (IllegalAccessException e) {
                WebUtil.e("IllegalAccessException", e.getLocalizedMessage());
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                WebUtil.e("InvocationTargetException", e.getLocalizedMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean shouldIntercept(BridgeMessage message) {
        return false;
    }

    @Override
    public void filter(ActionNameCollector collector) {
        String clazzName = getClass().getName();
        Set<String> actions = pluginToActions.get(clazzName).keySet();
        for (String actionName : actions) {
            collector.addAction(actionName);
        }
    }

    @Override
    public void destroy() {

    }
}
