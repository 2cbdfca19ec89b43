/*
 * Reuses StoryListActivity unchanged, so it needs the same source extra or uri id.
 */
package com.zhihu.daily.android.epic.activity

class FavoritesActivity : StoryListActivity()
