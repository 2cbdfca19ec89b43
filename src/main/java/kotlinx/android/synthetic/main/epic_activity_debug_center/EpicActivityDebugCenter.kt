/*
 * Stand-in for the removed Kotlin Android Extensions accessors of layout epic_activity_debug_center:
 * only the views DebugCenterActivity reads, each looked up with findViewById.
 */
package kotlinx.android.synthetic.main.epic_activity_debug_center

import android.app.Activity
import android.widget.Button
import com.zhihu.daily.android.R

val Activity.scanButton: Button
    get() = findViewById(R.id.scanButton)

val Activity.unbindButton: Button
    get() = findViewById(R.id.unbindButton)
