/*
 * Shows the account and security settings screen, inflating its layout in onCreateView and wiring
 * its two rows in onViewCreated. The ID row opens a dialog with the signed-in user's id, and the
 * unregister row starts AccountUnregisterActivity.
 */
package com.zhihu.daily.android.epic.comment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.account.SingletonUserProvider
import com.zhihu.daily.android.epic.activity.AccountUnregisterActivity
import com.zhihu.daily.android.epic.dialog.CommonDialogFragment
import com.zhihu.daily.android.epic.dialog.show
import com.zhihu.daily.android.epic.widget.SettingsItem

class AccountSecurityFragment : BaseEpicFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.epic_fragment_settings_account_and_security,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 我的用户 ID
        view.findViewById<SettingsItem>(R.id.account_id_button).setOnClickListener {
            // With no current user the click does nothing; otherwise the id is turned into a
            // string, and inside the inner apply this refers to that string, which becomes the
            // dialog text.
            SingletonUserProvider.currentUser?.apply {
                id.toString().apply {
                    CommonDialogFragment()
                        .setTitle("我的用户 ID")
                        .setDesc(this)
                        .setSure("确定")
                        .show(this@AccountSecurityFragment)
                }
            }
        }

        // 注销账号
        view.findViewById<SettingsItem>(R.id.account_unregister_button).setOnClickListener {
            // If the fragment has no context the click is ignored.
            context?.apply {
                startActivity(Intent(this, AccountUnregisterActivity::class.java))
            }
        }
    }
}
