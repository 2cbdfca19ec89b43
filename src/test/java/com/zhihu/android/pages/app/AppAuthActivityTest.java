/*
 * Robolectric tests of AppAuthActivity receiving a result from another app. Each test registers a
 * listener that records one line per callback, then launches the activity with the result extras.
 * It checks both the recorded line and that the activity finishes.
 */
package com.zhihu.android.pages.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zhihu.android.auth.AccessToken;
import com.zhihu.android.auth.AuthListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppAuthActivityTest {
    private final List<String> results = new ArrayList<>();
    /**
     * Each callback appends a line, so the expected list also shows that exactly one callback ran.
     */
    private final AuthListener listener = new AuthListener() {
        @Override
        public void onSuccess(AccessToken accessToken) {
            results.add("token " + accessToken.getAccessToken() + " " + accessToken.getExpiresIn());
        }

        @Override
        public void onFailure(int errorCode, String message) {
            results.add("failure " + message);
        }

        @Override
        public void onError(Exception e) {
            results.add("error " + e.getClass().getSimpleName());
        }
    };

    /** The maker's app starts the screen again with its result. */
    private AppAuthActivity returnFromApp(int resultCode, String key, String value) {
        // Set before the activity is built, since the result is delivered during setup.
        AuthManager.setAuthListener(listener);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppAuthActivity.class)
                .putExtra("pp_request_code_key", 11000)
                .putExtra("pp_result_code_key", resultCode)
                .putExtra(key, value)
                .putExtra("AUTH_APP_EXPIRES_IN", "3600");
        // setup drives create, start and resume, so the result is handled before this returns.
        return Robolectric.buildActivity(AppAuthActivity.class, intent).setup().get();
    }

    @Test
    public void tokenFromTheAppGoesToTheListener() {
        // Result code 11002 with an access token gives onSuccess, with the expiry taken from
        // AUTH_APP_EXPIRES_IN.
        AppAuthActivity activity = returnFromApp(11002, "AUTH_APP_ACCESS_TOKEN", "token-1");
        assertEquals(List.of("token token-1 3600"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorFromTheAppGoesToTheListener() {
        // Result code 11004 gives onFailure with the error text.
        AppAuthActivity activity = returnFromApp(11004, "pp_result_error_key", "denied");
        assertEquals(List.of("failure denied"), results);
        assertTrue(activity.isFinishing());
    }
}
