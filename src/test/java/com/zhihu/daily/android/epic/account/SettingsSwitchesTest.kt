/*
 * Checks the large, secondary and push switches in SettingsActivity. Tapping either a switch or
 * its SettingsItem row flips it, and the flipped values survive destroying and rebuilding the
 * activity. switchStates reads the checked states in the order of switches, so the lists compare
 * position by position.
 */
package com.zhihu.daily.android.epic.account

import androidx.appcompat.widget.SwitchCompat
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.SettingsActivity
import com.zhihu.daily.android.epic.widget.SettingsItem
import com.zhihu.daily.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsSwitchesTest {
    private lateinit var server: ApiServer
    /**
     * The order of this list fixes the order of every list that switchStates returns.
     */
    private val switches = listOf(R.id.large_switch, R.id.secondary_switch, R.id.push_switch)

    @Before
    fun setUp() {
        server = startApiServer()
        runBlocking { userManager.anonymousLogin() }
    }

    @After
    fun tearDown() = server.stop()

    private fun switchStates(activity: SettingsActivity) = switches.map {
        activity.findViewById<SettingsItem>(it).findViewById<SwitchCompat>(R.id.switch_view).isChecked
    }

    @Test
    fun switchesKeepTheirValuesAcrossARestart() {
        val first = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        waitUntil { true }
        val before = switchStates(first.get())
        switches.forEach {
            first.get().findViewById<SettingsItem>(it).findViewById<SwitchCompat>(R.id.switch_view).performClick()
        }
        // Takes the first instance fully down, so the second instance has to read the stored
        // values rather than reuse live views.
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        waitUntil { true }
        // Expects every value inverted; for example, [false, true, false] before becomes [true,
        // false, true]. The test therefore does not rely on the default values.
        assertEquals(before.map { !it }, switchStates(second.get()))
    }

    @Test
    fun tappingARowTogglesItsSwitch() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil { true }
        val before = switchStates(activity)
        switches.forEach { activity.findViewById<SettingsItem>(it).performClick() }
        assertEquals(before.map { !it }, switchStates(activity))
    }
}
