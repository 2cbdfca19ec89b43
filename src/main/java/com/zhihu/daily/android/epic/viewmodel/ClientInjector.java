/*
 * Gives a ContentViewModel its StoryApi by writing the feedService field directly.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.api.StoryApi;

public final class ClientInjector {
    public static void injectFeedService(ContentViewModel contentViewModel, StoryApi feedService) {
        contentViewModel.feedService = feedService;
    }
}
