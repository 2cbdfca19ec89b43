/*
 * Drives the phone-binding screen against the local API server, with a guest signed in before each
 * test. sendCode types a number, taps retrieve, and pulls the six-digit code out of what the
 * server prints to standard output, because that output is the only place the test can get the
 * code from. The first test checks the zone picker, then refuses a wrong code and accepts the
 * right one. The second test steps the looper's clock through the sixty-second resend countdown.
 */
package com.zhihu.daily.android.epic.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.BindPhoneActivity
import com.zhihu.daily.android.epic.activity.ZoneCodeActivity
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.android.epic.widget.PasscodeInputLayout
import com.zhihu.daily.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = startApiServer()
        // anonymousLogin suspends, so it runs under runBlocking. waitUntil then idles the main
        // looper until the user manager reports a login, because the user state may arrive after
        // the call returns.
        runBlocking { userManager.anonymousLogin() }
        waitUntil { userManager.isLoggedIn() }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the code the server logged for this number. The wait sits inside captureOutput so
     * that lines printed while the request runs are kept. The regex needs the full +86 number and
     * exactly six digits, and the !! fails the test if no such line was printed.
     */
    private fun sendCode(activity: BindPhoneActivity): String {
        val output = captureOutput {
            activity.findViewById<EditText>(R.id.phone_number_edit_text).setText("13800000000")
            activity.findViewById<View>(R.id.retrieve_code_button).performClick()
            waitUntil { activity.findViewById<View>(R.id.input_code_layout).isShown }
        }
        return Regex("""SMS code for \+8613800000000 \(user \d+\): (\d{6})""").find(output())!!.groupValues[1]
    }

    @Test
    fun wrongCodeIsRefusedAndTheRightOneBinds() {
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.zone_text_view).performClick()
        // nextStartedActivity is the intent the zone tap launched, so building ZoneCodeActivity
        // from it opens the picker exactly as the app asked for it.
        val zones = Robolectric.buildActivity(ZoneCodeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = zones.findViewById<RecyclerView>(R.id.id_recycler_view)
        // Rows are laid out only after the looper runs, so this waits for at least one child
        // before reading the first row.
        waitUntil { list.childCount > 0 }
        assertEquals("+86 China", (list.getChildAt(0) as TextView).text.toString())
        val code = sendCode(activity)
        val passcode = activity.findViewById<PasscodeInputLayout>(R.id.passcode_input_layout)

        // Chooses a code that cannot match the real one: if the real code is 000000 it sends
        // 111111, otherwise it sends 000000.
        passcode.setPasscode(if (code == "000000") "111111" else "000000")
        val error = activity.findViewById<TextView>(R.id.error_message_text_view)
        waitUntil { error.isShown }
        assertEquals(activity.getString(R.string.epic_verify_code_error), error.text.toString())
        assertFalse(userManager.userLiveData.value!!.containsService(DailyUser.SERVICE_BOUND_PHONE))

        passcode.setPasscode(code)
        // The activity finishes after a successful bind, so the service is checked only once it is
        // finishing.
        waitUntil { activity.isFinishing }
        assertTrue(userManager.userLiveData.value!!.containsService(DailyUser.SERVICE_BOUND_PHONE))
    }

    @Test
    fun resendIsOfferedOnlyAfterTheSixtySecondCountdown() {
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        sendCode(activity)
        val hint = activity.findViewById<TextView>(R.id.verify_hint)
        val phone = "+8613800000000"
        assertEquals(activity.getString(R.string.epic_verify_code_hint, phone, 60), hint.text.toString())

        // idleFor moves the paused main looper's clock forward and runs the countdown ticks posted
        // in that span: 60 minus 59 leaves 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(activity.getString(R.string.epic_verify_code_hint, phone, 1), hint.text.toString())

        // One more second brings the count to zero, and the hint switches to the resend text,
        // which carries no number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(activity.getString(R.string.epic_verify_code_hint_send, phone), hint.text.toString())
    }
}
