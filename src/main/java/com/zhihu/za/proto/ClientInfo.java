/*
 * Defines a Wire protocol-buffer message of seventeen nullable fields describing a client,
 * together with its ProtoAdapter and a mutable Builder. Instances come from Builder.build() or
 * from ProtoAdapter_ClientInfo.decode, which reads tagged fields into a Builder and then builds.
 * encodedSize and encode walk the same fields in tag order 1 to 17 and then append any
 * unknown-field bytes kept from decoding, so the two must stay in step. Fields are public and can
 * be reassigned after construction, and hashCode is cached in the inherited hashCode field once
 * computed. redact builds a copy with nested messages redacted and unknown fields dropped.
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
 * A null field means the field is absent: the adapter leaves it out of the encoding, equals treats
 * it as equal only to another null, and toString omits it.
 */
public final class ClientInfo extends Message<ClientInfo, ClientInfo.Builder> {
    /**
     * The single adapter instance passed to both constructors and used by callers to encode,
     * decode and redact ClientInfo values.
     */
    public static final ProtoAdapter<ClientInfo> ADAPTER = new ProtoAdapter_ClientInfo();

    /**
     * The DEFAULT_ constants hold schema defaults only; neither the constructors nor the Builder
     * substitute them for null fields, so code reading a null field must apply the matching
     * default itself.
     */
    public static final Boolean DEFAULT_IS_APP_VIEW = Boolean.FALSE;

    public static final Boolean DEFAULT_IS_IN_APP = Boolean.FALSE;

    public static final WechatApp.Type DEFAULT_WECHAT_APP_TYPE = WechatApp.Type.Unknown;

    public static final Platform.Type DEFAULT_PLATFORM = Platform.Type.Unknown;

    public static final Product.Type DEFAULT_PRODUCT = Product.Type.Unknown;

    public static final BackendService.Type DEFAULT_SERVICE = BackendService.Type.Unknown;

    public static final String DEFAULT_SOURCE = "";

    /**
     * Pins the serialization version at 0 instead of letting the JVM derive one from the class
     * shape.
     */
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USER_AGENT = "";

    public static final String DEFAULT_CHARGE_TYPE = "";

    public static final Integer DEFAULT_VERSION_CODE = 0;

    public static final String DEFAULT_VERSION_NAME = "";

    public static final String DEFAULT_INSTALL_SOURCE = "";

    public static final String DEFAULT_PRE_INSTALLED_SOURCE = "";

    public static final String DEFAULT_UPDATE_SOURCE = "";

    /**
     * Each WireField annotation gives the adapter and tag Wire uses for reflective access; these
     * tags must agree with the numbers hard-coded in encodedSize, encode and decode below.
     */
    @WireField(adapter = "com.zhihu.za.proto.AdSource#ADAPTER", tag = 10)
    public AdSource ad_source;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 12)
    public String charge_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 17)
    public String install_source;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 11)
    public Boolean is_app_view;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 13)
    public Boolean is_in_app;

    @WireField(adapter = "com.zhihu.za.proto.UserAgent#ADAPTER", tag = 8)
    public UserAgent normalized_user_agent;

    @WireField(adapter = "com.zhihu.za.proto.Platform$Type#ADAPTER", tag = 2)
    public Platform.Type platform;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 16)
    public String pre_installed_source;

    @WireField(adapter = "com.zhihu.za.proto.Product$Type#ADAPTER", tag = 1)
    public Product.Type product;

    @WireField(adapter = "com.zhihu.za.proto.BackendService$Type#ADAPTER", tag = 7)
    public BackendService.Type service;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String source;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public String update_source;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String user_agent;

    /**
     * Encoded as protobuf int32, so a negative value takes a full ten-byte varint on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
    public Integer version_code;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String version_name;

    /**
     * Deprecated, yet still encoded at tag 14, decoded, compared, hashed and redacted like the
     * other nested messages.
     */
    @WireField(adapter = "com.zhihu.za.proto.WechatApp#ADAPTER", tag = 14)
    @Deprecated
    public WechatApp wechat_app;

    @WireField(adapter = "com.zhihu.za.proto.WechatApp$Type#ADAPTER", tag = 15)
    public WechatApp.Type wechat_app_type;

    /**
     * Creates a message with every field null and no unknown fields; while the fields stay null,
     * encodedSize returns 0 and encode writes nothing.
     */
    public ClientInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies each builder field reference as-is, with no defaulting or checking; unknownFields is
     * the byte string Builder.build() assembles from addUnknownField calls.
     */
    public ClientInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.product = builder.product;
        this.platform = builder.platform;
        this.source = builder.source;
        this.version_name = builder.version_name;
        this.version_code = builder.version_code;
        this.user_agent = builder.user_agent;
        this.service = builder.service;
        this.normalized_user_agent = builder.normalized_user_agent;
        this.update_source = builder.update_source;
        this.ad_source = builder.ad_source;
        this.is_app_view = builder.is_app_view;
        this.charge_type = builder.charge_type;
        this.is_in_app = builder.is_in_app;
        this.wechat_app = builder.wechat_app;
        this.wechat_app_type = builder.wechat_app_type;
        this.pre_installed_source = builder.pre_installed_source;
        this.install_source = builder.install_source;
    }

    /**
     * Returns the nested message, first storing a new empty UserAgent in the field when it is
     * null; after one call the field is no longer absent, so it is then encoded as an empty entry
     * at tag 8 and shows up in equals, hashCode and toString.
     */
    public UserAgent normalized_user_agent() {
        if (this.normalized_user_agent == null) {
            this.normalized_user_agent = new UserAgent();
        }
        return this.normalized_user_agent;
    }

    /**
     * Same lazy pattern as normalized_user_agent(): a null field is replaced by an empty AdSource
     * that stays in the message and is encoded at tag 10.
     */
    public AdSource ad_source() {
        if (this.ad_source == null) {
            this.ad_source = new AdSource();
        }
        return this.ad_source;
    }

    /**
     * Same lazy pattern for the deprecated tag 14 field; the empty instance stored here is kept
     * and encoded.
     */
    public WechatApp wechat_app() {
        if (this.wechat_app == null) {
            this.wechat_app = new WechatApp();
        }
        return this.wechat_app;
    }

    /**
     * Copies the field references and unknown fields into a new Builder; nested messages are
     * shared, not duplicated, so changing one through the builder also changes it in this message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.product = this.product;
        builder.platform = this.platform;
        builder.source = this.source;
        builder.version_name = this.version_name;
        builder.version_code = this.version_code;
        builder.user_agent = this.user_agent;
        builder.service = this.service;
        builder.normalized_user_agent = this.normalized_user_agent;
        builder.update_source = this.update_source;
        builder.ad_source = this.ad_source;
        builder.is_app_view = this.is_app_view;
        builder.charge_type = this.charge_type;
        builder.is_in_app = this.is_in_app;
        builder.wechat_app = this.wechat_app;
        builder.wechat_app_type = this.wechat_app_type;
        builder.pre_installed_source = this.pre_installed_source;
        builder.install_source = this.install_source;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check short-cuts self-comparison, and instanceof also rejects null.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientInfo)) {
            return false;
        }
        ClientInfo clientInfo = (ClientInfo) obj;
        // Unknown fields are compared first, then all seventeen fields through Internal.equals,
        // which is null-safe and counts two nulls as equal; the fields and unknownFields compared
        // here are the same ones hashCode combines.
        if (unknownFields().equals(clientInfo.unknownFields()) && Internal.equals(this.product, clientInfo.product) && Internal.equals(this.platform, clientInfo.platform) && Internal.equals(this.source, clientInfo.source) && Internal.equals(this.version_name, clientInfo.version_name) && Internal.equals(this.version_code, clientInfo.version_code) && Internal.equals(this.user_agent, clientInfo.user_agent) && Internal.equals(this.service, clientInfo.service) && Internal.equals(this.normalized_user_agent, clientInfo.normalized_user_agent) && Internal.equals(this.update_source, clientInfo.update_source) && Internal.equals(this.ad_source, clientInfo.ad_source) && Internal.equals(this.is_app_view, clientInfo.is_app_view) && Internal.equals(this.charge_type, clientInfo.charge_type) && Internal.equals(this.is_in_app, clientInfo.is_in_app) && Internal.equals(this.wechat_app, clientInfo.wechat_app) && Internal.equals(this.wechat_app_type, clientInfo.wechat_app_type) && Internal.equals(this.pre_installed_source, clientInfo.pre_installed_source) && Internal.equals(this.install_source, clientInfo.install_source)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A non-zero cached value is returned at once; zero means not yet computed, so a message
        // whose hash works out to exactly 0 is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Each step adds one field's hash (0 for null) and multiplies by 37 in wrapping int
        // arithmetic; with every field null and unknown-field hash U the result is U·37^17, since
        // all later additions are 0.
        int result = unknownFields().hashCode() * 37;
        Product.Type productValue = this.product;
        int result2 = (result + (productValue != null ? productValue.hashCode() : 0)) * 37;
        Platform.Type platformValue = this.platform;
        int result3 = (result2 + (platformValue != null ? platformValue.hashCode() : 0)) * 37;
        String sourceValue = this.source;
        int result4 = (result3 + (sourceValue != null ? sourceValue.hashCode() : 0)) * 37;
        String versionName = this.version_name;
        int result5 = (result4 + (versionName != null ? versionName.hashCode() : 0)) * 37;
        Integer versionCode = this.version_code;
        int result6 = (result5 + (versionCode != null ? versionCode.hashCode() : 0)) * 37;
        String userAgentValue = this.user_agent;
        int result7 = (result6 + (userAgentValue != null ? userAgentValue.hashCode() : 0)) * 37;
        BackendService.Type serviceValue = this.service;
        int result8 = (result7 + (serviceValue != null ? serviceValue.hashCode() : 0)) * 37;
        UserAgent userAgent = this.normalized_user_agent;
        int result9 = (result8 + (userAgent != null ? userAgent.hashCode() : 0)) * 37;
        String updateSource = this.update_source;
        int result10 = (result9 + (updateSource != null ? updateSource.hashCode() : 0)) * 37;
        AdSource adSource = this.ad_source;
        int result11 = (result10 + (adSource != null ? adSource.hashCode() : 0)) * 37;
        Boolean isAppView = this.is_app_view;
        int result12 = (result11 + (isAppView != null ? isAppView.hashCode() : 0)) * 37;
        String chargeType = this.charge_type;
        int result13 = (result12 + (chargeType != null ? chargeType.hashCode() : 0)) * 37;
        Boolean isInApp = this.is_in_app;
        int result14 = (result13 + (isInApp != null ? isInApp.hashCode() : 0)) * 37;
        WechatApp wechatApp = this.wechat_app;
        int result15 = (result14 + (wechatApp != null ? wechatApp.hashCode() : 0)) * 37;
        WechatApp.Type wechatAppType = this.wechat_app_type;
        int result16 = (result15 + (wechatAppType != null ? wechatAppType.hashCode() : 0)) * 37;
        String preInstalledSource = this.pre_installed_source;
        int result17 = (result16 + (preInstalledSource != null ? preInstalledSource.hashCode() : 0)) * 37;
        String installSource = this.install_source;
        // The last field is added without a final multiplication, matching the usual 37-based
        // chaining.
        int computedHashCode = result17 + (installSource != null ? installSource.hashCode() : 0);
        // Stores the result so later calls skip the recomputation; reassigning a public field
        // afterwards does not reset this cache.
        this.hashCode = computedHashCode;
        return computedHashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each non-null field is appended with a leading ", " so that no special case is needed
        // for the first one.
        if (this.product != null) {
            sb.append(", product=");
            sb.append(this.product);
        }
        if (this.platform != null) {
            sb.append(", platform=");
            sb.append(this.platform);
        }
        if (this.source != null) {
            sb.append(", source=");
            sb.append(this.source);
        }
        if (this.version_name != null) {
            sb.append(", version_name=");
            sb.append(this.version_name);
        }
        if (this.version_code != null) {
            sb.append(", version_code=");
            sb.append(this.version_code);
        }
        if (this.user_agent != null) {
            sb.append(", user_agent=");
            sb.append(this.user_agent);
        }
        if (this.service != null) {
            sb.append(", service=");
            sb.append(this.service);
        }
        if (this.normalized_user_agent != null) {
            sb.append(", normalized_user_agent=");
            sb.append(this.normalized_user_agent);
        }
        if (this.update_source != null) {
            sb.append(", update_source=");
            sb.append(this.update_source);
        }
        if (this.ad_source != null) {
            sb.append(", ad_source=");
            sb.append(this.ad_source);
        }
        if (this.is_app_view != null) {
            sb.append(", is_app_view=");
            sb.append(this.is_app_view);
        }
        if (this.charge_type != null) {
            sb.append(", charge_type=");
            sb.append(this.charge_type);
        }
        if (this.is_in_app != null) {
            sb.append(", is_in_app=");
            sb.append(this.is_in_app);
        }
        if (this.wechat_app != null) {
            sb.append(", wechat_app=");
            sb.append(this.wechat_app);
        }
        if (this.wechat_app_type != null) {
            sb.append(", wechat_app_type=");
            sb.append(this.wechat_app_type);
        }
        if (this.pre_installed_source != null) {
            sb.append(", pre_installed_source=");
            sb.append(this.pre_installed_source);
        }
        if (this.install_source != null) {
            sb.append(", install_source=");
            sb.append(this.install_source);
        }
        // Swaps the first two characters for the class prefix: with only product set, ",
        // product=X" becomes "ClientInfo{product=X}"; with nothing set the buffer is empty,
        // replace clamps its end to the length, and the result is "ClientInfo{}".
        StringBuilder replace = sb.replace(0, 2, "ClientInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Stateless adapter that serializes the message as tag-numbered fields; unknown fields travel
     * with the message so values this schema does not define survive a decode-encode round trip.
     */
    private static final class ProtoAdapter_ClientInfo extends ProtoAdapter<ClientInfo> {
        public ProtoAdapter_ClientInfo() {
            // LENGTH_DELIMITED because a ClientInfo is written as a length-prefixed embedded
            // message when it sits inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, ClientInfo.class);
        }

        @Override
        public int encodedSize(ClientInfo clientInfo) {
            // Sums the tag-plus-value size of every field, where Wire's encodedSizeWithTag gives 0
            // for a null value, then adds the raw length of the kept unknown-field bytes; it must
            // count exactly the fields encode writes.
            return Product.Type.ADAPTER.encodedSizeWithTag(1, clientInfo.product) + Platform.Type.ADAPTER.encodedSizeWithTag(2, clientInfo.platform) + ProtoAdapter.STRING.encodedSizeWithTag(3, clientInfo.source) + ProtoAdapter.STRING.encodedSizeWithTag(4, clientInfo.version_name) + ProtoAdapter.INT32.encodedSizeWithTag(5, clientInfo.version_code) + ProtoAdapter.STRING.encodedSizeWithTag(6, clientInfo.user_agent) + BackendService.Type.ADAPTER.encodedSizeWithTag(7, clientInfo.service) + UserAgent.ADAPTER.encodedSizeWithTag(8, clientInfo.normalized_user_agent) + ProtoAdapter.STRING.encodedSizeWithTag(9, clientInfo.update_source) + AdSource.ADAPTER.encodedSizeWithTag(10, clientInfo.ad_source) + ProtoAdapter.BOOL.encodedSizeWithTag(11, clientInfo.is_app_view) + ProtoAdapter.STRING.encodedSizeWithTag(12, clientInfo.charge_type) + ProtoAdapter.BOOL.encodedSizeWithTag(13, clientInfo.is_in_app) + WechatApp.ADAPTER.encodedSizeWithTag(14, clientInfo.wechat_app) + WechatApp.Type.ADAPTER.encodedSizeWithTag(15, clientInfo.wechat_app_type) + ProtoAdapter.STRING.encodedSizeWithTag(16, clientInfo.pre_installed_source) + ProtoAdapter.STRING.encodedSizeWithTag(17, clientInfo.install_source) + clientInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, ClientInfo clientInfo) throws IOException {
            // Fields are written in ascending tag order, each skipped by encodeWithTag when null.
            Product.Type.ADAPTER.encodeWithTag(protoWriter, 1, clientInfo.product);
            Platform.Type.ADAPTER.encodeWithTag(protoWriter, 2, clientInfo.platform);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, clientInfo.source);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, clientInfo.version_name);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, clientInfo.version_code);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, clientInfo.user_agent);
            BackendService.Type.ADAPTER.encodeWithTag(protoWriter, 7, clientInfo.service);
            UserAgent.ADAPTER.encodeWithTag(protoWriter, 8, clientInfo.normalized_user_agent);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, clientInfo.update_source);
            AdSource.ADAPTER.encodeWithTag(protoWriter, 10, clientInfo.ad_source);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 11, clientInfo.is_app_view);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, clientInfo.charge_type);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 13, clientInfo.is_in_app);
            WechatApp.ADAPTER.encodeWithTag(protoWriter, 14, clientInfo.wechat_app);
            WechatApp.Type.ADAPTER.encodeWithTag(protoWriter, 15, clientInfo.wechat_app_type);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 16, clientInfo.pre_installed_source);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 17, clientInfo.install_source);
            // Unknown fields are written last as raw bytes, already carrying their own tags and
            // encodings from when they were decoded.
            protoWriter.writeBytes(clientInfo.unknownFields());
        }

        @Override
        public ClientInfo decode(ProtoReader protoReader) throws IOException {
            // Values are gathered in a Builder so ClientInfo is built once at the end of the
            // message.
            Builder builder = new Builder();
            // The token returned by beginMessage must be handed back to endMessage to close this
            // message's bounds.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // nextTag returns -1 once the message's bytes are used up; any other value is the
                // field number just read.
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    // Inside this loop break only leaves the switch, so the break and continue
                    // used by the cases both go on to the next tag.
                    switch (nextTag) {
                        case 1:
                            try {
                                // If a field occurs more than once the setter keeps the last value
                                // read, nested messages included.
                                builder.product(Product.Type.ADAPTER.decode(protoReader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // An enum number this schema does not list is not dropped: its raw
                                // value is kept as a varint unknown field under the same tag, so
                                // it is written back by encode.
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 2:
                            try {
                                // Same unknown-enum handling as tag 1; continue here has the same
                                // effect as break.
                                builder.platform(Platform.Type.ADAPTER.decode(protoReader));
                                continue;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                continue;
                            }
                        case 3:
                            builder.source(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 4:
                            builder.version_name(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 5:
                            // version_code is read as int32, matching its annotation and the size
                            // and encode calls.
                            builder.version_code(ProtoAdapter.INT32.decode(protoReader));
                            break;
                        case 6:
                            builder.user_agent(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 7:
                            try {
                                // Tag 7 enum; unknown numbers are kept as varint unknown fields as
                                // for tag 1.
                                builder.service(BackendService.Type.ADAPTER.decode(protoReader));
                                continue;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                continue;
                            }
                        case 8:
                            // Nested messages are decoded by their own adapters, which read the
                            // length prefix and stop at that message's end.
                            builder.normalized_user_agent(UserAgent.ADAPTER.decode(protoReader));
                            break;
                        case 9:
                            builder.update_source(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 10:
                            builder.ad_source(AdSource.ADAPTER.decode(protoReader));
                            break;
                        case 11:
                            builder.is_app_view(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 12:
                            builder.charge_type(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 13:
                            builder.is_in_app(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 14:
                            builder.wechat_app(WechatApp.ADAPTER.decode(protoReader));
                            break;
                        case 15:
                            try {
                                // Tag 15 enum; unknown numbers are kept as varint unknown fields
                                // as for tag 1.
                                builder.wechat_app_type(WechatApp.Type.ADAPTER.decode(protoReader));
                                continue;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                continue;
                            }
                        case 16:
                            builder.pre_installed_source(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 17:
                            builder.install_source(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        default:
                            // For a tag this schema lacks, the wire type is peeked so the matching
                            // raw adapter can read the value and keep it verbatim among the
                            // unknown fields.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    // Closes the message scope before building; the built message holds the
                    // collected unknown fields.
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        @Override
        public ClientInfo redact(ClientInfo clientInfo) {
            // Starts from a builder copy so the message passed in is not modified.
            Builder newBuilder = clientInfo.newBuilder();
            // No scalar field is treated as sensitive here, so all of them are kept; only the
            // three nested messages are passed through their own adapters' redact.
            UserAgent userAgent = newBuilder.normalized_user_agent;
            if (userAgent != null) {
                newBuilder.normalized_user_agent = UserAgent.ADAPTER.redact(userAgent);
            }
            AdSource adSource = newBuilder.ad_source;
            if (adSource != null) {
                newBuilder.ad_source = AdSource.ADAPTER.redact(adSource);
            }
            WechatApp wechatApp = newBuilder.wechat_app;
            if (wechatApp != null) {
                newBuilder.wechat_app = WechatApp.ADAPTER.redact(wechatApp);
            }
            // Unknown fields are dropped because their contents cannot be checked for values that
            // would need redacting.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable collector for ClientInfo fields; each setter stores its argument as given, null
     * included, and returns this for chaining.
     */
    public static final class Builder extends Message.Builder<ClientInfo, Builder> {
        public AdSource ad_source;
        public String charge_type;
        public String install_source;
        public Boolean is_app_view;
        public Boolean is_in_app;
        public UserAgent normalized_user_agent;
        public Platform.Type platform;
        public String pre_installed_source;
        public Product.Type product;
        public BackendService.Type service;
        public String source;
        public String update_source;
        public String user_agent;
        public Integer version_code;
        public String version_name;
        public WechatApp wechat_app;
        public WechatApp.Type wechat_app_type;

        /**
         * Passing null clears the field, so the built message leaves tag 1 out of its encoding.
         */
        public Builder product(Product.Type productType) {
            this.product = productType;
            return this;
        }

        public Builder platform(Platform.Type platformType) {
            this.platform = platformType;
            return this;
        }

        public Builder source(String sourceValue) {
            this.source = sourceValue;
            return this;
        }

        public Builder version_name(String versionName) {
            this.version_name = versionName;
            return this;
        }

        public Builder version_code(Integer versionCode) {
            this.version_code = versionCode;
            return this;
        }

        public Builder user_agent(String userAgent) {
            this.user_agent = userAgent;
            return this;
        }

        public Builder service(BackendService.Type serviceType) {
            this.service = serviceType;
            return this;
        }

        public Builder normalized_user_agent(UserAgent userAgent) {
            this.normalized_user_agent = userAgent;
            return this;
        }

        public Builder update_source(String updateSource) {
            this.update_source = updateSource;
            return this;
        }

        public Builder ad_source(AdSource adSource) {
            this.ad_source = adSource;
            return this;
        }

        public Builder is_app_view(Boolean isAppView) {
            this.is_app_view = isAppView;
            return this;
        }

        public Builder charge_type(String chargeType) {
            this.charge_type = chargeType;
            return this;
        }

        public Builder is_in_app(Boolean isInApp) {
            this.is_in_app = isInApp;
            return this;
        }

        /**
         * Deprecated setter, still honoured: the value is copied into the message by the
         * constructor and encoded at tag 14.
         */
        @Deprecated
        public Builder wechat_app(WechatApp wechatApp) {
            this.wechat_app = wechatApp;
            return this;
        }

        public Builder wechat_app_type(WechatApp.Type wechatAppType) {
            this.wechat_app_type = wechatAppType;
            return this;
        }

        public Builder pre_installed_source(String preInstalledSource) {
            this.pre_installed_source = preInstalledSource;
            return this;
        }

        public Builder install_source(String installSource) {
            this.install_source = installSource;
            return this;
        }

        @Override
        public ClientInfo build() {
            // buildUnknownFields supplies the bytes collected by addUnknownField, which are empty
            // when none were added; the Builder can be built again and each build takes its field
            // references as they stand then.
            return new ClientInfo(this, super.buildUnknownFields());
        }
    }
}
