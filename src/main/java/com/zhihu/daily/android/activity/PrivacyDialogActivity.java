/*
 * Shows a privacy prompt as a themed dialog and records the user's choice as a numeric privacy
 * state through ThemeHelper. The first view's decline either closes the dialog or swaps in a
 * cookie view as a second step, depending on the stored state. Both views' accept paths store
 * state 2 and may open login, while the cookie view's view-only path logs out any valid user and
 * stores state 1.
 */
package com.zhihu.daily.android.activity;

import android.os.Bundle;
import android.view.View;

import com.zhihu.daily.android.R;
import com.zhihu.daily.android.account.AccountManager;
import com.zhihu.daily.android.util.LoginNavigator;
import com.zhihu.daily.android.util.ThemeHelper;
import com.zhihu.daily.android.util.ThemeMode;
import com.zhihu.daily.android.model.User;
import com.zhihu.daily.android.widget.PrivacyCookieView;
import com.zhihu.daily.android.widget.PrivacyView;

public class PrivacyDialogActivity extends android.support.v7.app.f {

    private PrivacyView privacyView;
    private PrivacyCookieView cookieView;

    /**
     * Read once from the launching intent; when true, accepting opens the login screen after this
     * activity finishes.
     */
    private boolean proceedToLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(
                R.anim.dialog_fade_in,
                R.anim.dialog_fade_out);
        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout uses it.
        if (ThemeHelper.getThemeMode(this) ==
                ThemeMode.LIGHT) {
            setTheme(R.style.Daily_Transparent_Light);
        } else {
            setTheme(R.style.Daily_Transparent_Dark);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_dialog);

        // A missing extra leaves the flag at its default false.
        if (getIntent() != null && getIntent().hasExtra("EXTRA_PROCEED_TO_LOGIN")) {
            proceedToLogin = getIntent().getBooleanExtra("EXTRA_PROCEED_TO_LOGIN", false);
        }

        privacyView = (PrivacyView) findViewById(R.id.privacy_view);
        cookieView = (PrivacyCookieView) findViewById(R.id.cookie_view);

        privacyView.setCallback(new PrivacyView.PrivacyCallback() {
            @Override
            public void onOffBoard() {
                // State 1 is the value the view-only choice stores, so a user already in that
                // state just closes; any other state moves on to the cookie view.
                if (ThemeHelper.getPrivacyState(PrivacyDialogActivity.this) != 1) {
                    privacyView.setVisibility(View.GONE);
                    cookieView.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }

            @Override
            public void onOnBoard() {
                ThemeHelper.setPrivacyState(PrivacyDialogActivity.this, 2);
                finish();
                if (proceedToLogin) {
                    LoginNavigator.openLogin(PrivacyDialogActivity.this, null);
                }
            }
        });

        cookieView.setCallback(new PrivacyCookieView.CookieCallback() {
            @Override
            public void onViewOnly() {
                // Logout runs only for a valid signed-in user, then state 1 is stored whether or
                // not a logout happened.
                if (User.isValid(AccountManager.getUser(PrivacyDialogActivity.this))) {
                    AccountManager.getInstance(PrivacyDialogActivity.this).logout(PrivacyDialogActivity.this);
                }
                ThemeHelper.setPrivacyState(PrivacyDialogActivity.this, 1);
                finish();
            }

            @Override
            public void onOnBoard() {
                ThemeHelper.setPrivacyState(PrivacyDialogActivity.this, 2);
                finish();
                if (proceedToLogin) {
                    LoginNavigator.openLogin(PrivacyDialogActivity.this, null);
                }
            }

            @Override
            public void onOffBoard() {
                // finishAffinity closes this activity along with those beneath it in the task that
                // share its affinity.
                finishAffinity();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Setting the transition right after super.finish makes closing fade like opening.
        overridePendingTransition(
                R.anim.dialog_fade_in,
                R.anim.dialog_fade_out);
    }

    /**
     * With back disabled, only a callback choice can dismiss the dialog.
     */
    @Override
    public void onBackPressed() {
        // Ignore this. Just prevent user click back button.
    }
}
