/*
 * Groups web nodes under one session ID in a tree of WebNode objects. It keeps a parent and a list
 * of children, forwards each bridge message sent to the web to every child, and detaches itself
 * from its parent once its last child is removed. A PluginDispatcher is created for the session in
 * the constructor and exposed as its handler registry. Interception, event handling, filtering and
 * destroy do nothing here.
 */
package com.zhihu.android.app.mercury.web;

import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.webview.WebNode;
import com.zhihu.android.app.mercury.webview.WebSession;
import com.zhihu.android.app.mercury.webview.WebHandlerRegistry;
import com.zhihu.android.app.mercury.plugin.ActionNameCollector;
import com.zhihu.android.app.mercury.plugin.PluginDispatcher;

import java.util.ArrayList;
import java.util.List;

public class H5SessionImpl implements WebSession {
    public static final String TAG = "H5Session";
    public int sessionId;

    private WebNode mParent;
    private List<WebNode> mChildren = new ArrayList<>();
    private PluginDispatcher pluginManager;

    public H5SessionImpl(int sessionId) {
        this.sessionId = sessionId;
        initPlugins();
    }

    private void initPlugins() {
        // The dispatcher is given this session and is created once, from the constructor.
        pluginManager = new PluginDispatcher(this);
    }

    public void preparePlugin() {
    }

    @Override
    public WebNode getParent() {
        return mParent;
    }

    @Override
    public WebNode setParent(WebNode parent) {
        this.mParent = parent;
        return mParent;
    }

    @Override
    public void addChild(WebNode node) {
        mChildren.add(node);
    }

    /**
     * 如果session下面的子节点都被删除了，那么也需要移除这个session
     */
    @Override
    public void removeChild(WebNode node) {
        mChildren.remove(node);
        // Detaching needs a parent; a session with no parent remains even with zero children.
        if (mParent != null && mChildren.size() == 0) {
            mParent.removeChild(this);
        }
    }

    public List<WebNode> getChildren() {
        return mChildren;
    }

    @Override
    public void sendToWeb(BridgeMessage bridgeMessage) {
        // Messages go to the children in the order they were added.
        for (WebNode node : mChildren) {
            node.sendToWeb(bridgeMessage);
        }
    }

    @Override
    public boolean shouldIntercept(BridgeMessage bridgeMessage) {
        // Never intercepts, so no message is handled at the session level.
        return false;
    }

    @Override
    public void handleEvent(BridgeMessage bridgeMessage) {
    }

    public WebHandlerRegistry getPluginManager() {
        return pluginManager;
    }

    @Override
    public int getSessionId() {
        return sessionId;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void filter(ActionNameCollector collector) {
    }
}
