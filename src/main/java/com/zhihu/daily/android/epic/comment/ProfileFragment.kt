/*
 * Drives the profile screen, showing either the signed-in user's avatar, name and entrances or,
 * for a null or guest user, the login buttons, and switching between them whenever
 * ProfileViewModel's user LiveData emits. User actions arrive in onClick and route to navigation,
 * theme toggling, login and name editing. The avatar path goes through a storage permission
 * request (code 100), then the Matisse picker (code 101), then onActivityResult, which passes the
 * first picked image to the view model. Name editing is a mode kept in isEditing and savedName:
 * enterEditMode stashes the name and hides other controls, and exitEditMode restores them and then
 * uploads, reverts or drops the edit. The lateinit view fields are assigned in onViewCreated, so
 * the methods that use them rely on running after it.
 */
package com.zhihu.daily.android.epic.comment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhihu.android.app.util.SoftInputUtils
import com.zhihu.android.auth.AccessToken
import com.zhihu.android.auth.AppConfig
import com.zhihu.android.auth.AuthListener
import com.zhihu.android.base.widget.ZHImageView
import com.zhihu.android.base.widget.ZHTextView
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.android.picture.util.Logger
import com.zhihu.android.social.SocialShareDispatcher
import com.zhihu.android.social.callback.SocialLoginCallback
import com.zhihu.android.social.model.SocialToken
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.extensions.decorateRightSpan
import com.zhihu.daily.android.epic.navigation.openFavorites
import com.zhihu.daily.android.epic.navigation.openNotifications
import com.zhihu.daily.android.epic.navigation.openSettings
import com.zhihu.daily.android.epic.matisse.DailyMatisseConfig
import com.zhihu.daily.android.epic.utils.DelegatingToastPresenter
import com.zhihu.daily.android.epic.utils.DialogUtils
import com.zhihu.daily.android.epic.utils.TextLengthLimitWatcher
import com.zhihu.daily.android.epic.utils.distinctUntilChanged
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.ProfileViewModel
import com.zhihu.daily.android.epic.widget.AvatarMaskView
import com.zhihu.daily.android.epic.widget.EpicTitleBar
import com.zhihu.daily.android.epic.widget.ProfileButton
import com.zhihu.daily.android.epic.widget.RoundCheckBox
import com.zhihu.daily.android.epic.widget.SettingsItem
import com.zhihu.daily.android.epic.widget.ZDDraweeView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/**
 * Serves as the click listener for the buttons wired in onViewCreated and as the title bar
 * listener, so onClick and onBackClick are where user actions arrive.
 */
class ProfileFragment : BaseEpicFragment(), View.OnClickListener, EpicTitleBar.TitleBarListener {

    /**
     * Obtained through DailyViewModelProvider.forFragment; it supplies the user, notification
     * count and upload status, and receives name, avatar and login requests from this fragment.
     */
    private lateinit var viewModel: ProfileViewModel

    private lateinit var userInfoRoot: View
    private lateinit var loginRoot: View
    private lateinit var avatarView: ZDDraweeView
    private lateinit var nameEditView: EditText
    private lateinit var avatarProgressBar: View
    private lateinit var themeButton: ProfileButton
    private lateinit var settingsButton: View
    private lateinit var userEntranceGroup: ViewGroup
    private lateinit var titleBar: EpicTitleBar
    private lateinit var editButton: View
    private lateinit var loginCheckBox: RoundCheckBox

    /**
     * Name captured on entering edit mode; exitEditMode compares the edited text against it to
     * detect a change, and writes it back on cancel or on empty input. Null until the first edit.
     */
    private var savedName: String? = null

    /**
     * True between enterEditMode and exitEditMode; the user observer, the save button and back
     * handling all branch on it.
     */
    private var isEditing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.epic_fragment_profile, container, false)
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.login_right).decorateRightSpan(context!!)
        view.findViewById<View>(R.id.theme_button).setOnClickListener(this)
        view.findViewById<View>(R.id.zhihu_login_button).setOnClickListener(this)
        view.findViewById<View>(R.id.wechat_login_button).setOnClickListener(this)
        view.findViewById<View>(R.id.weibo_login_button).setOnClickListener(this)
        editButton = view.findViewById(R.id.user_name_edit)
        (editButton.parent as View).apply {
            post {
                val area = Rect().apply {
                    editButton.getHitRect(this)
                    val padding =
                        -App.instance.resources.getDimensionPixelSize(R.dimen.epic_name_edit_touch_padding)
                    // Rect.inset with a negative value grows the rect on every side, e.g. a 12px
                    // padding dimension turns a 40x40 hit rect into 64x64.
                    inset(padding, padding)
                }
                touchDelegate = TouchDelegate(area, editButton)
            }
        }
        settingsButton = view.findViewById<View>(R.id.setting_button).apply { setOnClickListener(this@ProfileFragment) }
        userEntranceGroup = view.findViewById(R.id.user_entrance_root)
        titleBar = view.findViewById<EpicTitleBar>(R.id.title_bar).apply { listener = this@ProfileFragment }
        avatarProgressBar = view.findViewById(R.id.uploading_progress_bar)
        userInfoRoot = view.findViewById(R.id.user_info_root)
        loginRoot = view.findViewById(R.id.login_layout_root)
        avatarView = view.findViewById(R.id.avatar_view)
        themeButton = view.findViewById(R.id.theme_button)
        loginCheckBox = view.findViewById(R.id.login_check_box)
        nameEditView = view.findViewById<EditText>(R.id.user_name_view).apply {
            // The watcher calls back with the text and the limit of 20; the callback warns, keeps
            // only the first limit chars and puts the cursor at the end, e.g. pasting 23 chars
            // leaves 20 with the cursor at position 20.
            addTextChangedListener(
                TextLengthLimitWatcher(20) { s, limit ->
                    DelegatingToastPresenter.showToast(R.string.epic_toast_name_exceed)
                    val subSequence = s.subSequence(0, limit)
                    setText(subSequence)
                    setSelection(subSequence.length)
                }
            )
        }
        view.findViewById<ZHTextView>(R.id.saveButton).apply {
            setOnClickListener(this@ProfileFragment)
            view.findViewById<View>(R.id.divider).setVisible(false)
        }
        view.findViewById<SettingsItem>(R.id.favoriteEntrance).setOnClickListener(this)
        view.findViewById<SettingsItem>(R.id.messageEntrance).setOnClickListener(this)
        view.findViewById<View>(R.id.user_name_edit).setOnClickListener(this)
        avatarView.setOnClickListener(this)

        val viewModelProvider = DailyViewModelProvider.forFragment(this)
        viewModel = viewModelProvider.get(ProfileViewModel::class.java).apply {
            // distinctUntilChanged skips repeated equal users. While editing, the edit button,
            // avatar click and camera overlay are left alone so edit mode stays as set by
            // enterEditMode.
            user.distinctUntilChanged().observe(this@ProfileFragment, Observer {
                if (Logger.isDebugEnabled()) {
                    Logger.d("ProfileFragment", "user: $it, guest: ${it?.isGuest}")
                }
                // A null user and a guest user are treated alike: both hide the user info and show
                // the login layout.
                if (it != null && !it.isGuest) {
                    userInfoRoot.setVisible(true)
                    loginRoot.setVisible(false)
                    // Avatar and name are set on every distinct emission regardless of isEditing.
                    avatarView.loadUrl(it.avatarUrl)
                    nameEditView.setText(it.name)
                    // profileWritable gates the edit button, the avatar click, the mask and the
                    // camera icon together; e.g. false hides the three views and clears the avatar
                    // listener.
                    if (!isEditing) {
                        editButton.setVisible(it.profileWritable)
                        avatarView.setOnClickListener(if (it.profileWritable) this@ProfileFragment else null)
                        requireView().findViewById<AvatarMaskView>(R.id.avatarMaskView).setVisible(it.profileWritable)
                        requireView().findViewById<ZHImageView>(R.id.cameraIcon).setVisible(it.profileWritable)
                    }
                } else {
                    userInfoRoot.setVisible(false)
                    loginRoot.setVisible(true)
                }
                // Tracking reads the visibility just set, so each emission fires either the two
                // user-info show events or the single login show event.
                if (userInfoRoot.visibility == View.VISIBLE) {
                    AppComponent.instance.feedActionListener.trackUserInfoShow()
                    AppComponent.instance.feedActionListener.trackUserEntranceShow()
                } else {
                    AppComponent.instance.feedActionListener.trackLoginShow()
                }
            })

            // A null count is shown as 0.
            notificationCount.observe(this@ProfileFragment, Observer {
                requireView().findViewById<SettingsItem>(R.id.messageEntrance)
                    .setMessageCount(it?.getTotalCount() ?: 0)
            })

            observeUploadStatus().observe(this@ProfileFragment, Observer {
                // take() may yield null, in which case the progress bar keeps its current state;
                // otherwise the value decides its visibility.
                it?.take()?.let { hasData -> avatarProgressBar.setVisible(hasData) }
            })
        }

        // Sets the theme button's label and icon from the host activity's current mode before any
        // click.
        updateThemeButton()

        // Theme changes made from the settings screen arrive on this bus key; a payload of 1 turns
        // dark mode on, any other value turns it off, and the button then follows.
        LiveEventBus.get(SETTING_THEME_CHANGE_KEY, Int::class.java).observe(this, Observer {
            runWithActivity { activity ->
                activity.setDarkMode(it == 1)
                updateThemeButton()
            }
        })

        AppComponent.instance.feedActionListener.trackPageShow()
        AppComponent.instance.feedActionListener.trackButtonShow("theme")
        AppComponent.instance.feedActionListener.trackButtonShow("settings")
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Request code 100 is matched in onRequestPermissionsResult, which opens the picker
            // once storage access is granted.
            R.id.avatar_view -> requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 100)
            R.id.setting_button -> {
                AppComponent.instance.feedActionListener.trackButtonClick("settings")
                runWithActivity {
                    it.openSettings()
                }
            }
            // Save does nothing outside edit mode; inside it, it commits the edit with cancelled
            // set to false.
            R.id.saveButton -> if (isEditing) {
                exitEditMode(false)
            }
            R.id.user_name_edit -> {
                AppComponent.instance.feedActionListener.trackEditNameClick()
                enterEditMode()
            }
            R.id.favoriteEntrance -> {
                AppComponent.instance.feedActionListener.trackFavoriteClick()
                runWithActivity {
                    it.openFavorites()
                }
            }
            R.id.messageEntrance -> {
                AppComponent.instance.feedActionListener.trackMessageClick()
                runWithActivity {
                    it.openNotifications()
                }
            }
            R.id.theme_button -> {
                AppComponent.instance.feedActionListener.trackButtonClick("theme")
                // This screen's own key is passed to toggleDarkMode, and the button is refreshed
                // right after to match the new mode.
                toggleDarkMode(THEME_CHANGE_KEY)
                updateThemeButton()
            }
            // Login starts only once the agreement checkbox is checked; otherwise the privacy tips
            // dialog is shown and no login click is tracked.
            R.id.zhihu_login_button -> runWithActivity {
                if (isLoginAgreed()) {
                    AppComponent.instance.feedActionListener.trackLoginClick("zhihu")
                    loginWithZhihu()
                } else {
                    DialogUtils.showPrivacyTips(activity)
                }
            }

            R.id.weibo_login_button -> runWithActivity {
                if (isLoginAgreed()) {
                    AppComponent.instance.feedActionListener.trackLoginClick("weibo")
                    loginWithSocial()
                } else {
                    DialogUtils.showPrivacyTips(activity)
                }
            }
        }
    }

    /**
     * Returns false if called before onViewCreated has assigned the checkbox, instead of throwing
     * on an uninitialized lateinit.
     */
    private fun isLoginAgreed(): Boolean {
        return if (this::loginCheckBox.isInitialized)
            loginCheckBox.isChecked
        else
            false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 matches forResult(101) in pickAvatar. A null intent is ignored, and only the first
        // picked image is uploaded.
        if (requestCode == 101 && data != null) {
            Matisse.obtainResult(data)?.firstOrNull()?.let(::uploadAvatar)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on each resume, so information is requested again whenever the screen comes back
        // to the foreground.
        viewModel.fetchInformation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            runWithActivity {
                // The grant is re-read from the context rather than from grantResults; granted
                // opens the picker, anything else shows a denial toast.
                if (ContextCompat.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    pickAvatar()
                } else {
                    DelegatingToastPresenter.showToast(R.string.storage_permission_denied)
                }
            }
        }
    }

    /**
     * Back while editing cancels the edit, restoring savedName, instead of leaving the screen.
     */
    override fun onBackClick() {
        AppComponent.instance.feedActionListener.trackBackClick()
        if (isEditing) {
            exitEditMode(true)
        } else {
            finishActivity()
        }
    }

    /**
     * Switches into name editing. The current text is stashed first so exitEditMode can tell
     * whether it changed and can restore it.
     */
    private fun enterEditMode() {
        isEditing = true
        savedName = nameEditView.text.toString()

        requireView().findViewById<ZHTextView>(R.id.saveButton).setVisible(true)
        nameEditView.isEnabled = true
        userEntranceGroup.setVisible(false)
        settingsButton.setVisible(false)
        themeButton.setVisible(false)

        // Move to end
        nameEditView.setSelection(nameEditView.text.length)

        // Avatar picking is off while editing; exitEditMode sets this fragment as the listener
        // again.
        avatarView.setOnClickListener(null)

        requireView().findViewById<AvatarMaskView>(R.id.avatarMaskView).setVisible(false)
        requireView().findViewById<ZHImageView>(R.id.cameraIcon).setVisible(false)
        editButton.setVisible(false)

        // The IME Done key commits the edit; returning true consumes that action, and other
        // actions fall through to default handling.
        nameEditView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                exitEditMode(false)
                true
            } else {
                false
            }
        }

        // The keyboard listener is registered inside the callback run after the 500 ms delayed
        // show; once the keyboard is reported hidden, the edit is committed just as with Done.
        SoftInputUtils.showSoftInputDelayed(nameEditView, Runnable {
            SoftInputUtils.observeKeyboardState(nameEditView, object : SoftInputUtils.OnKeyboardStateListener {
                override fun onStateChanged(isShown: Boolean) {
                    if (!isShown) {
                        exitEditMode(false)
                    }
                }
            })
        }, 500)
    }

    /**
     * Leaves edit mode and restores the controls hidden by enterEditMode, then settles the name:
     * cancelled restores savedName, not cancelled with a changed non-empty name uploads it, and an
     * unchanged name does nothing.
     */
    private fun exitEditMode(cancelled: Boolean) {
        isEditing = false

        requireView().findViewById<ZHTextView>(R.id.saveButton).setVisible(false)
        nameEditView.isEnabled = false

        userEntranceGroup.setVisible(true)
        settingsButton.setVisible(true)
        themeButton.setVisible(true)
        editButton.setVisible(true)
        titleBar.visibility = View.VISIBLE

        nameEditView.viewTreeObserver.removeOnGlobalLayoutListener(null)
        nameEditView.setOnEditorActionListener(null)

        avatarView.setOnClickListener(this@ProfileFragment)

        requireView().findViewById<AvatarMaskView>(R.id.avatarMaskView).setVisible(true)
        requireView().findViewById<ZHImageView>(R.id.cameraIcon).setVisible(true)

        val currentName = nameEditView.text.toString()
        // Example: with savedName "Ann", text "Bob" and not cancelled uploads "Bob"; text "" shows
        // a toast and puts "Ann" back; cancelled puts "Ann" back whatever was typed.
        if (currentName != savedName && !cancelled) {
            if (currentName.isEmpty()) {
                DelegatingToastPresenter.showToast(R.string.epic_toast_empty_name)
                nameEditView.setText(savedName)
                // Returning here skips uploadName, so an empty name is never sent; the controls
                // were already restored above.
                return
            }
            if (Logger.isDebugEnabled()) {
                Logger.d("ProfileFragment", "on exit edit name: $currentName")
            }
            viewModel.uploadName(currentName)
        } else if (cancelled) {
            nameEditView.setText(savedName)
        }
    }

    private fun pickAvatar() {
        // Opens the picker limited to JPEG, WEBP and PNG; the chosen items come back in
        // onActivityResult under request code 101.
        Matisse.from(this)
            .choose(setOf(MimeType.JPEG, MimeType.WEBP, MimeType.PNG))
            .imageEngine(DailyMatisseConfig())
            .forResult(101)
    }

    private fun uploadAvatar(uri: Uri) {
        viewModel.uploadAvatar(uri)
    }

    /**
     * The button names and shows the icon of the mode a click switches to: in dark mode it offers
     * light mode, and in light mode it offers dark mode. The name text color is read again from
     * the activity context on each call.
     */
    private fun updateThemeButton() {
        runWithActivity {
            val isDarkMode = it.isDarkMode
            themeButton.setContent(
                if (isDarkMode) R.string.epic_light_mode else R.string.epic_dark_mode,
                if (isDarkMode) R.drawable.ic_zhdaily_mine_ic_brightmode else R.drawable.ic_zhdaily_mine_ic_darkmode,
            )
            nameEditView.setTextColor(ContextCompat.getColor(it, R.color.GBK02A))
        }
    }

    private fun loginWithZhihu() {
        runWithActivity {
            // Uses app-based authorization when canAuthorizeWithApp allows it, otherwise
            // AppConfig.authorize; both report to loginCallback.
            if (AppConfig.getInstance().canAuthorizeWithApp(it)) {
                AppConfig.getInstance().authorizeWithApp(it, loginCallback)
            } else {
                AppConfig.getInstance().authorize(it, loginCallback)
            }
        }
    }

    private fun loginWithSocial() {
        runWithActivity {
            // The dispatcher is initialized with the current activity before each authorize call.
            SocialShareDispatcher.getInstance().init(it)
            SocialShareDispatcher.getInstance().authorize(it, object : SocialLoginCallback {
                // Cancelling social login leaves the screen unchanged, with no toast.
                override fun onCancel() {
                    // no op
                }

                override fun onSuccess(data: SocialToken?) {
                    // A null token is ignored; a non-null one is handed to the view model to
                    // complete login.
                    data?.let(viewModel::loginWithSocialToken)
                }

                override fun onError(e: Exception?) {
                    runWithActivity {
                        DelegatingToastPresenter.showToast(it.getString(R.string.login_failed))
                    }
                }
            })
        }
    }

    /**
     * Listener for the Zhihu login path: success passes the access token to the view model, while
     * both onFailure and onError show the same login-failed toast.
     */
    private val loginCallback = object : AuthListener {
        override fun onSuccess(authData: AccessToken) {
            viewModel.loginWithAccessToken(authData)
        }

        override fun onFailure(errorCode: Int, message: String) {
            runWithActivity {
                DelegatingToastPresenter.showToast(it.getString(R.string.login_failed))
            }
        }

        override fun onError(e: java.lang.Exception) {
            runWithActivity {
                DelegatingToastPresenter.showToast(it.getString(R.string.login_failed))
            }
        }
    }

    companion object {
        /**
         * Passed to toggleDarkMode when the theme is switched from this screen.
         */
        const val THEME_CHANGE_KEY = "theme_changed_profile"

        /**
         * Bus key for theme changes coming from settings, observed in onViewCreated with an Int
         * payload where 1 means dark mode.
         */
        const val SETTING_THEME_CHANGE_KEY = "theme_changed_settings"
    }
}
