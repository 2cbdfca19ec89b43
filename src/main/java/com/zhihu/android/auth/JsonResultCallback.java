/*
 * Adapts raw request outcomes into three abstract handlers. onResponse parses the body as a JSON
 * object and reads its integer "code". A code of 20000 goes to handleSuccess and any other code
 * goes to handleError. HTTP errors and exceptions pass straight through to the matching handler.
 */
package com.zhihu.android.auth;

import android.text.TextUtils;

import com.zhihu.android.oauth.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResultCallback implements ResultCallback {
    public abstract void handleError(int code, String data);

    public abstract void handleException(Exception exception);

    public abstract void handleSuccess(String data);

    @Override // com.zhihu.android.auth.ResultCallback
    public void onResponse(String resultString) {
        if (TextUtils.isEmpty(resultString)) {
            handleException(new Exception(AppConfig.getString(com.zhihu.android.library.oauth.OAuthRes.Message.EMPTY_RESPONSE)));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(resultString);
            // A missing or non-integer "code" throws JSONException, which is reported through
            // handleException.
            int code = jsonObject.getInt("code");
            // Without a "data" field the whole response is passed on
            String data = resultString;
            try {
                data = jsonObject.getString("data");
            } catch (JSONException e) {
            }
            // For example, {"code":20000,"data":"abc"} calls handleSuccess("abc"), and
            // {"code":40001} calls handleError(40001, ...) with the full response string.
            if (code == 20000) {
                handleSuccess(data);
            } else {
                handleError(code, data);
            }
        } catch (JSONException e2) {
            handleException(e2);
        }
    }

    @Override // com.zhihu.android.auth.ResultCallback
    public void onError(int code, String errorBody) {
        handleError(code, errorBody);
    }

    @Override // com.zhihu.android.auth.ResultCallback
    public void onException(Exception exception) {
        handleException(exception);
    }
}
