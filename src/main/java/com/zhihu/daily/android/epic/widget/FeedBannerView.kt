/*
 * Banner card that pages through a FeedBanner's stories in a ViewPager and moves to the next one
 * every five seconds. The adapter is treated as holding one extra page at each end, so page p
 * shows story p - 1. The page listener jumps from an end page back to the matching real page
 * without animation, and it keeps the indicator dots in step. Touch and the context's lifecycle
 * stop and restart the coroutine loop, and each restart calls cancelLoop before scheduleLoop. Each
 * story's show event is logged once per view.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.zhihu.android.base.widget.ZHViewPager
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.BaseActivity
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.entity.FeedBanner
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

class FeedBannerView(context: Context?, attrs: AttributeSet?) : FeedCardView<FeedBanner>(context, attrs), View.OnTouchListener, LifecycleObserver {

    companion object {
        private class InfiniteIndex {
            companion object {
                /**
                 * Handles only one step past either end: with size 3, -1 becomes 2 and 3 becomes
                 * 0, and other values pass through.
                 */
                fun wrapIndex(size: Int, index: Int): Int {
                    return when {
                        index < 0 -> size - 1
                        index >= size -> 0
                        else -> index
                    }
                }
            }
        }

        private class PageChangeListener(private val owner: FeedBannerView) : ViewPager.OnPageChangeListener {
            companion object {
                const val INVALID_PAGE = -1
            }

            /**
             * Adapter page where the pager last settled. It starts at 1, the first story page, and
             * is used to tell which way a swipe went.
             */
            private var lastPage = 1

            override fun onPageScrollStateChanged(state: Int) {
                val adapter = owner.pagerAdapter
                if (adapter != null && adapter.isLooped()) {
                    if (lastPage == INVALID_PAGE) {
                        lastPage = owner.viewPager!!.currentItem
                    }
                    val count = owner.pagerAdapter!!.count
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            when {
                                // With 3 stories the adapter has 5 pages. Settling forward on page
                                // 4 jumps to page 1, and settling backward on page 0 jumps to page
                                // 3, both without animation so the wrap is not seen.
                                owner.viewPager!!.currentItem > lastPage && owner.viewPager!!.currentItem == count - 1 ->
                                    owner.viewPager?.setCurrentItem(1, false)
                                owner.viewPager!!.currentItem < lastPage && owner.viewPager!!.currentItem == 0 ->
                                    owner.viewPager?.setCurrentItem(count - 2, false)
                            }
                            // Read after the jump, so the indicator dot and the logged story use
                            // the real page, at index lastPage - 1.
                            lastPage = owner.viewPager!!.currentItem
                            owner.indicator?.setCurrentItem(lastPage - 1)
                            val index = lastPage - 1
                            val story = owner.pagerAdapter?.getBanner()?.stories?.get(index)
                            if (story != null) {
                                if (!owner.visitedStoryIds.contains(story.storyId)) {
                                    owner.visitedStoryIds.add(story.storyId)
                                    AppComponent.get().feedActionListener.logBannerCardShow(story, index)
                                }
                            }
                        }
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (positionOffset == 0f) return

                val count = owner.pagerAdapter!!.count - 2

                val p = position + positionOffset
                val left: Boolean
                val current = when {
                    // A position at or past the last settled page means the pager is moving toward
                    // higher pages, and ceil gives the page being approached. Backward motion
                    // truncates to that page instead.
                    p - lastPage >= 0 -> {
                        // scroll left
                        left = true
                        ceil(p).toInt()
                    }
                    else -> {
                        // scroll right
                        left = false
                        p.toInt()
                    }
                }

                val offset = if (left) positionOffset else 1 - positionOffset
                val leftIndex = InfiniteIndex.wrapIndex(count, current - 1)
                val rightIndex = InfiniteIndex.wrapIndex(count, leftIndex + (if (left) -1 else 1))
                // With 3 stories and lastPage 1, forward at p 1.3 gives current 2, leftIndex 1,
                // rightIndex 0 and offset 0.3. Backward at p 0.7 gives current 0, leftIndex 2
                // (wrapped), rightIndex 0 and offset 0.3. So the indicator receives the dot being
                // left, the dot being approached and the progress toward it.
                owner.indicator?.onPageScrolled(rightIndex, leftIndex, offset)
            }

            override fun onPageSelected(position: Int) = Unit
        }
    }

    private var viewPager: ZHViewPager? = null
    private var pagerAdapter: BannerPagerAdapter? = null
    private var indicator: BannerIndicatorView? = null
    private var loopJob: Job? = null
    private val scope = MainScope()
    /**
     * Story ids already logged as shown. The set lives as long as the view, so rebinding the same
     * stories does not log them again.
     */
    private val visitedStoryIds = mutableSetOf<Long>()
    private val pageChangeListener = PageChangeListener(this)

    private val currentPosition: Int
        get() = viewPager?.currentItem ?: 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewPager = findViewById(R.id.view_pager)
        indicator = findViewById(R.id.indicator_view)
        viewPager?.adapter = pagerAdapter
        viewPager?.addOnPageChangeListener(pageChangeListener)
        viewPager?.setOnTouchListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is measured with the width spec, so the card gets the same constraint in both
        // directions and is square when that spec is exact.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * Returns false in every case so the pager still handles the gesture. Pressing or dragging
     * stops auto-advance, and lifting or cancelling starts a fresh five-second countdown.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean = when (event.actionMasked) {
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
            cancelLoop()
            scheduleLoop()
            false
        }
        MotionEvent.ACTION_DOWN,
        MotionEvent.ACTION_MOVE -> {
            cancelLoop()
            false
        }
        else -> false
    }

    /**
     * Only arrives while the view is attached, because it registers with the context's lifecycle
     * in onAttachedToWindow and unregisters on detach.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        if (Logger.isEnabled()) {
            Logger.d("FeedBannerView", "on resumed")
        }
        cancelLoop()
        scheduleLoop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        if (Logger.isEnabled()) {
            Logger.d("FeedBannerView", "on paused")
        }
        loopJob?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        loopJob?.cancel()
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.removeObserver(this)
        }
        if (Logger.isEnabled()) {
            Logger.d("FeedBannerView", "onDetachedFromWindow")
        }
        super.onDetachedFromWindow()
    }

    private fun cancelLoop() {
        if (Logger.isEnabled()) {
            Logger.d("FeedBannerView", "cancel loop")
        }
        loopJob?.cancel()
        loopJob = null
    }

    private fun scheduleLoop() {
        val pageCount = pagerAdapter?.count ?: 0
        if (pageCount <= 1) return

        if (Logger.isEnabled()) {
            Logger.d("FeedBannerView", "schedule to loop")
        }
        // Runs in MainScope, so setCurrentItem is called on the UI thread. The first move comes
        // after 5000 ms, and each later move 5000 ms after the previous one.
        loopJob = scope.launch {
            delay(5_000)
            while (true) {
                // Normally moves one page smoothly, and the end-page jump in
                // onPageScrollStateChanged then returns to page 1. Only when the pager already
                // sits on the last page (5 pages, current 4 gives item 5) does it jump straight to
                // page 1.
                var item = currentPosition + 1
                val smooth = item < pagerAdapter!!.count
                if (!smooth) {
                    item = 1
                }
                viewPager?.setCurrentItem(item, smooth)
                delay(5_000)
            }
        }
    }

    fun bind(feed: FeedBanner, position: Int, payloads: List<Any>?) {
        // The adapter needs the activity's supportFragmentManager, so binding does nothing in any
        // other context.
        if (context !is BaseActivity) return
        if (Logger.isEnabled()) {
            Logger.d("FeedBannerView", "on bind $this")
        }

        loopJob?.cancel()

        pagerAdapter = BannerPagerAdapter((context as BaseActivity).supportFragmentManager)
        viewPager?.adapter = pagerAdapter

        val updated = pagerAdapter?.setBanner(feed) ?: false
        val count = pagerAdapter!!.count

        // The first story is logged at once with index 0, because the pager opens on page 1, which
        // shows that story.
        val story = feed.stories?.firstOrNull()
        if (story != null) {
            if (!visitedStoryIds.contains(story.storyId)) {
                visitedStoryIds.add(story.storyId)
                AppComponent.get().feedActionListener.logBannerCardShow(story, 0)
            }
        }

        if (count > 1) {
            // Resets the dots and moves to the first real page only when setBanner reports a
            // change. The loop restarts either way.
            if (updated) {
                indicator?.setDotCount(feed.stories?.size ?: 0)
                indicator?.setCurrentItem(0)
                viewPager?.setCurrentItem(1, false)
            }
            cancelLoop()
            scheduleLoop()
        }
    }
}
