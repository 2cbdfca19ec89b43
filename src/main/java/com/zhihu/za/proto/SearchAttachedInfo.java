/*
 * Defines a Wire protobuf message that carries the attributes of a search event. These include
 * query strings, content and container identifiers and positions, counts, flags and a set of
 * enum-coded values, plus a repeated list of typed key/value entries. Values arrive either through
 * the Builder's chained setters or through ProtoAdapter_SearchAttachedInfo.decode, which fills a
 * Builder tag by tag before build() copies everything into a message. Encoding goes the other way:
 * each non-null field is written under its tag in ascending order, then the preserved unknown
 * bytes, and encodedSize sums exactly the same pieces. The nested field-less messages exist only
 * to scope their Type enums, whose numeric switches feed EnumAdapter; numbers a switch does not
 * know are kept as unknown fields rather than failing the decode.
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

/**
 * Fields are public and non-final, so callers can assign them directly after construction. Every
 * field except search_extend_info is null when unset, and equals, hashCode and toString treat null
 * as absent. A new field has to be added to the annotation list, Builder, constructor, newBuilder,
 * all three adapter methods, equals, hashCode and toString together, or round trips and equality
 * stop agreeing.
 */
public final class SearchAttachedInfo extends Message<SearchAttachedInfo, SearchAttachedInfo.Builder> {
    /**
     * The one codec for this type; both constructors hand it to Message, so serialising any
     * instance goes through ProtoAdapter_SearchAttachedInfo below.
     */
    public static final ProtoAdapter<SearchAttachedInfo> ADAPTER = new ProtoAdapter_SearchAttachedInfo();
    /**
     * Proto-level defaults, one per scalar or enum field. Nothing in this class assigns them, so
     * an unset field stays null on the message. A reader that wants the default must fall back to
     * the matching constant itself, for example treating a null is_ad as DEFAULT_IS_AD.
     */
    public static final String DEFAULT_CATEGORY = "";
    public static final CorrectionAction.Type DEFAULT_CORRECTION_ACTION = CorrectionAction.Type.Unknown;
    public static final String DEFAULT_CORRECTION_QUERY = "";
    public static final String DEFAULT_CONTENT_ID = "";
    public static final Integer DEFAULT_CONTENT_INDEX = 0;
    public static final String DEFAULT_CONTENT_TOKEN = "";
    public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;
    public static final Integer DEFAULT_COMMENTED_NUM = 0;
    public static final Integer DEFAULT_CONTAINER_INDEX = 0;
    public static final Integer DEFAULT_CONTAINER_TAB_INDEX = 0;
    public static final ContainerType.Type DEFAULT_CONTAINER_TYPE = ContainerType.Type.Unknown;
    public static final Long DEFAULT_CLIENT_TIMESTAMP = 0L;
    public static final Boolean DEFAULT_ENABLE_CORRECT = false;
    public static final String DEFAULT_ENTITY_PAGE_TOKEN = "";
    public static final String DEFAULT_ENTITY_PAGE_TYPE = "";
    public static final Integer DEFAULT_FOLLOWED_NUM = 0;
    /**
     * The zero-numbered member of FunctionType.Type is called Default rather than Unknown, so this
     * default names that constant instead of an Unknown one like its neighbours.
     */
    public static final FunctionType.Type DEFAULT_FUNCTION_TYPE = FunctionType.Type.Default;
    public static final String DEFAULT_HIT_FEATURES_HASH = "";
    public static final Boolean DEFAULT_HASH_BY_ZA_ETL = false;
    public static final Boolean DEFAULT_HAS_ZHIHU_RECOMMEND = false;
    public static final Integer DEFAULT_INDEX = 0;
    public static final String DEFAULT_INPUT_QUERY = "";
    public static final Boolean DEFAULT_IS_AD = false;
    public static final Boolean DEFAULT_IS_MANUAL_INTERVENTION = false;
    public static final String DEFAULT_KM_CONTENT_LOG = "";
    public static final String DEFAULT_LOTTERY_VERTICAL_CATEGORY_NAME = "";
    public static final String DEFAULT_MEMBER_HASH_ID = "";
    public static final String DEFAULT_PARENT_ID = "";
    public static final String DEFAULT_PARENT_TOKEN = "";
    public static final Long DEFAULT_PUBLISH_TIME = 0L;
    public static final String DEFAULT_QUERY = "";
    public static final QueryType.Type DEFAULT_QUERY_TYPE = QueryType.Type.Unknown;
    public static final ContentType.Type DEFAULT_RESTRICT_TYPE = ContentType.Type.Unknown;
    public static final String DEFAULT_SEARCH_HASH_ID = "";
    public static final String DEFAULT_SHIELD_STRATEGY = "";
    public static final SearchSource.Type DEFAULT_SEARCH_SOURCE = SearchSource.Type.Unknown;
    public static final SensitiveLevel.Type DEFAULT_SENSITIVE_LEVEL = SensitiveLevel.Type.Unknown;
    public static final Bar.Type DEFAULT_BAR_TYPE = Bar.Type.Unknown;
    public static final Tab.Type DEFAULT_TAB_TYPE = Tab.Type.Unknown;
    public static final TimeZone.Type DEFAULT_TIME_ZONE = TimeZone.Type.Unknown;
    public static final Integer DEFAULT_VOTEUPED_NUM = 0;
    /**
     * Fixed at zero for Java serialisation of the message.
     */
    private static final long serialVersionUID = 0L;
    /**
     * The tag in each annotation, not the order of declaration, fixes where a field sits on the
     * wire: category is declared first but is written under tag 24. The adapter string names the
     * same codec that the explicit adapter below calls for that field, so the two must be changed
     * together.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 24)
    public String category;
    @WireField(adapter = "com.zhihu.za.proto.SearchAttachedInfo$CorrectionAction$Type#ADAPTER", tag = 30)
    public CorrectionAction.Type correction_action;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 31)
    public String correction_query;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String content_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 21)
    public Integer content_index;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String content_token;
    @WireField(adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER", tag = 3)
    public ContentType.Type content_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 28)
    public Integer commented_num;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 20)
    public Integer container_index;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 33)
    public Integer container_tab_index;
    @WireField(adapter = "com.zhihu.za.proto.ContainerType$Type#ADAPTER", tag = 22)
    public ContainerType.Type container_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 16)
    public Long client_timestamp;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 32)
    public Boolean enable_correct;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 36)
    public String entity_page_token;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 35)
    public String entity_page_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 29)
    public Integer followed_num;
    @WireField(adapter = "com.zhihu.za.proto.SearchAttachedInfo$FunctionType$Type#ADAPTER", tag = 23)
    public FunctionType.Type function_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String hit_features_hash;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
    public Boolean hash_by_za_etl;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 25)
    public Boolean has_zhihu_recommend;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 17)
    public Integer index;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    public String input_query;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
    public Boolean is_ad;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 39)
    public Boolean is_manual_intervention;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 38)
    public String km_content_log;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 41)
    public String lottery_vertical_category_name;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public String member_hash_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String parent_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public String parent_token;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 26)
    public Long publish_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public String query;
    @WireField(adapter = "com.zhihu.za.proto.SearchAttachedInfo$QueryType$Type#ADAPTER", tag = 34)
    public QueryType.Type query_type;
    /**
     * Deprecated at source level only. It is still sized, written and read at tag 15 with the
     * ContentType codec, exactly like content_type at tag 3.
     */
    @WireField(adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER", tag = 15)
    @Deprecated
    public ContentType.Type restrict_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String search_hash_id;
    /**
     * Repeated field: each element is written as its own tag-42 record, and decode appends one
     * element per record in arrival order. Both constructors set it, so code in this class calls
     * methods on it without a null check.
     */
    @WireField(adapter = "com.zhihu.za.proto.SearchAttachedInfo$SearchExtendInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 42)
    public List<SearchExtendInfo> search_extend_info;
    @WireField(adapter = "com.zhihu.za.proto.SearchSource$Type#ADAPTER", tag = 14)
    public SearchSource.Type search_source;
    @WireField(adapter = "com.zhihu.za.proto.SearchAttachedInfo$SensitiveLevel$Type#ADAPTER", tag = 37)
    public SensitiveLevel.Type sensitive_level;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 40)
    public String shield_strategy;
    @WireField(adapter = "com.zhihu.za.proto.SearchAttachedInfo$Bar$Type#ADAPTER", tag = 12)
    public Bar.Type bar_type;
    @WireField(adapter = "com.zhihu.za.proto.SearchAttachedInfo$Tab$Type#ADAPTER", tag = 11)
    public Tab.Type tab_type;
    @WireField(adapter = "com.zhihu.za.proto.SearchAttachedInfo$TimeZone$Type#ADAPTER", tag = 10)
    public TimeZone.Type time_zone;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 27)
    public Integer voteuped_num;

    /**
     * Mutable staging object: setters and decode write into its public fields, and build() turns
     * the current state into a new message. Scalar values stay in the builder after build(), so a
     * reused builder carries them into the next message unless they are reset.
     */
    public static final class Builder extends Message.Builder<SearchAttachedInfo, SearchAttachedInfo.Builder> {
        public String category;
        public CorrectionAction.Type correction_action;
        public String correction_query;
        public String content_id;
        public Integer content_index;
        public String content_token;
        public ContentType.Type content_type;
        public Integer commented_num;
        public Integer container_index;
        public Integer container_tab_index;
        public ContainerType.Type container_type;
        public Long client_timestamp;
        /**
         * Starts as an empty mutable list so decode can call add for each tag-42 record without
         * first checking for null.
         */
        public List<SearchExtendInfo> search_extend_info = Internal.newMutableList();
        public Boolean enable_correct;
        public String entity_page_token;
        public String entity_page_type;
        public Integer followed_num;
        public FunctionType.Type function_type;
        public String hit_features_hash;
        public Boolean hash_by_za_etl;
        public Boolean has_zhihu_recommend;
        public Integer index;
        public String input_query;
        public Boolean is_ad;
        public Boolean is_manual_intervention;
        public String km_content_log;
        public String lottery_vertical_category_name;
        public String member_hash_id;
        public String parent_id;
        public String parent_token;
        public Long publish_time;
        public String query;
        public QueryType.Type query_type;
        public ContentType.Type restrict_type;
        public String search_hash_id;
        public SearchSource.Type search_source;
        public SensitiveLevel.Type sensitive_level;
        public String shield_strategy;
        public Bar.Type bar_type;
        public Tab.Type tab_type;
        public TimeZone.Type time_zone;
        public Integer voteuped_num;

        /**
         * Each setter stores its argument as it is, null included, and returns the builder so
         * calls chain. A second call for the same field replaces the first, which is also how
         * decode keeps the last value when a scalar tag appears more than once in the input.
         */
        public Builder hit_features_hash(String hit_features_hash) {
            this.hit_features_hash = hit_features_hash;
            return this;
        }

        public Builder search_hash_id(String search_hash_id) {
            this.search_hash_id = search_hash_id;
            return this;
        }

        public Builder content_type(ContentType.Type content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder content_id(String content_id) {
            this.content_id = content_id;
            return this;
        }

        public Builder content_token(String content_token) {
            this.content_token = content_token;
            return this;
        }

        public Builder parent_id(String parent_id) {
            this.parent_id = parent_id;
            return this;
        }

        public Builder parent_token(String parent_token) {
            this.parent_token = parent_token;
            return this;
        }

        public Builder member_hash_id(String member_hash_id) {
            this.member_hash_id = member_hash_id;
            return this;
        }

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder time_zone(TimeZone.Type time_zone) {
            this.time_zone = time_zone;
            return this;
        }

        public Builder tab_type(Tab.Type tab_type) {
            this.tab_type = tab_type;
            return this;
        }

        public Builder bar_type(Bar.Type bar_type) {
            this.bar_type = bar_type;
            return this;
        }

        public Builder input_query(String input_query) {
            this.input_query = input_query;
            return this;
        }

        public Builder search_source(SearchSource.Type search_source) {
            this.search_source = search_source;
            return this;
        }

        /**
         * Still called by decode for tag 15, so decoded input fills restrict_type even though
         * direct calls draw a deprecation warning.
         */
        @Deprecated
        public Builder restrict_type(ContentType.Type restrict_type) {
            this.restrict_type = restrict_type;
            return this;
        }

        public Builder client_timestamp(Long client_timestamp) {
            this.client_timestamp = client_timestamp;
            return this;
        }

        public Builder index(Integer index) {
            this.index = index;
            return this;
        }

        public Builder hash_by_za_etl(Boolean hash_by_za_etl) {
            this.hash_by_za_etl = hash_by_za_etl;
            return this;
        }

        public Builder is_ad(Boolean is_ad) {
            this.is_ad = is_ad;
            return this;
        }

        public Builder container_index(Integer container_index) {
            this.container_index = container_index;
            return this;
        }

        public Builder content_index(Integer content_index) {
            this.content_index = content_index;
            return this;
        }

        public Builder container_type(ContainerType.Type container_type) {
            this.container_type = container_type;
            return this;
        }

        public Builder function_type(FunctionType.Type function_type) {
            this.function_type = function_type;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder has_zhihu_recommend(Boolean has_zhihu_recommend) {
            this.has_zhihu_recommend = has_zhihu_recommend;
            return this;
        }

        public Builder publish_time(Long publish_time) {
            this.publish_time = publish_time;
            return this;
        }

        public Builder voteuped_num(Integer voteuped_num) {
            this.voteuped_num = voteuped_num;
            return this;
        }

        public Builder commented_num(Integer commented_num) {
            this.commented_num = commented_num;
            return this;
        }

        public Builder followed_num(Integer followed_num) {
            this.followed_num = followed_num;
            return this;
        }

        public Builder correction_action(CorrectionAction.Type correction_action) {
            this.correction_action = correction_action;
            return this;
        }

        public Builder correction_query(String correction_query) {
            this.correction_query = correction_query;
            return this;
        }

        public Builder enable_correct(Boolean enable_correct) {
            this.enable_correct = enable_correct;
            return this;
        }

        public Builder container_tab_index(Integer container_tab_index) {
            this.container_tab_index = container_tab_index;
            return this;
        }

        public Builder query_type(QueryType.Type query_type) {
            this.query_type = query_type;
            return this;
        }

        public Builder entity_page_type(String entity_page_type) {
            this.entity_page_type = entity_page_type;
            return this;
        }

        public Builder entity_page_token(String entity_page_token) {
            this.entity_page_token = entity_page_token;
            return this;
        }

        public Builder sensitive_level(SensitiveLevel.Type sensitive_level) {
            this.sensitive_level = sensitive_level;
            return this;
        }

        public Builder km_content_log(String km_content_log) {
            this.km_content_log = km_content_log;
            return this;
        }

        public Builder is_manual_intervention(Boolean is_manual_intervention) {
            this.is_manual_intervention = is_manual_intervention;
            return this;
        }

        public Builder shield_strategy(String shield_strategy) {
            this.shield_strategy = shield_strategy;
            return this;
        }

        public Builder lottery_vertical_category_name(String lottery_vertical_category_name) {
            this.lottery_vertical_category_name = lottery_vertical_category_name;
            return this;
        }

        /**
         * Throws for a null list or for a list holding a null element, before anything is
         * assigned. The caller's list is kept by reference, so edits to it before build() still
         * show up; the message constructor then takes its own copy, after which such edits no
         * longer reach the built message.
         */
        public Builder search_extend_info(List<SearchExtendInfo> search_extend_info) {
            Internal.checkElementsNotNull(search_extend_info);
            this.search_extend_info = search_extend_info;
            return this;
        }

        @Override
        public SearchAttachedInfo build() {
            // No required-field check happens here, unlike SearchExtendInfo.Builder. A builder
            // with nothing set yields a message whose scalars are all null and whose list is
            // empty. buildUnknownFields hands over whatever decode stored for unrecognised tags or
            // enum numbers.
            return new SearchAttachedInfo(this, super.buildUnknownFields());
        }
    }

    /**
     * Holds no fields of its own and serves as a scope for the Type enum. Any bytes decoded into
     * it are kept as unknown fields and written back unchanged, and those bytes are all that its
     * equals, hashCode and encode look at. Its toString ignores them.
     */
    public static final class SensitiveLevel extends Message<SensitiveLevel, SensitiveLevel.Builder> {
        public static final ProtoAdapter<SensitiveLevel> ADAPTER = new ProtoAdapter_SensitiveLevel();
        private static final long serialVersionUID = 0L;

        /**
         * build() wraps only the stored unknown bytes, since there is nothing else to set.
         */
        public static final class Builder extends Message.Builder<SensitiveLevel, Builder> {
            @Override
            public SensitiveLevel build() {
                return new SensitiveLevel(super.buildUnknownFields());
            }
        }

        /**
         * Wire numbers are the constructor arguments, not the ordinals. getValue is what gets
         * encoded, so renumbering a constant changes the bytes produced, while reordering the
         * declarations does not.
         */
        public enum Type implements WireEnum {
            Unknown(0),
            SensitiveBlocked(1),
            SensitiveWhitelist(2),
            SensitiveStatic(3);

            /**
             * Codec used wherever a sensitive_level value is sized, written or read, such as tag
             * 37 of SearchAttachedInfo.
             */
            public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
            private final int value;

            /**
             * EnumAdapter does the varint reading and writing; this subclass only supplies the
             * number-to-constant lookup. When that lookup gives null, EnumAdapter throws
             * EnumConstantNotFoundException, which the enclosing decode turns into an unknown
             * field.
             */
            private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
                ProtoAdapter_Type() {
                    super(Type.class);
                }

                @Override
                protected Type fromValue(int value) {
                    return Type.fromValue(value);
                }
            }

            Type(int value) {
                this.value = value;
            }

            @Override
            public int getValue() {
                return this.value;
            }

            /**
             * Maps a wire number back to a constant. For instance 2 gives SensitiveWhitelist,
             * while 4 or -1 falls to the default branch and gives null, which the adapter reports
             * as an unknown constant rather than a decoded value.
             */
            public static Type fromValue(int value) {
                switch (value) {
                    case 0:
                        return Unknown;
                    case 1:
                        return SensitiveBlocked;
                    case 2:
                        return SensitiveWhitelist;
                    case 3:
                        return SensitiveStatic;
                    default:
                        return null;
                }
            }
        }

        /**
         * Codec for a message with no fields: its size and output are just the retained unknown
         * bytes, so an instance with none encodes to zero bytes inside its length prefix.
         */
        private static final class ProtoAdapter_SensitiveLevel extends ProtoAdapter<SensitiveLevel> {
            public ProtoAdapter_SensitiveLevel() {
                super(FieldEncoding.LENGTH_DELIMITED, SensitiveLevel.class);
            }

            @Override
            public int encodedSize(SensitiveLevel value) {
                return value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, SensitiveLevel value) throws IOException {
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Since no tag is known, every field in the input takes the same path. Its encoding is
             * peeked, the raw value is read with the matching raw adapter, and it is stored as
             * unknown so encode can reproduce it. nextTag returns -1 at the end of this message,
             * and endMessage with the token from beginMessage closes the nested scope.
             */
            @Override
            public SensitiveLevel decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
                reader.endMessage(token);
                return builder.build();
            }

            /**
             * Redaction here only drops the unknown bytes, leaving an instance equal to one made
             * with the no-argument constructor.
             */
            @Override
            public SensitiveLevel redact(SensitiveLevel value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Both constructors end in Message's constructor with this type's ADAPTER; the no-argument
         * form starts with no unknown bytes.
         */
        public SensitiveLevel() {
            this(ByteString.EMPTY);
        }

        public SensitiveLevel(ByteString byteString) {
            super(ADAPTER, byteString);
        }

        /**
         * Copies the unknown bytes into a fresh builder, so build() reproduces an equal instance.
         */
        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * With no declared fields, two instances are equal exactly when their unknown bytes match.
         * A plain instance and one decoded from input with stray tags are therefore unequal.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof SensitiveLevel && unknownFields().equals(((SensitiveLevel) obj).unknownFields());
        }

        @Override
        public int hashCode() {
            return unknownFields().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            // StringBuilder.replace clamps an end index that lies past the length, so on the empty
            // builder this replaces nothing and just inserts the name, giving SensitiveLevel{}.
            return stringBuilder.replace(0, 2, "SensitiveLevel{").append('}').toString();
        }
    }

    /**
     * Another field-less scope, this time for the enum written at tag 11 of SearchAttachedInfo;
     * its instances carry only unknown bytes.
     */
    public static final class Tab extends Message<Tab, Tab.Builder> {
        public static final ProtoAdapter<Tab> ADAPTER = new ProtoAdapter_Tab();
        private static final long serialVersionUID = 0L;

        public static final class Builder extends Message.Builder<Tab, Builder> {
            @Override
            public Tab build() {
                return new Tab(super.buildUnknownFields());
            }
        }

        /**
         * Eleven constants numbered 0 to 10 in declaration order, so here ordinal and wire number
         * coincide; encoding still uses getValue, not the ordinal.
         */
        public enum Type implements WireEnum {
            Unknown(0),
            General(1),
            People(2),
            Topic(3),
            Column(4),
            Live(5),
            Pin(6),
            Publication(7),
            Album(8),
            Time(9),
            My(10);

            public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
            private final int value;

            private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
                ProtoAdapter_Type() {
                    super(Type.class);
                }

                @Override
                protected Type fromValue(int value) {
                    return Type.fromValue(value);
                }
            }

            Type(int value) {
                this.value = value;
            }

            @Override
            public int getValue() {
                return this.value;
            }

            /**
             * A number outside 0 to 10 yields null. For example, a tab_type of 11 arriving at tag
             * 11 makes the adapter throw, and SearchAttachedInfo's decode then keeps 11 as an
             * unknown varint instead of setting tab_type.
             */
            public static Type fromValue(int value) {
                switch (value) {
                    case 0:
                        return Unknown;
                    case 1:
                        return General;
                    case 2:
                        return People;
                    case 3:
                        return Topic;
                    case 4:
                        return Column;
                    case 5:
                        return Live;
                    case 6:
                        return Pin;
                    case 7:
                        return Publication;
                    case 8:
                        return Album;
                    case 9:
                        return Time;
                    case 10:
                        return My;
                    default:
                        return null;
                }
            }
        }

        private static final class ProtoAdapter_Tab extends ProtoAdapter<Tab> {
            public ProtoAdapter_Tab() {
                super(FieldEncoding.LENGTH_DELIMITED, Tab.class);
            }

            @Override
            public int encodedSize(Tab value) {
                return value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, Tab value) throws IOException {
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Reads until nextTag signals the end and stores each field raw. No tag is rejected,
             * so any well-formed input decodes into a Tab.
             */
            @Override
            public Tab decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
                reader.endMessage(token);
                return builder.build();
            }

            @Override
            public Tab redact(Tab value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public Tab() {
            this(ByteString.EMPTY);
        }

        public Tab(ByteString byteString) {
            super(ADAPTER, byteString);
        }

        /**
         * The new builder starts from this instance's unknown bytes, so build() on it returns an
         * equal Tab.
         */
        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Tab && unknownFields().equals(((Tab) obj).unknownFields());
        }

        @Override
        public int hashCode() {
            return unknownFields().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            // With nothing appended, the clamped replace leaves only the type name, producing
            // Tab{}.
            return stringBuilder.replace(0, 2, "Tab{").append('}').toString();
        }
    }

    /**
     * A typed key/value pair used as the element type of search_extend_info. Unlike the other
     * nested messages it has real fields, both marked required, and its build() refuses to create
     * an instance lacking either. Every entry produced by decode therefore carries both.
     */
    public static final class SearchExtendInfo extends Message<SearchExtendInfo, SearchExtendInfo.Builder> {
        public static final ProtoAdapter<SearchExtendInfo> ADAPTER = new ProtoAdapter_SearchExtendInfo();
        /**
         * Proto defaults; the first is the zero-numbered constant. As with the outer defaults,
         * nothing here assigns them to unset fields.
         */
        public static final ExtendedType DEFAULT_EXTENDED_TYPE = ExtendedType.ContainerNmae;
        public static final String DEFAULT_VALUE = "";
        private static final long serialVersionUID = 0L;
        /**
         * REQUIRED is enforced in Builder.build, not by the field itself; the public constructors
         * and direct assignment can still leave it null.
         */
        @WireField(adapter = "com.zhihu.za.proto.SearchAttachedInfo$SearchExtendInfo$ExtendedType#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
        public ExtendedType extended_type;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
        public String value;

        /**
         * Setters store their values without checks, so a missing value is caught only when
         * build() runs.
         */
        public static final class Builder extends Message.Builder<SearchExtendInfo, Builder> {
            public ExtendedType extended_type;
            public String value;

            public Builder extended_type(ExtendedType extended_type) {
                this.extended_type = extended_type;
                return this;
            }

            public Builder value(String value) {
                this.value = value;
                return this;
            }

            @Override
            public SearchExtendInfo build() {
                // Both fields are checked together so one exception can name every missing field.
                // For example, a decoded record holding only tag 2 fails with extended_type
                // reported as missing, and the outer message's decode fails with it because
                // nothing catches the exception there.
                if (this.extended_type == null || this.value == null) {
                    throw Internal.missingRequiredFields(this.extended_type, "extended_type", this.value, "value");
                }
                return new SearchExtendInfo(this.extended_type, this.value, super.buildUnknownFields());
            }
        }

        /**
         * Numbered 0 and 1. The first constant's name is used exactly as declared, since it is
         * what toString prints and what fromValue returns for 0.
         */
        public enum ExtendedType implements WireEnum {
            ContainerNmae(0),
            PaidAnswer(1);

            public static final ProtoAdapter<ExtendedType> ADAPTER = new ProtoAdapter_ExtendedType();
            private final int value;

            private static final class ProtoAdapter_ExtendedType extends EnumAdapter<ExtendedType> {
                ProtoAdapter_ExtendedType() {
                    super(ExtendedType.class);
                }

                @Override
                protected ExtendedType fromValue(int value) {
                    return ExtendedType.fromValue(value);
                }
            }

            ExtendedType(int value) {
                this.value = value;
            }

            @Override
            public int getValue() {
                return this.value;
            }

            /**
             * 0 and 1 map to constants. Any other number, say 5, returns null, and the adapter
             * then raises EnumConstantNotFoundException for the decode below to catch.
             */
            public static ExtendedType fromValue(int value) {
                switch (value) {
                    case 0:
                        return ContainerNmae;
                    case 1:
                        return PaidAnswer;
                    default:
                        return null;
                }
            }
        }

        /**
         * Codec for one entry: tag 1 carries the enum as a varint, tag 2 carries the string, and
         * any unrecognised tags pass through as unknown bytes.
         */
        private static final class ProtoAdapter_SearchExtendInfo extends ProtoAdapter<SearchExtendInfo> {
            public ProtoAdapter_SearchExtendInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, SearchExtendInfo.class);
            }

            @Override
            public int encodedSize(SearchExtendInfo value) {
                // Sums key, length and payload for each part. For PaidAnswer with value "ab" that
                // is 1 key byte plus 1 varint byte for tag 1, then 1 key byte, 1 length byte and 2
                // data bytes for tag 2, 6 bytes in all before unknowns. A null field adds nothing,
                // matching encode, which writes nothing for it.
                return ExtendedType.ADAPTER.encodedSizeWithTag(1, value.extended_type)
                        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, SearchExtendInfo value) throws IOException {
                // Write order matches the sizing above. Unknown bytes go last, so a round trip can
                // move them after the known fields but keeps them.
                ExtendedType.ADAPTER.encodeWithTag(writer, 1, value.extended_type);
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public SearchExtendInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    switch (tag) {
                        case 1:
                            try {
                                // A number that fromValue does not know throws here, and the catch
                                // keeps it under tag 1 as an unknown varint. That leaves
                                // extended_type null, and because the field is required, build()
                                // then throws, so an entry whose tag 1 holds an unrecognised
                                // number fails to decode.
                                builder.extended_type(ExtendedType.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        case 2:
                            builder.value(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Tags other than 1 and 2 are read raw and kept, so extra tags survive
                            // a decode and re-encode through this class.
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
                reader.endMessage(token);
                return builder.build();
            }

            /**
             * Only the unknown bytes are dropped. Both required fields carry over through
             * newBuilder, so build() succeeds whenever both were non-null on the original.
             */
            @Override
            public SearchExtendInfo redact(SearchExtendInfo value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * These constructors skip the builder's required-field check, so they accept null for
         * either argument.
         */
        public SearchExtendInfo(ExtendedType extendedType, String str) {
            this(extendedType, str, ByteString.EMPTY);
        }

        public SearchExtendInfo(ExtendedType extendedType, String str, ByteString byteString) {
            super(ADAPTER, byteString);
            this.extended_type = extendedType;
            this.value = str;
        }

        /**
         * Leaves both fields null. This is the form search_extend_info(int) uses to pad the outer
         * list, and such fillers hold no required values until a caller assigns them.
         */
        public SearchExtendInfo() {
            super(ADAPTER, ByteString.EMPTY);
        }

        /**
         * Copies both fields and the unknown bytes, so build() on the result succeeds exactly when
         * both fields are non-null.
         */
        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.extended_type = this.extended_type;
            builder.value = this.value;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity short-circuits; otherwise the other object must be a SearchExtendInfo whose
            // unknown bytes and both fields all match.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SearchExtendInfo)) {
                return false;
            }
            SearchExtendInfo searchExtendInfo = (SearchExtendInfo) obj;
            // Fields are compared with Internal.equals, so an entry with an unset field still
            // compares.
            if (!unknownFields().equals(searchExtendInfo.unknownFields()) || !Internal.equals(this.extended_type, searchExtendInfo.extended_type) || !Internal.equals(this.value, searchExtendInfo.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Message's hashCode field caches the result, with 0 meaning "not yet computed", so a
            // hash that really is 0 is recomputed on every call.
            int i = this.hashCode;
            if (i != 0) {
                return i;
            }
            // Folds the parts together with multiplier 37, counting null fields as 0. With an
            // unknown-bytes hash of 2, an extended_type hash of 3 and a value hash of 4, the
            // result is (2*37+3)*37+4 = 2853.
            i = (((unknownFields().hashCode() * 37) + (this.extended_type != null ? this.extended_type.hashCode() : 0)) * 37) + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = i;
            return i;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            // Each part is prefixed with a comma and a space, and the replace then swaps the
            // leading two characters for the type name. PaidAnswer with value x therefore prints
            // as SearchExtendInfo{extended_type=PaidAnswer, value=x}. Both parts are printed even
            // when null.
            stringBuilder.append(", extended_type=").append(this.extended_type);
            stringBuilder.append(", value=").append(this.value);
            return stringBuilder.replace(0, 2, "SearchExtendInfo{").append('}').toString();
        }
    }

    /**
     * Field-less scope for the enum written at tag 12; the message itself carries only unknown
     * bytes.
     */
    public static final class Bar extends Message<Bar, Bar.Builder> {
        public static final ProtoAdapter<Bar> ADAPTER = new ProtoAdapter_Bar();
        private static final long serialVersionUID = 0L;

        public static final class Builder extends Message.Builder<Bar, Builder> {
            @Override
            public Bar build() {
                return new Bar(super.buildUnknownFields());
            }
        }

        /**
         * Three constants numbered 0, 1 and 2; getValue, not the ordinal, is the number sent.
         */
        public enum Type implements WireEnum {
            Unknown(0),
            Main(1),
            NavBar(2);

            public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
            private final int value;

            private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
                ProtoAdapter_Type() {
                    super(Type.class);
                }

                @Override
                protected Type fromValue(int value) {
                    return Type.fromValue(value);
                }
            }

            Type(int value) {
                this.value = value;
            }

            @Override
            public int getValue() {
                return this.value;
            }

            /**
             * Only 0, 1 and 2 are recognised. A bar_type of 3 read from tag 12 becomes null here
             * and ends up stored as an unknown varint on the outer message.
             */
            public static Type fromValue(int value) {
                switch (value) {
                    case 0:
                        return Unknown;
                    case 1:
                        return Main;
                    case 2:
                        return NavBar;
                    default:
                        return null;
                }
            }
        }

        private static final class ProtoAdapter_Bar extends ProtoAdapter<Bar> {
            public ProtoAdapter_Bar() {
                super(FieldEncoding.LENGTH_DELIMITED, Bar.class);
            }

            @Override
            public int encodedSize(Bar value) {
                return value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, Bar value) throws IOException {
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Every tag is read raw and kept as unknown, since Bar declares nothing. The loop
             * stops when nextTag reports -1 for the end of the nested message.
             */
            @Override
            public Bar decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
                reader.endMessage(token);
                return builder.build();
            }

            /**
             * Stripping the unknown bytes leaves nothing, so every redacted Bar equals new Bar().
             */
            @Override
            public Bar redact(Bar value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public Bar() {
            this(ByteString.EMPTY);
        }

        public Bar(ByteString byteString) {
            super(ADAPTER, byteString);
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Equality rests solely on the unknown bytes, the only state Bar has.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof Bar && unknownFields().equals(((Bar) obj).unknownFields());
        }

        @Override
        public int hashCode() {
            return unknownFields().hashCode();
        }

        @Override
        public String toString() {
            // The empty StringBuilder makes replace insert the name at position 0, yielding Bar{}.
            StringBuilder stringBuilder = new StringBuilder();
            return stringBuilder.replace(0, 2, "Bar{").append('}').toString();
        }
    }

    /**
     * Field-less scope for the enum carried at tag 23 of the outer message.
     */
    public static final class FunctionType extends Message<FunctionType, FunctionType.Builder> {
        public static final ProtoAdapter<FunctionType> ADAPTER = new ProtoAdapter_FunctionType();
        private static final long serialVersionUID = 0L;

        public static final class Builder extends Message.Builder<FunctionType, Builder> {
            @Override
            public FunctionType build() {
                return new FunctionType(super.buildUnknownFields());
            }
        }

        /**
         * Numbers 0 to 5. The zero entry is named Default, and DEFAULT_FUNCTION_TYPE points at it.
         */
        public enum Type implements WireEnum {
            Default(0),
            Ask(1),
            Detail(2),
            Expand(3),
            MoreCategory(4),
            MoreItem(5);

            public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
            private final int value;

            private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
                ProtoAdapter_Type() {
                    super(Type.class);
                }

                @Override
                protected Type fromValue(int value) {
                    return Type.fromValue(value);
                }
            }

            Type(int value) {
                this.value = value;
            }

            @Override
            public int getValue() {
                return this.value;
            }

            /**
             * Returns null for anything outside 0 to 5. A 6, for example, makes the outer decode
             * record tag 23 with value 6 as an unknown varint rather than set function_type.
             */
            public static Type fromValue(int value) {
                switch (value) {
                    case 0:
                        return Default;
                    case 1:
                        return Ask;
                    case 2:
                        return Detail;
                    case 3:
                        return Expand;
                    case 4:
                        return MoreCategory;
                    case 5:
                        return MoreItem;
                    default:
                        return null;
                }
            }
        }

        private static final class ProtoAdapter_FunctionType extends ProtoAdapter<FunctionType> {
            public ProtoAdapter_FunctionType() {
                super(FieldEncoding.LENGTH_DELIMITED, FunctionType.class);
            }

            @Override
            public int encodedSize(FunctionType value) {
                return value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, FunctionType value) throws IOException {
                writer.writeBytes(value.unknownFields());
            }

            /**
             * The same raw pass-through loop as the other field-less types: peek the encoding,
             * read the raw value, store it as unknown, and stop on -1.
             */
            @Override
            public FunctionType decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
                reader.endMessage(token);
                return builder.build();
            }

            @Override
            public FunctionType redact(FunctionType value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public FunctionType() {
            this(ByteString.EMPTY);
        }

        public FunctionType(ByteString byteString) {
            super(ADAPTER, byteString);
        }

        /**
         * Seeds the builder with this instance's unknown bytes, so a rebuild yields an equal
         * FunctionType.
         */
        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof FunctionType && unknownFields().equals(((FunctionType) obj).unknownFields());
        }

        @Override
        public int hashCode() {
            return unknownFields().hashCode();
        }

        @Override
        public String toString() {
            // Nothing is appended, so the result is FunctionType{} whatever unknown bytes are
            // held.
            StringBuilder stringBuilder = new StringBuilder();
            return stringBuilder.replace(0, 2, "FunctionType{").append('}').toString();
        }
    }

    /**
     * Field-less scope for the enum written at tag 10 of SearchAttachedInfo.
     */
    public static final class TimeZone extends Message<TimeZone, TimeZone.Builder> {
        public static final ProtoAdapter<TimeZone> ADAPTER = new ProtoAdapter_TimeZone();
        private static final long serialVersionUID = 0L;

        public static final class Builder extends Message.Builder<TimeZone, Builder> {
            @Override
            public TimeZone build() {
                return new TimeZone(super.buildUnknownFields());
            }
        }

        /**
         * Numbered 0 to 3; the outer message's DEFAULT_TIME_ZONE refers to the 0 entry.
         */
        public enum Type implements WireEnum {
            Unknown(0),
            Day(1),
            Week(2),
            ThreeMonths(3);

            public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
            private final int value;

            private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
                ProtoAdapter_Type() {
                    super(Type.class);
                }

                @Override
                protected Type fromValue(int value) {
                    return Type.fromValue(value);
                }
            }

            Type(int value) {
                this.value = value;
            }

            @Override
            public int getValue() {
                return this.value;
            }

            /**
             * A time_zone number of 7 at tag 10 comes back null here. The outer decode then keeps
             * 7 as an unknown varint under tag 10, and re-encoding writes it again after the known
             * fields.
             */
            public static Type fromValue(int value) {
                switch (value) {
                    case 0:
                        return Unknown;
                    case 1:
                        return Day;
                    case 2:
                        return Week;
                    case 3:
                        return ThreeMonths;
                    default:
                        return null;
                }
            }
        }

        private static final class ProtoAdapter_TimeZone extends ProtoAdapter<TimeZone> {
            public ProtoAdapter_TimeZone() {
                super(FieldEncoding.LENGTH_DELIMITED, TimeZone.class);
            }

            @Override
            public int encodedSize(TimeZone value) {
                return value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, TimeZone value) throws IOException {
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Decodes by storing every field raw as unknown. The reader's token must be passed
             * back to endMessage so the reader leaves the nested scope at the right offset.
             */
            @Override
            public TimeZone decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
                reader.endMessage(token);
                return builder.build();
            }

            @Override
            public TimeZone redact(TimeZone value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public TimeZone() {
            this(ByteString.EMPTY);
        }

        public TimeZone(ByteString byteString) {
            super(ADAPTER, byteString);
        }

        /**
         * Carries the unknown bytes into the new builder, so nothing is lost on rebuild.
         */
        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Two instances match only when their unknown bytes match, since TimeZone has no declared
         * fields.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof TimeZone && unknownFields().equals(((TimeZone) obj).unknownFields());
        }

        @Override
        public int hashCode() {
            return unknownFields().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            return stringBuilder.replace(0, 2, "TimeZone{").append('}').toString();
        }
    }

    /**
     * Field-less scope for the enum written at tag 30; CorrectionAction instances hold only
     * unknown bytes.
     */
    public static final class CorrectionAction extends Message<CorrectionAction, CorrectionAction.Builder> {
        public static final ProtoAdapter<CorrectionAction> ADAPTER = new ProtoAdapter_CorrectionAction();
        private static final long serialVersionUID = 0L;

        public static final class Builder extends Message.Builder<CorrectionAction, Builder> {
            @Override
            public CorrectionAction build() {
                return new CorrectionAction(super.buildUnknownFields());
            }
        }

        /**
         * Numbered 0 to 2 and encoded through getValue by EnumAdapter.
         */
        public enum Type implements WireEnum {
            Unknown(0),
            Corrected(1),
            Recommend(2);

            public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
            private final int value;

            private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
                ProtoAdapter_Type() {
                    super(Type.class);
                }

                @Override
                protected Type fromValue(int value) {
                    return Type.fromValue(value);
                }
            }

            Type(int value) {
                this.value = value;
            }

            @Override
            public int getValue() {
                return this.value;
            }

            /**
             * 2 yields Recommend; 3 or more yields null, which the caller of ADAPTER.decode treats
             * as an unknown constant.
             */
            public static Type fromValue(int value) {
                switch (value) {
                    case 0:
                        return Unknown;
                    case 1:
                        return Corrected;
                    case 2:
                        return Recommend;
                    default:
                        return null;
                }
            }
        }

        private static final class ProtoAdapter_CorrectionAction extends ProtoAdapter<CorrectionAction> {
            public ProtoAdapter_CorrectionAction() {
                super(FieldEncoding.LENGTH_DELIMITED, CorrectionAction.class);
            }

            @Override
            public int encodedSize(CorrectionAction value) {
                return value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, CorrectionAction value) throws IOException {
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Pass-through decode: no tag is rejected, and each one is read raw according to its
             * peeked encoding and kept.
             */
            @Override
            public CorrectionAction decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
                reader.endMessage(token);
                return builder.build();
            }

            /**
             * Drops the unknown bytes, the only content, so the result equals new
             * CorrectionAction().
             */
            @Override
            public CorrectionAction redact(CorrectionAction value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public CorrectionAction() {
            this(ByteString.EMPTY);
        }

        public CorrectionAction(ByteString byteString) {
            super(ADAPTER, byteString);
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Compares unknown bytes only.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof CorrectionAction && unknownFields().equals(((CorrectionAction) obj).unknownFields());
        }

        @Override
        public int hashCode() {
            return unknownFields().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            return stringBuilder.replace(0, 2, "CorrectionAction{").append('}').toString();
        }
    }

    /**
     * Explicit codec for the outer message. encodedSize and encode must list the same fields with
     * the same tags and codecs, because Wire writes the value from encodedSize as the length
     * prefix before the encoded bytes. A field present in one method and missing from the other
     * would misalign the enclosing stream.
     */
    private static final class ProtoAdapter_SearchAttachedInfo extends ProtoAdapter<SearchAttachedInfo> {
        public ProtoAdapter_SearchAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, SearchAttachedInfo.class);
        }

        /**
         * Each term is a tag key plus its payload, and a null field contributes 0. For example,
         * query "abc" at tag 9 costs 1 key byte, 1 length byte and 3 data bytes. is_ad true at tag
         * 19 costs 2 key bytes, because keys for tags 16 and above exceed 127, plus 1 byte, so a
         * message with only those two set sizes to 8 bytes.
         */
        @Override
        public int encodedSize(SearchAttachedInfo value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.hit_features_hash)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.search_hash_id)
                    + ContentType.Type.ADAPTER.encodedSizeWithTag(3, value.content_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.content_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.content_token)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.parent_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.parent_token)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.member_hash_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.query)
                    + TimeZone.Type.ADAPTER.encodedSizeWithTag(10, value.time_zone)
                    + Tab.Type.ADAPTER.encodedSizeWithTag(11, value.tab_type)
                    + Bar.Type.ADAPTER.encodedSizeWithTag(12, value.bar_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(13, value.input_query)
                    + SearchSource.Type.ADAPTER.encodedSizeWithTag(14, value.search_source)
                    + ContentType.Type.ADAPTER.encodedSizeWithTag(15, value.restrict_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(16, value.client_timestamp)
                    + ProtoAdapter.INT32.encodedSizeWithTag(17, value.index)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.hash_by_za_etl)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.is_ad)
                    + ProtoAdapter.INT32.encodedSizeWithTag(20, value.container_index)
                    + ProtoAdapter.INT32.encodedSizeWithTag(21, value.content_index)
                    + ContainerType.Type.ADAPTER.encodedSizeWithTag(22, value.container_type)
                    + FunctionType.Type.ADAPTER.encodedSizeWithTag(23, value.function_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(24, value.category)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.has_zhihu_recommend)
                    + ProtoAdapter.INT64.encodedSizeWithTag(26, value.publish_time)
                    + ProtoAdapter.INT32.encodedSizeWithTag(27, value.voteuped_num)
                    + ProtoAdapter.INT32.encodedSizeWithTag(28, value.commented_num)
                    + ProtoAdapter.INT32.encodedSizeWithTag(29, value.followed_num)
                    + CorrectionAction.Type.ADAPTER.encodedSizeWithTag(30, value.correction_action)
                    + ProtoAdapter.STRING.encodedSizeWithTag(31, value.correction_query)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(32, value.enable_correct)
                    + ProtoAdapter.INT32.encodedSizeWithTag(33, value.container_tab_index)
                    + QueryType.Type.ADAPTER.encodedSizeWithTag(34, value.query_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(35, value.entity_page_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(36, value.entity_page_token)
                    + SensitiveLevel.Type.ADAPTER.encodedSizeWithTag(37, value.sensitive_level)
                    + ProtoAdapter.STRING.encodedSizeWithTag(38, value.km_content_log)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(39, value.is_manual_intervention)
                    + ProtoAdapter.STRING.encodedSizeWithTag(40, value.shield_strategy)
                    + ProtoAdapter.STRING.encodedSizeWithTag(41, value.lottery_vertical_category_name)
                    + SearchExtendInfo.ADAPTER.asRepeated().encodedSizeWithTag(42, value.search_extend_info)
                    + value.unknownFields().size();
        }

        /**
         * Fields go out in ascending tag order, independent of declaration order, and nulls are
         * skipped inside encodeWithTag, so only set fields appear. This class's decode accepts
         * tags in any order; keeping the order here lets encode and encodedSize be compared line
         * by line.
         */
        @Override
        public void encode(ProtoWriter writer, SearchAttachedInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hit_features_hash);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.search_hash_id);
            ContentType.Type.ADAPTER.encodeWithTag(writer, 3, value.content_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.content_token);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.parent_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.parent_token);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.member_hash_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.query);
            TimeZone.Type.ADAPTER.encodeWithTag(writer, 10, value.time_zone);
            Tab.Type.ADAPTER.encodeWithTag(writer, 11, value.tab_type);
            Bar.Type.ADAPTER.encodeWithTag(writer, 12, value.bar_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 13, value.input_query);
            SearchSource.Type.ADAPTER.encodeWithTag(writer, 14, value.search_source);
            ContentType.Type.ADAPTER.encodeWithTag(writer, 15, value.restrict_type);
            // INT64 is a plain varint: a client_timestamp of 300 needs 2 payload bytes because it
            // exceeds 127, plus 2 key bytes for tag 16.
            ProtoAdapter.INT64.encodeWithTag(writer, 16, value.client_timestamp);
            // INT32 is also a plain varint, so a negative value such as index -1 is sign-extended
            // and takes 10 bytes, 12 with its 2-byte key. Positions and counts from 0 to 127 take
            // one byte.
            ProtoAdapter.INT32.encodeWithTag(writer, 17, value.index);
            ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.hash_by_za_etl);
            ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.is_ad);
            ProtoAdapter.INT32.encodeWithTag(writer, 20, value.container_index);
            ProtoAdapter.INT32.encodeWithTag(writer, 21, value.content_index);
            ContainerType.Type.ADAPTER.encodeWithTag(writer, 22, value.container_type);
            FunctionType.Type.ADAPTER.encodeWithTag(writer, 23, value.function_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 24, value.category);
            ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.has_zhihu_recommend);
            ProtoAdapter.INT64.encodeWithTag(writer, 26, value.publish_time);
            ProtoAdapter.INT32.encodeWithTag(writer, 27, value.voteuped_num);
            ProtoAdapter.INT32.encodeWithTag(writer, 28, value.commented_num);
            ProtoAdapter.INT32.encodeWithTag(writer, 29, value.followed_num);
            CorrectionAction.Type.ADAPTER.encodeWithTag(writer, 30, value.correction_action);
            ProtoAdapter.STRING.encodeWithTag(writer, 31, value.correction_query);
            ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.enable_correct);
            ProtoAdapter.INT32.encodeWithTag(writer, 33, value.container_tab_index);
            QueryType.Type.ADAPTER.encodeWithTag(writer, 34, value.query_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 35, value.entity_page_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 36, value.entity_page_token);
            SensitiveLevel.Type.ADAPTER.encodeWithTag(writer, 37, value.sensitive_level);
            ProtoAdapter.STRING.encodeWithTag(writer, 38, value.km_content_log);
            ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.is_manual_intervention);
            ProtoAdapter.STRING.encodeWithTag(writer, 40, value.shield_strategy);
            ProtoAdapter.STRING.encodeWithTag(writer, 41, value.lottery_vertical_category_name);
            // asRepeated writes one length-prefixed tag-42 record per element, and an empty list
            // writes nothing. An entry of 6 bytes, as in SearchExtendInfo's sizing example, costs
            // 2 key bytes, 1 length byte and the 6 bytes, 9 in total.
            SearchExtendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 42, value.search_extend_info);
            // Unknown bytes are appended last, so tags this class does not recognise, and enum
            // numbers it could not map, are emitted after every known field.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SearchAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage limits the reader to this message's length. The token must be handed
            // back to endMessage below, which checks that reading stopped where the message ends.
            long token = reader.beginMessage();
            while (true) {
                // -1 marks the end of the message. Tags may arrive in any order and any number of
                // times, and the switch dispatches each one.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.hit_features_hash(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.search_hash_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Enum tags are wrapped in try/catch because EnumAdapter throws for
                        // numbers that fromValue maps to null. The number from the exception is
                        // stored as an unknown varint under the same tag, and the field keeps
                        // whatever it held before, usually null, so the value survives
                        // re-encoding.
                        try {
                            builder.content_type(ContentType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 4:
                        builder.content_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.content_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.parent_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.parent_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.member_hash_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.query(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        try {
                            builder.time_zone(TimeZone.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 11:
                        try {
                            builder.tab_type(Tab.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 12:
                        try {
                            builder.bar_type(Bar.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 13:
                        builder.input_query(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 14:
                        try {
                            builder.search_source(SearchSource.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 15:
                        try {
                            // The deprecated field is decoded like any other, so input that
                            // carries tag 15 populates restrict_type.
                            builder.restrict_type(ContentType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 16:
                        // Integer tags are read as varints; a later duplicate overwrites an
                        // earlier one through the setter.
                        builder.client_timestamp(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 17:
                        builder.index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 18:
                        builder.hash_by_za_etl(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 19:
                        builder.is_ad(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 20:
                        builder.container_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 21:
                        builder.content_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 22:
                        try {
                            builder.container_type(ContainerType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 23:
                        try {
                            builder.function_type(FunctionType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 24:
                        builder.category(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 25:
                        builder.has_zhihu_recommend(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 26:
                        builder.publish_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 27:
                        builder.voteuped_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 28:
                        builder.commented_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 29:
                        builder.followed_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 30:
                        try {
                            builder.correction_action(CorrectionAction.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 31:
                        builder.correction_query(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.enable_correct(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 33:
                        builder.container_tab_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 34:
                        try {
                            builder.query_type(QueryType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 35:
                        builder.entity_page_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 36:
                        builder.entity_page_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 37:
                        try {
                            builder.sensitive_level(SensitiveLevel.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 38:
                        builder.km_content_log(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 39:
                        builder.is_manual_intervention(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 40:
                        builder.shield_strategy(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 41:
                        builder.lottery_vertical_category_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 42:
                        // Appends directly to the builder's list, which is why Builder initialises
                        // it. Each tag-42 record becomes one entry, and a record missing either
                        // required field makes the whole decode throw from SearchExtendInfo's
                        // build().
                        builder.search_extend_info.add(SearchExtendInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept, so the message round-trips data it has no field for.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // Builds without any required-field check; fields that never appeared stay null and
            // the list stays empty.
            return builder.build();
        }

        /**
         * No outer field is cleared. Redaction keeps every scalar and enum, redacts each list
         * entry (which only drops that entry's unknown bytes), and finally drops this message's
         * own unknown bytes.
         */
        @Override
        public SearchAttachedInfo redact(SearchAttachedInfo value) {
            Builder builder = value.newBuilder();
            // Replaces each element of the builder's list in place with its redacted form. That
            // list is the builder's own copy from newBuilder, so this message's list is not
            // changed.
            Internal.redactElements(builder.search_extend_info, SearchExtendInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Field-less scope for the enum at tag 34; its instances carry only unknown bytes.
     */
    public static final class QueryType extends Message<QueryType, QueryType.Builder> {
        public static final ProtoAdapter<QueryType> ADAPTER = new ProtoAdapter_QueryType();
        private static final long serialVersionUID = 0L;

        public static final class Builder extends Message.Builder<QueryType, Builder> {
            @Override
            public QueryType build() {
                return new QueryType(super.buildUnknownFields());
            }
        }

        /**
         * Numbered 0 to 2, with 0 as the default named in DEFAULT_QUERY_TYPE.
         */
        public enum Type implements WireEnum {
            Unknown(0),
            Normal(1),
            Sensitive(2);

            public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
            private final int value;

            private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
                ProtoAdapter_Type() {
                    super(Type.class);
                }

                @Override
                protected Type fromValue(int value) {
                    return Type.fromValue(value);
                }
            }

            Type(int value) {
                this.value = value;
            }

            @Override
            public int getValue() {
                return this.value;
            }

            /**
             * 1 gives Normal and 2 gives Sensitive. Anything else is null and ends up as an
             * unknown varint in the outer message.
             */
            public static Type fromValue(int value) {
                switch (value) {
                    case 0:
                        return Unknown;
                    case 1:
                        return Normal;
                    case 2:
                        return Sensitive;
                    default:
                        return null;
                }
            }
        }

        private static final class ProtoAdapter_QueryType extends ProtoAdapter<QueryType> {
            public ProtoAdapter_QueryType() {
                super(FieldEncoding.LENGTH_DELIMITED, QueryType.class);
            }

            @Override
            public int encodedSize(QueryType value) {
                return value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, QueryType value) throws IOException {
                writer.writeBytes(value.unknownFields());
            }

            /**
             * No tag is meaningful to QueryType, so every one is stored raw until nextTag returns
             * -1.
             */
            @Override
            public QueryType decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
                reader.endMessage(token);
                return builder.build();
            }

            @Override
            public QueryType redact(QueryType value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public QueryType() {
            this(ByteString.EMPTY);
        }

        public QueryType(ByteString byteString) {
            super(ADAPTER, byteString);
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Equal only when the unknown bytes are equal.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof QueryType && unknownFields().equals(((QueryType) obj).unknownFields());
        }

        @Override
        public int hashCode() {
            return unknownFields().hashCode();
        }

        @Override
        public String toString() {
            // Produces QueryType{}, since nothing is appended before the clamped replace.
            StringBuilder stringBuilder = new StringBuilder();
            return stringBuilder.replace(0, 2, "QueryType{").append('}').toString();
        }
    }

    /**
     * The path by which a builder's values reach a message. Fields are copied one by one, so a
     * field added to the builder but not copied here is dropped at build(). The unknown bytes go
     * to Message together with ADAPTER.
     */
    public SearchAttachedInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.hit_features_hash = builder.hit_features_hash;
        this.search_hash_id = builder.search_hash_id;
        this.content_type = builder.content_type;
        this.content_id = builder.content_id;
        this.content_token = builder.content_token;
        this.parent_id = builder.parent_id;
        this.parent_token = builder.parent_token;
        this.member_hash_id = builder.member_hash_id;
        this.query = builder.query;
        this.time_zone = builder.time_zone;
        this.tab_type = builder.tab_type;
        this.bar_type = builder.bar_type;
        this.input_query = builder.input_query;
        this.search_source = builder.search_source;
        this.restrict_type = builder.restrict_type;
        this.client_timestamp = builder.client_timestamp;
        this.index = builder.index;
        this.hash_by_za_etl = builder.hash_by_za_etl;
        this.is_ad = builder.is_ad;
        this.container_index = builder.container_index;
        this.content_index = builder.content_index;
        this.container_type = builder.container_type;
        this.function_type = builder.function_type;
        this.category = builder.category;
        this.has_zhihu_recommend = builder.has_zhihu_recommend;
        this.publish_time = builder.publish_time;
        this.voteuped_num = builder.voteuped_num;
        this.commented_num = builder.commented_num;
        this.followed_num = builder.followed_num;
        this.correction_action = builder.correction_action;
        this.correction_query = builder.correction_query;
        this.enable_correct = builder.enable_correct;
        this.container_tab_index = builder.container_tab_index;
        this.query_type = builder.query_type;
        this.entity_page_type = builder.entity_page_type;
        this.entity_page_token = builder.entity_page_token;
        this.sensitive_level = builder.sensitive_level;
        this.km_content_log = builder.km_content_log;
        this.is_manual_intervention = builder.is_manual_intervention;
        this.shield_strategy = builder.shield_strategy;
        this.lottery_vertical_category_name = builder.lottery_vertical_category_name;
        // Takes an unmodifiable copy, so later changes to the builder's list, or reuse of the
        // builder, leave this message's list unchanged.
        this.search_extend_info = Internal.immutableCopyOf("search_extend_info", builder.search_extend_info);
    }

    /**
     * Leaves every field null except the list, which starts empty so an instance made here encodes.
     */
    public SearchAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
        // A plain ArrayList, unlike the unmodifiable copy the builder constructor installs, so
        // entries can be added to an instance made here.
        this.search_extend_info = new ArrayList<>();
    }

    // Returns the entry at the given position, filling the list with empty entries up to it when it is too short.
    public SearchExtendInfo search_extend_info(int position) {
        List<SearchExtendInfo> current = this.search_extend_info;
        // slot is shared by both filling loops, so in the growth branch the padding loop carries
        // on from the index where copying stopped.
        int slot = 0;
        // A null list can only come from direct assignment to the public field. In that case a
        // list of position+1 empty entries is built; for position 2 that is three fillers at 0, 1
        // and 2, and the one at 2 is returned. A negative position fails: -1 leaves the list empty
        // and get throws, while -2 asks for a negative capacity, which ArrayList rejects.
        if (current == null) {
            int required;
            this.search_extend_info = new ArrayList<>(required = position + 1);
            for (; slot < required; slot++) {
                this.search_extend_info.add(slot, new SearchExtendInfo());
            }
            return this.search_extend_info.get(position);
        }
        int size = current.size();
        int required = position + 1;
        // When the position is in range, the existing entry is returned untouched, whether the
        // list is the unmodifiable copy from build() or a mutable one.
        if (size >= required) {
            return this.search_extend_info.get(position);
        }
        // When the list is too short, it is not appended to, because it may be the unmodifiable
        // copy from build(); the entries are copied into a new ArrayList that replaces the field.
        // For a one-entry list and position 3, entry 0 is copied, fillers are added at 1, 2 and 3,
        // and the filler at 3 is returned.
        if (this.search_extend_info.size() < required) {
            List<SearchExtendInfo> list = new ArrayList<>(required);
            for (; slot < this.search_extend_info.size(); slot++) {
                list.add(slot, this.search_extend_info.get(slot));
            }
            // From here on the field holds the new list; the earlier list object, which another
            // holder may still reference, is left as it was.
            this.search_extend_info = list;
            for (; slot < required; slot++) {
                this.search_extend_info.add(slot, new SearchExtendInfo());
            }
            return this.search_extend_info.get(position);
        }
        return null;
    }

    /**
     * Copies every field into a fresh builder, followed by the unknown bytes, so build() on the
     * result gives an equal message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.hit_features_hash = this.hit_features_hash;
        builder.search_hash_id = this.search_hash_id;
        builder.content_type = this.content_type;
        builder.content_id = this.content_id;
        builder.content_token = this.content_token;
        builder.parent_id = this.parent_id;
        builder.parent_token = this.parent_token;
        builder.member_hash_id = this.member_hash_id;
        builder.query = this.query;
        builder.time_zone = this.time_zone;
        builder.tab_type = this.tab_type;
        builder.bar_type = this.bar_type;
        builder.input_query = this.input_query;
        builder.search_source = this.search_source;
        builder.restrict_type = this.restrict_type;
        builder.client_timestamp = this.client_timestamp;
        builder.index = this.index;
        builder.hash_by_za_etl = this.hash_by_za_etl;
        builder.is_ad = this.is_ad;
        builder.container_index = this.container_index;
        builder.content_index = this.content_index;
        builder.container_type = this.container_type;
        builder.function_type = this.function_type;
        builder.category = this.category;
        builder.has_zhihu_recommend = this.has_zhihu_recommend;
        builder.publish_time = this.publish_time;
        builder.voteuped_num = this.voteuped_num;
        builder.commented_num = this.commented_num;
        builder.followed_num = this.followed_num;
        builder.correction_action = this.correction_action;
        builder.correction_query = this.correction_query;
        builder.enable_correct = this.enable_correct;
        builder.container_tab_index = this.container_tab_index;
        builder.query_type = this.query_type;
        builder.entity_page_type = this.entity_page_type;
        builder.entity_page_token = this.entity_page_token;
        builder.sensitive_level = this.sensitive_level;
        builder.km_content_log = this.km_content_log;
        builder.is_manual_intervention = this.is_manual_intervention;
        builder.shield_strategy = this.shield_strategy;
        builder.lottery_vertical_category_name = this.lottery_vertical_category_name;
        // The builder gets its own list, so adding or removing entries through it does not alter
        // this message's list.
        builder.search_extend_info = Internal.copyOf("search_extend_info", this.search_extend_info);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Starts true and is cleared only by the combined check below; the early returns cover
        // identity and a different type.
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof SearchAttachedInfo)) {
            return false;
        }
        SearchAttachedInfo o = (SearchAttachedInfo) other;
        // Unknown bytes are compared first, then each field with the null-safe Internal.equals, so
        // two nulls match and a null never matches a set value. The list is compared with
        // List.equals, element by element in order, which relies on search_extend_info being
        // non-null as both constructors ensure.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.hit_features_hash, o.hit_features_hash) || !Internal.equals(this.search_hash_id, o.search_hash_id) || !Internal.equals(this.content_type, o.content_type) || !Internal.equals(this.content_id, o.content_id) || !Internal.equals(this.content_token, o.content_token) || !Internal.equals(this.parent_id, o.parent_id) || !Internal.equals(this.parent_token, o.parent_token) || !Internal.equals(this.member_hash_id, o.member_hash_id) || !Internal.equals(this.query, o.query) || !Internal.equals(this.time_zone, o.time_zone) || !Internal.equals(this.tab_type, o.tab_type) || !Internal.equals(this.bar_type, o.bar_type) || !Internal.equals(this.input_query, o.input_query) || !Internal.equals(this.search_source, o.search_source) || !Internal.equals(this.restrict_type, o.restrict_type) || !Internal.equals(this.client_timestamp, o.client_timestamp) || !Internal.equals(this.index, o.index) || !Internal.equals(this.hash_by_za_etl, o.hash_by_za_etl) || !Internal.equals(this.is_ad, o.is_ad) || !Internal.equals(this.container_index, o.container_index) || !Internal.equals(this.content_index, o.content_index) || !Internal.equals(this.container_type, o.container_type) || !Internal.equals(this.function_type, o.function_type) || !Internal.equals(this.category, o.category) || !Internal.equals(this.has_zhihu_recommend, o.has_zhihu_recommend) || !Internal.equals(this.publish_time, o.publish_time) || !Internal.equals(this.voteuped_num, o.voteuped_num) || !Internal.equals(this.commented_num, o.commented_num) || !Internal.equals(this.followed_num, o.followed_num) || !Internal.equals(this.correction_action, o.correction_action) || !Internal.equals(this.correction_query, o.correction_query) || !Internal.equals(this.enable_correct, o.enable_correct) || !Internal.equals(this.container_tab_index, o.container_tab_index) || !Internal.equals(this.query_type, o.query_type) || !Internal.equals(this.entity_page_type, o.entity_page_type) || !Internal.equals(this.entity_page_token, o.entity_page_token) || !Internal.equals(this.sensitive_level, o.sensitive_level) || !Internal.equals(this.km_content_log, o.km_content_log) || !Internal.equals(this.is_manual_intervention, o.is_manual_intervention) || !Internal.equals(this.shield_strategy, o.shield_strategy) || !Internal.equals(this.lottery_vertical_category_name, o.lottery_vertical_category_name) || !this.search_extend_info.equals(o.search_extend_info)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Reuses the value cached in Message's hashCode field. 0 stands for "not yet computed", so
        // a hash that works out to 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        // Each step multiplies the running value by 37 and adds the next field's hash, or 0 for
        // null. Fields are taken in tag order, and the list comes last. With an unknown-bytes hash
        // of 1 and a hit_features_hash hash of 2, the value after this line is (1*37+2)*37 = 1443.
        // Int arithmetic wraps silently on overflow.
        i = ((unknownFields().hashCode() * 37) + (this.hit_features_hash != null ? this.hit_features_hash.hashCode() : 0)) * 37;
        if (this.search_hash_id != null) {
            i2 = this.search_hash_id.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.content_type != null) {
            i2 = this.content_type.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.content_id != null) {
            i2 = this.content_id.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.content_token != null) {
            i2 = this.content_token.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.parent_id != null) {
            i2 = this.parent_id.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.parent_token != null) {
            i2 = this.parent_token.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.member_hash_id != null) {
            i2 = this.member_hash_id.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.query != null) {
            i2 = this.query.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.time_zone != null) {
            i2 = this.time_zone.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.tab_type != null) {
            i2 = this.tab_type.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.bar_type != null) {
            i2 = this.bar_type.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.input_query != null) {
            i2 = this.input_query.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.search_source != null) {
            i2 = this.search_source.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.restrict_type != null) {
            i2 = this.restrict_type.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.client_timestamp != null) {
            i2 = this.client_timestamp.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.index != null) {
            i2 = this.index.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.hash_by_za_etl != null) {
            i2 = this.hash_by_za_etl.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.is_ad != null) {
            i2 = this.is_ad.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.container_index != null) {
            i2 = this.container_index.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.content_index != null) {
            i2 = this.content_index.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.container_type != null) {
            i2 = this.container_type.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.function_type != null) {
            i2 = this.function_type.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.category != null) {
            i2 = this.category.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.has_zhihu_recommend != null) {
            i2 = this.has_zhihu_recommend.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.publish_time != null) {
            i2 = this.publish_time.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.voteuped_num != null) {
            i2 = this.voteuped_num.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.commented_num != null) {
            i2 = this.commented_num.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.followed_num != null) {
            i2 = this.followed_num.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.correction_action != null) {
            i2 = this.correction_action.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.correction_query != null) {
            i2 = this.correction_query.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.enable_correct != null) {
            i2 = this.enable_correct.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.container_tab_index != null) {
            i2 = this.container_tab_index.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.query_type != null) {
            i2 = this.query_type.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.entity_page_type != null) {
            i2 = this.entity_page_type.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.entity_page_token != null) {
            i2 = this.entity_page_token.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.sensitive_level != null) {
            i2 = this.sensitive_level.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.km_content_log != null) {
            i2 = this.km_content_log.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.is_manual_intervention != null) {
            i2 = this.is_manual_intervention.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.shield_strategy != null) {
            i2 = this.shield_strategy.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.lottery_vertical_category_name != null) {
            i2 = this.lottery_vertical_category_name.hashCode();
        } else {
            i2 = 0;
        }
        // The list's hash is added last with no further multiplication. List.hashCode depends on
        // entry order, so reordering the entries changes the result.
        i = ((i + i2) * 37) + this.search_extend_info.hashCode();
        // Stored so later calls return at once. Every field that equals compares also feeds into
        // this value, so equal messages produce equal hashes.
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        // Appends only the fields that are set, each as ", name=value", then swaps the first two
        // characters for the type name. With only query abc and is_ad true set, the result is
        // SearchAttachedInfo{query=abc, is_ad=true}; with nothing set, the clamped replace on the
        // empty builder gives SearchAttachedInfo{}.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.hit_features_hash != null) {
            stringBuilder.append(", hit_features_hash=").append(this.hit_features_hash);
        }
        if (this.search_hash_id != null) {
            stringBuilder.append(", search_hash_id=").append(this.search_hash_id);
        }
        if (this.content_type != null) {
            stringBuilder.append(", content_type=").append(this.content_type);
        }
        if (this.content_id != null) {
            stringBuilder.append(", content_id=").append(this.content_id);
        }
        if (this.content_token != null) {
            stringBuilder.append(", content_token=").append(this.content_token);
        }
        if (this.parent_id != null) {
            stringBuilder.append(", parent_id=").append(this.parent_id);
        }
        if (this.parent_token != null) {
            stringBuilder.append(", parent_token=").append(this.parent_token);
        }
        if (this.member_hash_id != null) {
            stringBuilder.append(", member_hash_id=").append(this.member_hash_id);
        }
        if (this.query != null) {
            stringBuilder.append(", query=").append(this.query);
        }
        if (this.time_zone != null) {
            stringBuilder.append(", time_zone=").append(this.time_zone);
        }
        if (this.tab_type != null) {
            stringBuilder.append(", tab_type=").append(this.tab_type);
        }
        if (this.bar_type != null) {
            stringBuilder.append(", bar_type=").append(this.bar_type);
        }
        if (this.input_query != null) {
            stringBuilder.append(", input_query=").append(this.input_query);
        }
        if (this.search_source != null) {
            stringBuilder.append(", search_source=").append(this.search_source);
        }
        if (this.restrict_type != null) {
            stringBuilder.append(", restrict_type=").append(this.restrict_type);
        }
        if (this.client_timestamp != null) {
            stringBuilder.append(", client_timestamp=").append(this.client_timestamp);
        }
        if (this.index != null) {
            stringBuilder.append(", index=").append(this.index);
        }
        if (this.hash_by_za_etl != null) {
            stringBuilder.append(", hash_by_za_etl=").append(this.hash_by_za_etl);
        }
        if (this.is_ad != null) {
            stringBuilder.append(", is_ad=").append(this.is_ad);
        }
        if (this.container_index != null) {
            stringBuilder.append(", container_index=").append(this.container_index);
        }
        if (this.content_index != null) {
            stringBuilder.append(", content_index=").append(this.content_index);
        }
        if (this.container_type != null) {
            stringBuilder.append(", container_type=").append(this.container_type);
        }
        if (this.function_type != null) {
            stringBuilder.append(", function_type=").append(this.function_type);
        }
        if (this.category != null) {
            stringBuilder.append(", category=").append(this.category);
        }
        if (this.has_zhihu_recommend != null) {
            stringBuilder.append(", has_zhihu_recommend=").append(this.has_zhihu_recommend);
        }
        if (this.publish_time != null) {
            stringBuilder.append(", publish_time=").append(this.publish_time);
        }
        if (this.voteuped_num != null) {
            stringBuilder.append(", voteuped_num=").append(this.voteuped_num);
        }
        if (this.commented_num != null) {
            stringBuilder.append(", commented_num=").append(this.commented_num);
        }
        if (this.followed_num != null) {
            stringBuilder.append(", followed_num=").append(this.followed_num);
        }
        if (this.correction_action != null) {
            stringBuilder.append(", correction_action=").append(this.correction_action);
        }
        if (this.correction_query != null) {
            stringBuilder.append(", correction_query=").append(this.correction_query);
        }
        if (this.enable_correct != null) {
            stringBuilder.append(", enable_correct=").append(this.enable_correct);
        }
        if (this.container_tab_index != null) {
            stringBuilder.append(", container_tab_index=").append(this.container_tab_index);
        }
        if (this.query_type != null) {
            stringBuilder.append(", query_type=").append(this.query_type);
        }
        if (this.entity_page_type != null) {
            stringBuilder.append(", entity_page_type=").append(this.entity_page_type);
        }
        if (this.entity_page_token != null) {
            stringBuilder.append(", entity_page_token=").append(this.entity_page_token);
        }
        if (this.sensitive_level != null) {
            stringBuilder.append(", sensitive_level=").append(this.sensitive_level);
        }
        if (this.km_content_log != null) {
            stringBuilder.append(", km_content_log=").append(this.km_content_log);
        }
        if (this.is_manual_intervention != null) {
            stringBuilder.append(", is_manual_intervention=").append(this.is_manual_intervention);
        }
        if (this.shield_strategy != null) {
            stringBuilder.append(", shield_strategy=").append(this.shield_strategy);
        }
        if (this.lottery_vertical_category_name != null) {
            stringBuilder.append(", lottery_vertical_category_name=").append(this.lottery_vertical_category_name);
        }
        // The list is printed only when it has entries, using List's own formatting, which calls
        // each entry's toString.
        if (!this.search_extend_info.isEmpty()) {
            stringBuilder.append(", search_extend_info=").append(this.search_extend_info);
        }
        return stringBuilder.replace(0, 2, "SearchAttachedInfo{").append('}').toString();
    }
}
