/*
 * Puts a StoryFeedRepository into the repo field of a StoryListViewModel by direct assignment.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.repo.StoryFeedRepository;

public final class ChannelInjector {
    public static void injectRepo(StoryListViewModel storyListViewModel, StoryFeedRepository repo) {
        storyListViewModel.repo = repo;
    }
}
