/*
 * Starts each test with consent stored as 2 and a guest signed in. It checks that revoking consent
 * and unregistering both end at PrivacyActivity, with the privacy state reset to 0 and nobody
 * logged in. After a revoke, recreating the screen must not open the consent screen again, and
 * asking a guest for a personal data download must bring up the sign-in sheet.
 * assertAtConsentScreen holds the shared end checks. revoke performs the button-then-dialog
 * confirmation.
 */
package com.zhihu.daily.android.epic.account

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.AccountUnregisterActivity
import com.zhihu.daily.android.epic.activity.PrivacyActivity
import com.zhihu.daily.android.epic.activity.SettingsPrivacyActivity
import com.zhihu.daily.android.epic.activity.SettingsRevertAuthActivity
import com.zhihu.daily.android.storage.PrivacyPreferences
import com.zhihu.daily.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentEndTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = startApiServer()
        // Stores agreed consent first, so the reset to 0 that assertAtConsentScreen checks is a
        // real change.
        PrivacyPreferences.setPrivacyState(RuntimeEnvironment.getApplication(), 2)
        runBlocking { userManager.anonymousLogin() }
        waitUntil { userManager.isGuest() }
    }

    @After
    fun tearDown() = server.stop()

    private fun assertAtConsentScreen(activity: FragmentActivity) {
        // nextStartedActivity takes the intent off the shadow's queue, so after this check the
        // queue no longer holds the consent screen's start.
        assertEquals(PrivacyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(0, PrivacyPreferences.getPrivacyState(activity))
        assertFalse(userManager.isLoggedIn())
    }

    @Test
    fun revokingConsentEndsAtTheConsentScreen() {
        val activity = Robolectric.buildActivity(SettingsRevertAuthActivity::class.java).setup().get()
        revoke(activity)
        assertAtConsentScreen(activity)
    }

    @Test
    fun aRevokeIsNotReplayedWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(SettingsRevertAuthActivity::class.java).setup()
        revoke(controller.get())
        assertAtConsentScreen(controller.get())
        // The user turns the device: the consent screen is not opened a second time.
        controller.recreate()
        // With a condition that is already true, waitUntil idles the main looper once and returns,
        // which flushes pending main-thread work.
        waitUntil { true }
        // Null means the recreated activity started nothing new. The first start is gone from the
        // queue because assertAtConsentScreen consumed it.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    private fun revoke(activity: FragmentActivity) {
        activity.findViewById<View>(R.id.revert_auth_button).performClick()
        waitUntil { true }
        // The confirmation dialog lives in the first fragment's child fragment manager under the
        // tag "daily_dialog". The !! fails the test if it is not there.
        val dialog = activity.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("daily_dialog")!!
        dialog.requireView().findViewById<View>(R.id.dialogSureBtn).performClick()
        // peekNextStartedActivity leaves the intent queued so that assertAtConsentScreen can still
        // take and check it.
        waitUntil { !userManager.isLoggedIn() && shadowOf(activity).peekNextStartedActivity() != null }
    }

    @Test
    fun unregisteringEndsAtTheConsentScreen() {
        val activity = Robolectric.buildActivity(AccountUnregisterActivity::class.java).setup().get()
        val confirm = activity.findViewById<View>(R.id.btn_confirm)
        // The box is checked before confirm is clicked, so the click goes ahead with the
        // unregister.
        activity.findViewById<CheckBox>(R.id.check_box).isChecked = true
        confirm.performClick()
        // The sign-out reaches the user manager once the database reports the removed user.
        waitUntil { !userManager.isLoggedIn() && shadowOf(activity).peekNextStartedActivity() != null }
        assertAtConsentScreen(activity)
    }

    @Test
    fun personalDataDownloadAsksAGuestToSignIn() {
        val activity = Robolectric.buildActivity(SettingsPrivacyActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.person_info_download).performClick()
        waitUntil { true }
        // For a guest the download is not started; the sign-in sheet is shown instead.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment"))
    }
}
