/*
 * Starts the OAuth flow: it reads the redirect URI, app id and app key from intent extras, builds
 * an OAuthClient and lets it begin authorization, keeping the returned AuthType. When a result
 * arrives under request code 8193, a 257 result exchanges the authorization code for a token
 * through TokenRequestTask and AuthorizationTokenCallback, while 258 and 259 are passed straight
 * on. Most exits go through finishWithResult, which dismisses the progress dialog and returns the
 * token, the auth type name and the error text.
 */
package com.zhihu.android.oauth2sdk.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.api.client.auth.oauth2.AuthorizationCodeTokenRequest;
import com.zhihu.android.oauth2sdk.auth.OAuthClient;
import com.zhihu.android.oauth2sdk.auth.OAuthCommon.AuthType;
import com.zhihu.android.oauth2sdk.util.OAuthMessages;

public class ZhihuOauth2Activity extends Activity
  implements DialogInterface.OnKeyListener
{
  private ProgressDialog progressDialog;
  private OAuthClient client;
  private AuthType authType;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.progressDialog = new ProgressDialog(this);
    this.progressDialog.setProgressStyle(0);
    this.progressDialog.setMessage(OAuthMessages.getMessage(4));
    // Since the dialog cannot be cancelled, the back key is caught by onKey instead and routed to
    // onBackPressed.
    this.progressDialog.setCancelable(false);
    this.progressDialog.setOnKeyListener(this);

    String redirectUri = getIntent().getExtras().getString("INTENT_AUTH_REDIRECT_URI");
    String appId = getIntent().getExtras().getString("INTENT_AUTH_APP_ID");
    String appKey = getIntent().getExtras().getString("INTENT_AUTH_APP_KEY");
    try {
        client = new OAuthClient(redirectUri,appId,appKey);
      this.authType = client.authorize(this);
    } catch (Exception e) {
      // authType must be set before finishWithResult runs, because that method calls toString on
      // it.
      this.authType = AuthType.Null;
      finishWithResult(259, null, this.authType, e.getMessage());
    }
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 8193) {
      switch (resultCode) {
      case 257:
        String errorInfo;
        try {
          String authorizationCode = data.getExtras().getString("authorization_code");
          this.progressDialog.show();
          OAuthClient oauthClient = this.client;
          AuthType authType = this.authType;
          AuthorizationTokenCallback callback = new AuthorizationTokenCallback(this, authType);
          // An empty code throws here, after the dialog is shown, and lands in the catch that
          // finishes with 259; null data or extras also throws above and ends the same way.
          if (TextUtils.isEmpty(authorizationCode)) {
            throw new NullPointerException(OAuthMessages.getMessage(6));
          }
          AuthorizationCodeTokenRequest request = oauthClient.flow.newTokenRequest(authorizationCode);
          // The token request runs as a task, and its outcome reaches finishWithResult later
          // through the callback, so the activity stays open with the dialog showing until then.
          oauthClient.new TokenRequestTask(request, callback).execute(new Void[0]);
        } catch (Exception e) {
          finishWithResult(259, null, this.authType, e.getMessage());
        }
        break;
      // Results 258 and 259 forward the child activity's error text unchanged under the same
      // result code.
      case 258:
        errorInfo = data.getStringExtra("INTENT_ERROR_INFO");
        finishWithResult(258, null, this.authType, errorInfo);
        break;
      case 259:
        errorInfo = data.getStringExtra("INTENT_ERROR_INFO");
        finishWithResult(259, null, this.authType, errorInfo);
      }
    }
  }

  public void onBackPressed()
  {
    dismissProgressDialog();
    Intent intent = new Intent();
    intent.putExtra("INTENT_ERROR_INFO", OAuthMessages.getMessage(3));
    setResult(258, intent);
    super.onBackPressed();
  }

  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    boolean isConsumed = false;
    // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN, so only the press triggers back
    // handling, not the release.
    if ((keyCode == 4) && (event.getAction() == 0)) {
      onBackPressed();
      isConsumed = true;
    }
    return isConsumed;
  }

  /**
   * tokenIdentifier and errorInfo may be null, but authType may not, since its toString is stored
   * as INTENT_AUTH_TYPE.
   */
  final void finishWithResult(int resultCode, String tokenIdentifier, AuthType authType, String errorInfo) {
    dismissProgressDialog();
    Intent intent = new Intent();
    intent.putExtra("INTENT_TOKEN_IDENTIFIER", tokenIdentifier);
    intent.putExtra("INTENT_AUTH_TYPE", authType.toString());
    intent.putExtra("INTENT_ERROR_INFO", errorInfo);
    setResult(resultCode, intent);
    finish();
  }

  private void dismissProgressDialog() {
    if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
      this.progressDialog.dismiss();
  }
}
