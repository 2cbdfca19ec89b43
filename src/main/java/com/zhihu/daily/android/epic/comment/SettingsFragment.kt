/*
 * Runs the settings screen: it binds clickable rows and toggle switches to a SettingsViewModel2
 * obtained through the hosting activity. onViewCreated looks up the views, installs the click and
 * switch listeners, injects and initializes the view model, and then observes its LiveData. Those
 * observers push stored values back into the switches and show or hide the logout row. Flipping a
 * switch calls the matching setter on the view model. onClick routes each registered row by view
 * id to a browser page, a settings screen, cache clearing, rating, or a logout confirmation
 * dialog.
 */
package com.zhihu.daily.android.epic.comment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zhihu.android.base.ThemeManager
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.android.picture.PictureCache
import com.zhihu.daily.android.R
import com.zhihu.daily.android.storage.AppInfo
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.navigation.openBrowser
import com.zhihu.daily.android.epic.navigation.openMarket
import com.zhihu.daily.android.epic.navigation.openSettingsAccountAndSecurity
import com.zhihu.daily.android.epic.navigation.openSettingsPrivacy
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.android.epic.utils.DelegatingToastPresenter
import com.zhihu.daily.android.epic.utils.EmailFeedbackSender
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.SettingsViewModel2
import com.zhihu.daily.android.epic.widget.SettingsItem
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The fragment itself is the click listener for every id passed to setClickListeners, and it uses
 * MainScope() as its CoroutineScope.
 */
class SettingsFragment : BaseEpicFragment(), View.OnClickListener, CoroutineScope by MainScope() {

    /**
     * Set at the end of onViewCreated. The switch listeners, the account branch of onClick and the
     * logout dialog all read it, so none of them may run before that assignment.
     */
    private lateinit var viewModel: SettingsViewModel2
    /**
     * These view references are filled in onViewCreated and setUpSwitches. Every later use goes
     * through ?., so a missing view is skipped instead of throwing.
     */
    private var logoutButton: View? = null
    private var largeFontSwitch: SettingsItem? = null
    private var saveModeSwitch: SettingsItem? = null
    private var pushSwitch: SettingsItem? = null
    /**
     * Disposed in onDestroy when it holds a value.
     */
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.epic_fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logoutButton = view.findViewById(R.id.logout_button)
        // This relies on the fragment's view already being set, which holds once onCreateView has
        // returned it. An id with no matching view gets no listener.
        setClickListeners(
                R.id.app_license_button,
                R.id.privacy_button,
                R.id.logout_button,
                R.id.clean_button,
                R.id.rate_good_button,
                R.id.rate_bad_button,
                R.id.app_privacy_button,
                R.id.account_and_security_button
        )
        // The listeners installed here read viewModel only when a switch changes, not at install
        // time.
        setUpSwitches(view)
        // activity!! throws if the fragment is not attached when the view is created.
        val viewModel = DailyViewModelProvider.forActivity(activity!!).get(SettingsViewModel2::class.java)
        // Injection and initPreferences both run before any observer is registered below.
        AppComponent.get().inject(viewModel)
        viewModel.initPreferences()
        // The push value drives the view held in pushSwitch, matching the listener that calls
        // setPushSwitch. A null from take() applies nothing. The post defers setChecked to a
        // later pass on the UI thread.
        viewModel.getPushSwitch().observe(this, Observer<OnceValue<Boolean>?> {
            it?.take()?.let { b ->
                pushSwitch?.post { pushSwitch?.setChecked(b) }
            }
        })
        // Uses the same one-shot pattern as the push switch: a non-null take() result is posted to
        // saveModeSwitch, whose listener calls setSaveModeSwitch.
        viewModel.getSaveModeSwitch().observe(this, Observer<OnceValue<Boolean>?> {
            it?.take()?.let { b ->
                saveModeSwitch?.post { saveModeSwitch?.setChecked(b) }
            }
        })
        // The large-font value drives largeFontSwitch, which calls setLargeFontSwitch when toggled.
        viewModel.getLargeFontSwitch().observe(this, Observer<OnceValue<Boolean>?> {
            it?.take()?.let { b ->
                largeFontSwitch?.post { largeFontSwitch?.setChecked(b) }
            }
        })
        // Any non-null value finishes the activity. The message is never taken or shown here.
        viewModel.getToastMessage().observe(this, Observer<OnceValue<String>?> {
            if (it != null) {
                finishActivity()
            }
        })
        // The logout row is shown only for a signed-in, non-guest user. For example, a null user
        // hides it, and a user with isGuest true also hides it.
        viewModel.getUser().observe(this, Observer<DailyUser?> {
            logoutButton?.setVisible(it != null && !it.isGuest)
        })
        // Only an exact true from take() triggers reloadSettings. A false, or a null from either
        // the wrapper or take(), does nothing.
        viewModel.getOfficeNetStatus().observe(this, Observer<OnceValue<Boolean>?> {
            if (it?.take() == true) {
                reloadSettings()
            }
        })
        // The listeners installed in setUpSwitches read this lateinit property when they
        // fire. Any callback delivered before this assignment would throw.
        this.viewModel = viewModel
    }

    override fun getPageCode(): Int? {
        return 5998
    }

    /**
     * Disposal happens before the base class teardown.
     */
    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun setUpSwitches(view: View) {
        val darkSwitch = view.findViewById<SettingsItem>(R.id.dark_switch)
        darkSwitch.listener = object : SettingsItem.SettingsItemListener {
            override fun onCheckedChange(checked: Boolean) {
                // The checked argument is ignored. Every change calls toggleDarkMode with the same
                // tag string.
                runWithActivity { toggleDarkMode("theme_changed_settings") }
            }

            override fun onItemClick() {

            }
        }
        // The initial state comes from ThemeManager.isDarkMode() and is posted so it is applied on
        // a later UI pass, after the listener is already in place.
        darkSwitch.post { darkSwitch.setChecked(ThemeManager.isDarkMode()) }
        largeFontSwitch = view.findViewById(R.id.large_switch)
        saveModeSwitch = view.findViewById(R.id.secondary_switch)
        pushSwitch = view.findViewById(R.id.push_switch)

        // requireView() returns the same view that was passed in, because the fragment's view is
        // set once onCreateView returns.
        val versionButton = requireView().findViewById<TextView>(R.id.versionButton)
        // The version name and the version code (converted to a string) fill the two arguments of
        // the epic_versions format.
        versionButton.text = App.get().getString(R.string.epic_versions, AppInfo.getVersionName(App.get()), AppInfo.getVersionCode(App.get()).toString())
        largeFontSwitch?.listener = object : SettingsItem.SettingsItemListener {
            override fun onCheckedChange(checked: Boolean) {
                viewModel.setLargeFontSwitch(checked)
            }

            override fun onItemClick() {

            }
        }
        saveModeSwitch?.listener = object : SettingsItem.SettingsItemListener {
            override fun onCheckedChange(checked: Boolean) {
                viewModel.setSaveModeSwitch(checked)
            }

            override fun onItemClick() {

            }
        }
        pushSwitch?.listener = object : SettingsItem.SettingsItemListener {
            override fun onCheckedChange(checked: Boolean) {
                viewModel.setPushSwitch(checked)
            }

            override fun onItemClick() {

            }
        }
    }

    private fun setClickListeners(vararg ids: Int) {
        // An id that is not found leaves that row without a click listener.
        ids.forEach { id ->
            view?.findViewById<View>(id)?.apply { setOnClickListener(this@SettingsFragment) }
        }
    }

    override fun onClick(v: View) {
        // Clicks from ids not matched here do nothing.
        when (v.id) {
            R.id.privacy_button -> runWithActivity { it.openBrowser("https://www.vendor.example/term/service-terms") }
            R.id.app_license_button -> runWithActivity { it.openBrowser("https://www.vendor.example/certificates") }
            R.id.app_privacy_button -> {
                context?.openSettingsPrivacy()
            }
            R.id.account_and_security_button -> {
                // needsLogin() is true for a guest: the sign-in sheet opens instead. The return
                // keeps it from also opening the settings screen below.
                if (viewModel.needsLogin()) {
                    runWithActivity { LoginBottomSheetFragment.show(this@SettingsFragment.fragmentManager) }
                    return
                }
                context?.openSettingsAccountAndSecurity()
            }
            // Only this click is tracked; the logout itself waits for the dialog.
            R.id.logout_button -> {
                // Only the click is recorded here; the dialog's OK button logs out, its cancel does not.
                AppComponent.get().feedActionListener.trackLogoutClick()
                showLogoutDialog()
            }
            R.id.clean_button -> {
                clearCache()
            }
            // The rating event is recorded before the market opens, so it is tracked even if no
            // activity is available to open it.
            R.id.rate_good_button -> {
                AppComponent.get().feedActionListener.rateGood()
                openMarket()
            }
            R.id.rate_bad_button -> {
                // A bad rating is recorded, then the feedback email is composed through the
                // activity.
                AppComponent.get().feedActionListener.rateBad()
                runWithActivity { EmailFeedbackSender.sendFeedbackEmail(it) }
            }
        }
    }

    private fun openMarket() {
        runWithActivity { it.openMarket() }
    }

    /**
     * Clearing and the confirmation toast run together inside the same runWithActivity block.
     */
    private fun clearCache() {
        runWithActivity {
            PictureCache.clear()
            DelegatingToastPresenter.showToast(R.string.cache_cleared)
        }
    }

    private fun showLogoutDialog() {
        runWithActivity {
            // viewModel.logout() is called only from the positive button, after the dialog is
            // dismissed. Cancel just dismisses it.
            AlertDialog.Builder(it).setMessage(R.string.dialog_message_logout).setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                dialog?.dismiss()
                viewModel.logout()
            }.setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                dialog?.dismiss()
            }.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getPageUrl(): String? {
        return "fakeurl://message"
    }

    private fun reloadSettings() {

    }
}
