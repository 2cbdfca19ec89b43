/*
 * Holds one pin record as a Wire protocol-buffer message with 24 tagged fields and turns it into
 * bytes and back. Values are gathered on the nested Builder, either by hand or by the decode loop
 * in ProtoAdapter_PinInfo, and build() freezes them into a PinInfo whose three repeated lists
 * become immutable copies. The shared ADAPTER writes known fields in tag order and appends any
 * unknown fields last. Decode turns unrecognized tags and unrecognized enum numbers into unknown
 * fields, so they survive a round trip. The public fields stay assignable after construction, and
 * the index setters swap a list for a fresh mutable one before inserting into it.
 */
package com.zhihu.za.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PinInfo extends Message<PinInfo, PinInfo.Builder> {
    /**
     * Single adapter instance shared by every PinInfo: both constructors hand it to Message, and
     * it does all of the sizing, encoding, decoding and redacting.
     */
    public static final ProtoAdapter<PinInfo> ADAPTER = new ProtoAdapter_PinInfo();

    /**
     * Proto default for publish_timestamp; the fields start null rather than at these DEFAULT_
     * values, and a null field is skipped when encoding.
     */
    public static final Long DEFAULT_PUBLISH_TIMESTAMP = 0L;

    public static final Integer DEFAULT_REACTION_NUM = 0;

    public static final Integer DEFAULT_COMMENT_NUM = 0;

    public static final Integer DEFAULT_REPIN_NUM = 0;

    public static final Boolean DEFAULT_HAS_TEXT = false;

    public static final Boolean DEFAULT_HAS_LINK = false;

    public static final Boolean DEFAULT_HAS_IMAGE = false;

    public static final Boolean DEFAULT_HAS_VIDEO = false;

    public static final ContentSubType.Type DEFAULT_LINK_TYPE = ContentSubType.Type.Unknown;

    public static final Boolean DEFAULT_IS_ORIGINAL = false;

    public static final Long DEFAULT_SOURCE_PIN_ID = 0L;

    /**
     * Default fold type, the constant numbered 0 in ContentFoldType below.
     */
    public static final ContentFoldType DEFAULT_FOLD_TYPE = ContentFoldType.Unknown;

    public static final Boolean DEFAULT_HAS_REPIN_CHAIN_ENTRY = false;

    public static final Boolean DEFAULT_HAS_REPIN_IMAGE = false;

    public static final Boolean DEFAULT_HAS_REPIN_STICKER = false;

    public static final Boolean DEFAULT_HAS_REPIN_GIF = false;

    public static final Boolean DEFAULT_HAS_LOCATION = false;

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_AUTHOR_HASH_ID = "";

    public static final String DEFAULT_PUBLISH_DATE = "";

    public static final String DEFAULT_REPIN_SOURCE_ID = "";

    /**
     * Tag 1; null means absent, so it is neither encoded nor printed by toString.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String id;

    /**
     * Tag 2, encoded as a plain INT64 varint rather than a zigzag one, so a negative value takes
     * ten bytes on the wire.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long publish_timestamp;

    /**
     * The counts at tags 3 to 5 are INT32 varints; a negative count still costs ten bytes because
     * protobuf sign-extends it.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer reaction_num;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer comment_num;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer repin_num;

    /**
     * The flags at tags 6 to 9 are boxed, so null (unset, not written) differs from false (written
     * as a zero varint).
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean has_text;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean has_link;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean has_image;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean has_video;

    /**
     * Decoded through ContentSubType.Type's adapter; an unrecognized number goes to unknown fields
     * and this field keeps its earlier value.
     */
    @WireField(
            tag = 10,
            adapter = "com.zhihu.za.proto.ContentSubType$Type#ADAPTER"
    )
    public ContentSubType.Type link_type;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_original;

    /**
     * Deprecated only at the source level: it is still sized, encoded, decoded, compared and
     * hashed like any other field.
     */
    @Deprecated
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long source_pin_id;

    /**
     * Repeated: each element becomes its own tag-13 field, in list order. Both constructors make
     * it non-null, and equals and hashCode rely on that.
     */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public List<String> image_id;

    /**
     * Repeated INT64 values at tag 14; the index setter pads any gap with 0L.
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    public List<Long> video_id;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String author_hash_id;

    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String publish_date;

    /**
     * Uses the nested ContentFoldType; numbers outside 0 to 3 end up in unknown fields on decode.
     */
    @WireField(
            tag = 17,
            adapter = "com.zhihu.za.proto.PinInfo$ContentFoldType#ADAPTER"
    )
    public ContentFoldType fold_type;

    /**
     * Repeated strings at tag 18; decode appends each occurrence in arrival order.
     */
    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public List<String> special_tag;

    /**
     * Flags at tags 19 to 23 follow the same rule as has_text: null is unset, and false is still
     * written.
     */
    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean has_repin_chain_entry;

    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean has_repin_image;

    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean has_repin_sticker;

    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean has_repin_gif;

    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean has_location;

    /**
     * Highest tag in use; a new field needs a tag not taken here, or it would collide with a case
     * in decode's switch.
     */
    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String repin_source_id;

    /**
     * Builder path: copies every value, turning each list into an immutable copy, so later edits
     * to the builder's lists do not reach this message.
     */
    public PinInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = builder.id;
        this.publish_timestamp = builder.publish_timestamp;
        this.reaction_num = builder.reaction_num;
        this.comment_num = builder.comment_num;
        this.repin_num = builder.repin_num;
        this.has_text = builder.has_text;
        this.has_link = builder.has_link;
        this.has_image = builder.has_image;
        this.has_video = builder.has_video;
        this.link_type = builder.link_type;
        this.is_original = builder.is_original;
        this.source_pin_id = builder.source_pin_id;
        this.image_id = Internal.immutableCopyOf("image_id", builder.image_id);
        this.video_id = Internal.immutableCopyOf("video_id", builder.video_id);
        this.author_hash_id = builder.author_hash_id;
        this.publish_date = builder.publish_date;
        this.fold_type = builder.fold_type;
        this.special_tag = Internal.immutableCopyOf("special_tag", builder.special_tag);
        this.has_repin_chain_entry = builder.has_repin_chain_entry;
        this.has_repin_image = builder.has_repin_image;
        this.has_repin_sticker = builder.has_repin_sticker;
        this.has_repin_gif = builder.has_repin_gif;
        this.has_location = builder.has_location;
        this.repin_source_id = builder.repin_source_id;
    }

    /**
     * Every field but the three lists starts null here; the lists start empty, as on the builder
     * path.
     */
    public PinInfo() {
        // Unknown fields start empty, so encoding this instance writes only the fields assigned
        // afterwards.
        super(ADAPTER, ByteString.EMPTY);
        // Plain ArrayLists, unlike the immutable lists of the builder path, though the index
        // setters copy either kind before changing it.
        this.image_id = new ArrayList<>();
        this.video_id = new ArrayList<>();
        this.special_tag = new ArrayList<>();
    }

    /**
     * Puts data at position index and always leaves the field as a new ArrayList, so an immutable
     * list from the builder path is never changed in place. Inside the list, later elements shift
     * right: ["a","b"] with index 0 and "x" gives ["x","a","b"]. Past the end, the gap fills with
     * empty strings: ["a"] with index 3 gives ["a","","","x"]. A negative index makes ArrayList
     * throw.
     */
    public void image_id(int index, String data) {
        // Only reached if the public field was reassigned to null, since both constructors set a
        // list.
        if (image_id == null) {
            image_id = new ArrayList<String>(index + 1);
        }
        // Index inside the list: copy it, then insert. The list then holds more than index+1
        // elements, so the padding branch below is skipped.
        if (image_id.size() >= index + 1) {
            image_id = new ArrayList<String>(image_id);
            image_id.add(index, data);
        }

        // Index at or past the end: copy the elements over, pad up to index, then append data as
        // element number index.
        if (image_id.size() < index + 1) {
            List<String> temp = new ArrayList<String>(index + 1);
            for (int i = 0; i < image_id.size(); i++)
                temp.add(i, image_id.get(i));
            image_id = temp;
            while (image_id.size() < index)
                image_id.add("");
            image_id.add(index, data);
        }
    }

    /**
     * Same insert-or-pad scheme as image_id(int, String), padding with 0L: [5] with index 2 and
     * data 9 gives [5, 0, 9].
     */
    public void video_id(int index, Long data) {
        if (video_id == null) {
            video_id = new ArrayList<Long>(index + 1);
        }
        if (video_id.size() >= index + 1) {
            video_id = new ArrayList<Long>(video_id);
            video_id.add(index, data);
        }

        if (video_id.size() < index + 1) {
            List<Long> temp = new ArrayList<Long>(index + 1);
            for (int i = 0; i < video_id.size(); i++)
                temp.add(i, video_id.get(i));
            video_id = temp;
            while (video_id.size() < index)
                video_id.add(0L);
            video_id.add(index, data);
        }
    }

    /**
     * Same scheme as image_id(int, String), padding with empty strings. An index equal to the size
     * appends without padding: ["t"] with index 1 gives ["t", data].
     */
    public void special_tag(int index, String data) {
        if (special_tag == null) {
            special_tag = new ArrayList<String>(index + 1);
        }
        if (special_tag.size() >= index + 1) {
            special_tag = new ArrayList<String>(special_tag);
            special_tag.add(index, data);
        }

        if (special_tag.size() < index + 1) {
            List<String> temp = new ArrayList<String>(index + 1);
            for (int i = 0; i < special_tag.size(); i++)
                temp.add(i, special_tag.get(i));
            special_tag = temp;
            while (special_tag.size() < index)
                special_tag.add("");
            special_tag.add(index, data);
        }
    }

    @Override
    public Builder newBuilder() {
        // Fills a fresh Builder. Internal.copyOf gives the builder its own mutable lists, so
        // adding to them leaves this message untouched. Unknown fields are carried over, so a
        // rebuild keeps them.
        Builder builder = new Builder();
        builder.id = id;
        builder.publish_timestamp = publish_timestamp;
        builder.reaction_num = reaction_num;
        builder.comment_num = comment_num;
        builder.repin_num = repin_num;
        builder.has_text = has_text;
        builder.has_link = has_link;
        builder.has_image = has_image;
        builder.has_video = has_video;
        builder.link_type = link_type;
        builder.is_original = is_original;
        builder.source_pin_id = source_pin_id;
        builder.image_id = Internal.copyOf("image_id", image_id);
        builder.video_id = Internal.copyOf("video_id", video_id);
        builder.author_hash_id = author_hash_id;
        builder.publish_date = publish_date;
        builder.fold_type = fold_type;
        builder.special_tag = Internal.copyOf("special_tag", special_tag);
        builder.has_repin_chain_entry = has_repin_chain_entry;
        builder.has_repin_image = has_repin_image;
        builder.has_repin_sticker = has_repin_sticker;
        builder.has_repin_gif = has_repin_gif;
        builder.has_location = has_location;
        builder.repin_source_id = repin_source_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PinInfo)) return false;
        PinInfo o = (PinInfo) other;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognized data are unequal. Lists are compared directly because both
        // constructors make them non-null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(publish_timestamp, o.publish_timestamp)
                && Internal.equals(reaction_num, o.reaction_num)
                && Internal.equals(comment_num, o.comment_num)
                && Internal.equals(repin_num, o.repin_num)
                && Internal.equals(has_text, o.has_text)
                && Internal.equals(has_link, o.has_link)
                && Internal.equals(has_image, o.has_image)
                && Internal.equals(has_video, o.has_video)
                && Internal.equals(link_type, o.link_type)
                && Internal.equals(is_original, o.is_original)
                && Internal.equals(source_pin_id, o.source_pin_id)
                && image_id.equals(o.image_id)
                && video_id.equals(o.video_id)
                && Internal.equals(author_hash_id, o.author_hash_id)
                && Internal.equals(publish_date, o.publish_date)
                && Internal.equals(fold_type, o.fold_type)
                && special_tag.equals(o.special_tag)
                && Internal.equals(has_repin_chain_entry, o.has_repin_chain_entry)
                && Internal.equals(has_repin_image, o.has_repin_image)
                && Internal.equals(has_repin_sticker, o.has_repin_sticker)
                && Internal.equals(has_repin_gif, o.has_repin_gif)
                && Internal.equals(has_location, o.has_location)
                && Internal.equals(repin_source_id, o.repin_source_id);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field: computed when that field is 0 and then reused. A
        // result that itself works out to 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Seeded with the unknown fields' hash. Each field then folds in as result * 37 plus
            // its own hash, with null counting as 0: seed s and id hash h give s*37 + h after the
            // first step.
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (publish_timestamp != null ? publish_timestamp.hashCode() : 0);
            result = result * 37 + (reaction_num != null ? reaction_num.hashCode() : 0);
            result = result * 37 + (comment_num != null ? comment_num.hashCode() : 0);
            result = result * 37 + (repin_num != null ? repin_num.hashCode() : 0);
            result = result * 37 + (has_text != null ? has_text.hashCode() : 0);
            result = result * 37 + (has_link != null ? has_link.hashCode() : 0);
            result = result * 37 + (has_image != null ? has_image.hashCode() : 0);
            result = result * 37 + (has_video != null ? has_video.hashCode() : 0);
            result = result * 37 + (link_type != null ? link_type.hashCode() : 0);
            result = result * 37 + (is_original != null ? is_original.hashCode() : 0);
            result = result * 37 + (source_pin_id != null ? source_pin_id.hashCode() : 0);
            // Lists add their own hash with no null check; an empty list contributes 1, not 0.
            result = result * 37 + image_id.hashCode();
            result = result * 37 + video_id.hashCode();
            result = result * 37 + (author_hash_id != null ? author_hash_id.hashCode() : 0);
            result = result * 37 + (publish_date != null ? publish_date.hashCode() : 0);
            result = result * 37 + (fold_type != null ? fold_type.hashCode() : 0);
            result = result * 37 + special_tag.hashCode();
            result = result * 37 + (has_repin_chain_entry != null ? has_repin_chain_entry.hashCode() : 0);
            result = result * 37 + (has_repin_image != null ? has_repin_image.hashCode() : 0);
            result = result * 37 + (has_repin_sticker != null ? has_repin_sticker.hashCode() : 0);
            result = result * 37 + (has_repin_gif != null ? has_repin_gif.hashCode() : 0);
            result = result * 37 + (has_location != null ? has_location.hashCode() : 0);
            result = result * 37 + (repin_source_id != null ? repin_source_id.hashCode() : 0);
            // Stored only after all 24 fields have been folded in.
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each set field is appended with a leading ", ". The final replace swaps those first two
        // characters for "PinInfo{", so id "p1" and reaction_num 3 print as PinInfo{id=p1,
        // reaction_num=3}.
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (publish_timestamp != null) builder.append(", publish_timestamp=").append(publish_timestamp);
        if (reaction_num != null) builder.append(", reaction_num=").append(reaction_num);
        if (comment_num != null) builder.append(", comment_num=").append(comment_num);
        if (repin_num != null) builder.append(", repin_num=").append(repin_num);
        if (has_text != null) builder.append(", has_text=").append(has_text);
        if (has_link != null) builder.append(", has_link=").append(has_link);
        if (has_image != null) builder.append(", has_image=").append(has_image);
        if (has_video != null) builder.append(", has_video=").append(has_video);
        if (link_type != null) builder.append(", link_type=").append(link_type);
        if (is_original != null) builder.append(", is_original=").append(is_original);
        if (source_pin_id != null) builder.append(", source_pin_id=").append(source_pin_id);
        // Lists print only when non-empty, while scalars print whenever non-null.
        if (!image_id.isEmpty()) builder.append(", image_id=").append(image_id);
        if (!video_id.isEmpty()) builder.append(", video_id=").append(video_id);
        if (author_hash_id != null) builder.append(", author_hash_id=").append(author_hash_id);
        if (publish_date != null) builder.append(", publish_date=").append(publish_date);
        if (fold_type != null) builder.append(", fold_type=").append(fold_type);
        if (!special_tag.isEmpty()) builder.append(", special_tag=").append(special_tag);
        if (has_repin_chain_entry != null) builder.append(", has_repin_chain_entry=").append(has_repin_chain_entry);
        if (has_repin_image != null) builder.append(", has_repin_image=").append(has_repin_image);
        if (has_repin_sticker != null) builder.append(", has_repin_sticker=").append(has_repin_sticker);
        if (has_repin_gif != null) builder.append(", has_repin_gif=").append(has_repin_gif);
        if (has_location != null) builder.append(", has_location=").append(has_location);
        if (repin_source_id != null) builder.append(", repin_source_id=").append(repin_source_id);
        // With nothing set the buffer is empty, replace(0, 2, ...) clamps its end to length 0, and
        // the result is PinInfo{}.
        return builder.replace(0, 2, "PinInfo{").append('}').toString();
    }

    /**
     * Wire enum for fold_type: each constant carries the number written on the wire, getValue
     * supplies it for encoding, and fromValue maps numbers back.
     */
    public enum ContentFoldType implements WireEnum {
        Unknown(0),

        Raw(1),

        NormalFold(2),

        DetailFold(3);

        public static final ProtoAdapter<ContentFoldType> ADAPTER = new ProtoAdapter_ContentFoldType();

        private final int value;

        ContentFoldType(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 0 to 3; EnumAdapter turns that null into an
         * EnumConstantNotFoundException, which PinInfo's decode catches.
         */
        public static ContentFoldType fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Raw;
                case 2:
                    return NormalFold;
                case 3:
                    return DetailFold;
                default:
                    return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Bridges EnumAdapter's number lookup to fromValue; encoding goes through getValue.
         */
        private static final class ProtoAdapter_ContentFoldType extends EnumAdapter<ContentFoldType> {
            ProtoAdapter_ContentFoldType() {
                super(ContentFoldType.class);
            }

            @Override
            protected ContentFoldType fromValue(int value) {
                return ContentFoldType.fromValue(value);
            }
        }
    }

    /**
     * Mutable holder, filled field by field and turned into a message by build(). Setters return
     * this so calls can chain, and the same builder can build more than once.
     */
    public static final class Builder extends Message.Builder<PinInfo, Builder> {
        public String id;

        public Long publish_timestamp;

        public Integer reaction_num;

        public Integer comment_num;

        public Integer repin_num;

        public Boolean has_text;

        public Boolean has_link;

        public Boolean has_image;

        public Boolean has_video;

        public ContentSubType.Type link_type;

        public Boolean is_original;

        public Long source_pin_id;

        public List<String> image_id;

        public List<Long> video_id;

        public String author_hash_id;

        public String publish_date;

        public ContentFoldType fold_type;

        public List<String> special_tag;

        public Boolean has_repin_chain_entry;

        public Boolean has_repin_image;

        public Boolean has_repin_sticker;

        public Boolean has_repin_gif;

        public Boolean has_location;

        public String repin_source_id;

        /**
         * Lists start mutable so decode can append to them directly instead of replacing them.
         */
        public Builder() {
            image_id = Internal.newMutableList();
            video_id = Internal.newMutableList();
            special_tag = Internal.newMutableList();
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder publish_timestamp(Long publish_timestamp) {
            this.publish_timestamp = publish_timestamp;
            return this;
        }

        public Builder reaction_num(Integer reaction_num) {
            this.reaction_num = reaction_num;
            return this;
        }

        public Builder comment_num(Integer comment_num) {
            this.comment_num = comment_num;
            return this;
        }

        public Builder repin_num(Integer repin_num) {
            this.repin_num = repin_num;
            return this;
        }

        public Builder has_text(Boolean has_text) {
            this.has_text = has_text;
            return this;
        }

        public Builder has_link(Boolean has_link) {
            this.has_link = has_link;
            return this;
        }

        public Builder has_image(Boolean has_image) {
            this.has_image = has_image;
            return this;
        }

        public Builder has_video(Boolean has_video) {
            this.has_video = has_video;
            return this;
        }

        public Builder link_type(ContentSubType.Type link_type) {
            this.link_type = link_type;
            return this;
        }

        public Builder is_original(Boolean is_original) {
            this.is_original = is_original;
            return this;
        }

        @Deprecated
        public Builder source_pin_id(Long source_pin_id) {
            this.source_pin_id = source_pin_id;
            return this;
        }

        /**
         * Keeps the caller's list itself, not a copy, so changes made to it before build() are
         * seen. Internal.checkElementsNotNull rejects a null list or a null element by throwing.
         */
        public Builder image_id(List<String> image_id) {
            Internal.checkElementsNotNull(image_id);
            this.image_id = image_id;
            return this;
        }

        /**
         * Same element check and list sharing as image_id(List).
         */
        public Builder video_id(List<Long> video_id) {
            Internal.checkElementsNotNull(video_id);
            this.video_id = video_id;
            return this;
        }

        public Builder author_hash_id(String author_hash_id) {
            this.author_hash_id = author_hash_id;
            return this;
        }

        public Builder publish_date(String publish_date) {
            this.publish_date = publish_date;
            return this;
        }

        public Builder fold_type(ContentFoldType fold_type) {
            this.fold_type = fold_type;
            return this;
        }

        /**
         * Same element check and list sharing as image_id(List).
         */
        public Builder special_tag(List<String> special_tag) {
            Internal.checkElementsNotNull(special_tag);
            this.special_tag = special_tag;
            return this;
        }

        public Builder has_repin_chain_entry(Boolean has_repin_chain_entry) {
            this.has_repin_chain_entry = has_repin_chain_entry;
            return this;
        }

        public Builder has_repin_image(Boolean has_repin_image) {
            this.has_repin_image = has_repin_image;
            return this;
        }

        public Builder has_repin_sticker(Boolean has_repin_sticker) {
            this.has_repin_sticker = has_repin_sticker;
            return this;
        }

        public Builder has_repin_gif(Boolean has_repin_gif) {
            this.has_repin_gif = has_repin_gif;
            return this;
        }

        public Builder has_location(Boolean has_location) {
            this.has_location = has_location;
            return this;
        }

        public Builder repin_source_id(String repin_source_id) {
            this.repin_source_id = repin_source_id;
            return this;
        }

        @Override
        public PinInfo build() {
            // Each call creates a new PinInfo from the current values and the unknown fields
            // gathered so far. The message copies the lists, so the builder can be changed and
            // reused afterwards.
            return new PinInfo(this, super.buildUnknownFields());
        }
    }

    /**
     * Codec behind ADAPTER. encodedSize and encode must name the same fields with the same tags,
     * or the length prefix written for an embedded PinInfo will not match its bytes.
     */
    private static final class ProtoAdapter_PinInfo extends ProtoAdapter<PinInfo> {
        public ProtoAdapter_PinInfo() {
            // LENGTH_DELIMITED because a PinInfo inside another message is written as a
            // length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, PinInfo.class);
        }

        @Override
        public int encodedSize(PinInfo value) {
            // Sums each field's tagged size, where a null scalar or an empty list adds nothing,
            // plus the raw unknown-field bytes that encode appends last.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.publish_timestamp)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.reaction_num)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.comment_num)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.repin_num)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_text)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.has_link)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.has_image)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.has_video)
                    + ContentSubType.Type.ADAPTER.encodedSizeWithTag(10, value.link_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_original)
                    + ProtoAdapter.INT64.encodedSizeWithTag(12, value.source_pin_id)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.image_id)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(14, value.video_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(15, value.author_hash_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(16, value.publish_date)
                    + ContentFoldType.ADAPTER.encodedSizeWithTag(17, value.fold_type)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.special_tag)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.has_repin_chain_entry)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.has_repin_image)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.has_repin_sticker)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.has_repin_gif)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.has_location)
                    + ProtoAdapter.STRING.encodedSizeWithTag(24, value.repin_source_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PinInfo value) throws IOException {
            // Writes the known fields in tag order 1 to 24, skipping null ones, then copies the
            // unknown-field bytes verbatim. Any unrecognized value kept by decode therefore comes
            // after every known field.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.publish_timestamp);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.reaction_num);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.comment_num);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.repin_num);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_text);
            ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.has_link);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.has_image);
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.has_video);
            ContentSubType.Type.ADAPTER.encodeWithTag(writer, 10, value.link_type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_original);
            ProtoAdapter.INT64.encodeWithTag(writer, 12, value.source_pin_id);
            // Each list element is written as its own tag-13 field; an empty list writes nothing.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.image_id);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 14, value.video_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.author_hash_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.publish_date);
            ContentFoldType.ADAPTER.encodeWithTag(writer, 17, value.fold_type);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.special_tag);
            ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.has_repin_chain_entry);
            ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.has_repin_image);
            ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.has_repin_sticker);
            ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.has_repin_gif);
            ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.has_location);
            ProtoAdapter.STRING.encodeWithTag(writer, 24, value.repin_source_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PinInfo decode(ProtoReader reader) throws IOException {
            // Reads tag by tag into a fresh Builder until nextTag returns -1, then builds. A
            // scalar tag seen twice overwrites the earlier value, so the last one wins, while list
            // tags append.
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage to close this message's
            // bounds.
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.publish_timestamp(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.reaction_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.comment_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.repin_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.has_text(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 7:
                        builder.has_link(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 8:
                        builder.has_image(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 9:
                        builder.has_video(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 10:
                        // An out-of-range enum number throws here. The catch stores it under tag
                        // 10 as a varint unknown field, so it is re-encoded, and link_type keeps
                        // its earlier value.
                        try {
                            builder.link_type(ContentSubType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 11:
                        builder.is_original(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 12:
                        builder.source_pin_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 13:
                        // Adds to the list instead of setting it, so repeated tag-13 entries
                        // collect in arrival order.
                        builder.image_id.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 14:
                        builder.video_id.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 15:
                        builder.author_hash_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 16:
                        builder.publish_date(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 17:
                        try {
                            // For a fold_type number of 7: fromValue(7) is null, the adapter
                            // throws with value 7, and the catch stores (17, VARINT, 7) as
                            // unknown. fold_type keeps any earlier value.
                            builder.fold_type(ContentFoldType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 18:
                        builder.special_tag.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 19:
                        builder.has_repin_chain_entry(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 20:
                        builder.has_repin_image(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 21:
                        builder.has_repin_sticker(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 22:
                        builder.has_repin_gif(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 23:
                        builder.has_location(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 24:
                        builder.repin_source_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any tag outside 1 to 24: its wire type picks a raw adapter to read the
                        // value, which is kept so encode can write it back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Has to come after the loop has consumed every tag, so the reader leaves this
            // message's bounds before build() runs.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PinInfo redact(PinInfo value) {
            // Copies through newBuilder and drops only the unknown fields. No field here is marked
            // redacted, so every declared value is kept.
            PinInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
