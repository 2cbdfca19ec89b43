/*
 * Defines a protocol-buffer message that carries twelve optional string fields describing a
 * client's agent, operating system, device and app, using the Wire runtime. The nested adapter
 * turns instances into bytes and back, writing and reading fields by tag numbers 1 to 12. It keeps
 * any unrecognised tags as unknown-field bytes so they can be written out again. Instances are
 * assembled through the nested Builder, and newBuilder copies an existing message back into one.
 * equals, hashCode and toString all cover the same twelve fields plus the unknown-field bytes.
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

public final class UserAgent extends Message<UserAgent, UserAgent.Builder> {
    public static final String DEFAULT_AGENT_FAMILY = "";
    public static final String DEFAULT_AGENT_MAJOR = "";
    public static final String DEFAULT_AGENT_MINOR = "";
    public static final String DEFAULT_AGENT_PATCH = "";
    public static final String DEFAULT_APP_NAME = "";
    public static final String DEFAULT_APP_VERSION = "";
    public static final String DEFAULT_DEVICE_FAMILY = "";
    public static final String DEFAULT_OS_FAMILY = "";
    public static final String DEFAULT_OS_MAJOR = "";
    public static final String DEFAULT_OS_MINOR = "";
    public static final String DEFAULT_OS_PATCH = "";
    public static final String DEFAULT_OS_PATCHMINOR = "";

    /**
     * Shared codec that the Message base class is given in every constructor, and that callers use
     * to encode or decode this type.
     */
    public static final ProtoAdapter<UserAgent> ADAPTER = new ProtoAdapter_UserAgent();

    private static final long serialVersionUID = 0;
    /**
     * Declaration order here does not follow tag order: device_family is tag 10, app_name is 11
     * and app_version is 12, after the os_* tags 5 to 9; the adapter, constructors and hashCode
     * all follow tag order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String agent_family;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String agent_major;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String agent_minor;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String agent_patch;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 11)
    public String app_name;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 12)
    public String app_version;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
    public String device_family;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String os_family;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String os_major;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public String os_minor;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public String os_patch;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public String os_patchMinor;

    /**
     * Stateless codec that writes fields in ascending tag order and reads them in whatever order
     * they arrive on the wire.
     */
    private static final class ProtoAdapter_UserAgent extends ProtoAdapter<UserAgent> {
        public ProtoAdapter_UserAgent() {
            // LENGTH_DELIMITED is how a UserAgent is framed when it is nested as a field inside
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, UserAgent.class);
        }

        /**
         * The result must match the bytes encode writes exactly, because a parent message writes
         * this length before the body; Wire's STRING adapter counts nothing for a null field, so
         * absent fields cost zero bytes.
         */
        public int encodedSize(UserAgent userAgent) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, userAgent.agent_family) + ProtoAdapter.STRING.encodedSizeWithTag(2, userAgent.agent_major) + ProtoAdapter.STRING.encodedSizeWithTag(3, userAgent.agent_minor) + ProtoAdapter.STRING.encodedSizeWithTag(4, userAgent.agent_patch) + ProtoAdapter.STRING.encodedSizeWithTag(5, userAgent.os_family) + ProtoAdapter.STRING.encodedSizeWithTag(6, userAgent.os_major) + ProtoAdapter.STRING.encodedSizeWithTag(7, userAgent.os_minor) + ProtoAdapter.STRING.encodedSizeWithTag(8, userAgent.os_patch) + ProtoAdapter.STRING.encodedSizeWithTag(9, userAgent.os_patchMinor) + ProtoAdapter.STRING.encodedSizeWithTag(10, userAgent.device_family) + ProtoAdapter.STRING.encodedSizeWithTag(11, userAgent.app_name) + ProtoAdapter.STRING.encodedSizeWithTag(12, userAgent.app_version) + userAgent.unknownFields().size();
        }

        /**
         * Null fields are skipped by encodeWithTag, so a message built with only app_name set
         * writes a single tag-11 entry followed by its unknown-field bytes.
         */
        public void encode(ProtoWriter protoWriter, UserAgent userAgent) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, userAgent.agent_family);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, userAgent.agent_major);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, userAgent.agent_minor);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, userAgent.agent_patch);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, userAgent.os_family);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, userAgent.os_major);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, userAgent.os_minor);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, userAgent.os_patch);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, userAgent.os_patchMinor);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, userAgent.device_family);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, userAgent.app_name);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, userAgent.app_version);
            // Re-emits tags that decode did not recognise, byte for byte, so a round trip through
            // an older schema loses nothing.
            protoWriter.writeBytes(userAgent.unknownFields());
        }

        /**
         * No field here is marked redacted, so all twelve strings survive; only the preserved
         * unknown-field bytes are dropped.
         */
        public UserAgent redact(UserAgent userAgent) {
            Builder newBuilder = userAgent.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        /**
         * Each recognised tag overwrites the matching builder field, so if a tag appears twice the
         * last value read wins.
         */
        public UserAgent decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage before returning, or
            // the reader's nesting state stays wrong for the enclosing message.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // nextTag returns -1 once the current message's bytes are used up, which is the
                // only exit from the loop.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.agent_family(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag != 2) {
                    switch (nextTag) {
                        case 3:
                            builder.agent_minor(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 4:
                            builder.agent_patch(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 5:
                            builder.os_family(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 6:
                            builder.os_major(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 7:
                            builder.os_minor(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 8:
                            builder.os_patch(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 9:
                            builder.os_patchMinor(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 10:
                            builder.device_family(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 11:
                            builder.app_name(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 12:
                            builder.app_version(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        // For an unrecognised tag, the wire type is peeked to pick a raw adapter
                        // that consumes the value, and the raw value is kept on the builder so
                        // encode can write it back later.
                        default:
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    // Reached only when nextTag is 2.
                    builder.agent_major(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }
    }

    /**
     * Mutable staging area with public fields; every setter returns this so calls can be chained,
     * and nothing is checked until build.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UserAgent, Builder> {
        public String agent_family;
        public String agent_major;
        public String agent_minor;
        public String agent_patch;
        public String app_name;
        public String app_version;
        public String device_family;
        public String os_family;
        public String os_major;
        public String os_minor;
        public String os_patch;
        public String os_patchMinor;

        /**
         * Each setter accepts null, which leaves the field absent, so it is neither encoded nor
         * printed.
         */
        public Builder agent_family(String str) {
            this.agent_family = str;
            return this;
        }

        public Builder agent_major(String str) {
            this.agent_major = str;
            return this;
        }

        public Builder agent_minor(String str) {
            this.agent_minor = str;
            return this;
        }

        public Builder agent_patch(String str) {
            this.agent_patch = str;
            return this;
        }

        public Builder os_family(String str) {
            this.os_family = str;
            return this;
        }

        public Builder os_major(String str) {
            this.os_major = str;
            return this;
        }

        public Builder os_minor(String str) {
            this.os_minor = str;
            return this;
        }

        public Builder os_patch(String str) {
            this.os_patch = str;
            return this;
        }

        public Builder os_patchMinor(String str) {
            this.os_patchMinor = str;
            return this;
        }

        public Builder device_family(String str) {
            this.device_family = str;
            return this;
        }

        public Builder app_name(String str) {
            this.app_name = str;
            return this;
        }

        public Builder app_version(String str) {
            this.app_version = str;
            return this;
        }

        /**
         * Arguments follow tag order, not field declaration order, so os_family goes fifth and
         * device_family goes tenth; buildUnknownFields supplies any bytes collected during decode
         * or copied in by newBuilder.
         */
        public UserAgent build() {
            return new UserAgent(this.agent_family, this.agent_major, this.agent_minor, this.agent_patch, this.os_family, this.os_major, this.os_minor, this.os_patch, this.os_patchMinor, this.device_family, this.app_name, this.app_version, super.buildUnknownFields());
        }
    }

    /**
     * Convenience form for a message with no unknown fields; the twelve parameters are positional
     * in tag order (str is agent_family, str5 is os_family, str10 is device_family, str12 is
     * app_version).
     */
    public UserAgent(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12) {
        this(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, ByteString.EMPTY);
    }

    /**
     * Assigns each positional argument to the field with the matching tag; swapping two arguments
     * silently stores values under the wrong tags, because every parameter is a String.
     */
    public UserAgent(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, ByteString byteString) {
        super(ADAPTER, byteString);
        this.agent_family = str;
        this.agent_major = str2;
        this.agent_minor = str3;
        this.agent_patch = str4;
        this.os_family = str5;
        this.os_major = str6;
        this.os_minor = str7;
        this.os_patch = str8;
        this.os_patchMinor = str9;
        this.device_family = str10;
        this.app_name = str11;
        this.app_version = str12;
    }

    /**
     * Leaves all twelve fields null and the unknown-field bytes empty.
     */
    public UserAgent() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies the current values into a fresh builder, so changing the builder never alters this
     * message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.agent_family = this.agent_family;
        builder.agent_major = this.agent_major;
        builder.agent_minor = this.agent_minor;
        builder.agent_patch = this.agent_patch;
        builder.os_family = this.os_family;
        builder.os_major = this.os_major;
        builder.os_minor = this.os_minor;
        builder.os_patch = this.os_patch;
        builder.os_patchMinor = this.os_patchMinor;
        builder.device_family = this.device_family;
        builder.app_name = this.app_name;
        builder.app_version = this.app_version;
        // Carries unknown fields across, so rebuilding keeps them unless clearUnknownFields is
        // called, as redact does.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown-field bytes take part in equality, so two messages with identical strings but
     * different preserved unknown tags are not equal.
     */
    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserAgent)) {
            return false;
        }
        UserAgent userAgent = (UserAgent) obj;
        // Internal.equals treats two nulls as equal, so an absent field matches only another
        // absent field, never an empty string.
        if (unknownFields().equals(userAgent.unknownFields()) && Internal.equals(this.agent_family, userAgent.agent_family) && Internal.equals(this.agent_major, userAgent.agent_major) && Internal.equals(this.agent_minor, userAgent.agent_minor) && Internal.equals(this.agent_patch, userAgent.agent_patch) && Internal.equals(this.os_family, userAgent.os_family) && Internal.equals(this.os_major, userAgent.os_major) && Internal.equals(this.os_minor, userAgent.os_minor) && Internal.equals(this.os_patch, userAgent.os_patch) && Internal.equals(this.os_patchMinor, userAgent.os_patchMinor) && Internal.equals(this.device_family, userAgent.device_family) && Internal.equals(this.app_name, userAgent.app_name) && Internal.equals(this.app_version, userAgent.app_version)) {
            z = true;
        }
        return z;
    }

    public int hashCode() {
        // The result is cached in the base class field, with 0 meaning not yet computed; a message
        // whose hash really is 0 recomputes it on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode();
        String str = this.agent_family;
        int i2 = 0;
        // Each step multiplies the running value by 37 and adds the next field's hash, with null
        // adding 0; for example, if the running value is h and agent_family is "a" (String hash
        // 97), the next value is h*37+97.
        int hashCode2 = (((hashCode * 37) + (str != null ? str.hashCode() : 0)) * 37) + (this.agent_major != null ? this.agent_major.hashCode() : 0);
        String str2 = this.agent_minor;
        int hashCode3 = (hashCode2 * 37) + (str2 != null ? str2.hashCode() : 0);
        String str3 = this.agent_patch;
        int hashCode4 = (hashCode3 * 37) + (str3 != null ? str3.hashCode() : 0);
        String str4 = this.os_family;
        int hashCode5 = (hashCode4 * 37) + (str4 != null ? str4.hashCode() : 0);
        String str5 = this.os_major;
        int hashCode6 = (hashCode5 * 37) + (str5 != null ? str5.hashCode() : 0);
        String str6 = this.os_minor;
        int hashCode7 = (hashCode6 * 37) + (str6 != null ? str6.hashCode() : 0);
        String str7 = this.os_patch;
        int hashCode8 = (hashCode7 * 37) + (str7 != null ? str7.hashCode() : 0);
        String str8 = this.os_patchMinor;
        int hashCode9 = (hashCode8 * 37) + (str8 != null ? str8.hashCode() : 0);
        String str9 = this.device_family;
        int hashCode10 = (hashCode9 * 37) + (str9 != null ? str9.hashCode() : 0);
        String str10 = this.app_name;
        int hashCode11 = (hashCode10 * 37) + (str10 != null ? str10.hashCode() : 0);
        String str11 = this.app_version;
        // Same 37-step as above for the last field, written without a ternary; i2 stays 0 when
        // app_version is null.
        if (str11 != null) {
            i2 = str11.hashCode();
        }
        int i3 = (hashCode11 * 37) + i2;
        this.hashCode = i3;
        return i3;
    }

    /**
     * Only non-null fields appear; each is prefixed with ", " and the first two characters are
     * then replaced by the type name. For example, agent_family "x" and os_major "1" give ",
     * agent_family=x, os_major=1", which becomes "UserAgent{agent_family=x, os_major=1}".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.agent_family != null) {
            sb.append(", agent_family=");
            sb.append(this.agent_family);
        }
        if (this.agent_major != null) {
            sb.append(", agent_major=");
            sb.append(this.agent_major);
        }
        if (this.agent_minor != null) {
            sb.append(", agent_minor=");
            sb.append(this.agent_minor);
        }
        if (this.agent_patch != null) {
            sb.append(", agent_patch=");
            sb.append(this.agent_patch);
        }
        if (this.os_family != null) {
            sb.append(", os_family=");
            sb.append(this.os_family);
        }
        if (this.os_major != null) {
            sb.append(", os_major=");
            sb.append(this.os_major);
        }
        if (this.os_minor != null) {
            sb.append(", os_minor=");
            sb.append(this.os_minor);
        }
        if (this.os_patch != null) {
            sb.append(", os_patch=");
            sb.append(this.os_patch);
        }
        if (this.os_patchMinor != null) {
            sb.append(", os_patchMinor=");
            sb.append(this.os_patchMinor);
        }
        if (this.device_family != null) {
            sb.append(", device_family=");
            sb.append(this.device_family);
        }
        if (this.app_name != null) {
            sb.append(", app_name=");
            sb.append(this.app_name);
        }
        if (this.app_version != null) {
            sb.append(", app_version=");
            sb.append(this.app_version);
        }
        // When every field is null the builder is empty; StringBuilder.replace clamps the end
        // index to the length, so the result is "UserAgent{}" rather than an exception.
        StringBuilder replace = sb.replace(0, 2, "UserAgent{");
        replace.append('}');
        return replace.toString();
    }
}
