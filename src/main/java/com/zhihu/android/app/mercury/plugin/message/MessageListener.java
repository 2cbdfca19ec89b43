/*
 * Callback that receives the JSON payload of each posted bridge message.
 */
package com.zhihu.android.app.mercury.plugin.message;

import org.json.JSONObject;

/**
 * 消息监听器
 *
 */
public interface MessageListener {

    void onMessageReceived(JSONObject data);
}
