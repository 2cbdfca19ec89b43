/*
 * Serialises a Comment into an Android Parcel and rebuilds it, walking the fields in one fixed
 * order that both methods must share exactly. Authors and extra info travel as nested Parcelables,
 * flags as single bytes, and the child comment list sits behind a presence byte, so a whole
 * comment tree is carried at once.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

import java.util.ArrayList;

class CommentParcelHelper {
    static void writeToParcel(Comment instance, Parcel out, int flags){
        out.writeLong(instance.id);
        // Author and reply target are written as nested Parcelables, which record their own class,
        // and the reader loads them through the Author class loader.
        out.writeParcelable(instance.author, flags);
        out.writeParcelable(instance.replyTo, flags);
        out.writeString(instance.content);
        out.writeLong(instance.voteCount);
        // Each boolean takes one byte, 1 for true and 0 for false. The reader compares against 1,
        // so any other byte value would come back false.
        out.writeByte((byte) (instance.voting ? 1 : 0));
        out.writeLong(instance.createdTime);
        out.writeByte((byte) (instance.allowDelete ? 1 : 0));
        out.writeByte((byte) (instance.allowReply ? 1 : 0));
        out.writeByte((byte) (instance.allowVote ? 1 : 0));
        out.writeByte((byte) (instance.isDelete ? 1 : 0));
        out.writeByte((byte) (instance.isAuthor ? 1 : 0));
        out.writeString(instance.collapsedReason);
        out.writeByte((byte) (instance.isFeatured ? 1 : 0));
        out.writeByte((byte) (instance.canRecommend ? 1 : 0));
        out.writeByte((byte) (instance.collapsed ? 1 : 0));
        out.writeByte((byte) (instance.canCollapsed ? 1 : 0));
        out.writeLong(instance.dislikeCount);
        out.writeByte((byte) (instance.disliked ? 1 : 0));
        out.writeString(instance.commentType);
        out.writeInt(instance.replyCount);
        out.writeByte((byte) (instance.reviewing ? 1 : 0));
        out.writeInt(instance.childCommentsCount);
        // A presence byte separates a null child list from an empty one. writeList then stores
        // each child Comment as a Parcelable, so replies nested inside replies are parcelled
        // recursively.
        out.writeByte((byte) (instance.childComments == null ? 0 : 1));
        if (instance.childComments != null) {
            out.writeList(instance.childComments);
        }
        out.writeString(instance.mark);
        out.writeInt(instance.censorStatus);
        out.writeParcelable(instance.extraInfo, flags);
    }

    /**
     * Reads must mirror writeToParcel field for field. The stream holds no field names, so adding
     * a field to one method but not the other shifts every later value.
     */
    static void readFromParcel(Comment instance, Parcel in) {
        instance.id = in.readLong();
        instance.author = in.readParcelable(com.zhihu.android.api.model.Author.class.getClassLoader());
        instance.replyTo = in.readParcelable(com.zhihu.android.api.model.Author.class.getClassLoader());
        instance.content = in.readString();
        instance.voteCount = in.readLong();
        instance.voting = (in.readByte() == 1);
        instance.createdTime = in.readLong();
        instance.allowDelete = (in.readByte() == 1);
        instance.allowReply = (in.readByte() == 1);
        instance.allowVote = (in.readByte() == 1);
        instance.isDelete = (in.readByte() == 1);
        instance.isAuthor = (in.readByte() == 1);
        instance.collapsedReason = in.readString();
        instance.isFeatured = (in.readByte() == 1);
        instance.canRecommend = (in.readByte() == 1);
        instance.collapsed = (in.readByte() == 1);
        instance.canCollapsed = (in.readByte() == 1);
        instance.dislikeCount = in.readLong();
        instance.disliked = (in.readByte() == 1);
        instance.commentType = in.readString();
        instance.replyCount = in.readInt();
        instance.reviewing = (in.readByte() == 1);
        instance.childCommentsCount = in.readInt();
        // Only a flag of 1 allocates a fresh ArrayList for readList to fill. Otherwise the list is
        // set to null, overwriting whatever the instance held.
        boolean hasChildComments = (in.readByte() == 1);
        if (hasChildComments) {
            instance.childComments = new ArrayList<Comment>();
            in.readList(instance.childComments, Comment.class.getClassLoader());
        } else {
            instance.childComments = null;
        }
        instance.mark = in.readString();
        instance.censorStatus = in.readInt();
        instance.extraInfo = in.readParcelable(com.zhihu.android.api.model.CommentExtraInfo.class.getClassLoader());
    }
}
