/*
 * Robolectric test of the OAuth web page. It registers a listener on WebAuthManager, opens
 * OauthWebActivity, and hands the page's WebViewClient a redirect URL whose fragment carries the
 * token.
 */
package com.zhihu.android.pages.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.zhihu.android.auth.AccessToken;
import com.zhihu.android.auth.AuthListener;
import com.zhihu.daily.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OauthWebActivityTest {
    @Test
    public void tokenInTheRedirectGoesToTheListener() {
        List<String> results = new ArrayList<>();
        WebAuthManager.setListener(new AuthListener() {
            @Override
            public void onSuccess(AccessToken accessToken) {
                results.add(accessToken.getAccessToken() + " " + accessToken.getExpiresIn());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                results.add("failure " + message);
            }

            @Override
            public void onError(Exception e) {
                results.add("error " + e);
            }
        });
        OauthWebActivity activity = Robolectric.buildActivity(OauthWebActivity.class).setup().get();
        // The WebView is the first child of web_container.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.web_container)).getChildAt(0);
        // The first page asks for the implicit flow, with response_type=token.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("response_type=token"));

        // Called directly, as the WebView would on navigation; access_token and expires_in in the
        // fragment become the AccessToken, giving "token-2 7200".
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://api.example/oauth/redirect#access_token=token-2&expires_in=7200");

        // true means the client handled the redirect, so the WebView does not load it.
        assertTrue(handled);
        assertEquals(List.of("token-2 7200"), results);
        assertTrue(activity.isFinishing());
    }
}
