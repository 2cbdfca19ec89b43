/*
 * Holds one record of user, device, client and session identifiers, newness flags, retention
 * counters, three enum states and a nested UserProfile, and converts it to and from protobuf bytes
 * with the Wire runtime. ProtoAdapter_IDInfo decodes tags into a Builder whose build() calls the
 * IDInfo constructor, and it encodes non-null fields in ascending tag order followed by any
 * preserved unknown fields. Every field is public and non-final, and two accessor methods edit an
 * instance in place. The constructor, newBuilder, equals, hashCode, toString, encodedSize, encode,
 * decode and the Builder all walk the same fifty tags, so a field change must be mirrored in each.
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

/**
 * 记录各种 ID
 */
public final class IDInfo extends Message<IDInfo, IDInfo.Builder> {
  /**
   * The single adapter instance that every IDInfo constructor passes to the Message base class;
   * the base class routes its encode and size calls through it, and redaction goes through its
   * redact method.
   */
  public static final ProtoAdapter<IDInfo> ADAPTER = new ProtoAdapter_IDInfo();

  /**
   * Message implements Serializable, so the class declares an explicit stream version of 0 rather
   * than letting the JVM derive one from the class shape.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Proto default for user_id. Decoding leaves an absent field null rather than filling in this
   * constant, so code reading a field must fall back to the matching DEFAULT_ value itself.
   * Encoding skips only null, so a field explicitly set to 0L is still written.
   */
  public static final Long DEFAULT_USER_ID = 0L;

  /**
   * String identifiers default to the empty string. An empty string set explicitly is not equal to
   * null in equals, and on the wire it still costs two bytes at tag 2: a one-byte key and a zero
   * length.
   */
  public static final String DEFAULT_DEVICE_ID = "";

  public static final String DEFAULT_CLIENT_ID = "";

  public static final String DEFAULT_RESPONSE_ID = "";

  public static final Integer DEFAULT_SESSION_INDEX = 0;

  /**
   * Newness flags default to false. A null flag is omitted from the encoding, while an explicit
   * false at tag 8 still costs two bytes: a one-byte key and a one-byte zero varint.
   */
  public static final Boolean DEFAULT_IS_USER_ID_DAY_NEW = false;

  public static final Boolean DEFAULT_IS_USER_ID_HOUR_NEW = false;

  public static final Boolean DEFAULT_IS_CLIENT_ID_DAY_NEW = false;

  public static final Boolean DEFAULT_IS_CLIENT_ID_HOUR_NEW = false;

  public static final Boolean DEFAULT_IS_DEVICE_ID_DAY_NEW = false;

  public static final Boolean DEFAULT_IS_DEVICE_ID_HOUR_NEW = false;

  /**
   * Enum fields default to the Unknown constant of their enum; as with the scalar defaults, decode
   * never applies it to an absent field.
   */
  public static final User.Type DEFAULT_USER_TYPE = User.Type.Unknown;

  public static final Boolean DEFAULT_IS_USER_LOGGED_IN = false;

  public static final Boolean DEFAULT_IS_VALID_DEVICE = false;

  public static final String DEFAULT_IDFA = "";

  public static final String DEFAULT_USER_TRACK_ID = "";

  public static final String DEFAULT_MEMBER_HASH_ID = "";

  public static final String DEFAULT_GUEST_HASH_ID = "";

  public static final Boolean DEFAULT_IS_GUEST_HASH_ID_DAY_NEW = false;

  public static final Boolean DEFAULT_IS_GUEST_HASH_ID_HOUR_NEW = false;

  public static final Boolean DEFAULT_IS_MEMBER_HASH_ID_DAY_NEW = false;

  public static final Boolean DEFAULT_IS_MEMBER_HASH_ID_HOUR_NEW = false;

  /**
   * 废弃字段
   */
  public static final Boolean DEFAULT_DEPRECATED_FIELD = false;

  public static final Long DEFAULT_MEMBER_ID = 0L;

  public static final Boolean DEFAULT_IS_IDFA_DAY_NEW = false;

  public static final Boolean DEFAULT_IS_IDFA_HOUR_NEW = false;

  /**
   * 废弃字段
   */
  public static final Boolean DEFAULT_IS_CURRENT_WEEK_ACTIVE = false;

  /**
   * 废弃字段
   */
  public static final Boolean DEFAULT_IS_RETAIN_TWO_WEEK = false;

  /**
   * 废弃字段
   */
  public static final Boolean DEFAULT_IS_RETAIN_THREE_WEEK = false;

  /**
   * 废弃字段
   */
  public static final Boolean DEFAULT_IS_RETAIN_FOUR_WEEK = false;

  /**
   * 废弃字段
   */
  public static final Boolean DEFAULT_IS_LOYALTY = false;

  /**
   * Retention counts default to 0. As INT32 varints, non-negative values below 128 take a single
   * byte after the key.
   */
  public static final Integer DEFAULT_RETAIN_DAY_NUM = 0;

  public static final Integer DEFAULT_RETAIN_WEEK_NUM = 0;

  public static final Integer DEFAULT_RETAIN_MONTH_NUM = 0;

  /**
   * Diff defaults are 0. A negative value is sign-extended to a ten-byte varint under INT32
   * encoding, so -1 costs ten payload bytes where 1 costs one.
   */
  public static final Integer DEFAULT_DAY_DIFF = 0;

  public static final Integer DEFAULT_WEEK_DIFF = 0;

  public static final Integer DEFAULT_MONTH_DIFF = 0;

  public static final Boolean DEFAULT_IS_CLIENT_ID_WEEK_NEW = false;

  /**
   * Organisation status default, taken from Org.Status; like the other defaults it is only a
   * constant for callers and is never written by decode.
   */
  public static final Org.Status DEFAULT_ORG_STATUS = Org.Status.Unknown;

  public static final Boolean DEFAULT_IS_CLIENT_ID_MONTH_NEW = false;

  public static final Boolean DEFAULT_IS_PACKAGE_DAY_NEW = false;

  public static final String DEFAULT_SID = "";

  /**
   * Default for task_user_type, the Unknown constant of TaskUser.Type; decode never substitutes it
   * for an absent field.
   */
  public static final TaskUser.Type DEFAULT_TASK_USER_TYPE = TaskUser.Type.Unknown;

  public static final String DEFAULT_RUNTIME_ID = "";

  public static final String DEFAULT_SHUMENG_DEVICE_ID = "";

  public static final String DEFAULT_LOCAL_CLIENT_ID = "";

  /**
   * Last default constant; tags 1 to 50 are all taken by the fields below, so a new field needs a
   * number not used anywhere in this class.
   */
  public static final String DEFAULT_TDID = "";

  /**
   * The tag in each annotation, not the field name or its position in the class, fixes the wire
   * identity; changing it makes earlier encodings decode into a different field or into the
   * unknown fields. INT64 writes a varint, so user_id = 5 costs one key byte plus one value byte.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long user_id;

  /**
   * STRING fields are written as a key, a UTF-8 byte length and the bytes. Null means absent,
   * while the empty string counts as present.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String device_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String client_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String response_id;

  /**
   * The only repeated field. Both constructors leave it non-null, and equals, hashCode and
   * toString call methods on it without a null check. Each element is written as its own tag-5
   * record, and decode appends records in arrival order, so ["a","b"] round-trips unchanged. On
   * instances made through a Builder it holds an unmodifiable list.
   */
  @Deprecated
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> experiment_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String session_id;

  /**
   * INT32 session counter; a null value is omitted on encode, and 0 set explicitly is written.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer session_index;

  /**
   * Tags 8 to 13 pair a day flag with an hour flag for each of user_id, client_id and device_id.
   * They are independent Booleans, and nothing here derives one from another or from the
   * identifiers.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_user_id_day_new;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_user_id_hour_new;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_client_id_day_new;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_client_id_hour_new;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_device_id_day_new;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_device_id_hour_new;

  /**
   * Encoded through User.Type.ADAPTER as the constant's number. On decode, a number the enum lacks
   * is kept in the unknown fields under tag 14, and this field is left unchanged.
   */
  @WireField(
      tag = 14,
      adapter = "com.zhihu.za.proto.User$Type#ADAPTER"
  )
  public User.Type user_type;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_user_logged_in;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_valid_device;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String idfa;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String user_track_id;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String member_hash_id;

  @Deprecated
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String guest_hash_id;

  @Deprecated
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_guest_hash_id_day_new;

  @Deprecated
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_guest_hash_id_hour_new;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_member_hash_id_day_new;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_member_hash_id_hour_new;

  /**
   * Annotated fields such as this one stay in every method, so removing one means editing the
   * constructor, newBuilder, equals, hashCode, toString, all three adapter methods and the Builder
   * together.
   */
  @Deprecated
  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean deprecated_field;

  /**
   * Second INT64 identifier, tag 26. Because tags 16 and above need a two-byte key, a member_id of
   * 5 costs three bytes where user_id costs two.
   */
  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long member_id;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_idfa_day_new;

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_idfa_hour_new;

  @Deprecated
  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_current_week_active;

  @Deprecated
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_retain_two_week;

  @Deprecated
  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_retain_three_week;

  @Deprecated
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_retain_four_week;

  @Deprecated
  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_loyalty;

  /**
   * Retention counts at tags 34 to 36; they are plain INT32 values with no range check anywhere in
   * this class.
   */
  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer retain_day_num;

  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer retain_week_num;

  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer retain_month_num;

  /**
   * Day, week and month differences at tags 37 to 39. They are signed INT32, and negative values
   * take ten varint bytes each.
   */
  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer day_diff;

  @WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer week_diff;

  @WireField(
      tag = 39,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer month_diff;

  /**
   * Week and month newness flags for client_id sit at tags 40 and 42, apart from the day and hour
   * pair at 10 and 11. Encode order follows tag numbers, so they are written after the retention
   * fields.
   */
  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_client_id_week_new;

  /**
   * Second enum field. An unrecognised number on decode is handled the same way as for user_type:
   * it is preserved under tag 41 among the unknown fields.
   */
  @WireField(
      tag = 41,
      adapter = "com.zhihu.za.proto.Org$Status#ADAPTER"
  )
  public Org.Status org_status;

  @WireField(
      tag = 42,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_client_id_month_new;

  /**
   * The only nested message field. The same UserProfile object is shared by an instance, any
   * builder made from it and anything built from that builder, so a change made in place to it is
   * seen by all of them. redact() swaps in a redacted copy.
   */
  @WireField(
      tag = 43,
      adapter = "com.zhihu.za.proto.UserProfile#ADAPTER"
  )
  public UserProfile user_profile;

  @WireField(
      tag = 44,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_package_day_new;

  /**
   * Tag 45, a separate string from session_id at tag 6; nothing in this class links or compares
   * the two.
   */
  @WireField(
      tag = 45,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String sid;

  /**
   * Third enum field. It follows the same rule as the others: an unknown number decoded at tag 46
   * is preserved as a raw varint.
   */
  @WireField(
      tag = 46,
      adapter = "com.zhihu.za.proto.TaskUser$Type#ADAPTER"
  )
  public TaskUser.Type task_user_type;

  @WireField(
      tag = 47,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String runtime_id;

  @WireField(
      tag = 48,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String shumeng_device_id;

  @WireField(
      tag = 49,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String local_client_id;

  @WireField(
      tag = 50,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String tdid;

  /**
   * Called from Builder.build() with the builder's values at that moment. Only experiment_id is
   * copied; every other field, user_profile included, refers to the same object the builder holds.
   */
  public IDInfo(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = builder.user_id;
    this.device_id = builder.device_id;
    this.client_id = builder.client_id;
    this.response_id = builder.response_id;
    // The copy is unmodifiable and independent of the builder's list, so later builder edits do
    // not reach the instance. It also rejects add(), so experiment_id(int, String) copies the list
    // before inserting.
    this.experiment_id = Internal.immutableCopyOf("experiment_id", builder.experiment_id);
    this.session_id = builder.session_id;
    this.session_index = builder.session_index;
    this.is_user_id_day_new = builder.is_user_id_day_new;
    this.is_user_id_hour_new = builder.is_user_id_hour_new;
    this.is_client_id_day_new = builder.is_client_id_day_new;
    this.is_client_id_hour_new = builder.is_client_id_hour_new;
    this.is_device_id_day_new = builder.is_device_id_day_new;
    this.is_device_id_hour_new = builder.is_device_id_hour_new;
    this.user_type = builder.user_type;
    this.is_user_logged_in = builder.is_user_logged_in;
    this.is_valid_device = builder.is_valid_device;
    this.idfa = builder.idfa;
    this.user_track_id = builder.user_track_id;
    this.member_hash_id = builder.member_hash_id;
    this.guest_hash_id = builder.guest_hash_id;
    this.is_guest_hash_id_day_new = builder.is_guest_hash_id_day_new;
    this.is_guest_hash_id_hour_new = builder.is_guest_hash_id_hour_new;
    this.is_member_hash_id_day_new = builder.is_member_hash_id_day_new;
    this.is_member_hash_id_hour_new = builder.is_member_hash_id_hour_new;
    this.deprecated_field = builder.deprecated_field;
    this.member_id = builder.member_id;
    this.is_idfa_day_new = builder.is_idfa_day_new;
    this.is_idfa_hour_new = builder.is_idfa_hour_new;
    this.is_current_week_active = builder.is_current_week_active;
    this.is_retain_two_week = builder.is_retain_two_week;
    this.is_retain_three_week = builder.is_retain_three_week;
    this.is_retain_four_week = builder.is_retain_four_week;
    this.is_loyalty = builder.is_loyalty;
    this.retain_day_num = builder.retain_day_num;
    this.retain_week_num = builder.retain_week_num;
    this.retain_month_num = builder.retain_month_num;
    this.day_diff = builder.day_diff;
    this.week_diff = builder.week_diff;
    this.month_diff = builder.month_diff;
    this.is_client_id_week_new = builder.is_client_id_week_new;
    this.org_status = builder.org_status;
    this.is_client_id_month_new = builder.is_client_id_month_new;
    this.user_profile = builder.user_profile;
    this.is_package_day_new = builder.is_package_day_new;
    this.sid = builder.sid;
    this.task_user_type = builder.task_user_type;
    this.runtime_id = builder.runtime_id;
    this.shumeng_device_id = builder.shumeng_device_id;
    this.local_client_id = builder.local_client_id;
    this.tdid = builder.tdid;
  }

  /**
   * Leaves every field null except experiment_id, which starts empty so an instance made here
   * encodes, and carries no unknown fields. Fields are then set by direct
   * assignment or through the accessor methods below.
   */
  public IDInfo() {
    super(ADAPTER, ByteString.EMPTY);
    // An ArrayList, unlike the unmodifiable copy stored by the builder path, so experiment_id.add
    // works directly on an instance made here.
    this.experiment_id = new ArrayList<>();
  }

  /**
   * 在 index 处插入 element，列表为空或长度不足时先新建列表。
   */
  public void experiment_id(int index, String element) {
    // A null list is possible because the field is public. It becomes an empty list with room for
    // index + 1 elements, and the padding branch below then fills it. A negative index makes one
    // of the ArrayList calls throw.
    if (this.experiment_id == null) {
      this.experiment_id = new ArrayList<>(index + 1);
    }
    // Case where index is inside the list. The list is copied first because it may be
    // unmodifiable, then element is inserted and the later entries shift right: ["a","b"] with
    // index 1 and "x" becomes ["a","x","b"]. An index equal to the size is not handled here; it
    // falls through to the branch below, which appends.
    if (experiment_id.size() >= index + 1) {
      this.experiment_id = new ArrayList<>(this.experiment_id);
      this.experiment_id.add(index, element);
    }
    // Reached only when index is at or past the end, because an insert above would already have
    // made the list longer than index + 1. The list is copied, padded to length index and element
    // added at index, so ["a"] with index 3 and "x" becomes ["a","","","x"].
    if (this.experiment_id.size() < index + 1) {
      List<String> new_list = new ArrayList<>(index + 1);
      for (int i = 0; i < this.experiment_id.size(); i++) {
        new_list.add(i, this.experiment_id.get(i));
      }
      this.experiment_id = new_list;
      // Each padding entry is an empty string, which encodes as its own two-byte tag-5 record: a
      // key and a zero length.
      while (this.experiment_id.size() < index) {
        this.experiment_id.add("");
      }
      this.experiment_id.add(index, element);
    }
  }

  /**
   * 返回 user_profile，为空时先创建。
   */
  public UserProfile user_profile() {
    // The new UserProfile is stored, so callers can fill it in place through the returned
    // reference. From then on the field is non-null, and encode writes a tag-43 record even if
    // nothing in the profile was set.
    if (this.user_profile == null) {
      this.user_profile = new UserProfile();
    }
    return this.user_profile;
  }

  /**
   * Copies every field into a fresh Builder, so the builder can be edited and built without
   * touching this instance. Boxed numbers, strings and enum constants are immutable and simply
   * shared; experiment_id gets a mutable copy; user_profile is shared by reference.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.device_id = device_id;
    builder.client_id = client_id;
    builder.response_id = response_id;
    // Gives the builder its own mutable list, so add() on builder.experiment_id does not reach
    // this instance's list, which may be unmodifiable anyway.
    builder.experiment_id = Internal.copyOf("experiment_id", experiment_id);
    builder.session_id = session_id;
    builder.session_index = session_index;
    builder.is_user_id_day_new = is_user_id_day_new;
    builder.is_user_id_hour_new = is_user_id_hour_new;
    builder.is_client_id_day_new = is_client_id_day_new;
    builder.is_client_id_hour_new = is_client_id_hour_new;
    builder.is_device_id_day_new = is_device_id_day_new;
    builder.is_device_id_hour_new = is_device_id_hour_new;
    builder.user_type = user_type;
    builder.is_user_logged_in = is_user_logged_in;
    builder.is_valid_device = is_valid_device;
    builder.idfa = idfa;
    builder.user_track_id = user_track_id;
    builder.member_hash_id = member_hash_id;
    builder.guest_hash_id = guest_hash_id;
    builder.is_guest_hash_id_day_new = is_guest_hash_id_day_new;
    builder.is_guest_hash_id_hour_new = is_guest_hash_id_hour_new;
    builder.is_member_hash_id_day_new = is_member_hash_id_day_new;
    builder.is_member_hash_id_hour_new = is_member_hash_id_hour_new;
    builder.deprecated_field = deprecated_field;
    builder.member_id = member_id;
    builder.is_idfa_day_new = is_idfa_day_new;
    builder.is_idfa_hour_new = is_idfa_hour_new;
    builder.is_current_week_active = is_current_week_active;
    builder.is_retain_two_week = is_retain_two_week;
    builder.is_retain_three_week = is_retain_three_week;
    builder.is_retain_four_week = is_retain_four_week;
    builder.is_loyalty = is_loyalty;
    builder.retain_day_num = retain_day_num;
    builder.retain_week_num = retain_week_num;
    builder.retain_month_num = retain_month_num;
    builder.day_diff = day_diff;
    builder.week_diff = week_diff;
    builder.month_diff = month_diff;
    builder.is_client_id_week_new = is_client_id_week_new;
    builder.org_status = org_status;
    builder.is_client_id_month_new = is_client_id_month_new;
    builder.user_profile = user_profile;
    builder.is_package_day_new = is_package_day_new;
    builder.sid = sid;
    builder.task_user_type = task_user_type;
    builder.runtime_id = runtime_id;
    builder.shumeng_device_id = shumeng_device_id;
    builder.local_client_id = local_client_id;
    builder.tdid = tdid;
    // Unknown fields travel with the builder, so a message rebuilt from it still encodes the tags
    // this class does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof rejects null and every other type. The class is final, so no subclass can make
    // the comparison asymmetric.
    if (!(other instanceof IDInfo)) return false;
    IDInfo o = (IDInfo) other;
    // Unknown fields are compared first, so two messages that match on every declared field but
    // carry different preserved tags are unequal. Internal.equals counts two nulls as equal and
    // null against a value as unequal, so user_id null does not equal user_id 0L.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(device_id, o.device_id)
        && Internal.equals(client_id, o.client_id)
        && Internal.equals(response_id, o.response_id)
        && experiment_id.equals(o.experiment_id)
        && Internal.equals(session_id, o.session_id)
        && Internal.equals(session_index, o.session_index)
        && Internal.equals(is_user_id_day_new, o.is_user_id_day_new)
        && Internal.equals(is_user_id_hour_new, o.is_user_id_hour_new)
        && Internal.equals(is_client_id_day_new, o.is_client_id_day_new)
        && Internal.equals(is_client_id_hour_new, o.is_client_id_hour_new)
        && Internal.equals(is_device_id_day_new, o.is_device_id_day_new)
        && Internal.equals(is_device_id_hour_new, o.is_device_id_hour_new)
        && Internal.equals(user_type, o.user_type)
        && Internal.equals(is_user_logged_in, o.is_user_logged_in)
        && Internal.equals(is_valid_device, o.is_valid_device)
        && Internal.equals(idfa, o.idfa)
        && Internal.equals(user_track_id, o.user_track_id)
        && Internal.equals(member_hash_id, o.member_hash_id)
        && Internal.equals(guest_hash_id, o.guest_hash_id)
        && Internal.equals(is_guest_hash_id_day_new, o.is_guest_hash_id_day_new)
        && Internal.equals(is_guest_hash_id_hour_new, o.is_guest_hash_id_hour_new)
        && Internal.equals(is_member_hash_id_day_new, o.is_member_hash_id_day_new)
        && Internal.equals(is_member_hash_id_hour_new, o.is_member_hash_id_hour_new)
        && Internal.equals(deprecated_field, o.deprecated_field)
        && Internal.equals(member_id, o.member_id)
        && Internal.equals(is_idfa_day_new, o.is_idfa_day_new)
        && Internal.equals(is_idfa_hour_new, o.is_idfa_hour_new)
        && Internal.equals(is_current_week_active, o.is_current_week_active)
        && Internal.equals(is_retain_two_week, o.is_retain_two_week)
        && Internal.equals(is_retain_three_week, o.is_retain_three_week)
        && Internal.equals(is_retain_four_week, o.is_retain_four_week)
        && Internal.equals(is_loyalty, o.is_loyalty)
        && Internal.equals(retain_day_num, o.retain_day_num)
        && Internal.equals(retain_week_num, o.retain_week_num)
        && Internal.equals(retain_month_num, o.retain_month_num)
        && Internal.equals(day_diff, o.day_diff)
        && Internal.equals(week_diff, o.week_diff)
        && Internal.equals(month_diff, o.month_diff)
        && Internal.equals(is_client_id_week_new, o.is_client_id_week_new)
        && Internal.equals(org_status, o.org_status)
        && Internal.equals(is_client_id_month_new, o.is_client_id_month_new)
        && Internal.equals(user_profile, o.user_profile)
        && Internal.equals(is_package_day_new, o.is_package_day_new)
        && Internal.equals(sid, o.sid)
        && Internal.equals(task_user_type, o.task_user_type)
        && Internal.equals(runtime_id, o.runtime_id)
        && Internal.equals(shumeng_device_id, o.shumeng_device_id)
        && Internal.equals(local_client_id, o.local_client_id)
        && Internal.equals(tdid, o.tdid);
  }

  /**
   * The value is computed once and stored in the hashCode field inherited from Message; later
   * calls return the stored value. Fields are folded in tag order, with a null field contributing
   * 0 before each multiply by 37.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks a hash that has not been computed yet, so a message whose hash comes out as 0 is
    // recomputed on each call; the answer is the same every time.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      result = result * 37 + (client_id != null ? client_id.hashCode() : 0);
      result = result * 37 + (response_id != null ? response_id.hashCode() : 0);
      // No null check, as the list is expected to be non-null. An empty list contributes 1, the
      // List contract's hash for no elements, so an empty list and a missing scalar do not weigh
      // the same.
      result = result * 37 + experiment_id.hashCode();
      result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
      result = result * 37 + (session_index != null ? session_index.hashCode() : 0);
      result = result * 37 + (is_user_id_day_new != null ? is_user_id_day_new.hashCode() : 0);
      result = result * 37 + (is_user_id_hour_new != null ? is_user_id_hour_new.hashCode() : 0);
      result = result * 37 + (is_client_id_day_new != null ? is_client_id_day_new.hashCode() : 0);
      result = result * 37 + (is_client_id_hour_new != null ? is_client_id_hour_new.hashCode() : 0);
      result = result * 37 + (is_device_id_day_new != null ? is_device_id_day_new.hashCode() : 0);
      result = result * 37 + (is_device_id_hour_new != null ? is_device_id_hour_new.hashCode() : 0);
      result = result * 37 + (user_type != null ? user_type.hashCode() : 0);
      result = result * 37 + (is_user_logged_in != null ? is_user_logged_in.hashCode() : 0);
      result = result * 37 + (is_valid_device != null ? is_valid_device.hashCode() : 0);
      result = result * 37 + (idfa != null ? idfa.hashCode() : 0);
      result = result * 37 + (user_track_id != null ? user_track_id.hashCode() : 0);
      result = result * 37 + (member_hash_id != null ? member_hash_id.hashCode() : 0);
      result = result * 37 + (guest_hash_id != null ? guest_hash_id.hashCode() : 0);
      result = result * 37 + (is_guest_hash_id_day_new != null ? is_guest_hash_id_day_new.hashCode() : 0);
      result = result * 37 + (is_guest_hash_id_hour_new != null ? is_guest_hash_id_hour_new.hashCode() : 0);
      result = result * 37 + (is_member_hash_id_day_new != null ? is_member_hash_id_day_new.hashCode() : 0);
      result = result * 37 + (is_member_hash_id_hour_new != null ? is_member_hash_id_hour_new.hashCode() : 0);
      result = result * 37 + (deprecated_field != null ? deprecated_field.hashCode() : 0);
      result = result * 37 + (member_id != null ? member_id.hashCode() : 0);
      result = result * 37 + (is_idfa_day_new != null ? is_idfa_day_new.hashCode() : 0);
      result = result * 37 + (is_idfa_hour_new != null ? is_idfa_hour_new.hashCode() : 0);
      result = result * 37 + (is_current_week_active != null ? is_current_week_active.hashCode() : 0);
      result = result * 37 + (is_retain_two_week != null ? is_retain_two_week.hashCode() : 0);
      result = result * 37 + (is_retain_three_week != null ? is_retain_three_week.hashCode() : 0);
      result = result * 37 + (is_retain_four_week != null ? is_retain_four_week.hashCode() : 0);
      result = result * 37 + (is_loyalty != null ? is_loyalty.hashCode() : 0);
      result = result * 37 + (retain_day_num != null ? retain_day_num.hashCode() : 0);
      result = result * 37 + (retain_week_num != null ? retain_week_num.hashCode() : 0);
      result = result * 37 + (retain_month_num != null ? retain_month_num.hashCode() : 0);
      result = result * 37 + (day_diff != null ? day_diff.hashCode() : 0);
      result = result * 37 + (week_diff != null ? week_diff.hashCode() : 0);
      result = result * 37 + (month_diff != null ? month_diff.hashCode() : 0);
      result = result * 37 + (is_client_id_week_new != null ? is_client_id_week_new.hashCode() : 0);
      result = result * 37 + (org_status != null ? org_status.hashCode() : 0);
      result = result * 37 + (is_client_id_month_new != null ? is_client_id_month_new.hashCode() : 0);
      result = result * 37 + (user_profile != null ? user_profile.hashCode() : 0);
      result = result * 37 + (is_package_day_new != null ? is_package_day_new.hashCode() : 0);
      result = result * 37 + (sid != null ? sid.hashCode() : 0);
      result = result * 37 + (task_user_type != null ? task_user_type.hashCode() : 0);
      result = result * 37 + (runtime_id != null ? runtime_id.hashCode() : 0);
      result = result * 37 + (shumeng_device_id != null ? shumeng_device_id.hashCode() : 0);
      result = result * 37 + (local_client_id != null ? local_client_id.hashCode() : 0);
      result = result * 37 + (tdid != null ? tdid.hashCode() : 0);
      // Int overflow from the repeated multiply wraps around silently; only consistency between
      // equal messages matters for the hash.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields and a non-empty experiment_id appear, and values are printed as they
    // are, identifier strings included.
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    if (client_id != null) builder.append(", client_id=").append(client_id);
    if (response_id != null) builder.append(", response_id=").append(response_id);
    // An empty list is left out, so an instance with experiment_id = [] prints the same as one
    // whose list was never touched.
    if (!experiment_id.isEmpty()) builder.append(", experiment_id=").append(experiment_id);
    if (session_id != null) builder.append(", session_id=").append(session_id);
    if (session_index != null) builder.append(", session_index=").append(session_index);
    if (is_user_id_day_new != null) builder.append(", is_user_id_day_new=").append(is_user_id_day_new);
    if (is_user_id_hour_new != null) builder.append(", is_user_id_hour_new=").append(is_user_id_hour_new);
    if (is_client_id_day_new != null) builder.append(", is_client_id_day_new=").append(is_client_id_day_new);
    if (is_client_id_hour_new != null) builder.append(", is_client_id_hour_new=").append(is_client_id_hour_new);
    if (is_device_id_day_new != null) builder.append(", is_device_id_day_new=").append(is_device_id_day_new);
    if (is_device_id_hour_new != null) builder.append(", is_device_id_hour_new=").append(is_device_id_hour_new);
    if (user_type != null) builder.append(", user_type=").append(user_type);
    if (is_user_logged_in != null) builder.append(", is_user_logged_in=").append(is_user_logged_in);
    if (is_valid_device != null) builder.append(", is_valid_device=").append(is_valid_device);
    if (idfa != null) builder.append(", idfa=").append(idfa);
    if (user_track_id != null) builder.append(", user_track_id=").append(user_track_id);
    if (member_hash_id != null) builder.append(", member_hash_id=").append(member_hash_id);
    if (guest_hash_id != null) builder.append(", guest_hash_id=").append(guest_hash_id);
    if (is_guest_hash_id_day_new != null) builder.append(", is_guest_hash_id_day_new=").append(is_guest_hash_id_day_new);
    if (is_guest_hash_id_hour_new != null) builder.append(", is_guest_hash_id_hour_new=").append(is_guest_hash_id_hour_new);
    if (is_member_hash_id_day_new != null) builder.append(", is_member_hash_id_day_new=").append(is_member_hash_id_day_new);
    if (is_member_hash_id_hour_new != null) builder.append(", is_member_hash_id_hour_new=").append(is_member_hash_id_hour_new);
    if (deprecated_field != null) builder.append(", deprecated_field=").append(deprecated_field);
    if (member_id != null) builder.append(", member_id=").append(member_id);
    if (is_idfa_day_new != null) builder.append(", is_idfa_day_new=").append(is_idfa_day_new);
    if (is_idfa_hour_new != null) builder.append(", is_idfa_hour_new=").append(is_idfa_hour_new);
    if (is_current_week_active != null) builder.append(", is_current_week_active=").append(is_current_week_active);
    if (is_retain_two_week != null) builder.append(", is_retain_two_week=").append(is_retain_two_week);
    if (is_retain_three_week != null) builder.append(", is_retain_three_week=").append(is_retain_three_week);
    if (is_retain_four_week != null) builder.append(", is_retain_four_week=").append(is_retain_four_week);
    if (is_loyalty != null) builder.append(", is_loyalty=").append(is_loyalty);
    if (retain_day_num != null) builder.append(", retain_day_num=").append(retain_day_num);
    if (retain_week_num != null) builder.append(", retain_week_num=").append(retain_week_num);
    if (retain_month_num != null) builder.append(", retain_month_num=").append(retain_month_num);
    if (day_diff != null) builder.append(", day_diff=").append(day_diff);
    if (week_diff != null) builder.append(", week_diff=").append(week_diff);
    if (month_diff != null) builder.append(", month_diff=").append(month_diff);
    if (is_client_id_week_new != null) builder.append(", is_client_id_week_new=").append(is_client_id_week_new);
    if (org_status != null) builder.append(", org_status=").append(org_status);
    if (is_client_id_month_new != null) builder.append(", is_client_id_month_new=").append(is_client_id_month_new);
    if (user_profile != null) builder.append(", user_profile=").append(user_profile);
    if (is_package_day_new != null) builder.append(", is_package_day_new=").append(is_package_day_new);
    if (sid != null) builder.append(", sid=").append(sid);
    if (task_user_type != null) builder.append(", task_user_type=").append(task_user_type);
    if (runtime_id != null) builder.append(", runtime_id=").append(runtime_id);
    if (shumeng_device_id != null) builder.append(", shumeng_device_id=").append(shumeng_device_id);
    if (local_client_id != null) builder.append(", local_client_id=").append(local_client_id);
    if (tdid != null) builder.append(", tdid=").append(tdid);
    // Every appended part starts with ", ", so replacing the first two characters with "IDInfo{"
    // gives, for example, "IDInfo{user_id=5, sid=s}". When nothing was appended the buffer is
    // empty, replace clamps its end to the length, and the result is "IDInfo{}".
    return builder.replace(0, 2, "IDInfo{").append('}').toString();
  }

  /**
   * Adapter that the base class and other messages reach through ADAPTER; its three wire methods
   * must agree on tags and adapters field by field.
   */
  private static final class ProtoAdapter_IDInfo extends ProtoAdapter<IDInfo> {
    public ProtoAdapter_IDInfo() {
      // LENGTH_DELIMITED means that when IDInfo is nested in another message it is written as a
      // key, a byte length and then these fields.
      super(FieldEncoding.LENGTH_DELIMITED, IDInfo.class);
    }

    /**
     * Must match, byte for byte, what encode() writes for the same value, because Wire uses it to
     * write the length prefix when this message is nested. Null fields add 0; a present field adds
     * its key, any length prefix and its payload; unknown fields add their raw byte count. With
     * only user_id = 1 set, the total is 2.
     */
    @Override
    public int encodedSize(IDInfo value) {
      // Keys for tags 1 to 15 take one byte and tags 16 to 50 take two, so an explicit false costs
      // 2 bytes at tag 15 but 3 at tag 16.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.response_id)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.experiment_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.session_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.session_index)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_user_id_day_new)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_user_id_hour_new)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_client_id_day_new)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_client_id_hour_new)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_device_id_day_new)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_device_id_hour_new)
          + User.Type.ADAPTER.encodedSizeWithTag(14, value.user_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.is_user_logged_in)
          + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.is_valid_device)
          + ProtoAdapter.STRING.encodedSizeWithTag(17, value.idfa)
          + ProtoAdapter.STRING.encodedSizeWithTag(18, value.user_track_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(19, value.member_hash_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.guest_hash_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.is_guest_hash_id_day_new)
          + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.is_guest_hash_id_hour_new)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.is_member_hash_id_day_new)
          + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.is_member_hash_id_hour_new)
          + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.deprecated_field)
          + ProtoAdapter.INT64.encodedSizeWithTag(26, value.member_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.is_idfa_day_new)
          + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.is_idfa_hour_new)
          + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.is_current_week_active)
          + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.is_retain_two_week)
          + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.is_retain_three_week)
          + ProtoAdapter.BOOL.encodedSizeWithTag(32, value.is_retain_four_week)
          + ProtoAdapter.BOOL.encodedSizeWithTag(33, value.is_loyalty)
          + ProtoAdapter.INT32.encodedSizeWithTag(34, value.retain_day_num)
          + ProtoAdapter.INT32.encodedSizeWithTag(35, value.retain_week_num)
          + ProtoAdapter.INT32.encodedSizeWithTag(36, value.retain_month_num)
          + ProtoAdapter.INT32.encodedSizeWithTag(37, value.day_diff)
          + ProtoAdapter.INT32.encodedSizeWithTag(38, value.week_diff)
          + ProtoAdapter.INT32.encodedSizeWithTag(39, value.month_diff)
          + ProtoAdapter.BOOL.encodedSizeWithTag(40, value.is_client_id_week_new)
          + Org.Status.ADAPTER.encodedSizeWithTag(41, value.org_status)
          + ProtoAdapter.BOOL.encodedSizeWithTag(42, value.is_client_id_month_new)
          + UserProfile.ADAPTER.encodedSizeWithTag(43, value.user_profile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(44, value.is_package_day_new)
          + ProtoAdapter.STRING.encodedSizeWithTag(45, value.sid)
          + TaskUser.Type.ADAPTER.encodedSizeWithTag(46, value.task_user_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(47, value.runtime_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(48, value.shumeng_device_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(49, value.local_client_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(50, value.tdid)
          + value.unknownFields().size();
    }

    /**
     * Writes the declared fields in ascending tag order, skipping nulls, and then the unknown
     * fields as raw bytes. The total must stay equal to encodedSize, so the two methods change
     * together.
     */
    @Override
    public void encode(ProtoWriter writer, IDInfo value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.response_id);
      // Writes one tag-5 record per element; an empty list writes nothing, the same outcome as a
      // null scalar field.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.experiment_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.session_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.session_index);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_user_id_day_new);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_user_id_hour_new);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_client_id_day_new);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_client_id_hour_new);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_device_id_day_new);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_device_id_hour_new);
      User.Type.ADAPTER.encodeWithTag(writer, 14, value.user_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_user_logged_in);
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.is_valid_device);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.idfa);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.user_track_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.member_hash_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.guest_hash_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.is_guest_hash_id_day_new);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.is_guest_hash_id_hour_new);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.is_member_hash_id_day_new);
      ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.is_member_hash_id_hour_new);
      ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.deprecated_field);
      ProtoAdapter.INT64.encodeWithTag(writer, 26, value.member_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.is_idfa_day_new);
      ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.is_idfa_hour_new);
      ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.is_current_week_active);
      ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.is_retain_two_week);
      ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.is_retain_three_week);
      ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.is_retain_four_week);
      ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.is_loyalty);
      ProtoAdapter.INT32.encodeWithTag(writer, 34, value.retain_day_num);
      ProtoAdapter.INT32.encodeWithTag(writer, 35, value.retain_week_num);
      ProtoAdapter.INT32.encodeWithTag(writer, 36, value.retain_month_num);
      ProtoAdapter.INT32.encodeWithTag(writer, 37, value.day_diff);
      ProtoAdapter.INT32.encodeWithTag(writer, 38, value.week_diff);
      ProtoAdapter.INT32.encodeWithTag(writer, 39, value.month_diff);
      ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.is_client_id_week_new);
      Org.Status.ADAPTER.encodeWithTag(writer, 41, value.org_status);
      ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.is_client_id_month_new);
      // The nested UserProfile is written with its own key and length prefix; the length comes
      // from UserProfile.ADAPTER, so that adapter's size and encode must also agree.
      UserProfile.ADAPTER.encodeWithTag(writer, 43, value.user_profile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.is_package_day_new);
      ProtoAdapter.STRING.encodeWithTag(writer, 45, value.sid);
      TaskUser.Type.ADAPTER.encodeWithTag(writer, 46, value.task_user_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 47, value.runtime_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 48, value.shumeng_device_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 49, value.local_client_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 50, value.tdid);
      // Unknown fields are appended after tag 50, so a preserved tag that arrived before the
      // declared fields is re-encoded after them; decoding that output gives an equal message.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads every tag into a fresh Builder and builds once the message ends. A scalar tag that
     * appears twice keeps the last value, because each case simply calls the setter again.
     */
    @Override
    public IDInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessage after the loop; together they
      // confine the reader to this message's bytes when it is nested.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up, which is the loop's only normal
      // exit.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.client_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.response_id(ProtoAdapter.STRING.decode(reader)); break;
          // Appends straight to the builder's list rather than calling the setter, so several
          // tag-5 records accumulate in order instead of replacing each other.
          case 5: builder.experiment_id.add(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.session_id(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.session_index(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.is_user_id_day_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.is_user_id_hour_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.is_client_id_day_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.is_client_id_hour_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.is_device_id_day_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.is_device_id_hour_new(ProtoAdapter.BOOL.decode(reader)); break;
          // A number missing from User.Type throws EnumConstantNotFoundException. Catching it
          // keeps the raw number as an unknown varint under tag 14 instead of failing the whole
          // decode, so encode later writes it back. If 99 is not a User.Type number, a tag-14
          // value of 99 leaves user_type null and adds (14, VARINT, 99).
          case 14: {
            try {
              builder.user_type(User.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 15: builder.is_user_logged_in(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.is_valid_device(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.idfa(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.user_track_id(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.member_hash_id(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.guest_hash_id(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.is_guest_hash_id_day_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.is_guest_hash_id_hour_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.is_member_hash_id_day_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.is_member_hash_id_hour_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 25: builder.deprecated_field(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.member_id(ProtoAdapter.INT64.decode(reader)); break;
          case 27: builder.is_idfa_day_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.is_idfa_hour_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.is_current_week_active(ProtoAdapter.BOOL.decode(reader)); break;
          case 30: builder.is_retain_two_week(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.is_retain_three_week(ProtoAdapter.BOOL.decode(reader)); break;
          case 32: builder.is_retain_four_week(ProtoAdapter.BOOL.decode(reader)); break;
          case 33: builder.is_loyalty(ProtoAdapter.BOOL.decode(reader)); break;
          case 34: builder.retain_day_num(ProtoAdapter.INT32.decode(reader)); break;
          case 35: builder.retain_week_num(ProtoAdapter.INT32.decode(reader)); break;
          case 36: builder.retain_month_num(ProtoAdapter.INT32.decode(reader)); break;
          case 37: builder.day_diff(ProtoAdapter.INT32.decode(reader)); break;
          case 38: builder.week_diff(ProtoAdapter.INT32.decode(reader)); break;
          case 39: builder.month_diff(ProtoAdapter.INT32.decode(reader)); break;
          case 40: builder.is_client_id_week_new(ProtoAdapter.BOOL.decode(reader)); break;
          // Same preservation as tag 14: an org status number missing from Org.Status is kept as
          // an unknown varint under tag 41.
          case 41: {
            try {
              builder.org_status(Org.Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 42: builder.is_client_id_month_new(ProtoAdapter.BOOL.decode(reader)); break;
          // A second tag-43 record replaces the UserProfile decoded from the first rather than
          // combining with it, since the setter just stores the new value.
          case 43: builder.user_profile(UserProfile.ADAPTER.decode(reader)); break;
          case 44: builder.is_package_day_new(ProtoAdapter.BOOL.decode(reader)); break;
          case 45: builder.sid(ProtoAdapter.STRING.decode(reader)); break;
          // Same preservation as tag 14, here for TaskUser.Type numbers at tag 46.
          case 46: {
            try {
              builder.task_user_type(TaskUser.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 47: builder.runtime_id(ProtoAdapter.STRING.decode(reader)); break;
          case 48: builder.shumeng_device_id(ProtoAdapter.STRING.decode(reader)); break;
          case 49: builder.local_client_id(ProtoAdapter.STRING.decode(reader)); break;
          case 50: builder.tdid(ProtoAdapter.STRING.decode(reader)); break;
          // Tags outside 1 to 50 are read with whichever wire encoding they carry and stored with
          // it, so fields this class does not declare survive a decode and re-encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must run after the loop and before build(); it releases the limit set by beginMessage.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Works on a fresh builder, so the input message is left unchanged. No field of IDInfo itself
     * is treated as sensitive here, so every identifier is carried into the result as it is; only
     * the nested profile and the unknown fields are affected.
     */
    @Override
    public IDInfo redact(IDInfo value) {
      Builder builder = value.newBuilder();
      // user_profile is the only message-typed field, so it is the only one redacted recursively;
      // the null check skips it when absent.
      if (builder.user_profile != null) builder.user_profile = UserProfile.ADAPTER.redact(builder.user_profile);
      // Unknown fields are dropped rather than copied, so a redacted copy re-encodes only the
      // declared tags 1 to 50.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object used by decode(), newBuilder() and callers. Fields start null except
   * experiment_id, and the experiment_id(List) setter is the only one that checks its argument.
   */
  public static final class Builder extends Message.Builder<IDInfo, Builder> {
    public Long user_id;

    public String device_id;

    public String client_id;

    public String response_id;

    /**
     * Held by reference: the setter swaps in the caller's list, while add() on the field edits the
     * current list in place.
     */
    public List<String> experiment_id;

    public String session_id;

    public Integer session_index;

    public Boolean is_user_id_day_new;

    public Boolean is_user_id_hour_new;

    public Boolean is_client_id_day_new;

    public Boolean is_client_id_hour_new;

    public Boolean is_device_id_day_new;

    public Boolean is_device_id_hour_new;

    public User.Type user_type;

    public Boolean is_user_logged_in;

    public Boolean is_valid_device;

    public String idfa;

    public String user_track_id;

    public String member_hash_id;

    public String guest_hash_id;

    public Boolean is_guest_hash_id_day_new;

    public Boolean is_guest_hash_id_hour_new;

    public Boolean is_member_hash_id_day_new;

    public Boolean is_member_hash_id_hour_new;

    public Boolean deprecated_field;

    public Long member_id;

    public Boolean is_idfa_day_new;

    public Boolean is_idfa_hour_new;

    public Boolean is_current_week_active;

    public Boolean is_retain_two_week;

    public Boolean is_retain_three_week;

    public Boolean is_retain_four_week;

    public Boolean is_loyalty;

    public Integer retain_day_num;

    public Integer retain_week_num;

    public Integer retain_month_num;

    public Integer day_diff;

    public Integer week_diff;

    public Integer month_diff;

    public Boolean is_client_id_week_new;

    public Org.Status org_status;

    public Boolean is_client_id_month_new;

    public UserProfile user_profile;

    public Boolean is_package_day_new;

    public String sid;

    public TaskUser.Type task_user_type;

    public String runtime_id;

    public String shumeng_device_id;

    public String local_client_id;

    public String tdid;

    public Builder() {
      // Initialised here rather than left null because decode() calls add on it for each tag-5
      // record without a null check.
      experiment_id = Internal.newMutableList();
    }

    /**
     * Each setter stores its argument as given, null included, and returns this so calls chain,
     * for example new Builder().user_id(5L).device_id("d").build(). Passing null makes the field
     * absent from the encoding.
     */
    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder client_id(String client_id) {
      this.client_id = client_id;
      return this;
    }

    public Builder response_id(String response_id) {
      this.response_id = response_id;
      return this;
    }

    /**
     * Checks that no element is null before storing. The list is kept by reference, so changes the
     * caller makes to it before build() are still picked up; build() then takes the unmodifiable
     * copy.
     */
    @Deprecated
    public Builder experiment_id(List<String> experiment_id) {
      Internal.checkElementsNotNull(experiment_id);
      this.experiment_id = experiment_id;
      return this;
    }

    public Builder session_id(String session_id) {
      this.session_id = session_id;
      return this;
    }

    public Builder session_index(Integer session_index) {
      this.session_index = session_index;
      return this;
    }

    public Builder is_user_id_day_new(Boolean is_user_id_day_new) {
      this.is_user_id_day_new = is_user_id_day_new;
      return this;
    }

    public Builder is_user_id_hour_new(Boolean is_user_id_hour_new) {
      this.is_user_id_hour_new = is_user_id_hour_new;
      return this;
    }

    public Builder is_client_id_day_new(Boolean is_client_id_day_new) {
      this.is_client_id_day_new = is_client_id_day_new;
      return this;
    }

    public Builder is_client_id_hour_new(Boolean is_client_id_hour_new) {
      this.is_client_id_hour_new = is_client_id_hour_new;
      return this;
    }

    public Builder is_device_id_day_new(Boolean is_device_id_day_new) {
      this.is_device_id_day_new = is_device_id_day_new;
      return this;
    }

    public Builder is_device_id_hour_new(Boolean is_device_id_hour_new) {
      this.is_device_id_hour_new = is_device_id_hour_new;
      return this;
    }

    /**
     * Accepts any constant, Unknown included, and Unknown is then encoded like any other value; to
     * leave the field out of the encoding, pass null.
     */
    public Builder user_type(User.Type user_type) {
      this.user_type = user_type;
      return this;
    }

    public Builder is_user_logged_in(Boolean is_user_logged_in) {
      this.is_user_logged_in = is_user_logged_in;
      return this;
    }

    public Builder is_valid_device(Boolean is_valid_device) {
      this.is_valid_device = is_valid_device;
      return this;
    }

    public Builder idfa(String idfa) {
      this.idfa = idfa;
      return this;
    }

    public Builder user_track_id(String user_track_id) {
      this.user_track_id = user_track_id;
      return this;
    }

    public Builder member_hash_id(String member_hash_id) {
      this.member_hash_id = member_hash_id;
      return this;
    }

    /**
     * Deprecated setters still assign their field, and the value is encoded as usual; the
     * annotation only warns at compile time.
     */
    @Deprecated
    public Builder guest_hash_id(String guest_hash_id) {
      this.guest_hash_id = guest_hash_id;
      return this;
    }

    @Deprecated
    public Builder is_guest_hash_id_day_new(Boolean is_guest_hash_id_day_new) {
      this.is_guest_hash_id_day_new = is_guest_hash_id_day_new;
      return this;
    }

    @Deprecated
    public Builder is_guest_hash_id_hour_new(Boolean is_guest_hash_id_hour_new) {
      this.is_guest_hash_id_hour_new = is_guest_hash_id_hour_new;
      return this;
    }

    public Builder is_member_hash_id_day_new(Boolean is_member_hash_id_day_new) {
      this.is_member_hash_id_day_new = is_member_hash_id_day_new;
      return this;
    }

    public Builder is_member_hash_id_hour_new(Boolean is_member_hash_id_hour_new) {
      this.is_member_hash_id_hour_new = is_member_hash_id_hour_new;
      return this;
    }

    /**
     * 废弃字段
     */
    @Deprecated
    public Builder deprecated_field(Boolean deprecated_field) {
      this.deprecated_field = deprecated_field;
      return this;
    }

    public Builder member_id(Long member_id) {
      this.member_id = member_id;
      return this;
    }

    public Builder is_idfa_day_new(Boolean is_idfa_day_new) {
      this.is_idfa_day_new = is_idfa_day_new;
      return this;
    }

    public Builder is_idfa_hour_new(Boolean is_idfa_hour_new) {
      this.is_idfa_hour_new = is_idfa_hour_new;
      return this;
    }

    /**
     * 废弃字段
     */
    @Deprecated
    public Builder is_current_week_active(Boolean is_current_week_active) {
      this.is_current_week_active = is_current_week_active;
      return this;
    }

    /**
     * 废弃字段
     */
    @Deprecated
    public Builder is_retain_two_week(Boolean is_retain_two_week) {
      this.is_retain_two_week = is_retain_two_week;
      return this;
    }

    /**
     * 废弃字段
     */
    @Deprecated
    public Builder is_retain_three_week(Boolean is_retain_three_week) {
      this.is_retain_three_week = is_retain_three_week;
      return this;
    }

    /**
     * 废弃字段
     */
    @Deprecated
    public Builder is_retain_four_week(Boolean is_retain_four_week) {
      this.is_retain_four_week = is_retain_four_week;
      return this;
    }

    /**
     * 废弃字段
     */
    @Deprecated
    public Builder is_loyalty(Boolean is_loyalty) {
      this.is_loyalty = is_loyalty;
      return this;
    }

    public Builder retain_day_num(Integer retain_day_num) {
      this.retain_day_num = retain_day_num;
      return this;
    }

    public Builder retain_week_num(Integer retain_week_num) {
      this.retain_week_num = retain_week_num;
      return this;
    }

    public Builder retain_month_num(Integer retain_month_num) {
      this.retain_month_num = retain_month_num;
      return this;
    }

    public Builder day_diff(Integer day_diff) {
      this.day_diff = day_diff;
      return this;
    }

    public Builder week_diff(Integer week_diff) {
      this.week_diff = week_diff;
      return this;
    }

    public Builder month_diff(Integer month_diff) {
      this.month_diff = month_diff;
      return this;
    }

    public Builder is_client_id_week_new(Boolean is_client_id_week_new) {
      this.is_client_id_week_new = is_client_id_week_new;
      return this;
    }

    public Builder org_status(Org.Status org_status) {
      this.org_status = org_status;
      return this;
    }

    public Builder is_client_id_month_new(Boolean is_client_id_month_new) {
      this.is_client_id_month_new = is_client_id_month_new;
      return this;
    }

    /**
     * Stores the reference without copying, so the built IDInfo shares this UserProfile object
     * with the builder.
     */
    public Builder user_profile(UserProfile user_profile) {
      this.user_profile = user_profile;
      return this;
    }

    public Builder is_package_day_new(Boolean is_package_day_new) {
      this.is_package_day_new = is_package_day_new;
      return this;
    }

    public Builder sid(String sid) {
      this.sid = sid;
      return this;
    }

    public Builder task_user_type(TaskUser.Type task_user_type) {
      this.task_user_type = task_user_type;
      return this;
    }

    public Builder runtime_id(String runtime_id) {
      this.runtime_id = runtime_id;
      return this;
    }

    public Builder shumeng_device_id(String shumeng_device_id) {
      this.shumeng_device_id = shumeng_device_id;
      return this;
    }

    public Builder local_client_id(String local_client_id) {
      this.local_client_id = local_client_id;
      return this;
    }

    public Builder tdid(String tdid) {
      this.tdid = tdid;
      return this;
    }

    /**
     * Each call makes a new IDInfo from the current values, so one builder can be built more than
     * once; each instance gets its own experiment_id copy but shares user_profile.
     */
    @Override
    public IDInfo build() {
      // buildUnknownFields() gathers the fields added through addUnknownField or addUnknownFields
      // into the single ByteString the new instance carries.
      return new IDInfo(this, super.buildUnknownFields());
    }
  }
}
