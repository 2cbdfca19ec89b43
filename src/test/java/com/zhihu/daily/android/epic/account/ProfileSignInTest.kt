/*
 * Signs a guest in from ProfileActivity and compares the shown name and avatar with the account
 * read straight from the server through Net. It then edits the name, feeds an avatar picker result
 * to ProfileFragment, and confirms that both changes reach the server and come back to the user
 * manager. Last, it signs out from SettingsActivity. A second test shows that the login button
 * does nothing while the consent check box is unchecked.
 */
package com.zhihu.daily.android.epic.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.ProfileActivity
import com.zhihu.daily.android.epic.activity.SettingsActivity
import com.zhihu.daily.android.epic.api.AccountApi
import com.zhihu.daily.android.epic.comment.ProfileFragment
import com.zhihu.daily.android.epic.widget.RoundCheckBox
import com.zhihu.android.api.net.Net
import com.zhihu.daily.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileSignInTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = startApiServer()
        // The guest the app signs in anonymously at start.
        runBlocking { userManager.anonymousLogin() }
        waitUntil { userManager.isGuest() }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Waits for the login layout, checks the consent box, taps the login button, then waits until
     * the user info view shows. The box must be checked before the tap, as
     * signInNeedsTheConsentCheckBox shows.
     */
    private fun signInOnProfile(): Activity {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.login_layout_root).isShown }
        activity.findViewById<RoundCheckBox>(R.id.login_check_box).isChecked = true
        activity.findViewById<View>(R.id.zhihu_login_button).performClick()
        waitUntil { activity.findViewById<View>(R.id.user_info_root).isShown }
        return activity
    }

    @Test
    fun guestSignsInEditsNameAndAvatarAndSignsOut() {
        val activity = signInOnProfile()
        // Reads the account directly from the server, so the assertions compare the screen against
        // stored data rather than against the app's own copy.
        val account = runBlocking { Net.createService(AccountApi::class.java).getAccount() }
        val nameView = activity.findViewById<EditText>(R.id.user_name_view)
        assertEquals(account.name, nameView.text.toString())
        assertEquals(account.avatarUrl, userManager.userLiveData.value!!.avatarUrl)
        assertNotNull(account.avatarUrl)

        // name: edit, save, and the server's answer is shown
        activity.findViewById<View>(R.id.user_name_edit).performClick()
        nameView.setText("New Name")
        activity.findViewById<View>(R.id.saveButton).performClick()
        // Two waits in order: first until the server holds the new name, then until both the user
        // manager and the text field show it.
        waitUntil { runBlocking { Net.createService(AccountApi::class.java).getAccount() }.name == "New Name" }
        waitUntil { userManager.userLiveData.value?.name == "New Name" && nameView.text.toString() == "New Name" }

        // avatar: the picker's result is uploaded and the new avatar comes back from the server
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        // Writes a real 8 by 8 PNG into the cache directory, so the picked uri points to a
        // readable image the upload can send.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val fragment = (activity as ProfileActivity).supportFragmentManager.fragments.first { it is ProfileFragment }
        // Calls onActivityResult directly with request code 101 and the "extra_result_selection"
        // list, as if the picker had returned this one uri.
        fragment.onActivityResult(101, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            "extra_result_selection", arrayListOf(Uri.fromFile(image))))
        // Waits until the server's avatar url differs from the original one, then reads that new
        // url and waits until the user manager holds the same value.
        waitUntil { runBlocking { Net.createService(AccountApi::class.java).getAccount() }.avatarUrl != account.avatarUrl }
        val uploaded = runBlocking { Net.createService(AccountApi::class.java).getAccount() }.avatarUrl
        waitUntil { userManager.userLiveData.value?.avatarUrl == uploaded }

        // sign out from the settings: a guest again
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.logout_button).performClick()
        // Logout asks for confirmation in a platform AlertDialog, and its positive button confirms
        // it.
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { userManager.isGuest() }
        // The app is a guest again, but with a different id, so this is a new anonymous user and
        // not the account that signed in.
        assertNotEquals(account.id, userManager.userLiveData.value!!.id)
    }

    @Test
    fun signInNeedsTheConsentCheckBox() {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.login_layout_root).isShown }
        activity.findViewById<View>(R.id.zhihu_login_button).performClick()
        // Idles the looper once so that any work from the click runs before the checks.
        waitUntil { true }
        assertTrue(userManager.isGuest())
        assertFalse(activity.findViewById<View>(R.id.user_info_root).isShown)
    }
}
