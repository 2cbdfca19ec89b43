/*
 * Reports the result of an authorization-code token exchange back to the owning activity: success
 * finishes it with result 257 and the access token, and failure finishes it with 259 and an error
 * message.
 */
package com.zhihu.android.oauth2sdk.view;

import android.text.TextUtils;

import com.google.api.client.auth.oauth2.TokenResponse;
import com.zhihu.android.oauth2sdk.auth.OAuthCommon.AuthType;
import com.zhihu.android.oauth2sdk.auth.TokenCallback;

final class AuthorizationTokenCallback
  implements TokenCallback
{
  final ZhihuOauth2Activity activity;
  final AuthType authType;

  AuthorizationTokenCallback(ZhihuOauth2Activity activity, AuthType authType)
  {
    this.activity = activity;
    this.authType = authType;
  }

  @Override
  public final void onSuccess(TokenResponse tokenResponse)
  {
    this.activity.finishWithResult(257, tokenResponse.getAccessToken(), this.authType, null);
  }

  @Override
  public final void onFailure(Exception ex)
  {
    ex.printStackTrace();
    String errorMsg = ex.getMessage();

    // With no message on the exception, the cause's message is used; with no cause, the localized
    // message is the fallback, which can also be null.
    if (TextUtils.isEmpty(errorMsg)) {
      if (ex.getCause() != null)
        errorMsg = ex.getCause().getMessage();
      else {
        errorMsg = ex.getLocalizedMessage();
      }
    }
    this.activity.finishWithResult(259, null, this.authType, errorMsg);
  }
}
