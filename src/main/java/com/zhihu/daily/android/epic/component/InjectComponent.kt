/*
 * A second graph, built from an AppComponent and an optional source string, that injects the story
 * list and content host view models.
 */
package com.zhihu.daily.android.epic.component

import com.zhihu.daily.android.epic.viewmodel.ContentHostViewModel
import com.zhihu.daily.android.epic.viewmodel.StoryListViewModel

interface InjectComponent {

    fun inject(storyListViewModel: StoryListViewModel)
    fun inject(contentHostViewModel: ContentHostViewModel)

    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun source(source: String?): Builder
        fun build(): InjectComponent
    }
}
