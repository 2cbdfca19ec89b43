/*
 * Covers the story lists: a section that pages to its end, the favorites list with tap and
 * long-press removal, the pager opened over favorites, and direct calls to FavoritesRepository and
 * StorySource. Each test runs against a fresh StandIn server and counts the list through its
 * FeedRecyclerAdapter feeds. Expected sizes are read from the server over HTTP, so they follow its
 * seed. Activities are built from the intents the app itself records where a test goes through
 * navigation.
 */
package com.zhihu.daily.android.epic.content

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.ContentActivity
import com.zhihu.daily.android.epic.activity.FavoritesActivity
import com.zhihu.daily.android.epic.activity.StoryListActivity
import com.zhihu.daily.android.epic.adapter.FeedRecyclerAdapter
import com.zhihu.daily.android.epic.comment.StoryListFragment
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.component.FavoriteModule
import com.zhihu.daily.android.epic.db.AppDatabase
import com.zhihu.daily.android.epic.entity.FavoritesItem
import com.zhihu.daily.android.epic.entity.StorySource
import com.zhihu.daily.android.epic.navigation.StoryListSpec
import com.zhihu.daily.android.epic.navigation.openFavorites
import com.zhihu.daily.android.epic.repo.FavoritesRepository
import com.zhihu.daily.android.epic.viewmodel.StoryListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoryListTest {
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn()
    }

    @After
    fun tearDown() = standIn.stop()

    private fun open(intent: Intent): StoryListActivity {
        val activity = Robolectric.buildActivity(StoryListActivity::class.java, intent).setup().visible().get()
        return activity
    }

    private fun adapterOf(activity: StoryListActivity) =
        activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as FeedRecyclerAdapter

    @Test
    fun aSectionOpensWithItsStoriesAndPagesFurther() {
        val section = standIn.get("/api/4/section/1")
        // Collection source "1" names section 1, whose first page was read above.
        val activity = open(StoryListActivity.createIntent(RuntimeEnvironment.getApplication(), StorySource.createCollectionSource("1")))
        // The first page shows first; a page shorter than the screen then loads the next at once.
        StandIn.waitFor { adapterOf(activity).feeds.size >= section.path("stories").size() }
        val fragment = activity.supportFragmentManager.fragments.first { it is StoryListFragment }
        // The model is scoped to the StoryListFragment, so it is the same instance the fragment
        // pages with.
        val model = ViewModelProviders.of(fragment).get(StoryListViewModel::class.java)
        // The total adds the first page to the page before the section's timestamp, so the test
        // expects the section to end after these two pages.
        val all = standIn.get("/api/4/section/1/before/${section.path("timestamp").asLong()}").path("stories").size() +
            section.path("stories").size()
        // loadMore does nothing while the refresh still runs, and nothing once the section's end is reached
        StandIn.waitFor { model.loadMore(); adapterOf(activity).feeds.size == all }
    }

    @Test
    fun favoritesListAndRemoveOne() {
        standIn.signIn()
        val profile = Robolectric.buildActivity(Activity::class.java).setup().get()
        profile.openFavorites()
        // openFavorites only records the intent, which is then checked and used to build
        // FavoritesActivity.
        val intent = shadowOf(profile).nextStartedActivity
        assertEquals(FavoritesActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FavoritesActivity::class.java, intent).setup().visible().get()
        // The count comes from the server with the signed-in token, so it is this user's number of
        // favorites.
        val count = standIn.get("/api/4/favorites/").path("count").asInt()
        StandIn.waitFor { adapterOf(activity).feeds.size == count }

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // a tap opens the pager over the favorites
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pager = shadowOf(activity).nextStartedActivity
        assertEquals(ContentActivity::class.java.name, pager.component!!.className)
        // Opening from favorites passes the spec for id -1 as the pager's source, and a later test
        // uses that spec to open the pager over favorites.
        assertEquals(StoryListSpec.of(-1L), pager.getStringExtra("extra_source_id"))

        // the card takes its long press from touch events (a GestureDetector), not as a long click
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Both events share this down time so they form one gesture.
        val down = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The looper is advanced past the long-press timeout, by 100 ms more, so the
        // GestureDetector's delayed long press fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The server's count drops by one first, and then the list shows the same number.
        StandIn.waitFor { standIn.get("/api/4/favorites/").path("count").asInt() == count - 1 }
        StandIn.waitFor { adapterOf(activity).feeds.size == count - 1 }
    }

    @Test
    fun thePagerOverFavoritesShowsTheFavorites() {
        standIn.signIn()
        val favorites = standIn.get("/api/4/favorites/").path("stories")
        // The list is started with the "source" extra set to "favorite" directly, instead of going
        // through openFavorites.
        val list = Robolectric.buildActivity(FavoritesActivity::class.java,
            Intent().putExtra("source", "favorite")).setup().visible().get()
        StandIn.waitFor { adapterOf(list).feeds.size == favorites.size() }
        val intent = ContentActivity.createIntent(RuntimeEnvironment.getApplication(),
            favorites.get(1).path("id").asLong(), StoryListSpec.of(-1L), null)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().visible().get()
        val pager = activity.findViewById<ViewPager>(R.id.content_view_pager)
        StandIn.waitFor { pager.adapter?.count == favorites.size() }
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun aFavoriteWithNoImagesIsPrepared() {
        // The repository is built by hand from the module's service, the database DAO and the
        // app's feed repository, without the app's component graph.
        val repo = FavoritesRepository(FavoriteModule().provideFavoriteService(),
            AppDatabase.instance.getFavoritesDao(), AppComponent.get().feedRepo)
        val item = FavoritesItem().apply { images = arrayListOf() }
        // An empty images list must leave image null without throwing.
        repo.prepareItems(listOf(item), 1L)
        assertEquals(null, item.image)
    }

    @Test
    fun theLastOrderOfNoFavoritesIsRead() {
        val repo = FavoritesRepository(FavoriteModule().provideFavoriteService(),
            AppDatabase.instance.getFavoritesDao(), AppComponent.get().feedRepo)
        // no favorite stored, as on a fresh install (the database outlives a test here)
        AppDatabase.instance.getFavoritesDao().deleteAll()
        // The test passes if loadLastOrder returns without throwing on an empty table.
        runBlocking { repo.loadLastOrder() }
    }

    @Test
    fun collectionSpecsReadBack() {
        // getId reads the id back from a StoryListSpec as well as from a collection source string.
        assertEquals(42L, StorySource.getId(StoryListSpec.of(42L)))
        assertEquals(7L, StorySource.getId(StorySource.createCollectionSource("7")))
        // A collection id that is not numeric reads back as null.
        assertEquals(null, StorySource.getId(StorySource.createCollectionSource("abc")))
    }
}
