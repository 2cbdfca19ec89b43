// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth, not served by Maven Central).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
