/*
 * Presents a bottom-sheet login dialog offering Zhihu and Weibo sign-in, gated by a consent
 * checkbox. The companion show creates a fresh sheet, onViewCreated gets the LoginViewModel and
 * wires the buttons to onClick, and onClick either starts a login or, when the box is unchecked,
 * shows the privacy tips. Zhihu logins report to authCallback and social logins to an inline
 * SocialLoginCallback. A success hands its token to the view model. Success, failure and error all
 * end with dismissAllowingStateLoss, while a social cancel leaves the sheet open.
 */
package com.zhihu.daily.android.epic.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zhihu.android.auth.AccessToken
import com.zhihu.android.auth.AppConfig
import com.zhihu.android.auth.AuthListener
import com.zhihu.android.social.SocialShareDispatcher
import com.zhihu.android.social.callback.SocialLoginCallback
import com.zhihu.android.social.model.SocialToken
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.extensions.decorateRightSpan
import com.zhihu.daily.android.epic.utils.DelegatingToastPresenter
import com.zhihu.daily.android.epic.utils.DialogUtils
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.LoginViewModel
import com.zhihu.daily.android.epic.widget.RoundCheckBox

class LoginBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onViewCreated; the login callbacks use it, which holds because logins only start
     * from button clicks wired there.
     */
    private lateinit var viewModel: LoginViewModel
    /**
     * Hands the host activity to the lambdas given to runOnActivity, where it appears as it in
     * loginWithZhihu and loginWithSocial.
     */
    private val activityRunner = FragmentActivityRunner(this)
    /**
     * Set in onViewCreated; isLoginChecked guards against reading it before then.
     */
    private lateinit var loginCheckBox: RoundCheckBox
    /**
     * Shared by both Zhihu authorization paths in loginWithZhihu.
     */
    private val authCallback = object : AuthListener {
        override fun onSuccess(authData: AccessToken) {
            // The token goes to the view model first, then the sheet closes;
            // dismissAllowingStateLoss does not throw if the state was already saved.
            viewModel.loginWithAccessToken(authData)
            dismissAllowingStateLoss()
        }

        override fun onFailure(code: Int, message: String) {
            // The failure toast reads a string resource through getString, which needs the
            // fragment attached; here it runs inside runOnActivity, as does the dismissal.
            activityRunner.runOnActivity {
                DelegatingToastPresenter.showToast(getString(R.string.login_failed))
                dismissAllowingStateLoss()
            }
        }

        override fun onError(e: Exception) {
            activityRunner.runOnActivity {
                DelegatingToastPresenter.showToast(getString(R.string.login_failed))
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * A null manager shows nothing; otherwise each call adds a new sheet under the same tag,
         * with no check for one already showing.
         */
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager?.apply {
                LoginBottomSheetFragment().show(fragmentManager, "LoginBottomSheetFragment")
            }
        }
    }

    /**
     * The sheet's dialog uses the DailyBottomSheet style.
     */
    override fun getTheme(): Int {
        return R.style.DailyBottomSheet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.epic_fragment_bottom_sheet_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = DailyViewModelProvider.forFragment(this).get(LoginViewModel::class.java)

        // context!! throws if the fragment has no context at this point.
        view.findViewById<TextView>(R.id.login_right).decorateRightSpan(context!!)

        // 设置知乎登录
        view.findViewById<View>(R.id.zhihu_login_button).setOnClickListener(this)

        // 设置微信登录
        view.findViewById<View>(R.id.wechat_login_button).setOnClickListener(this)

        // 设置微博登录
        view.findViewById<View>(R.id.weibo_login_button).setOnClickListener(this)

        loginCheckBox = view.findViewById(R.id.login_check_box)
    }

    /**
     * Zhihu and Weibo clicks both require the consent box; when it is unchecked the privacy tips
     * dialog is shown instead of logging in.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.zhihu_login_button -> {
                if (isLoginChecked()) {
                    loginWithZhihu()
                } else {
                    DialogUtils.showPrivacyTips(activity)
                }
            }
            R.id.wechat_login_button -> {
            }
            R.id.weibo_login_button -> {
                if (isLoginChecked()) {
                    loginWithSocial()
                } else {
                    DialogUtils.showPrivacyTips(activity)
                }
            }
            else -> {
            }
        }
    }

    private fun loginWithZhihu() {
        activityRunner.runOnActivity {
            // Authorizes through the installed app when AppConfig reports it can, and otherwise
            // falls back to AppConfig.authorize; both report to authCallback.
            if (AppConfig.getInstance().canAuthorizeWithApp(it)) {
                AppConfig.getInstance().authorizeWithApp(it, authCallback)
            } else {
                AppConfig.getInstance().authorize(it, authCallback)
            }
        }
    }

    private fun loginWithSocial() {
        activityRunner.runOnActivity {
            // init is called on the activity before every login request.
            SocialShareDispatcher.getInstance().init(it)
            SocialShareDispatcher.getInstance().authorize(it, object : SocialLoginCallback {
                // A cancel does nothing, so the sheet stays open for another attempt.
                override fun onCancel() {
                }

                override fun onError(e: Exception?) {
                    activityRunner.runOnActivity {
                        DelegatingToastPresenter.showToast(getString(R.string.login_failed))
                        dismissAllowingStateLoss()
                    }
                }

                override fun onSuccess(token: SocialToken?) {
                    // A null token skips the login call, but the sheet is still dismissed.
                    token?.let {
                        viewModel.loginWithSocialToken(token)
                    }
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    private fun isLoginChecked(): Boolean {
        // Returns false until onViewCreated has set loginCheckBox, so an early call counts as not
        // consented.
        if (::loginCheckBox.isInitialized) {
            return loginCheckBox.isChecked
        }
        return false
    }
}
