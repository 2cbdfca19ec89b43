// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth, not served by Maven Central): the
// type of shareToQQ's listener, which the app passes as null.
package com.tencent.tauth;

public interface IUiListener {
}
