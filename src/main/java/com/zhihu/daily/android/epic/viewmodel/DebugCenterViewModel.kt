/*
 * Calls unbindPhone on service within the view model's coroutine scope, then refreshes the user on
 * the main dispatcher and shows a confirmation. Both service and userManager must be assigned
 * before unbind runs. A failed HTTP response, a missing body or a body with success false becomes
 * an ApiException, and every error ends as a shown message.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.account.UserManager
import com.zhihu.daily.android.epic.api.SmsApi
import com.zhihu.daily.android.epic.entity.ApiException
import com.zhihu.daily.android.epic.entity.createApiResultFromResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugCenterViewModel(application: Application) : BaseViewModel(application) {

	lateinit var service: SmsApi

	lateinit var userManager: UserManager

	fun unbind() = launch {
		try {
			val response = service.unbindPhone()
			val result = if (response.isSuccessful) response.body() else null

			if (result == null || !result.success) {
				val apiResult = createApiResultFromResponse(response)

				// Only status 1 maps to a specific string; any other status, or a null result from
				// parsing, gives an empty message, which the catch turns into the generic error
				// text.
				val errMsg = when (apiResult?.status) {
					1 -> getString(R.string.epic_verify_phone_not_used)
					else -> ""
				}

				throw ApiException(errMsg)
			}

			withContext(Dispatchers.Main) {
				userManager.refreshUser()
			}

			showMessage("Unbound")
		} catch (err: Exception) {
			if (err is ApiException) {
				if (err.errorMessage.isNotEmpty()) {
					showMessage(err.errorMessage)
				} else {
					showMessage("Error on unbind phone")
				}
			} else {
				showMessage("Error on unbind phone")
			}
		}
	}
}
