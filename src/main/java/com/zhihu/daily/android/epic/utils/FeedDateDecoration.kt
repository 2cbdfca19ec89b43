/*
 * Draws day separators in a feed list. Below each story whose next story is dated one day earlier,
 * it reserves extra bottom space, then paints the next story's date and a horizontal rule there.
 * getItemOffsets and onDrawOver both detect these boundaries and record their adapter positions in
 * datePositions, so later passes skip the date comparison. reset clears that cache and refreshes
 * the reference year. Nothing is reserved or drawn unless the adapter is a FeedRecyclerAdapter.
 */
package com.zhihu.daily.android.epic.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.TraceCompat
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.adapter.FeedRecyclerAdapter
import com.zhihu.daily.android.epic.entity.FeedStory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class FeedDateDecoration : RecyclerView.ItemDecoration() {
    // Adapter positions below which a date header is shown.
    private val datePositions = hashSetOf<Int>()

    /**
     * Scratch calendar shared by isNextDay and onDrawOver; each use overwrites its time.
     */
    private val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
    /**
     * Holds the time of construction or of the last reset. Only its year is read, to decide
     * whether the header text includes the year.
     */
    private val presentCalendar = Calendar.getInstance(TimeZone.getDefault())
    /**
     * Parses and formats the stories' date strings. isNextDay compares its output with next.date
     * as plain text, so this pattern must match the stored format exactly.
     */
    private val dayFormatter = SimpleDateFormat("yyyyMMdd", Locale.US)
    private val textPaint = Paint().apply {
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
    }
    private val linePaint = Paint().apply {
        strokeWidth = dividerHeight.toFloat()
    }

    /**
     * Reused across draws; getTextBounds overwrites it with the bounds of the current header text.
     */
    private val textBounds = Rect()

    companion object {
        // These lazy companion values are read from App.instance resources once and shared by
        // every instance. Later configuration changes do not update them.
        private val dateHeight by lazy {
            App.instance.resources.getDimensionPixelSize(R.dimen.feed_story_date_height)
        }

        private val storyMargin by lazy {
            App.instance.resources.getDimensionPixelSize(R.dimen.story_margin)
        }

        private val dividerHeight by lazy {
            App.instance.resources.getDimensionPixelSize(R.dimen.date_divider_height)
        }
    }

    /**
     * After this, every boundary is re-checked with isNextDay, and years are compared against the
     * current time.
     */
    fun reset() {
        datePositions.clear()
        presentCalendar.timeInMillis = System.currentTimeMillis()
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(canvas, parent, state)
        val context = parent.context ?: return
        // Color and text size are read again on every draw from the parent's context.
        linePaint.color = ContextCompat.getColor(context, R.color.GBK09A)
        textPaint.textSize = context.resources.getDimensionPixelSize(R.dimen.story_date_font_size).toFloat()
        for (childIndex in 0 until parent.childCount) {
            val child = parent.getChildAt(childIndex)
            TraceCompat.beginSection("FeedDateDecoration")
            try {
                // A continue inside the try still runs the finally block, so each beginSection
                // stays paired with an endSection.
                val adapter = parent.adapter as? FeedRecyclerAdapter ?: continue
                val position = parent.getChildAdapterPosition(child)
                val feed = adapter.getFeed(position)
                if (adapter.isFooter(position)) {
                    continue
                }
                // The header sits below this child but shows nextFeed's date, because it
                // introduces the stories that follow.
                val nextFeed = adapter.getFeed(position + 1)
                if (feed is FeedStory && datePositions.contains(position) &&
                    nextFeed is FeedStory) {
                    calendar.time = dayFormatter.parse(nextFeed.date)
                    val year = calendar.get(Calendar.YEAR)
                    // Calendar months are zero-based, hence the +1; a date string in March yields
                    // 2 + 1 = 3. The year appears only when it differs from presentCalendar's
                    // year.
                    val text = if (year == presentCalendar.get(Calendar.YEAR)) {
                        context.getString(
                            R.string.feed_date_format,
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH))
                    } else {
                        context.getString(
                            R.string.feed_date_format_with_year,
                            year,
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                    }
                    textPaint.getTextBounds(text, 0, text.length, textBounds)
                    textPaint.color = ContextCompat.getColor(context, R.color.GBK06A)
                    // Drawing coordinates start at the child's bottom edge, inside the dateHeight
                    // gap that getItemOffsets reserved.
                    val layoutBottom = child.bottom.toFloat()
                    val halfDateHeight = dateHeight / 2.0f
                    // Centers the text height within the gap. For example, dateHeight 60 and a
                    // text height of 20 give an offset of 20.
                    val textStartY = (dateHeight - textBounds.height()) / 2.0f
                    canvas.save()
                    canvas.translate(child.left.toFloat() + storyMargin,
                        layoutBottom
                    )
                    // textBounds.top is negative above the baseline, so subtracting it moves the
                    // baseline down until the top of the glyphs sits at textStartY.
                    canvas.drawText(
                        text,
                        textBounds.left.toFloat(),
                        -textBounds.top.toFloat() + textStartY, textPaint
                    )
                    canvas.restore()
                    canvas.save()
                    // The rule starts after the text with one storyMargin on each side, at the
                    // vertical middle of the gap.
                    canvas.translate(
                        child.left.toFloat() + textBounds.width() + storyMargin * 2, layoutBottom + halfDateHeight)
                    canvas.drawLine(0.0f, 0.0f, child.right.toFloat(), 0.0f, linePaint)
                    canvas.restore()
                } else if (feed is FeedStory && nextFeed is FeedStory && isNextDay(feed, nextFeed)) {
                    // Records the boundary so that later frames and getItemOffsets take the cached
                    // branch. The drawing that follows repeats the branch above.
                    datePositions.add(position)
                    calendar.time = dayFormatter.parse(nextFeed.date)
                    val year = calendar.get(Calendar.YEAR)
                    val text = if (year == presentCalendar.get(Calendar.YEAR)) {
                        context.getString(
                            R.string.feed_date_format,
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH))
                    } else {
                        context.getString(
                            R.string.feed_date_format_with_year,
                            year,
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                    }
                    textPaint.getTextBounds(text, 0, text.length, textBounds)
                    textPaint.color = ContextCompat.getColor(context, R.color.GBK06A)
                    val layoutBottom = child.bottom.toFloat()
                    val halfDateHeight = dateHeight / 2.0f
                    val textStartY = (dateHeight - textBounds.height()) / 2.0f
                    canvas.save()
                    canvas.translate(child.left.toFloat() + storyMargin,
                        layoutBottom
                    )
                    canvas.drawText(
                        text,
                        textBounds.left.toFloat(),
                        -textBounds.top.toFloat() + textStartY, textPaint
                    )
                    canvas.restore()
                    canvas.save()
                    canvas.translate(
                        child.left.toFloat() + textBounds.width() + storyMargin * 2, layoutBottom + halfDateHeight)
                    canvas.drawLine(0.0f, 0.0f, child.right.toFloat(), 0.0f, linePaint)
                    canvas.restore()
                }
            } finally {
                TraceCompat.endSection()
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        TraceCompat.beginSection("FeedDateDecoration")
        try {
            val adapter = parent.adapter as? FeedRecyclerAdapter ?: return
            // RecyclerView lays children out before drawing them, so a boundary is normally
            // recorded here before onDrawOver sees it.
            val position = parent.getChildAdapterPosition(view)
            val feed = adapter.getFeed(position)
            if (adapter.isFooter(position)) {
                return
            }
            val nextFeed = adapter.getFeed(position + 1)
            if (feed is FeedStory && datePositions.contains(position) &&
                nextFeed is FeedStory) {
                    // This bottom offset is the gap that onDrawOver paints into. Other children
                    // keep the offsets set by super.
                    outRect.bottom = dateHeight
                } else if (feed is FeedStory && nextFeed is FeedStory && isNextDay(feed, nextFeed)) {
                datePositions.add(position)
                outRect.bottom = dateHeight
            }
        } finally {
            TraceCompat.endSection()
        }
    }

    // True when next is dated one day before story.
    private fun isNextDay(story: FeedStory, next: FeedStory): Boolean {
        // Steps back one day with Calendar.add, which rolls over month and year ends. The first of
        // a month therefore matches the last day of the previous month.
        val storyDay = dayFormatter.parse(story.date)
        calendar.time = storyDay
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return dayFormatter.format(calendar.time) == next.date
    }
}
