/*
 * Shows the privacy settings screen and routes taps on its four rows through one click handler.
 * onCreateView inflates the layout, then onViewCreated points each row's listener at this fragment
 * and fetches the SettingsViewModel, which the click handler reads. The download row checks
 * whether sign-in is needed first, while the other rows open a web page or the
 * authorization-revoke screen.
 */
package com.zhihu.daily.android.epic.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.dialog.CommonDialogFragment
import com.zhihu.daily.android.epic.dialog.show
import com.zhihu.daily.android.epic.navigation.openBrowser
import com.zhihu.daily.android.epic.navigation.openSettingsRevertAuth
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.SettingsViewModel
import com.zhihu.daily.android.epic.widget.SettingsItem

class PrivacySettingsFragment : BaseEpicFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.epic_fragment_settings_privacy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SettingsItem>(R.id.person_info_download).setOnClickListener(this)
        view.findViewById<SettingsItem>(R.id.privacy_protection_guide).setOnClickListener(this)
        view.findViewById<SettingsItem>(R.id.third_privacy_protocol).setOnClickListener(this)
        view.findViewById<SettingsItem>(R.id.revoke_auth).setOnClickListener(this)

        // The rows are wired before the view model is assigned, but clicks are handled only after
        // onViewCreated returns, so onClick finds it set.
        viewModel = DailyViewModelProvider.forFragment(this).get(
            SettingsViewModel::class.java
        ).register()
    }

    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SettingsViewModel

    override fun onClick(v: View?) {
        // A null view or an unmatched id falls through every branch, so the click is ignored.
        when (v?.id) {
            // needsLogin() is true for a guest, who is asked to sign in first. A signed-in user
            // gets instructions for requesting the download by email.
            R.id.person_info_download -> {
                if (viewModel.needsLogin()) {
                    // The sign-in sheet opens only when an activity is available.
                    runWithActivity {
                        LoginBottomSheetFragment.show(fragmentManager)
                    }
                } else {
                    CommonDialogFragment().setTitle("个人信息下载")
                        .setDesc("您可以通过向 privacy@news-reader.example 发送邮件说明您的个人信息下载需求，请附带您在「新闻阅读APP」-「设置页」-「帐号与安全」-「用户 ID」中您的用户 ID 截图，以便我们核实确认您的身份。")
                        .setSure(sureCallback = PrivacyNoOpAction)
                        .show(this)
                }
            }

            R.id.privacy_protection_guide -> {
                // context is null while the fragment is detached, and the safe call then skips
                // opening the page.
                context?.openBrowser("https://www.news-reader.example/term/info-security-guide")
            }

            R.id.third_privacy_protocol -> {
                context?.openBrowser("https://www.news-reader.example/term/sdk")
            }
            R.id.revoke_auth -> {
                context?.openSettingsRevertAuth()
            }
        }
    }

    /**
     * Adds nothing beyond the base class, since this fragment keeps no view references to release.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
