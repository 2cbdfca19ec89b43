/*
 * Formats times for display, using formatters shared by the whole object. A comment time shows
 * only the hour and minute when it falls on today's calendar day, and shows month, day and time
 * otherwise. An elapsed interval becomes a coarse relative label, or a full date once it is more
 * than ten days old.
 */
package com.zhihu.daily.android.epic.utils

import com.zhihu.android.app.util.DateFormatUtils
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtils {

// Converts a value in seconds to milliseconds.
fun toMillis(seconds: Long) = seconds * 1000L

private val DAY_FORMAT = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
private val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())
private val MONTH_DAY_TIME_FORMAT = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

fun Date.toFormattedString() : String = DAY_FORMAT.format(this)

/**
 * Finds "same day" by formatting both now and commentTime (in milliseconds) as yyyyMMdd strings in
 * the default time zone. The caller's calendar is overwritten and ends holding commentTime.
 */
fun formatCommentTime(calendar: Calendar, commentTime: Long) : String {
    calendar.timeInMillis = System.currentTimeMillis()
    val todayText = calendar.time.toFormattedString()
    calendar.timeInMillis = commentTime
    val commentTimeDate = calendar.time
    val commentDay = commentTimeDate.toFormattedString()
    return if (todayText == commentDay) {
        App.instance.getString(R.string.epic_comment_time_format_today, TIME_FORMAT.format(commentTimeDate))
    } else {
        MONTH_DAY_TIME_FORMAT.format(commentTimeDate)
    }
}

fun formatElapsedTime(currentTimeMillis: Long, timeMillis: Long) : String {
    // Each unit is truncated by integer division. For example, a gap of 7,500,000 ms gives 7500 s,
    // 125 min, 2 h and 0 days, which selects the hours label with 2.
    val seconds: Long = (currentTimeMillis - timeMillis) / 1000
    val minutes: Long = seconds / 60
    val hours: Long = minutes / 60
    val days: Long = hours / 24
    // Any gap under two minutes, including a negative one, counts as just now. Exactly 60 minutes
    // still uses the minutes label.
    return if (minutes <= 1) {
        App.instance.getString(R.string.epic_notification_just)
    } else if (minutes <= 60) {
        App.instance.getString(R.string.epic_notification_minutes, minutes)
    } else if (hours < 24) {
        App.instance.getString(R.string.epic_notification_hours, hours)
    } else if (days <= 10) {
        App.instance.getString(R.string.epic_notification_days, days)
    } else {
        DateFormatUtils.formatDate(timeMillis, "yyyy-MM-dd HH:mm")
    }
}
}
