/*
 * Gathers the module/action names a handler declares; the set drops duplicates and getActions
 * returns it directly, not a copy.
 */
package com.zhihu.android.app.mercury.plugin;

import java.util.HashSet;
import java.util.Set;

/**
 * 用来声明要处理的 action 名称
 */
public class ActionNameCollector {
    Set<String> actions = new HashSet<String>();

    public void addAction(String actionName) {
        //actionName的格式是  module/action
        actions.add(actionName);
    }

    public Set<String> getActions() {
        return actions;
    }
}
