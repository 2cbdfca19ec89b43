/*
 * Builds view models with the Application-aware factory, then calls register on each result that
 * is a BaseViewModel; other view models are returned unchanged.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zhihu.daily.android.epic.App

internal class DailyVMFactory(application: Application) :
	ViewModelProvider.AndroidViewModelFactory(application) {

	companion object {
		/**
		 * Built on first access, so App.instance must already be set by then.
		 */
		val instance: DailyVMFactory by lazy {
			DailyVMFactory(App.instance)
		}
	}

	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return super.create(modelClass).also {
			(it as? BaseViewModel)?.register<BaseViewModel>()
		}
	}
}
