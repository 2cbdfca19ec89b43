/*
 * Hands out ViewModelProviders scoped to a fragment or an activity, both backed by the shared
 * DailyVMFactory so every BaseViewModel they create gets registered.
 */
package com.zhihu.daily.android.epic.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

object DailyViewModelProvider {
	fun forFragment(fragment: Fragment): ViewModelProvider =
		ViewModelProviders.of(fragment, DailyVMFactory.instance)

	fun forActivity(activity: FragmentActivity): ViewModelProvider =
		ViewModelProviders.of(activity, DailyVMFactory.instance)
}
