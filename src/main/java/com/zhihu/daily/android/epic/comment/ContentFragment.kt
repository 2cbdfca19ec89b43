/*
 * Shows one story inside a pager page. It reads the story from the fragment arguments, loads its
 * URL into a hybrid web page, and hides the loading placeholder once the page reports that it
 * finished. When the story arrives without a URL, the view model fetches it by id and the
 * story-data observer loads it instead. The web plugin calls back through PluginCallback for
 * opened links, page readiness and status bar style, and style requests wait until the pager marks
 * this page current through setChecked. An activity-wide view model sends share requests by story
 * id, and only the page showing that id opens the share screen.
 */
package com.zhihu.daily.android.epic.comment

import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zhihu.android.app.mercury.MercuryProvider
import com.zhihu.android.app.mercury.web.AndroidWebView2
import com.zhihu.android.app.mercury.webview.WebPage
import com.zhihu.android.base.ThemeManager
import com.zhihu.android.base.util.DrawableUtils
import com.zhihu.android.base.widget.ZHDraweeView
import com.zhihu.android.library.sharecore.activity.ShareHostActivity
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.android.library.sharecore.preview.ShareFragment
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.share.FeedStorySharable
import com.zhihu.daily.android.epic.share.createShareStory
import com.zhihu.daily.android.epic.viewmodel.ContentHostViewModel
import com.zhihu.daily.android.epic.viewmodel.ContentViewModel
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.web.DailyPlugin
import com.zhihu.daily.android.epic.web.PluginCallback
import com.zhihu.daily.android.epic.web.UriHandler
import com.zhihu.daily.android.epic.web.UserAgentProvider
import com.zhihu.daily.android.epic.web.WebClient
import kotlin.properties.Delegates

class ContentFragment :
    CheckableFragment(),
    PluginCallback {

    /**
     * Page created by the latest loadStory call. Any previous page is exited before a new one
     * replaces it, and the page is exited again in onDestroy.
     */
    private var webPage: WebPage? = null

    /**
     * Starts as the argument story and is replaced by each story the view model delivers, so later
     * share and log calls use the fetched copy.
     */
    private var story: FeedStoryBase? = null

    private var storyViewModel: ContentViewModel? = null

    private var contentRoot: ViewGroup? = null
    private var placeholderImage: ZHDraweeView? = null
    private var placeholder: View? = null

    private var webContainer: ViewGroup? = null

    private var statusPlaceholder: View? = null

    private val uriHandler = UriHandler()

    /**
     * Last style the web content asked for. It is kept while the page is off screen so it can be
     * applied when the page becomes current.
     */
    private var showStatusBar = false

    // 成为当前页时恢复保存的状态栏样式
    var isPrimary: Boolean by Delegates.observable(false) { _, _, newVal ->
        if (newVal) {
            if (Logger.isDebug()) {
                Logger.d("ContentFragment", "${story?.storyId}, set primary, savedShowStatusBar: $showStatusBar")
            }

            // Example: the plugin asked for true while this page was hidden, so showStatusBar
            // holds true and is applied to the window now.
            updateStatusBar(showStatusBar)
        }
    }

    // The pager marks its current page through setChecked(true).
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Setting true fires the isPrimary observer, which reapplies the saved style; setting
        // false only records the flag.
        isPrimary = checked
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.epic_fragment_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentRoot = view.findViewById(R.id.contentRoot)
        webContainer = view.findViewById(R.id.webContainer)
        statusPlaceholder = view.findViewById(R.id.statusPlaceholder)

        placeholderImage = view.findViewById(R.id.placeholderImage)
        placeholder = view.findViewById(R.id.placeholder)
        // The focus point is a fraction of the image size, so crops keep the horizontal centre and
        // the area a quarter of the way down.
        placeholderImage?.hierarchy?.setActualImageFocusPoint(PointF(0.5f, 0.25f))

        // 修正 status bar 占位符高度
        statusPlaceholder!!.layoutParams = statusPlaceholder!!.layoutParams.apply {
            // The height matches the device status bar, so the placeholder reserves exactly that
            // space whenever it is visible.
            this.height = DrawableUtils.getStatusBarHeight(view.context)
        }

        arguments?.getParcelable<FeedStoryBase>("extra_story")?.run {
            this@ContentFragment.story = this

            storyViewModel = DailyViewModelProvider.forFragment(this@ContentFragment)
                .get(ContentViewModel::class.java)
            // Each event is taken once. A fetched story whose url is null is stored but not
            // loaded, so the placeholder stays up.
            storyViewModel?.getStoryData()?.observe(this@ContentFragment, Observer { storyEvent ->
                val story = storyEvent?.take() ?: return@Observer
                this@ContentFragment.story = story

                story.url?.let {
                    loadStory(story)
                }
            })

            // A story without a URL is fetched by id and comes back through the observer above; a
            // story with a URL is loaded directly.
            arguments?.getParcelable<FeedStoryBase>("extra_story")?.let {
                this@ContentFragment.story = it
                if (story?.url.isNullOrEmpty()) {
                    storyViewModel?.loadStoryById(story?.storyId)
                } else {
                    loadStory(story!!)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The host view model is scoped to the activity, so every page in the pager observes the
        // same share event.
        ViewModelProviders.of(activity!!)
            .get(ContentHostViewModel::class.java)
            .storyIdLiveData.observe(this, Observer { storyIdEvent ->
                story?.storyId?.let { storyId ->
                    if (Logger.isDebug()) {
                        Logger.d("ContentFragment", "on observe share event, id is ${storyIdEvent?.peek()}")
                    }

                    // The id check uses peek, and take runs only on the page whose story matches,
                    // so other pages do not take the event.
                    if (storyIdEvent != null && storyId == storyIdEvent.peek()) {
                        storyIdEvent.take()?.apply { shareStory(story!!) }
                    }
                }
            })
    }

    private fun shareStory(base: FeedStoryBase) {
        runWithActivity { activity ->
            val shareStory = createShareStory(base)
            if (Logger.isDebug()) {
                Logger.d("ContentFragment", "on share story: $shareStory")
            }
            val intent = ShareFragment.createIntent(FeedStorySharable(shareStory))
            val shareIntent = Intent(activity, ShareHostActivity::class.java).also {
                it.putExtra("intent_extra_zhintent", intent)
            }
            activity.startActivity(shareIntent)
        }
    }

    private fun loadStory(feedStory: FeedStoryBase) {
        runWithActivity { activity ->
            val url = feedStory.url
            if (Logger.isDebug()) {
                Logger.d("ContentFragment", "load story: $url")
            }

            var bundle = Bundle()
            bundle.putInt("zh_app_id", "1357".toInt())
            // The host is initialised and the plugin actions are registered before createPage, and
            // this is repeated on every load.
            MercuryProvider.getHost().init(activity.application)
            MercuryProvider.getHost().setDebug(true)
            DailyPlugin.getActions().forEach { event ->
                MercuryProvider.getHost().registerEvent(event)
            }
            webPage?.exit()
            webPage = MercuryProvider.getHost().createPage(bundle, activity).apply {
                this.register(DailyPlugin().apply { callback = this@ContentFragment })
                // Finishes reported for single-page-app navigation are ignored; only a non-SPA
                // finish calls onWebPageReady to hide the placeholder.
                this.setWebClient(WebClient(this) { _, isSpa ->
                    if (Logger.isDebug()) {
                        Logger.d("ContentFragment", "on page finish: $isSpa")
                    }
                    if (!isSpa) onWebPageReady()
                })
                // The page view fills the web container in both directions.
                webContainer!!.addView(
                    this.view, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                )
                ((this.webView as AndroidWebView2).view as WebView).apply {
                    var ua = UserAgentProvider.getUserAgent(activity, true)
                    if (Logger.isDebug()) {
                        Logger.d("ContentFragment", "user agent is $ua")
                    }
                    // The user agent and background colour are set on the underlying WebView
                    // before loadUrl, so the first request already carries this agent.
                    settings.userAgentString = UserAgentProvider.getUserAgent(activity, true)
                    setBackgroundColor(ContextCompat.getColor(activity, R.color.GBK99A))
                }
                // The hybrid config map from DailyPlugin goes along with the URL on the initial
                // load.
                this.webView?.loadUrl(url, DailyPlugin.getHybridConfigMap())
            }
        }
    }

    override fun onWebPageReady() {
        if (Logger.isDebug()) {
            Logger.d("ContentFragment", "onWebPageFinish")
        }
        runWithActivity {
            // Hides the loading placeholder; nothing in this class shows it again for the same
            // page.
            placeholder?.setVisible(false)
        }
    }

    override fun onOpenUrl(url: String) {
        runWithActivity {
            // Links the web content asks to open go to the UriHandler, with the activity passed to
            // it.
            uriHandler.handleUri(it, url)
        }
    }

    override fun onStatusBarStyle(showStatusBar: Boolean) {
        // A page that is not current only records the request, so an off-screen page never changes
        // the window's status bar.
        if (!isPrimary) {
            this.showStatusBar = showStatusBar

            if (Logger.isDebug()) {
                Logger.w("ContentFragment", "${story?.storyId}, on set window, but not primary, showStatusBar: $showStatusBar")
            }

            return
        }

        updateStatusBar(showStatusBar)
    }

    private fun updateStatusBar(showStatusBar: Boolean) {
        this.showStatusBar = showStatusBar
        runWithActivity {
            statusPlaceholder?.setVisible(showStatusBar)
            // Dark status bar text is used only when the bar is shown in light theme. For example,
            // true in light theme gives true, true in dark mode gives false, and false gives false
            // in either theme.
            var toDark = showStatusBar && !ThemeManager.isDarkMode()

            if (Logger.isDebug()) {
                Logger.d("ContentFragment", "${story?.storyId}, updateStatusBar, dark text: $toDark")
            }

            // The theme change is applied to the host activity first, and the navigation bar is
            // reapplied after it.
            it.applyTheme(toDark, null)
            it.reapplyNavigationBar()
        }
    }

    override fun onDestroy() {
        // The web page is exited and its views are removed from the container before the base
        // class is destroyed.
        webPage?.exit()
        webContainer?.removeAllViews()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * A null story leaves the arguments empty, so onViewCreated sets up no view model and
         * loads nothing.
         */
        fun newInstance(feedStory: FeedStoryBase?) =
            ContentFragment().apply {
                arguments = Bundle().also {
                    if (feedStory != null) {
                        it.putParcelable(
                            "extra_story",
                            feedStory
                        )
                    }
                }
            }
    }
}
