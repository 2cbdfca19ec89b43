/*
 * Declares the app-wide dependency graph. View models and the request decorator ask it to fill
 * their injected fields, while the listed properties hand out shared objects such as settings, the
 * user manager and the feed repository. One instance is built lazily through DaggerAppComponent's
 * builder and reached via instance or get(). initialize is meant to run early, so that the user
 * manager and the feed repository exist before the first request.
 */
package com.zhihu.daily.android.epic.component

import com.zhihu.daily.android.epic.account.UserManager
import com.zhihu.daily.android.epic.api.DailyDecorator
import com.zhihu.daily.android.epic.impression.FeedActionListener
import com.zhihu.daily.android.epic.read.ReadItemsRepository
import com.zhihu.daily.android.epic.repo.AppSettings
import com.zhihu.daily.android.epic.repo.FeedRepository
import com.zhihu.daily.android.epic.utils.ToastPresenter
import com.zhihu.daily.android.epic.viewmodel.AccountUnregisterViewModel
import com.zhihu.daily.android.epic.viewmodel.BindPhoneViewModel
import com.zhihu.daily.android.epic.viewmodel.CommentEditViewModel
import com.zhihu.daily.android.epic.viewmodel.CommentListViewModel
import com.zhihu.daily.android.epic.viewmodel.CommentLikesViewModel
import com.zhihu.daily.android.epic.viewmodel.CommentRepliesViewModel
import com.zhihu.daily.android.epic.viewmodel.ContentViewModel
import com.zhihu.daily.android.epic.viewmodel.DebugCenterViewModel
import com.zhihu.daily.android.epic.viewmodel.HomeViewModel
import com.zhihu.daily.android.epic.viewmodel.LoginViewModel
import com.zhihu.daily.android.epic.viewmodel.NotificationsViewModel
import com.zhihu.daily.android.epic.viewmodel.PrivacyViewModel
import com.zhihu.daily.android.epic.viewmodel.ProfileViewModel
import com.zhihu.daily.android.epic.viewmodel.RevertAuthViewModel
import com.zhihu.daily.android.epic.viewmodel.SettingsViewModel
import com.zhihu.daily.android.epic.viewmodel.SettingsViewModel2
import com.zhihu.daily.android.epic.viewmodel.StoryCommentViewModel
import com.zhihu.daily.android.epic.viewmodel.ZoneCodeViewModel

interface AppComponent {

    /**
     * Each inject overload fills the injected members of one type; the argument's type picks the
     * overload.
     */
    fun inject(login: LoginViewModel)
    fun inject(notification: NotificationsViewModel)
    fun inject(profile: ProfileViewModel)
    fun inject(content: ContentViewModel)
    fun inject(zoneCodeViewModel: ZoneCodeViewModel)
    fun inject(bindPhoneViewModel: BindPhoneViewModel)
    fun inject(commentEditViewModel: CommentEditViewModel)
    fun inject(commentListViewModel: CommentListViewModel)
    fun inject(commentRepliesViewModel: CommentRepliesViewModel)
    fun inject(commentLikesViewModel: CommentLikesViewModel)
    fun inject(settingsViewModel: SettingsViewModel)
    fun inject(debugCenterViewModel: DebugCenterViewModel)
    fun inject(privacyViewModel: PrivacyViewModel)
    fun inject(revertAuthViewModel: RevertAuthViewModel)
    fun inject(accountUnregisterViewModel: AccountUnregisterViewModel)
    fun inject(settingsViewModel2: SettingsViewModel2)
    fun inject(storyCommentViewModel: StoryCommentViewModel)
    fun inject(homeViewModel: HomeViewModel)
    fun inject(dailyDecorator: DailyDecorator)

    /**
     * These properties let code outside the injected classes fetch the graph's instances directly.
     */
    val preferenceRepo: AppSettings
    val userManager: UserManager
    val readItemsRepository: ReadItemsRepository
    val toastPresenter: ToastPresenter
    val feedActionListener: FeedActionListener

    val feedRepo: FeedRepository

    /**
     * Resolves the singletons that must exist before the first request: the user manager starts
     * mirroring the stored user for the request headers.
     */
    fun initialize() {
        userManager
        // Reading feedRepo likewise builds the feed repository, together with its StoryApi and
        // FeedStoryDao from FeedModule.
        feedRepo
    }

    companion object {
        /**
         * by lazy defaults to synchronized initialization, so concurrent first callers still share
         * one built component.
         */
        val instance: AppComponent by lazy { DaggerAppComponent.builder().build() }

        @JvmStatic
        fun get(): AppComponent = instance
    }
}
