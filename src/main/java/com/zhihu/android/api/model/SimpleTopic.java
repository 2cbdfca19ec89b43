/*
 * Models a topic with its id, text fields, counts and boolean flags, all bound from JSON by
 * Jackson. Because it extends ZHObject, parceling writes the superclass data first and then this
 * class's fields through SimpleTopicParcelHelper, and the Parcel constructor reads in the same
 * order. Equality requires the same concrete class, ZHObject equality and the same id.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("topic")
public class SimpleTopic extends ZHObject implements Parcelable {

    public static final String TYPE = "topic";

    @JsonProperty("id")
    public String id;

    @JsonProperty("name")
    public String name;

    @JsonProperty("avatar_url")
    public String avatarUrl;

    @JsonProperty("excerpt")
    public String excerpt;

    @JsonProperty("introduction")
    public String introduction;

    @JsonProperty("experience")
    public String experience;

    // 该话题下的提问数
    @JsonProperty("questions_count")
    public long questionsCount;

    // 该话题下的回答数
    @JsonProperty("answer_count")
    public long answerCount;

    // 该话题下的优秀答主数
    @JsonProperty("best_answerers_count")
    public long bestAnswerersCount;

    // 该话题下的精华内容数
    @JsonProperty("best_answers_count")
    public long bestAnswersCount;

    // 该话题下的关注者数量
    @JsonProperty("followers_count")
    public long followersCount;

    @JsonProperty("unanswered_count")
    public long unansweredCount;

    @JsonProperty("is_following")
    public boolean isFollowing;

    @JsonProperty("is_good_at")
    public boolean isGoodAt;

    @JsonProperty("father_count")
    public long fatherCount;

    @JsonProperty("recommend_words")
    public String recommendWords;

    @JsonProperty("attached_info_bytes")
    public String attachedInfoBytes;

    @JsonProperty("reason")
    public int reason;

    @JsonProperty("reason_text")
    public String reasonText;

    public static final Creator<SimpleTopic> CREATOR = new Creator<SimpleTopic>() {
        @Override
        public SimpleTopic createFromParcel(Parcel in) {
            return new SimpleTopic(in);
        }

        @Override
        public SimpleTopic[] newArray(int size) {
            return new SimpleTopic[size];
        }
    };

    public SimpleTopic() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        SimpleTopicParcelHelper.writeToParcel(this, dest, flags);
    }

    /**
     * super(in) has to come first to consume the ZHObject part written by super.writeToParcel.
     */
    protected SimpleTopic(Parcel in) {
        super(in);
        SimpleTopicParcelHelper.readFromParcel(this, in);
    }

    /**
     * Using getClass rather than instanceof means a subclass instance never equals a plain
     * SimpleTopic. Two topics with null ids count as equal when super.equals agrees, while a null
     * id never matches a non-null one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SimpleTopic that = (SimpleTopic) o;

        return id != null ? id.equals(that.id) : that.id == null;

    }

}
