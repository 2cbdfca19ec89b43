/*
 * Flattens a People profile into an Android Parcel and rebuilds it from one, field by field.
 * writeToParcel and readFromParcel share one wire format of strings, longs, ints, a float,
 * one-byte booleans, nested Parcelables and lists in a fixed sequence. The reader must consume
 * exactly the same types in exactly the same order, because a Parcel stores no field names.
 * Adding, removing or reordering a field on one side only shifts every later read onto the wrong
 * bytes. Lists carry a presence byte, so a null list comes back as null and not as an empty list.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

import java.util.ArrayList;

class PeopleParcelHelper {
    /**
     * Writes every field of instance to out. flags is passed unchanged to each nested
     * writeParcelable call, so child objects get the same write options.
     */
    static void writeToParcel(People instance, Parcel out, int flags) {
        out.writeString(instance.id);
        out.writeLong(instance.uid);
        out.writeString(instance.urlToken);
        out.writeString(instance.pushChannel);
        out.writeString(instance.name);
        out.writeString(instance.email);
        out.writeString(instance.phoneNo);
        // gender travels as a raw int, so any value it holds round-trips unchanged.
        out.writeInt(instance.gender);
        // Each boolean is encoded as one byte, 1 for true and 0 for false; the reader treats only
        // 1 as true.
        out.writeByte((byte) (instance.isActive ? 1 : 0));
        out.writeByte((byte) (instance.isBindedPhone ? 1 : 0));
        out.writeString(instance.description);
        out.writeString(instance.headline);
        // writeParcelable writes the class name before the object and writes a null marker for a
        // null business, so this field needs no separate presence byte.
        out.writeParcelable(instance.business, flags);
        // Lists get an explicit presence byte. A null educations list writes only 0; a two-element
        // list writes 1, and then writeList stores the size followed by both elements.
        out.writeByte((byte) (instance.educations != null ? 1 : 0));
        if (instance.educations != null) {
            out.writeList(instance.educations);
        }
        out.writeByte((byte) (instance.employments != null ? 1 : 0));
        if (instance.employments != null) {
            out.writeList(instance.employments);
        }
        // These counts are written as longs, while later counts such as participatedLiveCount are
        // ints. Each must be read with the matching width, since a long takes eight bytes and an
        // int four.
        out.writeLong(instance.sharedCount);
        out.writeLong(instance.askAboutCount);
        out.writeLong(instance.favoriteCount);
        out.writeLong(instance.createdAt);
        out.writeLong(instance.voteupCount);
        out.writeByte((byte) (instance.accountStatusList != null ? 1 : 0));
        if (instance.accountStatusList != null) {
            out.writeList(instance.accountStatusList);
        }
        out.writeLong(instance.favoritedCount);
        out.writeByte((byte) (instance.locations != null ? 1 : 0));
        if (instance.locations != null) {
            out.writeList(instance.locations);
        }
        out.writeLong(instance.followerCount);
        out.writeLong(instance.draftCount);
        out.writeLong(instance.followingFavlistsCount);
        out.writeLong(instance.followingTopicCount);
        out.writeLong(instance.followingColumnCount);
        out.writeLong(instance.columnsCount);
        out.writeLong(instance.zvideoCount);
        out.writeString(instance.sinaWeiboUrl);
        out.writeString(instance.sinaWeiboName);
        out.writeString(instance.qqWeiboUrl);
        out.writeString(instance.qqWeiboName);
        out.writeString(instance.coverUrl);
        out.writeLong(instance.answerCount);
        out.writeLong(instance.questionCount);
        out.writeString(instance.avatarUrl);
        out.writeLong(instance.followingQuestionCount);
        out.writeLong(instance.thankedCount);
        out.writeLong(instance.followingCount);
        out.writeByte((byte) (instance.following ? 1 : 0));
        out.writeByte((byte) (instance.isSubscribing ? 1 : 0));
        out.writeByte((byte) (instance.followed ? 1 : 0));
        out.writeByte((byte) (instance.dailyRecommendPermission ? 1 : 0));
        out.writeLong(instance.roundtableAnsweredNum);
        // friendlyScore is the only float in the stream and must be paired with readFloat on the
        // reading side.
        out.writeFloat(instance.friendlyScore);
        out.writeByte((byte) (instance.isInvited ? 1 : 0));
        out.writeLong(instance.articleCount);
        out.writeLong(instance.pinsCount);
        out.writeLong(instance.independentArticlesCount);
        out.writeByte((byte) (instance.isBindSina ? 1 : 0));
        out.writeByte((byte) (instance.isLocked ? 1 : 0));
        out.writeByte((byte) (instance.isBeBlocked ? 1 : 0));
        out.writeByte((byte) (instance.isHanged ? 1 : 0));
        out.writeByte((byte) (instance.isBaned ? 1 : 0));
        out.writeByte((byte) (instance.isForceRenamed ? 1 : 0));
        out.writeByte((byte) (instance.isApplyRenamed ? 1 : 0));
        out.writeString(instance.renamedFullname);
        out.writeByte((byte) (instance.isForceResetPassword ? 1 : 0));
        out.writeByte((byte) (instance.isNotiResetPassword ? 1 : 0));
        out.writeInt(instance.participatedLiveCount);
        out.writeInt(instance.hostedLiveCount);
        // zhiStatus, organizationDetail and the other nested Parcelables may be null;
        // readParcelable then returns null for them.
        out.writeParcelable(instance.zhiStatus, flags);
        out.writeString(instance.userType);
        out.writeParcelable(instance.organizationDetail, flags);
        out.writeByte((byte) (instance.badges != null ? 1 : 0));
        if (instance.badges != null) {
            out.writeList(instance.badges);
        }
        out.writeByte((byte) (instance.openEbookFeature ? 1 : 0));
        // entrance uses writeStringList, which encodes null by itself, so unlike the other lists
        // it has no presence byte.
        out.writeStringList(instance.entrance);
        out.writeParcelable(instance.marketStatistics, flags);
        out.writeInt(instance.markedAnswersCount);
        out.writeString(instance.markedAnswersText);
        // attachedInfoBytes is written as a string, not a byte array, and is read back with
        // readString.
        out.writeString(instance.attachedInfoBytes);
        out.writeByte((byte) (instance.isUnicomFree ? 1 : 0));
        out.writeInt(instance.totalCreationCount);
        out.writeInt(instance.totalFavoriteCount);
        out.writeInt(instance.totalFollowingCount);
        out.writeByte((byte) (instance.isBeIgnored ? 1 : 0));
        out.writeInt(instance.pinCount);
        out.writeParcelable(instance.vipInfo, flags);
        out.writeInt(instance.reactionCount);
        out.writeInt(instance.reactionsCount);
        out.writeByte((byte) (instance.isEnableWatermark ? 1 : 0));
        out.writeByte((byte) (instance.isEnableDoubleClickVoteup ? 1 : 0));
        out.writeByte((byte) (instance.isEnableSpokesmanTheme ? 1 : 0));
        out.writeByte((byte) (instance.pinShowEducations != null ? 1 : 0));
        if (instance.pinShowEducations != null) {
            out.writeList(instance.pinShowEducations);
        }
        out.writeParcelable(instance.eduMemberTag, flags);
        out.writeParcelable(instance.exposedMedal, flags);
        out.writeString(instance.recommendMsg);
        out.writeParcelable(instance.algorithmRight, flags);
        out.writeParcelable(instance.opposeRight, flags);
        out.writeByte((byte) (instance.agoraPublished ? 1 : 0));
        out.writeByte((byte) (instance.isProfessional ? 1 : 0));
        out.writeParcelable(instance.birthday, flags);
        out.writeParcelable(instance.allVerifyInfo, flags);
        out.writeByte((byte) (instance.useDefaultAvatar ? 1 : 0));
        out.writeByte((byte) (instance.isAdvertiser ? 1 : 0));
        out.writeByte((byte) (instance.isOrg ? 1 : 0));
        out.writeParcelable(instance.mcnUserInfo, flags);
        // autoSendCreation is the last value written. A new field must go at the same position
        // here and in readFromParcel.
        out.writeByte((byte) (instance.autoSendCreation ? 1 : 0));
    }

    /**
     * Reads the fields into instance in the order writeToParcel wrote them, assigning every field
     * and overwriting any earlier values. It assumes the Parcel is positioned at the start of a
     * People record.
     */
    static void readFromParcel(People instance, Parcel in) {
        instance.id = in.readString();
        instance.uid = in.readLong();
        instance.urlToken = in.readString();
        instance.pushChannel = in.readString();
        instance.name = in.readString();
        instance.email = in.readString();
        instance.phoneNo = in.readString();
        instance.gender = in.readInt();
        instance.isActive = in.readByte() == 1;
        instance.isBindedPhone = in.readByte() == 1;
        instance.description = in.readString();
        instance.headline = in.readString();
        // readParcelable uses the given class loader to resolve the class named in the stream;
        // business is resolved with SimpleTopic's loader.
        instance.business = in.readParcelable(SimpleTopic.class.getClassLoader());
        // A 1 means writeToParcel saw a non-null list. A new ArrayList is then filled; otherwise
        // the field is set to null, so empty and null lists stay distinct.
        if (in.readByte() == 1) {
            ArrayList<Education> educations = new ArrayList<Education>();
            // readList appends into the list it is given, so a fresh ArrayList is built rather
            // than reusing the existing instance.educations.
            in.readList(educations, Education.class.getClassLoader());
            instance.educations = educations;
        } else {
            instance.educations = null;
        }
        if (in.readByte() == 1) {
            ArrayList<Employment> employments = new ArrayList<Employment>();
            in.readList(employments, Employment.class.getClassLoader());
            instance.employments = employments;
        } else {
            instance.employments = null;
        }
        // sharedCount through voteupCount are five consecutive longs, matching the five writeLong
        // calls after the employments block.
        instance.sharedCount = in.readLong();
        instance.askAboutCount = in.readLong();
        instance.favoriteCount = in.readLong();
        instance.createdAt = in.readLong();
        instance.voteupCount = in.readLong();
        if (in.readByte() == 1) {
            ArrayList<AccountStatus> accountStatusList = new ArrayList<AccountStatus>();
            in.readList(accountStatusList, AccountStatus.class.getClassLoader());
            instance.accountStatusList = accountStatusList;
        } else {
            instance.accountStatusList = null;
        }
        instance.favoritedCount = in.readLong();
        if (in.readByte() == 1) {
            // Elements of locations are read with SimpleTopic's class loader, and the list is
            // typed as SimpleTopic.
            ArrayList<SimpleTopic> locations = new ArrayList<SimpleTopic>();
            in.readList(locations, SimpleTopic.class.getClassLoader());
            instance.locations = locations;
        } else {
            instance.locations = null;
        }
        instance.followerCount = in.readLong();
        instance.draftCount = in.readLong();
        instance.followingFavlistsCount = in.readLong();
        instance.followingTopicCount = in.readLong();
        instance.followingColumnCount = in.readLong();
        instance.columnsCount = in.readLong();
        instance.zvideoCount = in.readLong();
        instance.sinaWeiboUrl = in.readString();
        instance.sinaWeiboName = in.readString();
        instance.qqWeiboUrl = in.readString();
        instance.qqWeiboName = in.readString();
        instance.coverUrl = in.readString();
        instance.answerCount = in.readLong();
        instance.questionCount = in.readLong();
        instance.avatarUrl = in.readString();
        instance.followingQuestionCount = in.readLong();
        instance.thankedCount = in.readLong();
        instance.followingCount = in.readLong();
        // Comparing with 1 turns a written 0 back into false and a 1 into true.
        instance.following = in.readByte() == 1;
        instance.isSubscribing = in.readByte() == 1;
        instance.followed = in.readByte() == 1;
        instance.dailyRecommendPermission = in.readByte() == 1;
        instance.roundtableAnsweredNum = in.readLong();
        instance.friendlyScore = in.readFloat();
        instance.isInvited = in.readByte() == 1;
        instance.articleCount = in.readLong();
        instance.pinsCount = in.readLong();
        instance.independentArticlesCount = in.readLong();
        instance.isBindSina = in.readByte() == 1;
        instance.isLocked = in.readByte() == 1;
        instance.isBeBlocked = in.readByte() == 1;
        instance.isHanged = in.readByte() == 1;
        instance.isBaned = in.readByte() == 1;
        instance.isForceRenamed = in.readByte() == 1;
        instance.isApplyRenamed = in.readByte() == 1;
        instance.renamedFullname = in.readString();
        instance.isForceResetPassword = in.readByte() == 1;
        instance.isNotiResetPassword = in.readByte() == 1;
        instance.participatedLiveCount = in.readInt();
        instance.hostedLiveCount = in.readInt();
        instance.zhiStatus = in.readParcelable(ZhiStatus.class.getClassLoader());
        instance.userType = in.readString();
        instance.organizationDetail = in.readParcelable(OrganizationDetail.class.getClassLoader());
        if (in.readByte() == 1) {
            ArrayList<Badge> badges = new ArrayList<Badge>();
            in.readList(badges, Badge.class.getClassLoader());
            instance.badges = badges;
        } else {
            instance.badges = null;
        }
        instance.openEbookFeature = in.readByte() == 1;
        // createStringArrayList returns null when writeStringList was given null, so entrance
        // keeps its null-versus-empty distinction without a marker byte.
        instance.entrance = in.createStringArrayList();
        instance.marketStatistics = in.readParcelable(MarketPeopleStatistics.class.getClassLoader());
        instance.markedAnswersCount = in.readInt();
        instance.markedAnswersText = in.readString();
        instance.attachedInfoBytes = in.readString();
        instance.isUnicomFree = in.readByte() == 1;
        instance.totalCreationCount = in.readInt();
        instance.totalFavoriteCount = in.readInt();
        instance.totalFollowingCount = in.readInt();
        instance.isBeIgnored = in.readByte() == 1;
        instance.pinCount = in.readInt();
        instance.vipInfo = in.readParcelable(VipInfo.class.getClassLoader());
        instance.reactionCount = in.readInt();
        instance.reactionsCount = in.readInt();
        instance.isEnableWatermark = in.readByte() == 1;
        instance.isEnableDoubleClickVoteup = in.readByte() == 1;
        instance.isEnableSpokesmanTheme = in.readByte() == 1;
        // pinShowEducations uses the same presence-byte scheme as educations, with
        // MemberEducation's class loader for each element.
        if (in.readByte() == 1) {
            ArrayList<MemberEducation> pinShowEducations = new ArrayList<MemberEducation>();
            in.readList(pinShowEducations, MemberEducation.class.getClassLoader());
            instance.pinShowEducations = pinShowEducations;
        } else {
            instance.pinShowEducations = null;
        }
        instance.eduMemberTag = in.readParcelable(EducationMemberTag.class.getClassLoader());
        instance.exposedMedal = in.readParcelable(ExposedMedal.class.getClassLoader());
        instance.recommendMsg = in.readString();
        instance.algorithmRight = in.readParcelable(AlgorithmRight.class.getClassLoader());
        instance.opposeRight = in.readParcelable(OpposeRight.class.getClassLoader());
        instance.agoraPublished = in.readByte() == 1;
        instance.isProfessional = in.readByte() == 1;
        instance.birthday = in.readParcelable(Birthday.class.getClassLoader());
        instance.allVerifyInfo = in.readParcelable(AllVerifyInfo.class.getClassLoader());
        instance.useDefaultAvatar = in.readByte() == 1;
        instance.isAdvertiser = in.readByte() == 1;
        instance.isOrg = in.readByte() == 1;
        instance.mcnUserInfo = in.readParcelable(MCNUserInfo.class.getClassLoader());
        // autoSendCreation consumes the final byte written by writeToParcel. A mismatch at any
        // earlier step shows up as wrong values in this and every preceding shifted field.
        instance.autoSendCreation = in.readByte() == 1;
    }
}
