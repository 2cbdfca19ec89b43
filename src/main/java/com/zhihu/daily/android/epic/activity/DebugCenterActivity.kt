/*
 * Debug screen that lets a tester point analytics logging at another server. The scan button
 * starts a capture activity in a separate helper app and waits for its result; onActivityResult
 * takes the scanned text, drops a fixed prefix, URL-decodes the rest and gives it to both
 * Analytics and ZaConfig. The unbind button only forwards to the view model.
 */
package com.zhihu.daily.android.epic.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.zhihu.android.data.analytics.Analytics
import com.zhihu.android.picture.util.Logger
import com.zhihu.android.za.ZaConfig
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.utils.DelegatingToastPresenter
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.DebugCenterViewModel
import kotlinx.android.synthetic.main.epic_activity_debug_center.*
import java.net.URLDecoder

class DebugCenterActivity : BaseActivity() {

    private lateinit var viewModel: DebugCenterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_debug_center)
        // The view model is fetched once per activity instance, and only the unbind button uses
        // it.
        viewModel = DailyViewModelProvider.forActivity(this).get(DebugCenterViewModel::class.java)

        scanButton.setOnClickListener {
            // An explicit component means the scan only works when that exact package and activity
            // are installed.
            val intent = Intent().apply {
                component = ComponentName(
                    "com.example.dailyhelperapp",
                    "com.king.zxing.CaptureActivity"
                )
            }
            try {
                // Request code 100 must match the check in onActivityResult, or the scan result is
                // ignored.
                startActivityForResult(intent, 100)
            } catch (err: Throwable) {
                DelegatingToastPresenter.showToast("Daily helper app not installed")
            }
        }

        unbindButton.setOnClickListener {
            viewModel.unbind()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == 100 && resultCode == Activity.RESULT_OK && data != null -> {
                // A result without this extra ends handling silently.
                val result: String = data.getStringExtra("SCAN_RESULT") ?: return
                // the encoded za url follows a fixed-length prefix
                if (result.length < 37) return
                // For example, a 40-character result keeps only its last 3 characters.
                val url = result.substring(37)
                val decodedUrl = URLDecoder.decode(url, "UTF-8")
                if (Logger.isEnabled()) {
                    Logger.log(TAG, "setting za result: $decodedUrl")
                }
                // Both sinks get the same decoded URL, so they point at the same server.
                Analytics.setCustomUrl(this, decodedUrl)
                ZaConfig.setServerUrl(decodedUrl)

                DelegatingToastPresenter.showToast("Za log server updated!")
            }
        }
    }

    companion object {
        private const val TAG = "DebugCenterActivity"
    }
}
