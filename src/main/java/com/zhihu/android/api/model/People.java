/*
 * Models a user profile: Jackson binds most public fields from JSON keys, and the class adds a few
 * checks derived from them. Identity is the id string alone; equals, hashCode, isAnonymous and
 * generateChatUrl all work from it. Parceling writes the ZHObject part first and then this class's
 * fields through PeopleParcelHelper, and the Parcel constructor reads them back in that same
 * order.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

@JsonTypeName("people")
public class People extends ZHObject implements Parcelable {

    public static final String TYPE = "people";

    // 用户组 - 用户
    public static final String TYPE_PEOPLE = "people";
    // 用户组 - 游客
    public static final String TYPE_GUEST = "guest";
    // 用户组 - 官方
    public static final String TYPE_ORGANIZATION = "organization";

    public static final String COVER_HASH = "cover_hash";

    public static final String ADD_VIDEO_ENTRANCE = "add_video";
    public static final String OPEN_REWARD_ENTRANCE = "is_answer_rewardable";
    public static final String STAGING_CONTENT_ENTRANCE = "use_processing_staging_content";

    /**
     * Values of the gender field. GENDER_NONE is also that field's default, so a response without
     * gender leaves it at -1 rather than the int default 0, which would read as female.
     */
    public static final int GENDER_FEMALE = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_NONE = -1;

    @JsonProperty("answer_count")
    public long answerCount;

    @JsonProperty("articles_count")
    public long articleCount;

    @JsonProperty("badge")
    public List<Badge> badges;

    @JsonProperty("answered_num")
    public long roundtableAnsweredNum;

    @JsonProperty("question_count")
    public long questionCount;

    @JsonProperty("created_at")
    public long createdAt;

    @JsonProperty("draft_count")
    public long draftCount;

    @JsonProperty("favorite_count")
    public long favoriteCount;

    @JsonProperty("favorited_count")
    public long favoritedCount;

    @JsonProperty("follower_count")
    public long followerCount;

    @JsonProperty("following_count")
    public long followingCount;

    @JsonProperty("following_columns_count")
    public long followingColumnCount;

    @JsonProperty("following_question_count")
    public long followingQuestionCount;

    @JsonProperty("following_topic_count")
    public long followingTopicCount;

    @JsonProperty("following_favlists_count")
    public long followingFavlistsCount;

    @JsonProperty("voteup_count")
    public long voteupCount;

    @JsonProperty("thanked_count")
    public long thankedCount;

    @JsonProperty("shared_count")
    public long sharedCount;

    @JsonProperty("hosted_live_count")
    public int hostedLiveCount;

    @JsonProperty("participated_live_count")
    public int participatedLiveCount;

    @JsonProperty("columns_count")
    public long columnsCount;

    @JsonProperty("educations")
    public List<Education> educations;

    @JsonProperty("employments")
    public List<Employment> employments;

    @JsonProperty("business")
    public SimpleTopic business;

    @JsonProperty("gender")
    public int gender = GENDER_NONE;

    @JsonProperty("headline")
    public String headline;

    @JsonProperty("is_active")
    public boolean isActive;

    @JsonProperty("is_advertiser")
    public boolean isAdvertiser;

    /**
     * followed binds is_followed and following binds is_following. They are two separate flags,
     * and nothing here keeps them in step.
     */
    @JsonProperty("is_followed")
    public boolean followed;

    @JsonProperty("is_following")
    public boolean following;

    @JsonProperty("is_baned")
    public boolean isBaned;

    @JsonProperty("is_bind_sina")
    public boolean isBindSina;

    @JsonProperty("is_bind_phone")
    public boolean isBindedPhone;

    @JsonProperty("is_org")
    public boolean isOrg;

    @JsonProperty("is_locked")
    public boolean isLocked;

    @JsonProperty("is_hanged")
    public boolean isHanged;

    @JsonProperty("is_unicom_free")
    public boolean isUnicomFree;

    @JsonProperty("name")
    public String name;

    @JsonProperty("locations")
    public List<SimpleTopic> locations;

    @JsonProperty("pins_count")
    public long pinsCount;

    @JsonProperty("independent_articles_count")
    public long independentArticlesCount;

    @JsonProperty("zvideo_count")
    public long zvideoCount;

    @JsonProperty("avatar_url")
    public String avatarUrl;

    @JsonProperty("id")
    public String id;

    @JsonProperty("url_token")
    public String urlToken;

    @JsonProperty("is_invited")
    public boolean isInvited;

    @JsonProperty("qq_weibo_name")
    public String qqWeiboName;

    @JsonProperty("qq_weibo_url")
    public String qqWeiboUrl;

    @JsonProperty("sina_weibo_name")
    public String sinaWeiboName;

    @JsonProperty("sina_weibo_url")
    public String sinaWeiboUrl;

    @JsonProperty("cover_url")
    public String coverUrl;

    @JsonProperty("description")
    public String description;

    @JsonProperty("email")
    public String email;

    @JsonProperty("friendly_score")
    @Deprecated
    public float friendlyScore;

    @JsonProperty("infinity")
    public ZhiStatus zhiStatus;

    @JsonProperty("recommend_msg")
    public String recommendMsg;

    @JsonProperty("use_default_avatar")
    public boolean useDefaultAvatar;

    @JsonProperty("is_force_renamed")
    public boolean isForceRenamed;

    @JsonProperty("is_force_reset_password")
    public boolean isForceResetPassword;

    @JsonProperty("is_noti_reset_password")
    public boolean isNotiResetPassword;

    @JsonProperty("auto_sending_creations")
    public boolean autoSendCreation;

    @JsonProperty("total_creation_count")
    public int totalCreationCount;

    @JsonProperty(value = "agora_published")
    public boolean agoraPublished;

    @JsonProperty("pin_show_educations")
    public List<MemberEducation> pinShowEducations;

    @JsonProperty("vip_info")
    public VipInfo vipInfo;

    /**
     * reaction_count and reactions_count are separate JSON keys bound to separate fields, and
     * nothing here merges them.
     */
    @JsonProperty("reaction_count")
    public int reactionCount;

    @JsonProperty("reactions_count")
    public int reactionsCount;

    @JsonProperty("total_following_count")
    public int totalFollowingCount;

    @JsonProperty("total_favorite_count")
    public int totalFavoriteCount;

    /**
     * The field names differ from the keys: is_blocking binds to isBeBlocked and
     * is_activity_blocked binds to isBeIgnored, so search by JSON key when tracing these.
     */
    @JsonProperty("is_blocking")
    public boolean isBeBlocked;

    @JsonProperty("is_activity_blocked")
    public boolean isBeIgnored;

    @JsonProperty("ask_about_count")
    public long askAboutCount;

    public MarketPeopleStatistics marketStatistics;

    @JsonProperty("is_professional")
    public boolean isProfessional;

    @JsonProperty("uid")
    public long uid;

    @JsonProperty("phone_no")
    public String phoneNo;

    @JsonProperty("entrance")
    public List<String> entrance;

    @JsonProperty("mcn_user_info")
    public MCNUserInfo mcnUserInfo;

    /**
     * pin_count binds here as an int, apart from pins_count, which binds to the long pinsCount.
     * Code that reads a pin total has to pick one of the two.
     */
    @JsonProperty("pin_count")
    public int pinCount;

    @JsonProperty("marked_answers_count")
    public int markedAnswersCount;

    @JsonProperty("marked_answers_text")
    public String markedAnswersText;

    // 是否开通电子书
    @JsonProperty(value = "open_ebook_feature")
    public boolean openEbookFeature;

    @JsonProperty("oppose_right")
    public OpposeRight opposeRight;

    @JsonProperty("exposed_medal")
    public ExposedMedal exposedMedal;

    @JsonProperty("all_verify_apply")
    public AllVerifyInfo allVerifyInfo;

    @JsonProperty("algorithm_right")
    public AlgorithmRight algorithmRight;

    @JsonProperty("renamed_fullname")
    public String renamedFullname;

    @JsonProperty("is_subscribing")
    public boolean isSubscribing;

    @JsonProperty("push_channel")
    public String pushChannel;

    @JsonProperty(value = "org_detail")
    public OrganizationDetail organizationDetail;

    @JsonProperty("is_enable_spokesman_theme")
    public boolean isEnableSpokesmanTheme;

    @JsonProperty("is_apply_renamed")
    public boolean isApplyRenamed;

    @JsonProperty("edu_member_tag")
    public EducationMemberTag eduMemberTag;

    @JsonProperty("is_enable_double_click_voteup")
    public boolean isEnableDoubleClickVoteup;

    @JsonProperty("has_daily_recommend_permission")
    public boolean dailyRecommendPermission;

    @JsonProperty("is_enable_watermark")
    public boolean isEnableWatermark;

    @JsonProperty("account_status")
    public List<AccountStatus> accountStatusList;

    @JsonProperty("birthday")
    public Birthday birthday;

    @JsonProperty("user_type")
    public String userType;

    @JsonProperty("attached_info_bytes")
    public String attachedInfoBytes;

    /**
     * Parcelable factory. createFromParcel goes through the protected Parcel constructor, which
     * restores both the ZHObject data and the People data.
     */
    public static final Creator<People> CREATOR = new Creator<People>() {
        @Override
        public People createFromParcel(Parcel in) {
            return new People(in);
        }

        @Override
        public People[] newArray(int size) {
            return new People[size];
        }
    };

    /**
     * No-argument constructor for Jackson and for building a profile by hand. Every field starts
     * at its Java default except gender.
     */
    public People() {
    }

    /**
     * super(in) must run before the helper so that the ZHObject data is consumed first, matching
     * the write order in writeToParcel.
     */
    protected People(Parcel in) {
        super(in);
        PeopleParcelHelper.readFromParcel(this, in);
    }

    /**
     * True only when id is exactly "0". TextUtils.equals treats a null id as not anonymous instead
     * of throwing.
     */
    public boolean isAnonymous() {
        return TextUtils.equals("0", this.id);

    }

    /**
     * Any People instance, including a subclass, is equal when its id is non-empty and matches
     * this id, whatever the other fields hold. For example, two instances with id "123" but
     * different names are equal. An object with a null or empty id equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof People)) return false;

        People people = (People) obj;
        if (TextUtils.isEmpty(people.id)) {
            return false;
        }
        return people.id.equals(id);
    }

    /**
     * Stays consistent with equals: objects with equal ids get the same hash, and a null or empty
     * id hashes to 0.
     */
    @Override
    public int hashCode() {
        return TextUtils.isEmpty(id) ? 0 : id.hashCode();
    }

    /**
     * Scans the entrance list for the literal "collaboration_collapse_answer". A null or empty
     * list gives false.
     */
    public boolean collaborationFeatureOpened() {
        if (this.entrance != null && this.entrance.size() > 0) {
            for (String entry : this.entrance) {
                if ("collaboration_collapse_answer".equals(entry)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the inbox URI by appending id unchanged, so a null id ends the URI in the text
     * "null".
     */
    public String generateChatUrl() {
        return "zhihu://inbox/" + this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order matters here: the superclass writes first, then PeopleParcelHelper, mirroring the
     * Parcel constructor. Reordering either side breaks reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        PeopleParcelHelper.writeToParcel(this, dest, flags);
    }
}
