/*
 * Gives every view model a main-thread coroutine scope, string lookup through the Application, and
 * toasts through an injected ToastPresenter. A subclass calls register() so that AppComponent
 * fills its @Inject fields, including toaster, before it uses showToast or showMessage. Coroutines
 * that a subclass launches run on the scope created here, and they are all cancelled together when
 * onCleared runs.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.utils.ToastPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Base for the view models. Coroutines started with `launch` run in a MainScope, so the main
 * thread. This class cancels that scope in onCleared.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    /**
     * Only register() sets this field, through the inject call. Calling showToast, or showMessage
     * with a non-null message, before register() throws, because the lateinit field is still
     * unset.
     */
    @Inject
    lateinit var toaster: ToastPresenter

    private val scope = MainScope()

    /**
     * A call to launch in a subclass takes this context, so its jobs run on scope and end when
     * scope is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    fun getString(@StringRes stringRes: Int): String = getApplication<Application>().getString(stringRes)

    /**
     * params is spread into the format arguments, so getFormattedString(id, 3, "a") formats the
     * string with 3 and "a".
     */
    fun getFormattedString(@StringRes stringRes: Int, vararg params: Any): String {
        return getApplication<Application>().getString(stringRes, *params)
    }

    fun showToast(@StringRes stringRes: Int) = toaster.showToast(getString(stringRes))

    /**
     * A null message shows nothing and does not touch toaster.
     */
    fun showMessage(message: String?) {
        message?.also { toaster.showToast(it) }
    }

    /**
     * Picks the inject overload that matches the runtime class. A subclass that is not listed,
     * such as FeedStoryViewModel, matches no branch, so none of its fields are injected.
     */
    fun <T : BaseViewModel> register(): T {
        when (this) {
            is HomeViewModel -> AppComponent.get().inject(this)
            is SettingsViewModel2 -> AppComponent.get().inject(this)
            is RevertAuthViewModel -> AppComponent.get().inject(this)
            is SettingsViewModel -> AppComponent.get().inject(this)
            is ProfileViewModel -> AppComponent.get().inject(this)
            is NotificationsViewModel -> AppComponent.get().inject(this)
            is LoginViewModel -> AppComponent.get().inject(this)
            is ContentViewModel -> AppComponent.get().inject(this)
            is CommentListViewModel -> AppComponent.get().inject(this)
            is CommentEditViewModel -> AppComponent.get().inject(this)
            is CommentRepliesViewModel -> AppComponent.get().inject(this)
            is CommentLikesViewModel -> AppComponent.get().inject(this)
            is StoryCommentViewModel -> AppComponent.get().inject(this)
            is PrivacyViewModel -> AppComponent.get().inject(this)
            is ZoneCodeViewModel -> AppComponent.get().inject(this)
            is BindPhoneViewModel -> AppComponent.get().inject(this)
            is AccountUnregisterViewModel -> AppComponent.get().inject(this)
            is DebugCenterViewModel -> AppComponent.get().inject(this)

        }
        // The cast is unchecked, so nothing here checks the T that the caller asks for.
        return this as T
    }
}
