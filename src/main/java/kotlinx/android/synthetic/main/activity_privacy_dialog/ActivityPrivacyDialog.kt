/*
 * Stand-in for the removed Kotlin Android Extensions accessors of layout activity_privacy_dialog:
 * only the views PrivacyDialogActivity reads, each looked up with findViewById.
 */
package kotlinx.android.synthetic.main.activity_privacy_dialog

import android.app.Activity
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.widget.PrivacyCookieView
import com.zhihu.daily.android.epic.widget.PrivacyView

val Activity.privacyView: PrivacyView
    get() = findViewById(R.id.privacyView)

val Activity.cookieView: PrivacyCookieView
    get() = findViewById(R.id.cookieView)
