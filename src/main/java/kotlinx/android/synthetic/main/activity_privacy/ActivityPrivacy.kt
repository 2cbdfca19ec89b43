/*
 * Stand-in for the removed Kotlin Android Extensions accessors of layout activity_privacy:
 * only the views PrivacyActivity reads, each looked up with findViewById.
 */
package kotlinx.android.synthetic.main.activity_privacy

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.zhihu.daily.android.R

val Activity.exitButton: Button
    get() = findViewById(R.id.exitButton)

val Activity.agreeButton: Button
    get() = findViewById(R.id.agreeButton)

val Activity.viewOnlyButton: Button
    get() = findViewById(R.id.viewOnlyButton)

val Activity.privacyContentView: TextView
    get() = findViewById(R.id.privacyContentView)
