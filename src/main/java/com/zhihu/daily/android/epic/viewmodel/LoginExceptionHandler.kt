/*
 * Acts as a coroutine exception handler for login. Any uncaught failure in a coroutine that
 * carries it is logged in debug builds and shown as a login-failed toast on the given
 * LoginViewModel.
 */
package com.zhihu.daily.android.epic.viewmodel

import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoginExceptionHandler(private val loginViewModel: LoginViewModel) :
    AbstractCoroutineContextElement(key = CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Logger.isDebug()) {
            Logger.e("LoginViewModel", "error on login: $exception")
        }
        loginViewModel.showToast(R.string.login_failed)
    }
}
