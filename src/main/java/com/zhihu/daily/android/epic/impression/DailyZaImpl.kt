/*
 * Turns feed, story, account and settings callbacks into analytics records. Each override picks a
 * log type (Event, PageShow or CardShow) and an EntryBuilder, then passes the builder through
 * ZaConfig.log(type).entry(builder).record(). The builder's build fills the DetailInfo view with
 * an id and url, and sometimes an action, name or path. Story-bound builders also put the Story
 * type and the story id as token into the first content of ExtraInfo's first module. Builders that
 * need no input are single objects; those that take an id, story, position, flag or source are
 * small classes that hold those values for build to read. The only shared state is the injected
 * CurrentUserProvider, which only the page-show builder reads.
 */
package com.zhihu.daily.android.epic.impression

import com.zhihu.android.picture.util.Logger
import com.zhihu.android.za.ZaConfig
import com.zhihu.daily.android.epic.account.CurrentUserProvider
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.entity.FeedStoryInfo
import com.zhihu.za.proto.Action
import com.zhihu.za.proto.ContentType
import com.zhihu.za.proto.DetailInfo
import com.zhihu.za.proto.ExtraInfo
import com.zhihu.za.proto.Module
import com.zhihu.za.proto.ShareInfo
import com.zhihu.za.proto.ZaLogEntry

/**
 * Every FeedActionListener callback here records one analytics entry through
 * ZaConfig.log(type).entry(builder).record(), except trackLoginShow, which records two. The view id
 * is the field that varies most between builders. Where two builders share an id, the action or
 * the name is the only thing that tells their entries apart, so keep those fields distinct when
 * editing either one.
 */
class DailyZaImpl(private val currentUserProvider: CurrentUserProvider) : FeedActionListener {
    /**
     * Records a click with view id 6018 on the personal url; trackBackClick is its only user. It
     * holds no data, so one object serves every call.
     */
    private object PersonalClickLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo)  {
            // Each safe call skips its assignment when view() yields null, so a missing view
            // leaves that field unset instead of throwing; the same pattern holds in every builder
            // below.
            detail.view()?.id = 6018

            detail.view()?.url = "fakeurl://personal"
            detail.view()?.action = Action.Type.Click
        }
    }

    /**
     * Records an Event for a comment click on the given story id; the Long becomes its decimal
     * string as token, so 42 is stored as "42".
     */
    override fun trackCommentClick(id: Long) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(ContentCommentLog(id))
            .record()
    }

    /**
     * Comment action on content with view id 6015. ContentReplyLog sets the same url, action, type
     * and token, so the view id is the only field that separates a comment click from a published
     * comment.
     */
    private class ContentCommentLog(private val id: Long) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6015;
            detail.view()?.url = "fakeurl://content";
            detail.view()?.action = Action.Type.Comment;
            // Type and token both go to content(0) of module(0)'s card, reached through the same
            // chain of index 0 on each line, so they describe one content item.
            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story;
            extra.module(0)?.card()?.content(0)?.token = id.toString();
        }
    }

    /**
     * Collect action on a story with view id 6012; only the FeedStoryInfo reference is held, so
     * storyId is read when build runs.
     */
    private class StoryCollectLog(private val storyInfo: FeedStoryInfo) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6012
            detail.view()?.url = "fakeurl://content"
            detail.view()?.action = Action.Type.Collect

            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story
            extra.module(0)?.card()?.content(0)?.token = storyInfo.storyId.toString()
        }
    }

    /**
     * Shares view id 6011, url and content fields with StoryUnupvoteLog; the Upvote action is the
     * only thing that separates an upvote entry from its reversal.
     */
    private class StoryUpvoteLog(private val storyInfo: FeedStoryInfo) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6011
            detail.view()?.url = "fakeurl://content"
            detail.view()?.action = Action.Type.Upvote

            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story
            extra.module(0)?.card()?.content(0)?.token = storyInfo.storyId.toString()
        }
    }

    /**
     * Logs the reversal of an upvote under the same view id as trackStoryUpvote; the UnUpvote
     * action in StoryUnupvoteLog is what marks it.
     */
    override fun trackStoryUnupvote(info: FeedStoryInfo) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(StoryUnupvoteLog(info))
            .record()
    }

    override fun trackStoryCollect(info: FeedStoryInfo) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(StoryCollectLog(info))
            .record()
    }

    override fun trackStoryUpvote(info: FeedStoryInfo) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(StoryUpvoteLog(info))
            .record()
    }

    private class StoryUnupvoteLog(private val storyInfo: FeedStoryInfo) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6011
            detail.view()?.url = "fakeurl://content"
            detail.view()?.action = Action.Type.UnUpvote

            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story
            extra.module(0)?.card()?.content(0)?.token = storyInfo.storyId.toString()
        }
    }

    /**
     * Outcome of the phone-binding step, logged as a click with view id 6027. The result is
     * carried only in the name, which is one of two fixed labels chosen by passed.
     */
    class BindPhoneResultLog(private val passed: Boolean) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6027
            detail.view()?.url = "fakeurl://bind_phone"
            detail.view()?.action = Action.Type.Click

            detail.view()?.name = if (passed) "通过" else "未通过"
        }
    }

    /**
     * Published comment on story id with view id 6657; apart from that id it matches
     * ContentCommentLog field for field.
     */
    private class ContentReplyLog(private val id: Long) : ZaConfig.EntryBuilder {

        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6657;
            detail.view()?.url = "fakeurl://content";
            detail.view()?.action = Action.Type.Comment;
            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story;
            extra.module(0)?.card()?.content(0)?.token = id.toString();
        }
    }

    /**
     * Records an Event when a comment is published; the id is stored as a decimal string token on
     * the first content item.
     */
    override fun trackCommentPublish(id: Long) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(ContentReplyLog(id))
            .record()
    }

    /**
     * Click on the phone-binding url with view id 6026, recorded by trackRetrieveCodeClick; the
     * step's outcome is logged on its own under 6027 by BindPhoneResultLog.
     */
    private object BindPhoneClickLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6026
            detail.view()?.url = "fakeurl://bind_phone"
            detail.view()?.action = Action.Type.Click
        }
    }

    /**
     * Plain click on the content url with view id 6007 and no story token; trackContentBackClick
     * is its only user.
     */
    private object ContentClickLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6007
            detail.view()?.url = "fakeurl://content"
            detail.view()?.action = Action.Type.Click
        }
    }

    /**
     * Wraps the flag in a new BindPhoneResultLog for each call, since the name depends on it.
     */
    override fun trackBindPhoneResult(passed: Boolean) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(BindPhoneResultLog(passed))
            .record()
    }

    override fun trackRetrieveCodeClick() {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(BindPhoneClickLog)
            .record()
    }

    /**
     * Click on the settings url with view id 6034, recorded by trackLogoutClick.
     */
    private object SettingsExitClickLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6034
            detail.view()?.url = "fakeurl://settings"
            detail.view()?.action = Action.Type.Click
        }
    }

    override fun trackLogoutClick() {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(SettingsExitClickLog)
            .record()
    }

    /**
     * Page shows for the two code-entry steps use the same url and differ only in view id: 5995
     * here, 5994 for trackPhoneInputShown.
     */
    override fun trackCodeInputShown() {
        ZaConfig.log(ZaLogEntry.LogType.PageShow)
            .entry(SmsCodeShowLog)
            .record()
    }

    override fun trackPhoneInputShown() {
        ZaConfig.log(ZaLogEntry.LogType.PageShow)
            .entry(SmsCodeEntryShowLog)
            .record()
    }

    /**
     * Click on the settings url with view id 6033, recorded by rateBad. SettingsClickLog2 differs
     * from it only by id 6032, so the two ratings can be told apart by id alone.
     */
    private object SettingsItemClickLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6033
            detail.view()?.url = "fakeurl://settings"
            detail.view()?.action = Action.Type.Click
        }
    }

    /**
     * Despite the method name, this records only the settings click with id 6033; no rating value
     * is attached.
     */
    override fun rateBad() {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(SettingsItemClickLog)
            .record()
    }

    private object SettingsClickLog2 : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6032
            detail.view()?.url = "fakeurl://settings"
            detail.view()?.action = Action.Type.Click
        }
    }

    /**
     * Records the settings click with view id 6032, the counterpart of rateBad's 6033.
     */
    override fun rateGood() {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(SettingsClickLog2)
            .record()
    }

    /**
     * A new ShareLog is built per call because both the story id and the share channel go into the
     * entry.
     */
    override fun onShare(type: ShareInfo.Type, id: Long) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(ShareLog(id, type))
            .record()
    }

    /**
     * Share action on content with view id 6013. It tags the first path element as ShareCard, and
     * it is the only builder here that writes ExtraInfo's share block.
     */
    private class ShareLog(private val id: Long, private val type: ShareInfo.Type) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6013
            detail.view()?.url = "fakeurl://content"
            detail.view()?.path(0)?.module = Module.Type.ShareCard
            detail.view()?.action = Action.Type.Share
            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story
            extra.module(0)?.card()?.content(0)?.token = id.toString()
            // The channel passed to onShare is stored unchanged as the share type.
            extra.share()?.type = type
        }
    }

    /**
     * Page show with view id 5994 on the code url; it sets no action, which fits the PageShow log
     * type it is recorded under.
     */
    private object SmsCodeEntryShowLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 5994
            detail.view()?.url = "fakeurl://sms_code"
        }
    }

    /**
     * Page show with view id 5995 on the same url as SmsCodeEntryShowLog; the id is the only
     * difference between them.
     */
    private object SmsCodeShowLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 5995
            detail.view()?.url = "fakeurl://sms_code"
        }
    }

    /**
     * Generic page show: the caller supplies both id and url, which are recorded as given, and no
     * action, name or content is set.
     */
    private class PageUrlLog(private val id: Int, private val url: String) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = id
            detail.view()?.url = url
        }
    }

    /**
     * Lets callers log a page show with any id and url pair, without a dedicated builder.
     */
    override fun trackPageUrlShow(id: Int, fakeUrl: String) {
        ZaConfig.log(ZaLogEntry.LogType.PageShow)
            .entry(PageUrlLog(id, fakeUrl))
            .record()
    }

    /**
     * Records the personal-page click with view id 6017 through PersonalBadgeClickLog.
     */
    override fun trackMessageClick() {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(PersonalBadgeClickLog)
            .record()
    }

    /**
     * Click on the personal url with view id 6023. The name is the raw source string, unlike
     * PersonalThemeClickLog, which maps its source to fixed labels.
     */
    private class PersonalNamedClickLog(private val name: String) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6023
            detail.view()?.url = "fakeurl://personal"
            detail.view()?.action = Action.Type.Click
            detail.view()?.name = name
        }
    }

    /**
     * Passes the source through unchanged as the entry's name, so any string the caller sends is
     * recorded.
     */
    override fun trackLoginClick(source: String) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(PersonalNamedClickLog(source))
            .record()
    }

    /**
     * Records two CardShow entries in a fixed order, both with view id 6022; only their name
     * strings tell them apart.
     */
    override fun trackLoginShow() {
        ZaConfig.log(ZaLogEntry.LogType.CardShow)
            .entry(WeiboShareLog)
            .record()
        ZaConfig.log(ZaLogEntry.LogType.CardShow)
            .entry(ZhihuShareLog)
            .record()
    }

    /**
     * Shares view id 6022 and url with the builder below it; the name string is the only field
     * that differs. Neither sets an action.
     */
    private object WeiboShareLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6022
            detail.view()?.url = "fakeurl://personal"
            detail.view()?.name = "weibo"
        }
    }

    private object ZhihuShareLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6022
            detail.view()?.url = "fakeurl://personal"
            detail.view()?.name = "zhihu"
        }
    }

    /**
     * Click on the personal url with view id 6017, recorded by trackMessageClick.
     */
    private object PersonalBadgeClickLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6017
            detail.view()?.url = "fakeurl://personal"
            detail.view()?.action = Action.Type.Click
        }
    }

    /**
     * CardShow with view id 6020 on the personal url, with no action or name.
     */
    override fun trackUserEntranceShow() {
        ZaConfig.log(ZaLogEntry.LogType.CardShow)
            .entry(PersonalViewShowLog)
            .record()
    }

    private object PersonalViewShowLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6020
            detail.view()?.url = "fakeurl://personal"
        }
    }

    /**
     * Records the personal-url click with view id 6021 through PersonalMenuClickLog.
     */
    override fun trackFavoriteClick() {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(PersonalMenuClickLog)
            .record()
    }

    private object PersonalMenuClickLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6021
            detail.view()?.url = "fakeurl://personal"
            detail.view()?.action = Action.Type.Click
        }
    }

    /**
     * CardShow with view id 6019 on the personal url.
     */
    override fun trackUserInfoShow() {
        ZaConfig.log(ZaLogEntry.LogType.CardShow)
            .entry(PersonalCardShowLog)
            .record()
    }

    private object PersonalCardShowLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6019
            detail.view()?.url = "fakeurl://personal"
        }
    }

    /**
     * Records the personal-url click with view id 6018 defined by PersonalClickLog.
     */
    override fun trackBackClick() {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(PersonalClickLog)
            .record()
    }

    override fun trackPageShow() {
        // The anonymous builder captures the provider, so currentUser is read when build runs, not when
        // trackPageShow is entered. The name is one of two fixed labels, picked by whether currentUser
        // is null.
        ZaConfig.log(ZaLogEntry.LogType.PageShow).entry(object : ZaConfig.EntryBuilder {
            override fun build(detail: DetailInfo, info: ExtraInfo) {
                detail.view()?.id = 5993
                detail.view()?.url = "fakeurl://personal"
                detail.view()?.name = if (currentUserProvider.currentUser != null) "已登录" else "未登录"
            }
        }).record()
    }

    /**
     * Click with view id 6025 whose name comes from source: "theme" and "settings" each map to a
     * fixed label, and any other source falls to the else branch. As a result, all unrecognised
     * sources record the same name and can't be told apart.
     */
    private class PersonalThemeClickLog(private val source: String) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6025
            detail.view()?.url = "fakeurl://personal"

            detail.view()?.action = Action.Type.Click
            // The when compares whole strings with case, so "Theme" or "settings " take the else
            // branch.
            detail.view()?.name = when(source) {
                "theme" -> "夜间模式"
                "settings" -> "设置"
                else -> ""
            }
        }
    }

    override fun trackButtonClick(source: String) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(PersonalThemeClickLog(source))
            .record()
    }

    /**
     * Show counterpart of PersonalThemeClickLog with view id 6024 and no action. It repeats the
     * same mapping, so a new source must be added to both whens to keep click and show names
     * matched.
     */
    private class PersonalThemeShowLog(private val source: String) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6024
            detail.view()?.url = "fakeurl://personal"
            detail.view()?.name = when(source) {
                "theme" -> "夜间模式"
                "settings" -> "设置"
                else -> ""
            }
        }
    }

    /**
     * Records a CardShow whose name is mapped from source by PersonalThemeShowLog.
     */
    override fun trackButtonShow(source: String) {
        ZaConfig.log(ZaLogEntry.LogType.CardShow)
            .entry(PersonalThemeShowLog(source))
            .record()
    }

    /**
     * Click on the personal url with view id 6016, recorded by trackEditNameClick.
     */
    private object PersonalHeaderClickLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6016
            detail.view()?.url = "fakeurl://personal"
            detail.view()?.action = Action.Type.Click
        }
    }

    override fun trackEditNameClick() {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(PersonalHeaderClickLog)
            .record()
    }

    /**
     * Page show with view id 5996 on the collect url, recorded by trackFavoritesPageShow.
     */
    private object CollectPageShowLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 5996
            detail.view()?.url = "fakeurl://collect"
        }
    }

    /**
     * Logs the intent to share (view id 6014, ShareIntent action), separate from onShare, which
     * logs the share itself under 6013 with the channel.
     */
    override fun trackShareClick(id: Long) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(StoryShareIntentLog(id))
            .record()
    }

    /**
     * Same content fields as ShareLog, but without the path module or share type, since no channel
     * is known yet.
     */
    private class StoryShareIntentLog(private val id: Long) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6014
            detail.view()?.url = "fakeurl://content"
            detail.view()?.action = Action.Type.ShareIntent
            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story
            extra.module(0)?.card()?.content(0)?.token = id.toString()
        }
    }

    override fun trackFavoritesPageShow() {
        ZaConfig.log(ZaLogEntry.LogType.PageShow)
            .entry(CollectPageShowLog)
            .record()
    }

    /**
     * Click with view id 6031 on the collect url, with the first path element tagged
     * NotificationItem; NotificationCollectShowLog is the matching show under 6030.
     */
    private object NotificationCollectClickLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6031
            detail.view()?.url = "fakeurl://collect"
            detail.view()?.path(0)?.module = Module.Type.NotificationItem
            detail.view()?.action = Action.Type.Click
        }
    }

    override fun trackNotificationClick() {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(NotificationCollectClickLog)
            .record()
    }

    /**
     * Show entry for the notification item; it sets the same module as the click builder but has
     * no action.
     */
    private object NotificationCollectShowLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6030
            detail.view()?.url = "fakeurl://collect"
            detail.view()?.path(0)?.module = Module.Type.NotificationItem
        }
    }

    override fun onNotificationShown() {
        ZaConfig.log(ZaLogEntry.LogType.CardShow)
            .entry(NotificationCollectShowLog)
            .record()
    }

    /**
     * Page show with view id 5992 on the content url.
     */
    override fun trackContentPageShow() {
        ZaConfig.log(ZaLogEntry.LogType.PageShow)
            .entry(ContentPageShowLog)
            .record()
    }

    private object ContentPageShowLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 5992
            detail.view()?.url = "fakeurl://content"
        }
    }

    /**
     * Records the home-page click with view id 6001 through HomePageClickLog, with no story or
     * position attached.
     */
    override fun trackAvatarClick() {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(HomePageClickLog)
            .record()
    }

    /**
     * Click on a collected story with view id 6029; the story id is stored as the token of the
     * first content item.
     */
    private class StoryCollectClickLog(private val story: FeedStoryBase) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6029
            detail.view()?.url = "fakeurl://collect"
            detail.view()?.action = Action.Type.Click
            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story
            extra.module(0)?.card()?.content(0)?.token = story.storyId.toString()
        }
    }

    override fun trackContentBackClick() {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(ContentClickLog)
            .record()
    }

    /**
     * Show of a collected story with view id 6028; it has the same content fields as
     * StoryCollectClickLog but no action.
     */
    private class StoryCollectShowLog(private val story: FeedStoryBase) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6028
            detail.view()?.url = "fakeurl://collect"
            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story
            extra.module(0)?.card()?.content(0)?.token = story.storyId.toString()
        }
    }

    override fun trackFavoriteStoryClick(feedStoryBase: FeedStoryBase, position: Int) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(StoryCollectClickLog(feedStoryBase))
            .record()
    }

    /**
     * Records a CardShow for a home feed card, carrying both the story and its position.
     */
    override fun logHomeCardShow(feedStoryBase: FeedStoryBase, position: Int) {
        ZaConfig.log(ZaLogEntry.LogType.CardShow)
            .entry(HomeCardShowLog(position, feedStoryBase))
            .record()
    }

    /**
     * Home card show with view id 5999; the position goes to the first path element's index, and
     * the story id goes to the content token.
     */
    private class HomeCardShowLog(private val position: Int, private val story: FeedStoryBase) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 5999
            detail.view()?.url = "fakeurl://home_page"
            // The position is written as given, with no offset, so a card at position 3 is
            // recorded with index 3.
            detail.view().path(0).index = position
            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story;
            extra.module(0)?.card()?.content(0)?.token = story.storyId.toString();
        }
    }

    override fun logFavoritesCardShow(feedStoryBase: FeedStoryBase, position: Int) {
        ZaConfig.log(ZaLogEntry.LogType.CardShow)
            .entry(StoryCollectShowLog(feedStoryBase))
            .record()
    }

    /**
     * Opening a home story records an Event with view id 6000, the position and the story id.
     */
    override fun onStoryOpen(feedStoryBase: FeedStoryBase, position: Int) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(HomeItemClickLog(position, feedStoryBase))
            .record()
    }

    /**
     * Click counterpart of HomeCardShowLog: it has the same url, path index and content fields,
     * plus the Click action and view id 6000.
     */
    private class HomeItemClickLog(private val position: Int, private val story: FeedStoryBase) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6000
            detail.view()?.url = "fakeurl://home_page"
            detail.view()?.action = Action.Type.Click
            detail.view().path(0).index = position
            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story;
            extra.module(0)?.card()?.content(0)?.token = story.storyId.toString();
        }
    }

    /**
     * Banner opens are logged apart from feed opens, with view id 6006 and the Banner module.
     */
    override fun onBannerStoryOpen(feedStoryBase: FeedStoryBase, position: Int) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
            .entry(BannerClickLog(position, feedStoryBase))
            .record()
    }

    /**
     * Banner click with view id 6006. Module and index are both written to path(0), so they
     * describe the same path element.
     */
    private class BannerClickLog(private val position: Int, private val story: FeedStoryBase) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6006
            detail.view()?.url = "fakeurl://home_page"
            detail.view()?.path(0)?.module = Module.Type.Banner
            detail.view()?.action = Action.Type.Click
            detail.view()?.path(0)?.index = position
            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story;
            extra.module(0)?.card()?.content(0)?.token = story.storyId.toString();
        }
    }

    /**
     * Click on the home-page url with view id 6001, with no path or content data.
     */
    private object HomePageClickLog : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, info: ExtraInfo) {
            detail.view()?.id = 6001
            detail.view()?.url = "fakeurl://home_page"
            detail.view()?.action = Action.Type.Click
        }
    }

    override fun logBannerCardShow(feedStoryBase: FeedStoryBase, position: Int) {
        // Debug-only trace of the banner card impression
        if (Logger.isEnabled()) {
            // The story id and position are built into the message only when the Logger is
            // enabled, so the string is skipped otherwise.
            Logger.debug("DailyZaImpl", "logHomeBannerCardShow, ${feedStoryBase.storyId}, index: $position")

        }
        ZaConfig.log(ZaLogEntry.LogType.CardShow)
            .entry(BannerCardShowLog(position, feedStoryBase))
            .record()
    }

    /**
     * Banner card show with view id 6005. It matches BannerClickLog except for the id and the
     * missing action.
     */
    private class BannerCardShowLog(private val position: Int, private val story: FeedStoryBase) : ZaConfig.EntryBuilder {
        override fun build(detail: DetailInfo, extra: ExtraInfo) {
            detail.view()?.id = 6005
            detail.view()?.url = "fakeurl://home_page"
            detail.view()?.path(0)?.module = Module.Type.Banner
            detail.view()?.path(0)?.index = position
            extra.module(0)?.card()?.content(0)?.type = ContentType.Type.Story;
            extra.module(0)?.card()?.content(0)?.token = story.storyId.toString();
        }
    }

    companion object
}
