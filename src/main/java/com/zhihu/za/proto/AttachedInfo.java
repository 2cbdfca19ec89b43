/*
 * Holds up to 28 optional values, each under a fixed protobuf tag from 1 to 28, and converts them
 * to and from the protobuf wire format through the Wire runtime. Tag 6 holds a string and every
 * other tag holds an embedded message. A message comes from the Builder, from ADAPTER decoding
 * bytes, or from the no-argument constructor with every field null. newBuilder copies a message
 * back into a Builder so that a changed copy can be built. The nested adapter writes each non-null
 * field in tag order and then any unknown fields kept from decoding, and its encodedSize must
 * count exactly the same bytes. The lazy accessors fill a null field in place with a new empty
 * sub-message, which changes what equals, toString and encoding see afterwards.
 */
package com.zhihu.za.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

/**
 * Extends Wire's Message, which holds the unknown-field bytes and the cached hash used by hashCode
 * below. The generic pair ties the message to its own Builder type, so newBuilder and build return
 * concrete types without casts.
 */
public final class AttachedInfo extends Message<AttachedInfo, AttachedInfo.Builder> {

    /**
     * Tag 1 identifies this field on the wire. The same number appears in the decode switch and in
     * the encodedSize and encode calls below, and all three must agree or bytes land in the wrong
     * field. The adapter string names the static ADAPTER of the field's type by class and field
     * name, so it must keep pointing at a real static adapter.
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.FeedAttachedInfo#ADAPTER"
    )
    public FeedAttachedInfo feed_attached_info;

    /**
     * Like every sub-message field here, this stays null until it is set through the Builder,
     * assigned directly, decoded from bytes carrying tag 2, or filled by its lazy accessor below.
     */
    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.PinFeedAttachedInfo#ADAPTER"
    )
    public PinFeedAttachedInfo pin_feed_attached_info;

    @WireField(
            tag = 3,
            adapter = "com.zhihu.za.proto.ActionCardAttachedInfo#ADAPTER"
    )
    public ActionCardAttachedInfo action_card_attached_info;

    @WireField(
            tag = 4,
            adapter = "com.zhihu.za.proto.ActionCardItemAttachedInfo#ADAPTER"
    )
    public ActionCardItemAttachedInfo action_card_item_attached_info;

    @WireField(
            tag = 5,
            adapter = "com.zhihu.za.proto.PinNotificationAttachedInfo#ADAPTER"
    )
    public PinNotificationAttachedInfo pin_notification_attached_info;

    /**
     * The only scalar field is a string under tag 6, handled by the library's built-in STRING
     * adapter. redact below copies it through unchanged, while it passes each sub-message field to
     * that field's own redact.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String request_id;

    /**
     * Tags 7 to 28 follow the same rule as tag 1. The number here, the case in decode, and the
     * literal in encodedSize and encode must all match for the field to round-trip.
     */
    @WireField(
            tag = 7,
            adapter = "com.zhihu.za.proto.SearchAttachedInfo#ADAPTER"
    )
    public SearchAttachedInfo search_attached_info;

    @WireField(
            tag = 8,
            adapter = "com.zhihu.za.proto.TimelineAttachedInfo#ADAPTER"
    )
    public TimelineAttachedInfo timeline_attached_info;

    @WireField(
            tag = 9,
            adapter = "com.zhihu.za.proto.GroupFeedAttachedInfo#ADAPTER"
    )
    public GroupFeedAttachedInfo group_feed_attached_info;

    @WireField(
            tag = 10,
            adapter = "com.zhihu.za.proto.PinRecommendMemberAttachedInfo#ADAPTER"
    )
    public PinRecommendMemberAttachedInfo pin_recommend_member_attached_info;

    @WireField(
            tag = 11,
            adapter = "com.zhihu.za.proto.PushAttachedInfo#ADAPTER"
    )
    public PushAttachedInfo push_attached_info;

    @WireField(
            tag = 12,
            adapter = "com.zhihu.za.proto.NotificationAttachedInfo#ADAPTER"
    )
    public NotificationAttachedInfo notification_attached_info;

    @WireField(
            tag = 13,
            adapter = "com.zhihu.za.proto.HybridCardAttachedInfo#ADAPTER"
    )
    public HybridCardAttachedInfo hybrid_card_attached_info;

    @WireField(
            tag = 14,
            adapter = "com.zhihu.za.proto.HybridCardItemAttachedInfo#ADAPTER"
    )
    public HybridCardItemAttachedInfo hybrid_card_item_attached_info;

    @WireField(
            tag = 15,
            adapter = "com.zhihu.za.proto.RouterCardAttachedInfo#ADAPTER"
    )
    public RouterCardAttachedInfo router_card_attached_info;

    @WireField(
            tag = 16,
            adapter = "com.zhihu.za.proto.ZhihuDailyFeedAttachedInfo#ADAPTER"
    )
    public ZhihuDailyFeedAttachedInfo zhihu_daily_feed_attached_info;

    @WireField(
            tag = 17,
            adapter = "com.zhihu.za.proto.RecommendMemberAttachedInfo#ADAPTER"
    )
    public RecommendMemberAttachedInfo recommend_member_attached_info;

    @WireField(
            tag = 18,
            adapter = "com.zhihu.za.proto.MarketCardAttachedInfo#ADAPTER"
    )
    public MarketCardAttachedInfo market_card_attached_info;

    @WireField(
            tag = 19,
            adapter = "com.zhihu.za.proto.MarketCardItemAttachedInfo#ADAPTER"
    )
    public MarketCardItemAttachedInfo market_card_item_attached_info;

    @WireField(
            tag = 20,
            adapter = "com.zhihu.za.proto.QuestionAnswersListAttachedInfo#ADAPTER"
    )
    public QuestionAnswersListAttachedInfo question_answers_list_attached_info;

    /**
     * Tag 21 breaks the naming pattern of the other fields. Its Java name is view and its type is
     * ViewInfo, and the accessor, the Builder setter and the toString label all use view.
     */
    @WireField(
            tag = 21,
            adapter = "com.zhihu.za.proto.ViewInfo#ADAPTER"
    )
    public ViewInfo view;

    @WireField(
            tag = 22,
            adapter = "com.zhihu.za.proto.PinDiscoverMemberAttachedInfo#ADAPTER"
    )
    public PinDiscoverMemberAttachedInfo pin_discover_member_attached_info;

    @WireField(
            tag = 23,
            adapter = "com.zhihu.za.proto.ProfileMedalAttachedInfo#ADAPTER"
    )
    public ProfileMedalAttachedInfo profile_medal_attached_info;

    @WireField(
            tag = 24,
            adapter = "com.zhihu.za.proto.VideoTopicAttachedInfo#ADAPTER"
    )
    public VideoTopicAttachedInfo video_topic_attached_info;

    /**
     * The field name market_qa_ad_attached_info differs from its type name
     * MarketQaAdCardAttachedInfo. Code that matches fields by name must use this one, which is
     * also the label toString prints.
     */
    @WireField(
            tag = 25,
            adapter = "com.zhihu.za.proto.MarketQaAdCardAttachedInfo#ADAPTER"
    )
    public MarketQaAdCardAttachedInfo market_qa_ad_attached_info;

    @WireField(
            tag = 26,
            adapter = "com.zhihu.za.proto.MemberGuideAttachedInfo#ADAPTER"
    )
    public MemberGuideAttachedInfo member_guide_attached_info;

    @WireField(
            tag = 27,
            adapter = "com.zhihu.za.proto.UserAttachedInfo#ADAPTER"
    )
    public UserAttachedInfo user_attached_info;

    /**
     * Tag 28 is the highest tag in use. A new field needs a new tag plus matching lines in the
     * constructor, newBuilder, equals, hashCode, toString, Builder, encodedSize, encode, decode
     * and redact. Any of those that is missed will ignore the field.
     */
    @WireField(
            tag = 28,
            adapter = "com.zhihu.za.proto.ClubPostAttachedInfo#ADAPTER"
    )
    public ClubPostAttachedInfo club_post_attached_info;

    /**
     * One shared, stateless adapter for this type. Both constructors pass it to the Message base
     * class, so the encoding methods each instance inherits delegate to this object.
     */
    public static final ProtoAdapter<AttachedInfo> ADAPTER = new ProtoAdapter_AttachedInfo();

    /**
     * Fixed serial version for Java serialization, which the Message base class supports.
     */
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUEST_ID = "";

    /**
     * Copies every field reference from the builder, so the message and the builder share the same
     * sub-message objects. No field is checked, and nulls pass straight through. The unknown-field
     * bytes go to the base class and come back from unknownFields().
     */
    public AttachedInfo(AttachedInfo.Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.feed_attached_info = builder.feed_attached_info;
        this.pin_feed_attached_info = builder.pin_feed_attached_info;
        this.action_card_attached_info = builder.action_card_attached_info;
        this.action_card_item_attached_info = builder.action_card_item_attached_info;
        this.pin_notification_attached_info = builder.pin_notification_attached_info;
        this.request_id = builder.request_id;
        this.search_attached_info = builder.search_attached_info;
        this.timeline_attached_info = builder.timeline_attached_info;
        this.group_feed_attached_info = builder.group_feed_attached_info;
        this.pin_recommend_member_attached_info = builder.pin_recommend_member_attached_info;
        this.push_attached_info = builder.push_attached_info;
        this.notification_attached_info = builder.notification_attached_info;
        this.hybrid_card_attached_info = builder.hybrid_card_attached_info;
        this.hybrid_card_item_attached_info = builder.hybrid_card_item_attached_info;
        this.router_card_attached_info = builder.router_card_attached_info;
        this.zhihu_daily_feed_attached_info = builder.zhihu_daily_feed_attached_info;
        this.recommend_member_attached_info = builder.recommend_member_attached_info;
        this.market_card_attached_info = builder.market_card_attached_info;
        this.market_card_item_attached_info = builder.market_card_item_attached_info;
        this.question_answers_list_attached_info = builder.question_answers_list_attached_info;
        this.view = builder.view;
        this.pin_discover_member_attached_info = builder.pin_discover_member_attached_info;
        this.profile_medal_attached_info = builder.profile_medal_attached_info;
        this.video_topic_attached_info = builder.video_topic_attached_info;
        this.market_qa_ad_attached_info = builder.market_qa_ad_attached_info;
        this.member_guide_attached_info = builder.member_guide_attached_info;
        this.user_attached_info = builder.user_attached_info;
        this.club_post_attached_info = builder.club_post_attached_info;
    }

    /**
     * Creates an empty message with every field null and no unknown bytes. It encodes to zero
     * bytes and equals any other message with no fields and no unknown fields.
     */
    public AttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Returns feed_attached_info, first storing a new empty FeedAttachedInfo there if the field
     * was null. Because the field is written, a message that had no tag 1 value now encodes a tag
     * 1 entry. It also compares unequal to a copy taken before the call and shows the field in
     * toString.
     */
    public FeedAttachedInfo feed_attached_info() {
        if (feed_attached_info == null) {
            feed_attached_info = new FeedAttachedInfo();
        }
        return feed_attached_info;
    }

    /**
     * Uses the same fill-on-null pattern as above. The first call on a null field creates and
     * keeps the instance, and every later call returns that same object until the field is
     * reassigned.
     */
    public PinFeedAttachedInfo pin_feed_attached_info() {
        if (pin_feed_attached_info == null) {
            pin_feed_attached_info = new PinFeedAttachedInfo();
        }
        return pin_feed_attached_info;
    }

    public ActionCardAttachedInfo action_card_attached_info() {
        if (action_card_attached_info == null) {
            action_card_attached_info = new ActionCardAttachedInfo();
        }
        return action_card_attached_info;
    }

    public ActionCardItemAttachedInfo action_card_item_attached_info() {
        if (action_card_item_attached_info == null) {
            action_card_item_attached_info = new ActionCardItemAttachedInfo();
        }
        return action_card_item_attached_info;
    }

    public PinNotificationAttachedInfo pin_notification_attached_info() {
        if (pin_notification_attached_info == null) {
            pin_notification_attached_info = new PinNotificationAttachedInfo();
        }
        return pin_notification_attached_info;
    }

    public SearchAttachedInfo search_attached_info() {
        if (search_attached_info == null) {
            search_attached_info = new SearchAttachedInfo();
        }
        return search_attached_info;
    }

    public TimelineAttachedInfo timeline_attached_info() {
        if (timeline_attached_info == null) {
            timeline_attached_info = new TimelineAttachedInfo();
        }
        return timeline_attached_info;
    }

    public GroupFeedAttachedInfo group_feed_attached_info() {
        if (group_feed_attached_info == null) {
            group_feed_attached_info = new GroupFeedAttachedInfo();
        }
        return group_feed_attached_info;
    }

    public PinRecommendMemberAttachedInfo pin_recommend_member_attached_info() {
        if (pin_recommend_member_attached_info == null) {
            pin_recommend_member_attached_info = new PinRecommendMemberAttachedInfo();
        }
        return pin_recommend_member_attached_info;
    }

    public PushAttachedInfo push_attached_info() {
        if (push_attached_info == null) {
            push_attached_info = new PushAttachedInfo();
        }
        return push_attached_info;
    }

    public NotificationAttachedInfo notification_attached_info() {
        if (notification_attached_info == null) {
            notification_attached_info = new NotificationAttachedInfo();
        }
        return notification_attached_info;
    }

    public HybridCardAttachedInfo hybrid_card_attached_info() {
        if (hybrid_card_attached_info == null) {
            hybrid_card_attached_info = new HybridCardAttachedInfo();
        }
        return hybrid_card_attached_info;
    }

    public HybridCardItemAttachedInfo hybrid_card_item_attached_info() {
        if (hybrid_card_item_attached_info == null) {
            hybrid_card_item_attached_info = new HybridCardItemAttachedInfo();
        }
        return hybrid_card_item_attached_info;
    }

    public RouterCardAttachedInfo router_card_attached_info() {
        if (router_card_attached_info == null) {
            router_card_attached_info = new RouterCardAttachedInfo();
        }
        return router_card_attached_info;
    }

    public ZhihuDailyFeedAttachedInfo zhihu_daily_feed_attached_info() {
        if (zhihu_daily_feed_attached_info == null) {
            zhihu_daily_feed_attached_info = new ZhihuDailyFeedAttachedInfo();
        }
        return zhihu_daily_feed_attached_info;
    }

    public RecommendMemberAttachedInfo recommend_member_attached_info() {
        if (recommend_member_attached_info == null) {
            recommend_member_attached_info = new RecommendMemberAttachedInfo();
        }
        return recommend_member_attached_info;
    }

    public MarketCardAttachedInfo market_card_attached_info() {
        if (market_card_attached_info == null) {
            market_card_attached_info = new MarketCardAttachedInfo();
        }
        return market_card_attached_info;
    }

    public MarketCardItemAttachedInfo market_card_item_attached_info() {
        if (market_card_item_attached_info == null) {
            market_card_item_attached_info = new MarketCardItemAttachedInfo();
        }
        return market_card_item_attached_info;
    }

    public QuestionAnswersListAttachedInfo question_answers_list_attached_info() {
        if (question_answers_list_attached_info == null) {
            question_answers_list_attached_info = new QuestionAnswersListAttachedInfo();
        }
        return question_answers_list_attached_info;
    }

    /**
     * The accessor for tag 21 keeps the short name view instead of the _attached_info suffix the
     * other accessors carry.
     */
    public ViewInfo view() {
        if (view == null) {
            view = new ViewInfo();
        }
        return view;
    }

    public PinDiscoverMemberAttachedInfo pin_discover_member_attached_info() {
        if (pin_discover_member_attached_info == null) {
            pin_discover_member_attached_info = new PinDiscoverMemberAttachedInfo();
        }
        return pin_discover_member_attached_info;
    }

    public ProfileMedalAttachedInfo profile_medal_attached_info() {
        if (profile_medal_attached_info == null) {
            profile_medal_attached_info = new ProfileMedalAttachedInfo();
        }
        return profile_medal_attached_info;
    }

    public VideoTopicAttachedInfo video_topic_attached_info() {
        if (video_topic_attached_info == null) {
            video_topic_attached_info = new VideoTopicAttachedInfo();
        }
        return video_topic_attached_info;
    }

    /**
     * Creates a MarketQaAdCardAttachedInfo, which is the field's declared type, even though the
     * accessor name is shorter.
     */
    public MarketQaAdCardAttachedInfo market_qa_ad_attached_info() {
        if (market_qa_ad_attached_info == null) {
            market_qa_ad_attached_info = new MarketQaAdCardAttachedInfo();
        }
        return market_qa_ad_attached_info;
    }

    public MemberGuideAttachedInfo member_guide_attached_info() {
        if (member_guide_attached_info == null) {
            member_guide_attached_info = new MemberGuideAttachedInfo();
        }
        return member_guide_attached_info;
    }

    public UserAttachedInfo user_attached_info() {
        if (user_attached_info == null) {
            user_attached_info = new UserAttachedInfo();
        }
        return user_attached_info;
    }

    /**
     * This is the last lazy accessor. There is none for request_id, so reading that field directly
     * can still yield null.
     */
    public ClubPostAttachedInfo club_post_attached_info() {
        if (club_post_attached_info == null) {
            club_post_attached_info = new ClubPostAttachedInfo();
        }
        return club_post_attached_info;
    }

    /**
     * Produces a builder that holds the same references as this message, not copies, plus the
     * unknown-field bytes. Calling build() on an unchanged builder therefore gives a message equal
     * to this one. redact below relies on this to start from a complete copy.
     */
    @Override
    public AttachedInfo.Builder newBuilder() {
        // A new builder starts with every field null, and each assignment below overwrites one of
        // those defaults.
        AttachedInfo.Builder builder = new AttachedInfo.Builder();
        builder.feed_attached_info = feed_attached_info;
        builder.pin_feed_attached_info = pin_feed_attached_info;
        builder.action_card_attached_info = action_card_attached_info;
        builder.action_card_item_attached_info = action_card_item_attached_info;
        builder.pin_notification_attached_info = pin_notification_attached_info;
        builder.request_id = request_id;
        builder.search_attached_info = search_attached_info;
        builder.timeline_attached_info = timeline_attached_info;
        builder.group_feed_attached_info = group_feed_attached_info;
        builder.pin_recommend_member_attached_info = pin_recommend_member_attached_info;
        builder.push_attached_info = push_attached_info;
        builder.notification_attached_info = notification_attached_info;
        builder.hybrid_card_attached_info = hybrid_card_attached_info;
        builder.hybrid_card_item_attached_info = hybrid_card_item_attached_info;
        builder.router_card_attached_info = router_card_attached_info;
        builder.zhihu_daily_feed_attached_info = zhihu_daily_feed_attached_info;
        builder.recommend_member_attached_info = recommend_member_attached_info;
        builder.market_card_attached_info = market_card_attached_info;
        builder.market_card_item_attached_info = market_card_item_attached_info;
        builder.question_answers_list_attached_info = question_answers_list_attached_info;
        builder.view = view;
        builder.pin_discover_member_attached_info = pin_discover_member_attached_info;
        builder.profile_medal_attached_info = profile_medal_attached_info;
        builder.video_topic_attached_info = video_topic_attached_info;
        builder.market_qa_ad_attached_info = market_qa_ad_attached_info;
        builder.member_guide_attached_info = member_guide_attached_info;
        builder.user_attached_info = user_attached_info;
        builder.club_post_attached_info = club_post_attached_info;
        // Carries over the bytes that decode kept under unrecognized tags, so the rebuilt message
        // still encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal when their unknown-field bytes match and all 28 fields match, each
     * compared null-safely by Internal.equals so that null equals only null. A field left null and
     * a field holding an empty sub-message are therefore unequal. That is exactly the difference a
     * lazy accessor call makes.
     */
    @Override
    public boolean equals(Object other) {
        // An identity shortcut that skips the field-by-field walk when a message is compared with
        // itself.
        if (other == this) {
            return true;
        }
        // instanceof also rejects null. Because the class is final, only AttachedInfo instances
        // reach the cast below.
        if (!(other instanceof AttachedInfo)) {
            return false;
        }
        AttachedInfo o = (AttachedInfo) other;
        // The && chain stops at the first mismatch, starting with the unknown-field bytes.
        // Sub-message equals calls therefore run only while everything before them has matched.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(feed_attached_info, o.feed_attached_info)
                && Internal.equals(pin_feed_attached_info, o.pin_feed_attached_info)
                && Internal.equals(action_card_attached_info, o.action_card_attached_info)
                && Internal.equals(action_card_item_attached_info, o.action_card_item_attached_info)
                && Internal.equals(pin_notification_attached_info, o.pin_notification_attached_info)
                && Internal.equals(request_id, o.request_id)
                && Internal.equals(search_attached_info, o.search_attached_info)
                && Internal.equals(timeline_attached_info, o.timeline_attached_info)
                && Internal.equals(group_feed_attached_info, o.group_feed_attached_info)
                && Internal.equals(pin_recommend_member_attached_info, o.pin_recommend_member_attached_info)
                && Internal.equals(push_attached_info, o.push_attached_info)
                && Internal.equals(notification_attached_info, o.notification_attached_info)
                && Internal.equals(hybrid_card_attached_info, o.hybrid_card_attached_info)
                && Internal.equals(hybrid_card_item_attached_info, o.hybrid_card_item_attached_info)
                && Internal.equals(router_card_attached_info, o.router_card_attached_info)
                && Internal.equals(zhihu_daily_feed_attached_info, o.zhihu_daily_feed_attached_info)
                && Internal.equals(recommend_member_attached_info, o.recommend_member_attached_info)
                && Internal.equals(market_card_attached_info, o.market_card_attached_info)
                && Internal.equals(market_card_item_attached_info, o.market_card_item_attached_info)
                && Internal.equals(question_answers_list_attached_info, o.question_answers_list_attached_info)
                && Internal.equals(view, o.view)
                && Internal.equals(pin_discover_member_attached_info, o.pin_discover_member_attached_info)
                && Internal.equals(profile_medal_attached_info, o.profile_medal_attached_info)
                && Internal.equals(video_topic_attached_info, o.video_topic_attached_info)
                && Internal.equals(market_qa_ad_attached_info, o.market_qa_ad_attached_info)
                && Internal.equals(member_guide_attached_info, o.member_guide_attached_info)
                && Internal.equals(user_attached_info, o.user_attached_info)
                && Internal.equals(club_post_attached_info, o.club_post_attached_info);
    }

    /**
     * Combines the unknown-field hash with each field's hash in tag order, multiplying the running
     * value by 37 before adding the next one. A null field adds 0. For example, with unknown-field
     * hash u, feed_attached_info hash 5 and pin_feed_attached_info null, the first two steps give
     * u*37+5 and then (u*37+5)*37+0. int arithmetic wraps on overflow, which only mixes the bits
     * further.
     */
    @Override
    public int hashCode() {
        // The inherited hashCode field holds the last computed result, and 0 means nothing has
        // been stored yet. A message whose fields really combine to 0 is therefore recomputed on
        // every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The order of the terms only affects mixing. Equal messages still hash alike because
            // equals compares this same set of fields.
            result = result * 37 + (feed_attached_info != null ? feed_attached_info.hashCode() : 0);
            result = result * 37 + (pin_feed_attached_info != null ? pin_feed_attached_info.hashCode() : 0);
            result = result * 37 + (action_card_attached_info != null ? action_card_attached_info.hashCode() : 0);
            result = result * 37 + (action_card_item_attached_info != null ? action_card_item_attached_info.hashCode() : 0);
            result = result * 37 + (pin_notification_attached_info != null ? pin_notification_attached_info.hashCode() : 0);
            result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
            result = result * 37 + (search_attached_info != null ? search_attached_info.hashCode() : 0);
            result = result * 37 + (timeline_attached_info != null ? timeline_attached_info.hashCode() : 0);
            result = result * 37 + (group_feed_attached_info != null ? group_feed_attached_info.hashCode() : 0);
            result = result * 37 + (pin_recommend_member_attached_info != null ? pin_recommend_member_attached_info.hashCode() : 0);
            result = result * 37 + (push_attached_info != null ? push_attached_info.hashCode() : 0);
            result = result * 37 + (notification_attached_info != null ? notification_attached_info.hashCode() : 0);
            result = result * 37 + (hybrid_card_attached_info != null ? hybrid_card_attached_info.hashCode() : 0);
            result = result * 37 + (hybrid_card_item_attached_info != null ? hybrid_card_item_attached_info.hashCode() : 0);
            result = result * 37 + (router_card_attached_info != null ? router_card_attached_info.hashCode() : 0);
            result = result * 37 + (zhihu_daily_feed_attached_info != null ? zhihu_daily_feed_attached_info.hashCode() : 0);
            result = result * 37 + (recommend_member_attached_info != null ? recommend_member_attached_info.hashCode() : 0);
            result = result * 37 + (market_card_attached_info != null ? market_card_attached_info.hashCode() : 0);
            result = result * 37 + (market_card_item_attached_info != null ? market_card_item_attached_info.hashCode() : 0);
            result = result * 37 + (question_answers_list_attached_info != null ? question_answers_list_attached_info.hashCode() : 0);
            result = result * 37 + (view != null ? view.hashCode() : 0);
            result = result * 37 + (pin_discover_member_attached_info != null ? pin_discover_member_attached_info.hashCode() : 0);
            result = result * 37 + (profile_medal_attached_info != null ? profile_medal_attached_info.hashCode() : 0);
            result = result * 37 + (video_topic_attached_info != null ? video_topic_attached_info.hashCode() : 0);
            result = result * 37 + (market_qa_ad_attached_info != null ? market_qa_ad_attached_info.hashCode() : 0);
            result = result * 37 + (member_guide_attached_info != null ? member_guide_attached_info.hashCode() : 0);
            result = result * 37 + (user_attached_info != null ? user_attached_info.hashCode() : 0);
            result = result * 37 + (club_post_attached_info != null ? club_post_attached_info.hashCode() : 0);
            // Storing the result lets later calls return it at once through the check above.
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only the non-null fields, in tag order, each as name=value using the field's own
     * toString.
     */
    @Override
    public String toString() {
        // Each appended piece starts with ", ". At the end, the first separator is swapped for the
        // prefix, so no flag is needed to track whether a field has already been written.
        StringBuilder builder = new StringBuilder();
        // A field holding an empty sub-message, such as one created by a lazy accessor, still
        // prints, because only null is skipped.
        if (feed_attached_info != null) builder.append(", feed_attached_info=").append(feed_attached_info);
        if (pin_feed_attached_info != null) builder.append(", pin_feed_attached_info=").append(pin_feed_attached_info);
        if (action_card_attached_info != null) builder.append(", action_card_attached_info=").append(action_card_attached_info);
        if (action_card_item_attached_info != null) builder.append(", action_card_item_attached_info=").append(action_card_item_attached_info);
        if (pin_notification_attached_info != null) builder.append(", pin_notification_attached_info=").append(pin_notification_attached_info);
        // request_id is printed as its raw string, without quotes.
        if (request_id != null) builder.append(", request_id=").append(request_id);
        if (search_attached_info != null) builder.append(", search_attached_info=").append(search_attached_info);
        if (timeline_attached_info != null) builder.append(", timeline_attached_info=").append(timeline_attached_info);
        if (group_feed_attached_info != null) builder.append(", group_feed_attached_info=").append(group_feed_attached_info);
        if (pin_recommend_member_attached_info != null) builder.append(", pin_recommend_member_attached_info=").append(pin_recommend_member_attached_info);
        if (push_attached_info != null) builder.append(", push_attached_info=").append(push_attached_info);
        if (notification_attached_info != null) builder.append(", notification_attached_info=").append(notification_attached_info);
        if (hybrid_card_attached_info != null) builder.append(", hybrid_card_attached_info=").append(hybrid_card_attached_info);
        if (hybrid_card_item_attached_info != null) builder.append(", hybrid_card_item_attached_info=").append(hybrid_card_item_attached_info);
        if (router_card_attached_info != null) builder.append(", router_card_attached_info=").append(router_card_attached_info);
        if (zhihu_daily_feed_attached_info != null) builder.append(", zhihu_daily_feed_attached_info=").append(zhihu_daily_feed_attached_info);
        if (recommend_member_attached_info != null) builder.append(", recommend_member_attached_info=").append(recommend_member_attached_info);
        if (market_card_attached_info != null) builder.append(", market_card_attached_info=").append(market_card_attached_info);
        if (market_card_item_attached_info != null) builder.append(", market_card_item_attached_info=").append(market_card_item_attached_info);
        if (question_answers_list_attached_info != null) builder.append(", question_answers_list_attached_info=").append(question_answers_list_attached_info);
        if (view != null) builder.append(", view=").append(view);
        if (pin_discover_member_attached_info != null) builder.append(", pin_discover_member_attached_info=").append(pin_discover_member_attached_info);
        if (profile_medal_attached_info != null) builder.append(", profile_medal_attached_info=").append(profile_medal_attached_info);
        if (video_topic_attached_info != null) builder.append(", video_topic_attached_info=").append(video_topic_attached_info);
        if (market_qa_ad_attached_info != null) builder.append(", market_qa_ad_attached_info=").append(market_qa_ad_attached_info);
        if (member_guide_attached_info != null) builder.append(", member_guide_attached_info=").append(member_guide_attached_info);
        if (user_attached_info != null) builder.append(", user_attached_info=").append(user_attached_info);
        if (club_post_attached_info != null) builder.append(", club_post_attached_info=").append(club_post_attached_info);
        // replace(0, 2, ...) overwrites the leading ", " of the first piece. For example, with
        // only request_id set to r1, ", request_id=r1" becomes "AttachedInfo{request_id=r1}". If
        // no field is set the buffer is empty. StringBuilder.replace clamps the end index to the
        // length, so the call just inserts the prefix and the result is "AttachedInfo{}".
        return builder.replace(0, 2, "AttachedInfo{").append('}').toString();
    }

    /**
     * Mutable counterpart of the message: its public fields and chaining setters are filled in,
     * and build() turns them into an AttachedInfo. The result also carries any unknown fields
     * collected through the inherited addUnknownField and addUnknownFields. decode fills one of
     * these tag by tag, and newBuilder and redact start from one copied out of an existing
     * message.
     */
    public static final class Builder extends Message.Builder<AttachedInfo, AttachedInfo.Builder> {

        /**
         * Builder fields mirror the message fields one for one and start null. build() copies them
         * by reference, so a sub-message set here is shared by every message built from this
         * builder.
         */
        public FeedAttachedInfo feed_attached_info;

        public PinFeedAttachedInfo pin_feed_attached_info;

        public ActionCardAttachedInfo action_card_attached_info;

        public ActionCardItemAttachedInfo action_card_item_attached_info;

        public PinNotificationAttachedInfo pin_notification_attached_info;

        /**
         * A null here leaves tag 6 out of the encoding entirely, because the size and encode calls
         * write nothing for a null value.
         */
        public String request_id;

        public SearchAttachedInfo search_attached_info;

        public TimelineAttachedInfo timeline_attached_info;

        public GroupFeedAttachedInfo group_feed_attached_info;

        public PinRecommendMemberAttachedInfo pin_recommend_member_attached_info;

        public PushAttachedInfo push_attached_info;

        public NotificationAttachedInfo notification_attached_info;

        public HybridCardAttachedInfo hybrid_card_attached_info;

        public HybridCardItemAttachedInfo hybrid_card_item_attached_info;

        public RouterCardAttachedInfo router_card_attached_info;

        public ZhihuDailyFeedAttachedInfo zhihu_daily_feed_attached_info;

        public RecommendMemberAttachedInfo recommend_member_attached_info;

        public MarketCardAttachedInfo market_card_attached_info;

        public MarketCardItemAttachedInfo market_card_item_attached_info;

        public QuestionAnswersListAttachedInfo question_answers_list_attached_info;

        public ViewInfo view;

        public PinDiscoverMemberAttachedInfo pin_discover_member_attached_info;

        public ProfileMedalAttachedInfo profile_medal_attached_info;

        public VideoTopicAttachedInfo video_topic_attached_info;

        public MarketQaAdCardAttachedInfo market_qa_ad_attached_info;

        public MemberGuideAttachedInfo member_guide_attached_info;

        public UserAttachedInfo user_attached_info;

        public ClubPostAttachedInfo club_post_attached_info;

        /**
         * Can be called more than once. Each call yields a new message from the current field
         * values.
         */
        @Override
        public AttachedInfo build() {
            // buildUnknownFields gathers the bytes added through the unknown-field methods into
            // one ByteString, which is empty when none were added, and passes it to the message
            // constructor.
            return new AttachedInfo(this, super.buildUnknownFields());
        }

        /**
         * Each setter stores its argument as is, including null, which clears the field. It
         * returns this so calls can be chained, which is how decode sets one field per tag.
         */
        public AttachedInfo.Builder feed_attached_info(FeedAttachedInfo feed_attached_info) {
            this.feed_attached_info = feed_attached_info;
            return this;
        }

        public AttachedInfo.Builder pin_feed_attached_info(PinFeedAttachedInfo pin_feed_attached_info) {
            this.pin_feed_attached_info = pin_feed_attached_info;
            return this;
        }

        public AttachedInfo.Builder action_card_attached_info(ActionCardAttachedInfo action_card_attached_info) {
            this.action_card_attached_info = action_card_attached_info;
            return this;
        }

        public AttachedInfo.Builder action_card_item_attached_info(ActionCardItemAttachedInfo action_card_item_attached_info) {
            this.action_card_item_attached_info = action_card_item_attached_info;
            return this;
        }

        public AttachedInfo.Builder pin_notification_attached_info(PinNotificationAttachedInfo pin_notification_attached_info) {
            this.pin_notification_attached_info = pin_notification_attached_info;
            return this;
        }

        /**
         * The id gets no length or content check, so any string, or null, is accepted.
         */
        public AttachedInfo.Builder request_id(String request_id) {
            this.request_id = request_id;
            return this;
        }

        public AttachedInfo.Builder search_attached_info(SearchAttachedInfo search_attached_info) {
            this.search_attached_info = search_attached_info;
            return this;
        }

        public AttachedInfo.Builder timeline_attached_info(TimelineAttachedInfo timeline_attached_info) {
            this.timeline_attached_info = timeline_attached_info;
            return this;
        }

        public AttachedInfo.Builder group_feed_attached_info(GroupFeedAttachedInfo group_feed_attached_info) {
            this.group_feed_attached_info = group_feed_attached_info;
            return this;
        }

        public AttachedInfo.Builder pin_recommend_member_attached_info(PinRecommendMemberAttachedInfo pin_recommend_member_attached_info) {
            this.pin_recommend_member_attached_info = pin_recommend_member_attached_info;
            return this;
        }

        public AttachedInfo.Builder push_attached_info(PushAttachedInfo push_attached_info) {
            this.push_attached_info = push_attached_info;
            return this;
        }

        public AttachedInfo.Builder notification_attached_info(NotificationAttachedInfo notification_attached_info) {
            this.notification_attached_info = notification_attached_info;
            return this;
        }

        public AttachedInfo.Builder hybrid_card_attached_info(HybridCardAttachedInfo hybrid_card_attached_info) {
            this.hybrid_card_attached_info = hybrid_card_attached_info;
            return this;
        }

        public AttachedInfo.Builder hybrid_card_item_attached_info(HybridCardItemAttachedInfo hybrid_card_item_attached_info) {
            this.hybrid_card_item_attached_info = hybrid_card_item_attached_info;
            return this;
        }

        public AttachedInfo.Builder router_card_attached_info(RouterCardAttachedInfo router_card_attached_info) {
            this.router_card_attached_info = router_card_attached_info;
            return this;
        }

        public AttachedInfo.Builder zhihu_daily_feed_attached_info(ZhihuDailyFeedAttachedInfo zhihu_daily_feed_attached_info) {
            this.zhihu_daily_feed_attached_info = zhihu_daily_feed_attached_info;
            return this;
        }

        public AttachedInfo.Builder recommend_member_attached_info(RecommendMemberAttachedInfo recommend_member_attached_info) {
            this.recommend_member_attached_info = recommend_member_attached_info;
            return this;
        }

        public AttachedInfo.Builder market_card_attached_info(MarketCardAttachedInfo market_card_attached_info) {
            this.market_card_attached_info = market_card_attached_info;
            return this;
        }

        public AttachedInfo.Builder market_card_item_attached_info(MarketCardItemAttachedInfo market_card_item_attached_info) {
            this.market_card_item_attached_info = market_card_item_attached_info;
            return this;
        }

        public AttachedInfo.Builder question_answers_list_attached_info(QuestionAnswersListAttachedInfo question_answers_list_attached_info) {
            this.question_answers_list_attached_info = question_answers_list_attached_info;
            return this;
        }

        /**
         * The setter for tag 21 keeps the short name view, matching the field.
         */
        public AttachedInfo.Builder view(ViewInfo view) {
            this.view = view;
            return this;
        }

        public AttachedInfo.Builder pin_discover_member_attached_info(PinDiscoverMemberAttachedInfo pin_discover_member_attached_info) {
            this.pin_discover_member_attached_info = pin_discover_member_attached_info;
            return this;
        }

        public AttachedInfo.Builder profile_medal_attached_info(ProfileMedalAttachedInfo profile_medal_attached_info) {
            this.profile_medal_attached_info = profile_medal_attached_info;
            return this;
        }

        public AttachedInfo.Builder video_topic_attached_info(VideoTopicAttachedInfo video_topic_attached_info) {
            this.video_topic_attached_info = video_topic_attached_info;
            return this;
        }

        public AttachedInfo.Builder market_qa_ad_attached_info(MarketQaAdCardAttachedInfo market_qa_ad_attached_info) {
            this.market_qa_ad_attached_info = market_qa_ad_attached_info;
            return this;
        }

        public AttachedInfo.Builder member_guide_attached_info(MemberGuideAttachedInfo member_guide_attached_info) {
            this.member_guide_attached_info = member_guide_attached_info;
            return this;
        }

        public AttachedInfo.Builder user_attached_info(UserAttachedInfo user_attached_info) {
            this.user_attached_info = user_attached_info;
            return this;
        }

        /**
         * This is the last setter. The builder has no per-field clear methods, so passing null is
         * how a field is removed before build().
         */
        public AttachedInfo.Builder club_post_attached_info(ClubPostAttachedInfo club_post_attached_info) {
            this.club_post_attached_info = club_post_attached_info;
            return this;
        }
    }

    /**
     * Serializes the message as a length-delimited record, the form protobuf uses for embedded
     * messages, and maps tags 1 to 28 to their fields. Only the ADAPTER field creates an instance.
     */
    private static final class ProtoAdapter_AttachedInfo extends ProtoAdapter<AttachedInfo> {
        public ProtoAdapter_AttachedInfo() {
            // LENGTH_DELIMITED marks values of this type as written with a size prefix, and that
            // size comes from encodedSize. The class argument ties the adapter to AttachedInfo.
            super(FieldEncoding.LENGTH_DELIMITED, AttachedInfo.class);
        }

        /**
         * Adds up the tagged size of every field plus the raw unknown bytes. encodedSizeWithTag
         * returns 0 for a null value, so absent fields cost nothing, and an empty message sizes to
         * 0. The sum must equal the bytes encode writes, field for field; otherwise a length
         * prefix written ahead of this message will not match its body.
         */
        @Override
        public int encodedSize(AttachedInfo value) {
            return FeedAttachedInfo.ADAPTER.encodedSizeWithTag(1, value.feed_attached_info)
                    + PinFeedAttachedInfo.ADAPTER.encodedSizeWithTag(2, value.pin_feed_attached_info)
                    + ActionCardAttachedInfo.ADAPTER.encodedSizeWithTag(3, value.action_card_attached_info)
                    + ActionCardItemAttachedInfo.ADAPTER.encodedSizeWithTag(4, value.action_card_item_attached_info)
                    + PinNotificationAttachedInfo.ADAPTER.encodedSizeWithTag(5, value.pin_notification_attached_info)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.request_id)
                    + SearchAttachedInfo.ADAPTER.encodedSizeWithTag(7, value.search_attached_info)
                    + TimelineAttachedInfo.ADAPTER.encodedSizeWithTag(8, value.timeline_attached_info)
                    + GroupFeedAttachedInfo.ADAPTER.encodedSizeWithTag(9, value.group_feed_attached_info)
                    + PinRecommendMemberAttachedInfo.ADAPTER.encodedSizeWithTag(10, value.pin_recommend_member_attached_info)
                    + PushAttachedInfo.ADAPTER.encodedSizeWithTag(11, value.push_attached_info)
                    + NotificationAttachedInfo.ADAPTER.encodedSizeWithTag(12, value.notification_attached_info)
                    + HybridCardAttachedInfo.ADAPTER.encodedSizeWithTag(13, value.hybrid_card_attached_info)
                    + HybridCardItemAttachedInfo.ADAPTER.encodedSizeWithTag(14, value.hybrid_card_item_attached_info)
                    + RouterCardAttachedInfo.ADAPTER.encodedSizeWithTag(15, value.router_card_attached_info)
                    + ZhihuDailyFeedAttachedInfo.ADAPTER.encodedSizeWithTag(16, value.zhihu_daily_feed_attached_info)
                    + RecommendMemberAttachedInfo.ADAPTER.encodedSizeWithTag(17, value.recommend_member_attached_info)
                    + MarketCardAttachedInfo.ADAPTER.encodedSizeWithTag(18, value.market_card_attached_info)
                    + MarketCardItemAttachedInfo.ADAPTER.encodedSizeWithTag(19, value.market_card_item_attached_info)
                    + QuestionAnswersListAttachedInfo.ADAPTER.encodedSizeWithTag(20, value.question_answers_list_attached_info)
                    + ViewInfo.ADAPTER.encodedSizeWithTag(21, value.view)
                    + PinDiscoverMemberAttachedInfo.ADAPTER.encodedSizeWithTag(22, value.pin_discover_member_attached_info)
                    + ProfileMedalAttachedInfo.ADAPTER.encodedSizeWithTag(23, value.profile_medal_attached_info)
                    + VideoTopicAttachedInfo.ADAPTER.encodedSizeWithTag(24, value.video_topic_attached_info)
                    + MarketQaAdCardAttachedInfo.ADAPTER.encodedSizeWithTag(25, value.market_qa_ad_attached_info)
                    + MemberGuideAttachedInfo.ADAPTER.encodedSizeWithTag(26, value.member_guide_attached_info)
                    + UserAttachedInfo.ADAPTER.encodedSizeWithTag(27, value.user_attached_info)
                    + ClubPostAttachedInfo.ADAPTER.encodedSizeWithTag(28, value.club_post_attached_info)
                    + value.unknownFields().size();
        }

        /**
         * Writes the fields in ascending tag order, each through its own adapter, which writes the
         * tag key and then the value and writes nothing for null.
         */
        @Override
        public void encode(ProtoWriter writer, AttachedInfo value) throws IOException {
            // All calls share one writer, so the fields' bytes follow one another in exactly this
            // order.
            FeedAttachedInfo.ADAPTER.encodeWithTag(writer, 1, value.feed_attached_info);
            PinFeedAttachedInfo.ADAPTER.encodeWithTag(writer, 2, value.pin_feed_attached_info);
            ActionCardAttachedInfo.ADAPTER.encodeWithTag(writer, 3, value.action_card_attached_info);
            ActionCardItemAttachedInfo.ADAPTER.encodeWithTag(writer, 4, value.action_card_item_attached_info);
            PinNotificationAttachedInfo.ADAPTER.encodeWithTag(writer, 5, value.pin_notification_attached_info);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.request_id);
            SearchAttachedInfo.ADAPTER.encodeWithTag(writer, 7, value.search_attached_info);
            TimelineAttachedInfo.ADAPTER.encodeWithTag(writer, 8, value.timeline_attached_info);
            GroupFeedAttachedInfo.ADAPTER.encodeWithTag(writer, 9, value.group_feed_attached_info);
            PinRecommendMemberAttachedInfo.ADAPTER.encodeWithTag(writer, 10, value.pin_recommend_member_attached_info);
            PushAttachedInfo.ADAPTER.encodeWithTag(writer, 11, value.push_attached_info);
            NotificationAttachedInfo.ADAPTER.encodeWithTag(writer, 12, value.notification_attached_info);
            HybridCardAttachedInfo.ADAPTER.encodeWithTag(writer, 13, value.hybrid_card_attached_info);
            HybridCardItemAttachedInfo.ADAPTER.encodeWithTag(writer, 14, value.hybrid_card_item_attached_info);
            RouterCardAttachedInfo.ADAPTER.encodeWithTag(writer, 15, value.router_card_attached_info);
            ZhihuDailyFeedAttachedInfo.ADAPTER.encodeWithTag(writer, 16, value.zhihu_daily_feed_attached_info);
            RecommendMemberAttachedInfo.ADAPTER.encodeWithTag(writer, 17, value.recommend_member_attached_info);
            MarketCardAttachedInfo.ADAPTER.encodeWithTag(writer, 18, value.market_card_attached_info);
            MarketCardItemAttachedInfo.ADAPTER.encodeWithTag(writer, 19, value.market_card_item_attached_info);
            QuestionAnswersListAttachedInfo.ADAPTER.encodeWithTag(writer, 20, value.question_answers_list_attached_info);
            ViewInfo.ADAPTER.encodeWithTag(writer, 21, value.view);
            PinDiscoverMemberAttachedInfo.ADAPTER.encodeWithTag(writer, 22, value.pin_discover_member_attached_info);
            ProfileMedalAttachedInfo.ADAPTER.encodeWithTag(writer, 23, value.profile_medal_attached_info);
            VideoTopicAttachedInfo.ADAPTER.encodeWithTag(writer, 24, value.video_topic_attached_info);
            MarketQaAdCardAttachedInfo.ADAPTER.encodeWithTag(writer, 25, value.market_qa_ad_attached_info);
            MemberGuideAttachedInfo.ADAPTER.encodeWithTag(writer, 26, value.member_guide_attached_info);
            UserAttachedInfo.ADAPTER.encodeWithTag(writer, 27, value.user_attached_info);
            ClubPostAttachedInfo.ADAPTER.encodeWithTag(writer, 28, value.club_post_attached_info);
            // The unknown bytes are already in wire form, tags included, so they are appended
            // verbatim. They come out after every known field even if they were read before some
            // of them. A decode and encode round trip can therefore reorder the bytes while
            // keeping every field.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads fields until the reader reports the end of this message, hands each known tag to
         * its field's adapter, keeps the rest as unknown fields, and then builds the result. Tags
         * may arrive in any order. A tag seen twice calls its setter twice, so the later value
         * replaces the earlier one instead of being merged with it.
         */
        @Override
        public AttachedInfo decode(ProtoReader reader) throws IOException {
            AttachedInfo.Builder builder = new AttachedInfo.Builder();
            // beginMessage returns a token that must be passed to endMessage below, so that this
            // message's bytes are read as one bounded unit.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up. Each iteration must
            // consume the field it was given, and every branch below does so by decoding it.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each embedded-message adapter reads one length-delimited sub-message and
                    // returns it, and the setter stores it.
                    case 1: builder.feed_attached_info(FeedAttachedInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.pin_feed_attached_info(PinFeedAttachedInfo.ADAPTER.decode(reader)); break;
                    case 3: builder.action_card_attached_info(ActionCardAttachedInfo.ADAPTER.decode(reader)); break;
                    case 4: builder.action_card_item_attached_info(ActionCardItemAttachedInfo.ADAPTER.decode(reader)); break;
                    case 5: builder.pin_notification_attached_info(PinNotificationAttachedInfo.ADAPTER.decode(reader)); break;
                    // Tag 6 is read as a UTF-8 string by the built-in STRING adapter. Every other
                    // known tag holds an embedded message.
                    case 6: builder.request_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.search_attached_info(SearchAttachedInfo.ADAPTER.decode(reader)); break;
                    case 8: builder.timeline_attached_info(TimelineAttachedInfo.ADAPTER.decode(reader)); break;
                    case 9: builder.group_feed_attached_info(GroupFeedAttachedInfo.ADAPTER.decode(reader)); break;
                    case 10: builder.pin_recommend_member_attached_info(PinRecommendMemberAttachedInfo.ADAPTER.decode(reader)); break;
                    case 11: builder.push_attached_info(PushAttachedInfo.ADAPTER.decode(reader)); break;
                    case 12: builder.notification_attached_info(NotificationAttachedInfo.ADAPTER.decode(reader)); break;
                    case 13: builder.hybrid_card_attached_info(HybridCardAttachedInfo.ADAPTER.decode(reader)); break;
                    case 14: builder.hybrid_card_item_attached_info(HybridCardItemAttachedInfo.ADAPTER.decode(reader)); break;
                    case 15: builder.router_card_attached_info(RouterCardAttachedInfo.ADAPTER.decode(reader)); break;
                    case 16: builder.zhihu_daily_feed_attached_info(ZhihuDailyFeedAttachedInfo.ADAPTER.decode(reader)); break;
                    case 17: builder.recommend_member_attached_info(RecommendMemberAttachedInfo.ADAPTER.decode(reader)); break;
                    case 18: builder.market_card_attached_info(MarketCardAttachedInfo.ADAPTER.decode(reader)); break;
                    case 19: builder.market_card_item_attached_info(MarketCardItemAttachedInfo.ADAPTER.decode(reader)); break;
                    case 20: builder.question_answers_list_attached_info(QuestionAnswersListAttachedInfo.ADAPTER.decode(reader)); break;
                    // Tag 21 goes to the view setter, the only setter without the _attached_info
                    // suffix.
                    case 21: builder.view(ViewInfo.ADAPTER.decode(reader)); break;
                    case 22: builder.pin_discover_member_attached_info(PinDiscoverMemberAttachedInfo.ADAPTER.decode(reader)); break;
                    case 23: builder.profile_medal_attached_info(ProfileMedalAttachedInfo.ADAPTER.decode(reader)); break;
                    case 24: builder.video_topic_attached_info(VideoTopicAttachedInfo.ADAPTER.decode(reader)); break;
                    case 25: builder.market_qa_ad_attached_info(MarketQaAdCardAttachedInfo.ADAPTER.decode(reader)); break;
                    case 26: builder.member_guide_attached_info(MemberGuideAttachedInfo.ADAPTER.decode(reader)); break;
                    case 27: builder.user_attached_info(UserAttachedInfo.ADAPTER.decode(reader)); break;
                    case 28: builder.club_post_attached_info(ClubPostAttachedInfo.ADAPTER.decode(reader)); break;
                    // Any tag outside 1 to 28, such as tag 40, is kept instead of dropped. The
                    // wire type of the current field selects a raw adapter that reads its value.
                    // The builder then stores the tag, the encoding and the value, so encode can
                    // write them back after the known fields.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            // Closes the scope opened by beginMessage with its token, so reading continues at the
            // level of any enclosing message.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Returns a copy with every non-null sub-message replaced by whatever its own adapter's
         * redact returns. request_id is copied unchanged, and all unknown fields are removed. The
         * input message's fields are not reassigned, because all the work happens on a builder.
         */
        @Override
        public AttachedInfo redact(AttachedInfo value) {
            // Starting from newBuilder keeps request_id, and every field the steps below do not
            // replace, exactly as it was.
            AttachedInfo.Builder builder = value.newBuilder();
            // The null check leaves absent fields absent, so redact never creates sub-messages the
            // way the lazy accessors do.
            if (builder.feed_attached_info != null) {
                builder.feed_attached_info = FeedAttachedInfo.ADAPTER.redact(builder.feed_attached_info);
            }
            if (builder.pin_feed_attached_info != null) {
                builder.pin_feed_attached_info = PinFeedAttachedInfo.ADAPTER.redact(builder.pin_feed_attached_info);
            }
            if (builder.action_card_attached_info != null) {
                builder.action_card_attached_info = ActionCardAttachedInfo.ADAPTER.redact(builder.action_card_attached_info);
            }
            if (builder.action_card_item_attached_info != null) {
                builder.action_card_item_attached_info = ActionCardItemAttachedInfo.ADAPTER.redact(builder.action_card_item_attached_info);
            }
            if (builder.pin_notification_attached_info != null) {
                builder.pin_notification_attached_info = PinNotificationAttachedInfo.ADAPTER.redact(builder.pin_notification_attached_info);
            }
            if (builder.search_attached_info != null) {
                builder.search_attached_info = SearchAttachedInfo.ADAPTER.redact(builder.search_attached_info);
            }
            if (builder.timeline_attached_info != null) {
                builder.timeline_attached_info = TimelineAttachedInfo.ADAPTER.redact(builder.timeline_attached_info);
            }
            if (builder.group_feed_attached_info != null) {
                builder.group_feed_attached_info = GroupFeedAttachedInfo.ADAPTER.redact(builder.group_feed_attached_info);
            }
            if (builder.pin_recommend_member_attached_info != null) {
                builder.pin_recommend_member_attached_info = PinRecommendMemberAttachedInfo.ADAPTER.redact(builder.pin_recommend_member_attached_info);
            }
            if (builder.push_attached_info != null) {
                builder.push_attached_info = PushAttachedInfo.ADAPTER.redact(builder.push_attached_info);
            }
            if (builder.notification_attached_info != null) {
                builder.notification_attached_info = NotificationAttachedInfo.ADAPTER.redact(builder.notification_attached_info);
            }
            if (builder.hybrid_card_attached_info != null) {
                builder.hybrid_card_attached_info = HybridCardAttachedInfo.ADAPTER.redact(builder.hybrid_card_attached_info);
            }
            if (builder.hybrid_card_item_attached_info != null) {
                builder.hybrid_card_item_attached_info = HybridCardItemAttachedInfo.ADAPTER.redact(builder.hybrid_card_item_attached_info);
            }
            if (builder.router_card_attached_info != null) {
                builder.router_card_attached_info = RouterCardAttachedInfo.ADAPTER.redact(builder.router_card_attached_info);
            }
            if (builder.zhihu_daily_feed_attached_info != null) {
                builder.zhihu_daily_feed_attached_info = ZhihuDailyFeedAttachedInfo.ADAPTER.redact(builder.zhihu_daily_feed_attached_info);
            }
            if (builder.recommend_member_attached_info != null) {
                builder.recommend_member_attached_info = RecommendMemberAttachedInfo.ADAPTER.redact(builder.recommend_member_attached_info);
            }
            if (builder.market_card_attached_info != null) {
                builder.market_card_attached_info = MarketCardAttachedInfo.ADAPTER.redact(builder.market_card_attached_info);
            }
            if (builder.market_card_item_attached_info != null) {
                builder.market_card_item_attached_info = MarketCardItemAttachedInfo.ADAPTER.redact(builder.market_card_item_attached_info);
            }
            if (builder.question_answers_list_attached_info != null) {
                builder.question_answers_list_attached_info = QuestionAnswersListAttachedInfo.ADAPTER.redact(builder.question_answers_list_attached_info);
            }
            // view is passed to ViewInfo's adapter like the other sub-messages, despite its
            // shorter name.
            if (builder.view != null) {
                builder.view = ViewInfo.ADAPTER.redact(builder.view);
            }
            if (builder.pin_discover_member_attached_info != null) {
                builder.pin_discover_member_attached_info = PinDiscoverMemberAttachedInfo.ADAPTER.redact(builder.pin_discover_member_attached_info);
            }
            if (builder.profile_medal_attached_info != null) {
                builder.profile_medal_attached_info = ProfileMedalAttachedInfo.ADAPTER.redact(builder.profile_medal_attached_info);
            }
            if (builder.video_topic_attached_info != null) {
                builder.video_topic_attached_info = VideoTopicAttachedInfo.ADAPTER.redact(builder.video_topic_attached_info);
            }
            if (builder.market_qa_ad_attached_info != null) {
                builder.market_qa_ad_attached_info = MarketQaAdCardAttachedInfo.ADAPTER.redact(builder.market_qa_ad_attached_info);
            }
            if (builder.member_guide_attached_info != null) {
                builder.member_guide_attached_info = MemberGuideAttachedInfo.ADAPTER.redact(builder.member_guide_attached_info);
            }
            if (builder.user_attached_info != null) {
                builder.user_attached_info = UserAttachedInfo.ADAPTER.redact(builder.user_attached_info);
            }
            if (builder.club_post_attached_info != null) {
                builder.club_post_attached_info = ClubPostAttachedInfo.ADAPTER.redact(builder.club_post_attached_info);
            }
            // Unknown fields have no schema here, so they cannot be redacted piece by piece and
            // are removed whole.
            builder.clearUnknownFields();
            // Builds a new message, so the redacted copy starts with its own empty hash cache.
            return builder.build();
        }
    }
}
