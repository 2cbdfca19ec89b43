/*
 * Carries one search event as a protobuf message that the Wire library can build, encode to bytes
 * and decode back. Data enters in one of two ways. The Builder's build() hands its fields to the
 * constructor, or the adapter's decode fills a Builder tag by tag and then builds it. newBuilder
 * goes the other way, copying an instance into a fresh Builder. The adapter writes each field
 * under a fixed tag from 1 to 18 and then appends any unknown fields it kept, so the @WireField
 * tags, encodedSize, encode and decode must stay in step. Fields are public and mutable, and the
 * positional list insert and result() edit an instance in place after it is built.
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
import java.util.ArrayList;
import java.util.List;

public final class SearchInfo extends Message<SearchInfo, SearchInfo.Builder> {
    /**
     * Single adapter shared by every instance. The constructors pass it to Message, so encoding
     * any instance goes through ProtoAdapter_SearchInfo below.
     */
    public static final ProtoAdapter<SearchInfo> ADAPTER = new ProtoAdapter_SearchInfo();

    private static final long serialVersionUID = 0L;

    /**
     * None of these DEFAULT_ values is assigned by the constructors, the builder or the decoder
     * here, so an unset field stays null. For example, DEFAULT_IS_COMPLETE_QUERY and
     * DEFAULT_IS_MAGI are true, yet is_complete_query and is_magi read null until something sets
     * them.
     */
    public static final Integer DEFAULT_ESTIMATED_NUM = 0;

    public static final Boolean DEFAULT_IS_COMPLETE_QUERY = true;

    public static final Long DEFAULT_TIME_TO_NEXT_QUERY = 0L;

    public static final SearchSource.Type DEFAULT_SEARCH_SOURCE = SearchSource.Type.Unknown;

    public static final Boolean DEFAULT_IS_MAGI = true;

    public static final SearchMode.Type DEFAULT_SEARCH_MODE = SearchMode.Type.Unknown;

    public static final Long DEFAULT_SEARCH_VALID_CLICK_TIMESTAMP = 0L;

    public static final Long DEFAULT_SEARCH_RESPONSE_COMPLETE_TIMESTAMP = 0L;

    public static final String DEFAULT_RAW_QUERY = "";

    public static final String DEFAULT_QUERY = "";

    public static final String DEFAULT_NEXT_QUERY = "";

    public static final String DEFAULT_CORRECTIVE_QUERY = "";

    public static final String DEFAULT_PRESET_QUERY = "";

    public static final String DEFAULT_INPUT_QUERY = "";

    public static final String DEFAULT_HYBRID_SEARCH_SOURCE = "";

    public static final String DEFAULT_SEARCH_TIMELINESS_MODE = "";

    /**
     * Each tag here is the number that encode, decode and encodedSize use for the same field.
     * Changing one place without the others would write and read the value under different
     * numbers.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String raw_query;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String query;

    /**
     * Repeated enum field. Decode appends one element per tag-3 entry, and an instance made by a
     * Builder holds an immutable copy, which is why the positional insert below copies the list
     * before adding.
     */
    @WireField(
        tag = 3,
        adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public List<ContentType.Type> restrict_type;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer estimated_num;

    @WireField(
        tag = 5,
        adapter = "com.zhihu.za.proto.ListInfo#ADAPTER"
    )
    public ListInfo result;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_complete_query;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String next_query;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long time_to_next_query;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String corrective_query;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String preset_query;

    @WireField(
        tag = 11,
        adapter = "com.zhihu.za.proto.SearchSource$Type#ADAPTER"
    )
    public SearchSource.Type search_source;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String input_query;

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_magi;

    @WireField(
        tag = 14,
        adapter = "com.zhihu.za.proto.SearchMode$Type#ADAPTER"
    )
    public SearchMode.Type search_mode;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String hybrid_search_source;

    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String search_timeliness_mode;

    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long search_valid_click_timestamp;

    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long search_response_complete_timestamp;

    /**
     * Takes every field from the builder by reference except the list, which becomes an immutable
     * copy so later edits to the builder's list do not reach this instance. The nested result
     * object is shared with the builder, not copied.
     */
    public SearchInfo(SearchInfo.Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.raw_query = builder.raw_query;
        this.query = builder.query;
        this.restrict_type = Internal.immutableCopyOf("restrict_type", builder.restrict_type);
        this.estimated_num = builder.estimated_num;
        this.result = builder.result;
        this.is_complete_query = builder.is_complete_query;
        this.next_query = builder.next_query;
        this.time_to_next_query = builder.time_to_next_query;
        this.corrective_query = builder.corrective_query;
        this.preset_query = builder.preset_query;
        this.search_source = builder.search_source;
        this.input_query = builder.input_query;
        this.is_magi = builder.is_magi;
        this.search_mode = builder.search_mode;
        this.hybrid_search_source = builder.hybrid_search_source;
        this.search_timeliness_mode = builder.search_timeliness_mode;
        this.search_valid_click_timestamp = builder.search_valid_click_timestamp;
        this.search_response_complete_timestamp = builder.search_response_complete_timestamp;
    }

    /**
     * Leaves every field null except the list, which starts empty so an instance made here encodes,
     * with no unknown fields.
     */
    public SearchInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.restrict_type = new ArrayList<>();
    }

    // Inserts the type at the given position, creating the list or copying it into a larger one first when needed.
    public void restrict_type(int position, ContentType.Type vargs) {
        // Null list: pad indexes 0 to position-1 with Unknown so the insert index exists. For
        // example, position 2 gives [Unknown, Unknown, vargs]. The size is then position+1, so the
        // later size check does not run again.
        if (this.restrict_type == null) {
            this.restrict_type = new ArrayList<ContentType.Type>(position+1);
            while (this.restrict_type.size() < position) {
                this.restrict_type.add(ContentType.Type.Unknown);
            }
            this.restrict_type.add(position, vargs);
        } else if(this.restrict_type.size() >= position + 1) {
            this.restrict_type = new ArrayList<ContentType.Type>(this.restrict_type);
            this.restrict_type.add(position, vargs);
        }
        // Reached only for a non-null list shorter than position+1. It copies the elements, pads
        // with Unknown up to position, then appends. For example, [A] with position 3 becomes [A,
        // Unknown, Unknown, vargs], while [A] with position 1 needs no padding and becomes [A,
        // vargs].
        if (this.restrict_type.size() < position + 1) {
            List<ContentType.Type> newList = new ArrayList<ContentType.Type>(position + 1);
            for (int i = 0; i < this.restrict_type.size(); i++) {
                newList.add(i, this.restrict_type.get(i));
            }
            this.restrict_type = newList;
            while (this.restrict_type.size() < position) {
                this.restrict_type.add(ContentType.Type.Unknown);
            }
            this.restrict_type.add(position, vargs);

        }
    }
    /**
     * Creates an empty ListInfo on the first call and stores it in the field, so callers can fill
     * the returned object in place and every later call returns that same object.
     */
    public ListInfo result() {
        if (result == null) {
            result = new ListInfo();
        }
        return result;
    }

    @Override
    public SearchInfo.Builder newBuilder() {
        // The list goes through Internal.copyOf, so the builder gets a mutable copy it can add to
        // without touching this instance. result and the other fields are passed as the same
        // references.
        Builder builder = new Builder();
        builder.raw_query = raw_query;
        builder.query = query;
        builder.restrict_type = Internal.copyOf("restrict_type", restrict_type);
        builder.estimated_num = estimated_num;
        builder.result = result;
        builder.is_complete_query = is_complete_query;
        builder.next_query = next_query;
        builder.time_to_next_query = time_to_next_query;
        builder.corrective_query = corrective_query;
        builder.preset_query = preset_query;
        builder.search_source = search_source;
        builder.input_query = input_query;
        builder.is_magi = is_magi;
        builder.search_mode = search_mode;
        builder.hybrid_search_source = hybrid_search_source;
        builder.search_timeliness_mode = search_timeliness_mode;
        builder.search_valid_click_timestamp = search_valid_click_timestamp;
        builder.search_response_complete_timestamp = search_response_complete_timestamp;
        // Unknown fields are carried into the builder, so a rebuilt message still encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Two messages are equal when their unknown-field bytes and all eighteen fields match.
        // Internal.equals treats two nulls as equal, but restrict_type is compared with a direct
        // call and so must be non-null here.
        if (other == this) return true;
        if (!(other instanceof SearchInfo)) return false;
        SearchInfo o = (SearchInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(raw_query, o.raw_query)
                && Internal.equals(query, o.query)
                && restrict_type.equals(o.restrict_type)
                && Internal.equals(estimated_num, o.estimated_num)
                && Internal.equals(result, o.result)
                && Internal.equals(is_complete_query, o.is_complete_query)
                && Internal.equals(next_query, o.next_query)
                && Internal.equals(time_to_next_query, o.time_to_next_query)
                && Internal.equals(corrective_query, o.corrective_query)
                && Internal.equals(preset_query, o.preset_query)
                && Internal.equals(search_source, o.search_source)
                && Internal.equals(input_query, o.input_query)
                && Internal.equals(is_magi, o.is_magi)
                && Internal.equals(search_mode, o.search_mode)
                && Internal.equals(hybrid_search_source, o.hybrid_search_source)
                && Internal.equals(search_timeliness_mode, o.search_timeliness_mode)
                && Internal.equals(search_valid_click_timestamp, o.search_valid_click_timestamp)
                && Internal.equals(search_response_complete_timestamp, o.search_response_complete_timestamp);
    }

    @Override
    public int hashCode() {
        // Starts from the unknown fields' hash and folds in each field as result*37 + its hash,
        // using 0 for null. With unknown-field hash h, two null strings and an empty list (hash
        // 1), the first three steps give h*37, h*37*37 and h*37*37*37 + 1. The total is stored in
        // the inherited hashCode field, where 0 means not computed yet, so a total that is exactly
        // 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (raw_query != null ? raw_query.hashCode() : 0);
            result = result * 37 + (query != null ? query.hashCode() : 0);
            result = result * 37 + restrict_type.hashCode();
            result = result * 37 + (estimated_num != null ? estimated_num.hashCode() : 0);
            // this.result is the nested ListInfo field. The bare name result in this method is the
            // local accumulator that shadows it.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (is_complete_query != null ? is_complete_query.hashCode() : 0);
            result = result * 37 + (next_query != null ? next_query.hashCode() : 0);
            result = result * 37 + (time_to_next_query != null ? time_to_next_query.hashCode() : 0);
            result = result * 37 + (corrective_query != null ? corrective_query.hashCode() : 0);
            result = result * 37 + (preset_query != null ? preset_query.hashCode() : 0);
            result = result * 37 + (search_source != null ? search_source.hashCode() : 0);
            result = result * 37 + (input_query != null ? input_query.hashCode() : 0);
            result = result * 37 + (is_magi != null ? is_magi.hashCode() : 0);
            result = result * 37 + (search_mode != null ? search_mode.hashCode() : 0);
            result = result * 37 + (hybrid_search_source != null ? hybrid_search_source.hashCode() : 0);
            result = result * 37 + (search_timeliness_mode != null ? search_timeliness_mode.hashCode() : 0);
            result = result * 37 + (search_valid_click_timestamp != null ? search_valid_click_timestamp.hashCode() : 0);
            result = result * 37 + (search_response_complete_timestamp != null ? search_response_complete_timestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", " so the first separator can be swapped
        // for the class prefix at the end.
        StringBuilder builder = new StringBuilder();
        if (raw_query != null) builder.append(", raw_query=").append(raw_query);
        if (query != null) builder.append(", query=").append(query);
        // The list is printed only when it is non-empty, whereas the other fields are printed
        // whenever they are non-null.
        if (!restrict_type.isEmpty()) builder.append(", restrict_type=").append(restrict_type);
        if (estimated_num != null) builder.append(", estimated_num=").append(estimated_num);
        if (result != null) builder.append(", result=").append(result);
        if (is_complete_query != null) builder.append(", is_complete_query=").append(is_complete_query);
        if (next_query != null) builder.append(", next_query=").append(next_query);
        if (time_to_next_query != null) builder.append(", time_to_next_query=").append(time_to_next_query);
        if (corrective_query != null) builder.append(", corrective_query=").append(corrective_query);
        if (preset_query != null) builder.append(", preset_query=").append(preset_query);
        if (search_source != null) builder.append(", search_source=").append(search_source);
        if (input_query != null) builder.append(", input_query=").append(input_query);
        if (is_magi != null) builder.append(", is_magi=").append(is_magi);
        if (search_mode != null) builder.append(", search_mode=").append(search_mode);
        if (hybrid_search_source != null) builder.append(", hybrid_search_source=").append(hybrid_search_source);
        if (search_timeliness_mode != null) builder.append(", search_timeliness_mode=").append(search_timeliness_mode);
        if (search_valid_click_timestamp != null) builder.append(", search_valid_click_timestamp=").append(search_valid_click_timestamp);
        if (search_response_complete_timestamp != null) builder.append(", search_response_complete_timestamp=").append(search_response_complete_timestamp);
        // Replaces the first two characters with the prefix and closes the brace. With only query
        // "a" set, the buffer ", query=a" becomes SearchInfo{query=a}. With nothing set, replace
        // clamps its end to the empty buffer and the output is SearchInfo{}.
        return builder.replace(0, 2, "SearchInfo{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED is the wire type this message takes when it appears as a field of another
     * message. encodedSize, encode and decode here must cover the same fields with the same tags
     * and adapters.
     */
    private static final class ProtoAdapter_SearchInfo extends ProtoAdapter<SearchInfo> {
        public ProtoAdapter_SearchInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, SearchInfo.class);
        }

        @Override
        public int encodedSize(SearchInfo value) {
            // Sums the tagged size of each field. Wire's encodedSizeWithTag gives 0 for null, so
            // unset fields cost nothing, and the repeated list costs one tagged entry per element.
            // The unknown fields add their raw byte count, matching the bytes encode appends after
            // the known fields.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.raw_query)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.query)
                    + ContentType.Type.ADAPTER.asRepeated().encodedSizeWithTag(3, value.restrict_type)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.estimated_num)
                    + ListInfo.ADAPTER.encodedSizeWithTag(5, value.result)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_complete_query)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.next_query)
                    + ProtoAdapter.INT64.encodedSizeWithTag(8, value.time_to_next_query)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.corrective_query)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.preset_query)
                    + SearchSource.Type.ADAPTER.encodedSizeWithTag(11, value.search_source)
                    + ProtoAdapter.STRING.encodedSizeWithTag(12, value.input_query)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_magi)
                    + SearchMode.Type.ADAPTER.encodedSizeWithTag(14, value.search_mode)
                    + ProtoAdapter.STRING.encodedSizeWithTag(15, value.hybrid_search_source)
                    + ProtoAdapter.STRING.encodedSizeWithTag(16, value.search_timeliness_mode)
                    + ProtoAdapter.INT64.encodedSizeWithTag(17, value.search_valid_click_timestamp)
                    + ProtoAdapter.INT64.encodedSizeWithTag(18, value.search_response_complete_timestamp)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SearchInfo value) throws IOException {
            // Writes fields in ascending tag order, and encodeWithTag skips any null value, so
            // unset fields produce no bytes.
            ProtoAdapter.STRING.encodeWithTag(writer, 1,  value.raw_query);
            ProtoAdapter.STRING.encodeWithTag(writer, 2,  value.query);
            ContentType.Type.ADAPTER.asRepeated().encodeWithTag(writer, 3,  value.restrict_type);
            ProtoAdapter.INT32.encodeWithTag(writer, 4,  value.estimated_num);
            ListInfo.ADAPTER.encodeWithTag(writer, 5,  value.result);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6,  value.is_complete_query);
            ProtoAdapter.STRING.encodeWithTag(writer, 7,  value.next_query);
            ProtoAdapter.INT64.encodeWithTag(writer, 8,  value.time_to_next_query);
            ProtoAdapter.STRING.encodeWithTag(writer, 9,  value.corrective_query);
            ProtoAdapter.STRING.encodeWithTag(writer, 10,  value.preset_query);
            SearchSource.Type.ADAPTER.encodeWithTag(writer, 11,  value.search_source);
            ProtoAdapter.STRING.encodeWithTag(writer, 12,  value.input_query);
            ProtoAdapter.BOOL.encodeWithTag(writer, 13,  value.is_magi);
            SearchMode.Type.ADAPTER.encodeWithTag(writer, 14,  value.search_mode);
            ProtoAdapter.STRING.encodeWithTag(writer, 15,  value.hybrid_search_source);
            ProtoAdapter.STRING.encodeWithTag(writer, 16,  value.search_timeliness_mode);
            ProtoAdapter.INT64.encodeWithTag(writer, 17,  value.search_valid_click_timestamp);
            ProtoAdapter.INT64.encodeWithTag(writer, 18,  value.search_response_complete_timestamp);
            // Unknown fields kept from decoding go out last as raw bytes, so values under tags or
            // enum numbers this class does not know survive a decode and encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SearchInfo decode(ProtoReader reader) throws IOException {
            // Fills a fresh Builder as tags arrive. A repeated tag 3 appends one more element,
            // while any other known tag seen twice keeps the last value read.
            Builder builder = new Builder();
            // endMessage needs the token returned here to close this message's bounds, and nextTag
            // returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.raw_query(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.query(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: try {
                        builder.restrict_type.add(ContentType.Type.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An enum number with no matching ContentType constant is kept as an
                        // unknown varint field under the same tag, so re-encoding writes it back
                        // instead of dropping it.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                    case 4: builder.estimated_num(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.result(ListInfo.ADAPTER.decode(reader)); break;
                    case 6: builder.is_complete_query(ProtoAdapter.BOOL.decode(reader)); break;
                    case 7: builder.next_query(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.time_to_next_query(ProtoAdapter.INT64.decode(reader)); break;
                    case 9: builder.corrective_query(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.preset_query(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: try {
                        builder.search_source(SearchSource.Type.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Same treatment as tag 3: an unrecognised source number becomes an
                        // unknown varint field under tag 11.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                    case 12: builder.input_query(ProtoAdapter.STRING.decode(reader)); break;
                    case 13: builder.is_magi(ProtoAdapter.BOOL.decode(reader)); break;
                    case 14: try {
                        builder.search_mode(SearchMode.Type.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Same treatment for an unrecognised mode number under tag 14.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                    case 15: builder.hybrid_search_source(ProtoAdapter.STRING.decode(reader)); break;
                    case 16: builder.search_timeliness_mode(ProtoAdapter.STRING.decode(reader)); break;
                    case 17: builder.search_valid_click_timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    case 18: builder.search_response_complete_timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Tags other than 1 to 18 are read with the raw adapter for their wire
                        // type and stored as unknown fields, so their data passes through
                        // re-encoding unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build wraps the decoded list in an immutable copy, so the resulting instance's list
            // cannot be added to directly.
            return builder.build();
        }

        @Override
        public SearchInfo redact(SearchInfo value) {
            // Redaction works on a copy made by newBuilder. It redacts only the nested result
            // through ListInfo's adapter and drops unknown fields, while every other field is kept
            // as it is.
            Builder builder = value.newBuilder();
            if (builder.result != null) builder.result = ListInfo.ADAPTER.redact(builder.result);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Collects field values before build. Setters return this for chaining, and nothing is checked
     * at build time, so any scalar field may still be null in the built message.
     */
    public static final class Builder extends Message.Builder<SearchInfo, Builder> {
        public String raw_query;

        public String query;

        public List<ContentType.Type> restrict_type;

        public Integer estimated_num;

        public ListInfo result;

        public Boolean is_complete_query;

        public String next_query;

        public Long time_to_next_query;

        public String corrective_query;

        public String preset_query;

        public SearchSource.Type search_source;

        public String input_query;

        public Boolean is_magi;

        public SearchMode.Type search_mode;

        public String hybrid_search_source;

        public String search_timeliness_mode;

        public Long search_valid_click_timestamp;

        public Long search_response_complete_timestamp;

        public Builder() {
            // Starts with a mutable empty list so decode can add restrict_type elements straight
            // into it.
            restrict_type = Internal.newMutableList();
        }

        public Builder raw_query(String raw_query) {
            this.raw_query = raw_query;
            return this;
        }

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder restrict_type(List<ContentType.Type> restrict_type) {
            // Throws NullPointerException for a null list or a null element. The given list itself
            // is stored, not a copy, until build makes the immutable copy.
            Internal.checkElementsNotNull(restrict_type);
            this.restrict_type = restrict_type;
            return this;
        }

        public Builder estimated_num(Integer estimated_num) {
            this.estimated_num = estimated_num;
            return this;
        }

        public Builder result(ListInfo result) {
            this.result = result;
            return this;
        }

        public Builder is_complete_query(Boolean is_complete_query) {
            this.is_complete_query = is_complete_query;
            return this;
        }

        public Builder next_query(String next_query) {
            this.next_query = next_query;
            return this;
        }

        public Builder time_to_next_query(Long time_to_next_query) {
            this.time_to_next_query = time_to_next_query;
            return this;
        }

        public Builder corrective_query(String corrective_query) {
            this.corrective_query = corrective_query;
            return this;
        }

        public Builder preset_query(String preset_query) {
            this.preset_query = preset_query;
            return this;
        }

        public Builder search_source(SearchSource.Type search_source) {
            this.search_source = search_source;
            return this;
        }

        public Builder input_query(String input_query) {
            this.input_query = input_query;
            return this;
        }

        public Builder is_magi(Boolean is_magi) {
            this.is_magi = is_magi;
            return this;
        }

        public Builder search_mode(SearchMode.Type search_mode) {
            this.search_mode = search_mode;
            return this;
        }

        public Builder hybrid_search_source(String hybrid_search_source) {
            this.hybrid_search_source = hybrid_search_source;
            return this;
        }

        public Builder search_timeliness_mode(String search_timeliness_mode) {
            this.search_timeliness_mode = search_timeliness_mode;
            return this;
        }

        public Builder search_valid_click_timestamp(Long search_valid_click_timestamp) {
            this.search_valid_click_timestamp = search_valid_click_timestamp;
            return this;
        }

        public Builder search_response_complete_timestamp(Long search_response_complete_timestamp) {
            this.search_response_complete_timestamp = search_response_complete_timestamp;
            return this;
        }

        @Override
        public SearchInfo build() {
            // buildUnknownFields turns the unknown fields gathered by decode or addUnknownFields
            // into the bytes the constructor passes to Message.
            return new SearchInfo(this, super.buildUnknownFields());
        }
    }
}
