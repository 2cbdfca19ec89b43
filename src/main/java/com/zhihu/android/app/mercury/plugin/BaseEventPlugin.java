/*
 * Tracks whether the page's view has appeared through three reflection-routed actions:
 * viewDidAppear and viewDisappear set the flag on the page data, and checkHadViewAppeared answers
 * with it.
 */
package com.zhihu.android.app.mercury.plugin;

import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.web.Action;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseEventPlugin extends AnnotatedActionPlugin {
    public final static String CHECK_HAD_VIEW_APPEARED = "base/checkHadViewAppeared";
    public final static String VIEW_DISAPPEAR = "base/viewDisappear";

    /**
     * Replies with {"hadViewAppeared": true|false}; these methods are public because
     * AnnotatedActionPlugin registers only public methods.
     */
    @Action(value = CHECK_HAD_VIEW_APPEARED)
    public void checkHadViewAppeared(BridgeMessage bridgeMessage) {
        try {
            JSONObject object = new JSONObject();
            object.put("hadViewAppeared", bridgeMessage.getH5Page().getData().isHadViewAppeared());
            bridgeMessage.respond(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Action(value = "base/viewDidAppear")
    public void viewDidAppear(BridgeMessage bridgeMessage) {
        bridgeMessage.getH5Page().getData().setHadViewAppeared(true);
    }

    @Action(value = VIEW_DISAPPEAR)
    public void viewDisappear(BridgeMessage bridgeMessage) {
        bridgeMessage.getH5Page().getData().setHadViewAppeared(false);
    }
}
