package com.zhihu.daily.android.epic.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.dialog.CommonDialogFragment
import com.zhihu.daily.android.epic.dialog.show
import com.zhihu.daily.android.epic.navigation.openPrivacy
import com.zhihu.daily.android.epic.utils.DelegatingToastPresenter
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.RevertAuthViewModel
import com.zhihu.daily.android.epic.widget.SettingsItem

/**
 * Screen for revoking the privacy agreement. The revoke happens only after the user confirms in a
 * dialog.
 */
class RevertAuthFragment : BaseEpicFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.epic_fragment_settings_revert_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SettingsItem>(R.id.revert_auth_button).setOnClickListener(this)

        viewModel = DailyViewModelProvider.forFragment(this).get(
            RevertAuthViewModel::class.java
        ).register()
        // The observer is bound to the view lifecycle, so it is removed in `onDestroyView` and
        // added again with each new view. A result is taken once: it opens the privacy screen and
        // shows the success toast, and a new view is not handed the same result again.
        viewModel.revertResultLiveData.observe(viewLifecycleOwner, Observer {
            it?.take() ?: return@Observer
            context?.openPrivacy()
            DelegatingToastPresenter.showToast("撤回成功")
        })
        // A confirm dialog restored after recreation has lost its callback; give it back.
        (childFragmentManager.findFragmentByTag("daily_dialog") as? CommonDialogFragment)
            ?.setSure("确定撤回", this::revertAuth)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.revert_auth_button -> {
                CommonDialogFragment().setTitle("撤回隐私协议")
                    .setDesc("确定要撤回隐私协议吗？")
                    .setSure("确定撤回", this::revertAuth)
                    .setCancel("关闭")
                    .show(this)
            }
        }
    }

    private fun revertAuth() {
        viewModel.revertAuth()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var viewModel: RevertAuthViewModel
}
