/*
 * Supplies the six fields a ContentHostViewModel depends on, each set by its own static method
 * through plain assignment: a FeedActionListener, a StoryFeedRepository, a FavoritesRepository,
 * AppSettings, a UserManager and a FeedRepository.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;
import com.zhihu.daily.android.epic.impression.FeedActionListener;
import com.zhihu.daily.android.epic.repo.AppSettings;
import com.zhihu.daily.android.epic.repo.FavoritesRepository;
import com.zhihu.daily.android.epic.repo.FeedRepository;
import com.zhihu.daily.android.epic.repo.StoryFeedRepository;

public final class ScreenInjector {
    /**
     * None of the methods reads another field, so the calls may come in any order.
     */
    public static void injectDailyZa(ContentHostViewModel contentHostViewModel, FeedActionListener dailyZa) {
        contentHostViewModel.dailyZa = dailyZa;
    }

    /**
     * storyListRepository takes a StoryFeedRepository, which is a separate type from the
     * FeedRepository set by injectFeedRepository below.
     */
    public static void injectStoryListRepository(ContentHostViewModel contentHostViewModel, StoryFeedRepository storyListRepository) {
        contentHostViewModel.storyListRepository = storyListRepository;
    }

    public static void injectFavoritesRepository(ContentHostViewModel contentHostViewModel, FavoritesRepository favoritesRepository) {
        contentHostViewModel.favoritesRepository = favoritesRepository;
    }

    /**
     * preferenceRepository is typed as AppSettings, the same type SettingsViewModel2 receives as
     * preferencesRepo.
     */
    public static void injectPreferenceRepository(ContentHostViewModel contentHostViewModel, AppSettings preferenceRepository) {
        contentHostViewModel.preferenceRepository = preferenceRepository;
    }

    public static void injectUserManager(ContentHostViewModel contentHostViewModel, UserManager userManager) {
        contentHostViewModel.userManager = userManager;
    }

    public static void injectFeedRepository(ContentHostViewModel contentHostViewModel, FeedRepository feedRepository) {
        contentHostViewModel.feedRepository = feedRepository;
    }
}
