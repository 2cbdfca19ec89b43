/*
 * Clicks each of the three buttons on PrivacyActivity and checks the stored privacy state and the
 * next activity started. Agree stores 2, opens MainActivity and initializes ZaConfig. View-only
 * stores 1 and opens MainActivity. Exit stores 0 and starts nothing. A stored 2 makes the screen
 * open home and finish with no click at all.
 */
package com.zhihu.daily.android.epic.account

import android.view.View
import com.zhihu.android.za.ZaConfig
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.MainActivity
import com.zhihu.daily.android.epic.activity.PrivacyActivity
import com.zhihu.daily.android.storage.PrivacyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyGateTest {

    /**
     * Builds a fresh activity for each call. Robolectric resets application state between tests,
     * so each test starts with no stored choice.
     */
    private fun choose(buttonId: Int): PrivacyActivity {
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        activity.findViewById<View>(buttonId).performClick()
        return activity
    }

    @Test
    fun agreeingStoresConsentStartsAnalyticsAndOpensHome() {
        val activity = choose(R.id.agreeButton)
        assertEquals(2, PrivacyPreferences.getPrivacyState(activity))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(ZaConfig.initialized)
    }

    @Test
    fun viewOnlyStoresStateOne() {
        val activity = choose(R.id.viewOnlyButton)
        assertEquals(1, PrivacyPreferences.getPrivacyState(activity))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun exitStoresNothing() {
        val activity = choose(R.id.exitButton)
        assertEquals(0, PrivacyPreferences.getPrivacyState(activity))
        // Exit leaves the state at 0 and starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun storedConsentGoesStraightToHome() {
        PrivacyPreferences.setPrivacyState(RuntimeEnvironment.getApplication(), 2)
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // With consent already stored, the screen forwards to home and finishes during setup.
        assertTrue(activity.isFinishing)
    }
}
