/*
 * Builds login parameters from either an access token or a social token and submits them through a
 * user repository. Both entry points lead into login, which fetches the user on the IO dispatcher
 * and then saves it. Any exception there, including an unset userRepo, goes to
 * LoginExceptionHandler and becomes a failure toast.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import com.zhihu.android.auth.AccessToken
import com.zhihu.android.picture.util.Logger
import com.zhihu.android.social.model.SocialToken
import com.zhihu.daily.android.epic.api.LoginParams
import com.zhihu.daily.android.epic.repo.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class LoginViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        private const val TAG = "LoginViewModel"
    }

    lateinit var userRepo: UserRepository

    fun loginWithAccessToken(token: AccessToken) {
        val loginRequest = LoginParams()
        loginRequest.accessToken = token.accessToken
        loginRequest.source = "zhihu"
        // The access token's expiry is converted to text here, while the social token's expiresIn
        // is assigned as is.
        loginRequest.expiresIn = token.expiresIn.toString()
        loginRequest.refreshToken = ""
        loginRequest.userId = ""
        login(loginRequest)
    }

    fun loginWithSocialToken(token: SocialToken) {
        val loginRequest = LoginParams()
        loginRequest.accessToken = token.accessToken
        loginRequest.expiresIn = token.expiresIn
        loginRequest.refreshToken = token.refreshToken
        loginRequest.source = "sina"
        loginRequest.userId = token.userId
        login(loginRequest)
    }

    fun login(loginRequest: LoginParams) = launch(Dispatchers.IO + LoginExceptionHandler(this)) {
        if (Logger.isDebug()) {
            Logger.d(TAG, "login: $loginRequest")
        }
        val user = userRepo.requestUser(loginRequest)
        // The user is saved only after requestUser returns, so a failed request skips saving.
        userRepo.saveUser(user)
    }
}
