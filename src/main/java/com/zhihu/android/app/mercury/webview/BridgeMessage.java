/*
 * Carries a single bridge call or event between native code and a page, together with the reply it
 * collects. Messages are made either with the Builder, or by parse from the JSON text a page sent.
 * Both paths pass through the one private constructor, which derives the message name and fills in
 * the defaults. After that, handlers record the outcome on the same object with respond,
 * setErrorName and setErrorMessage, and callers read it back through the getters. Parse alone sets
 * the timestamp; the callback flag is set by parse or by setCallback.
 */
package com.zhihu.android.app.mercury.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One bridge call or event between native code and a page. Its name is "module/action", the key
 * under which plugins handle it. A message with callback set is answered through the page's
 * callback with its response or error; one without it is sent as an event.
 */
public class BridgeMessage {
    private String module;
    private String action;
    private String name;
    private String type;
    /**
     * The params object; the constructor puts an empty object here when none was given, so it is
     * never null.
     */
    private JSONObject json;
    /**
     * Stays null until respond stores a reply.
     */
    private JSONObject response;
    private String errorName;
    private String errorMessage;
    private String callbackId;
    private WebNode target;
    /**
     * The same object as target when the target is a WebPage, and null for any other WebNode.
     */
    private WebPage h5Page;
    /**
     * Only parse assigns this, so messages built directly keep 0.
     */
    private long timestamp;
    private boolean silent;
    /**
     * Builder-made messages start with false; parse or setCallback change it.
     */
    private boolean callback;

    private BridgeMessage(Builder builder) {
        this.module = builder.module;
        this.action = builder.action;
        // Module "a" and action "b" give the name "a/b". A parsed message missing both keys gets
        // "/" as its name, because optString gives empty strings.
        this.name = builder.module + "/" + builder.action;
        this.type = builder.type;
        // Handlers can read parameters without checking for null.
        this.json = builder.params != null ? builder.params : new JSONObject();
        this.callbackId = builder.callbackId;
        this.target = builder.target;
        if (builder.target instanceof WebPage) {
            this.h5Page = (WebPage) builder.target;
        }
        this.silent = builder.silent;
    }

    /**
     * Reads a message the page sent through the bridge: {"module", "action", "params",
     * "callbackID", "timestamp"}. Missing params read as an empty object.
     */
    public static BridgeMessage parse(String message, WebPage page, boolean callback) throws JSONException {
        JSONObject object = new JSONObject(message);
        BridgeMessage bridgeMessage = new Builder()
                .module(object.optString("module"))
                .action(object.optString("action"))
                .params(object.optJSONObject("params"))
                .callbackId(object.optString("callbackID"))
                .target(page)
                .build();
        // Assigned after build because the Builder has no timestamp field; optLong gives 0 when
        // the key is absent.
        bridgeMessage.timestamp = object.optLong("timestamp");
        bridgeMessage.callback = callback;
        return bridgeMessage;
    }

    public String getModule() {
        return module;
    }

    public String getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject getResponse() {
        return response;
    }

    /**
     * Only stores the reply on the message; this method does not send anything.
     */
    public void respond(JSONObject response) {
        this.response = response;
    }

    public String getErrorName() {
        return errorName;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public WebNode getTarget() {
        return target;
    }

    public WebPage getH5Page() {
        return h5Page;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public boolean isCallback() {
        return callback;
    }

    public void setCallback(boolean callback) {
        this.callback = callback;
    }

    /**
     * Every field starts as null or false, so build also works when no setter was called.
     */
    public static class Builder {
        private boolean silent;
        private String module;
        private String action;
        private String type;
        private JSONObject params;
        private String callbackId;
        private WebNode target;

        public Builder silent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public Builder module(String module) {
            this.module = module;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder params(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder callbackId(String callbackId) {
            this.callbackId = callbackId;
            return this;
        }

        public Builder target(WebNode target) {
            this.target = target;
            return this;
        }

        /**
         * Each call makes a new message from the builder's current fields, so one builder can
         * produce several messages.
         */
        public BridgeMessage build() {
            return new BridgeMessage(this);
        }
    }
}
