/*
 * Holds one process record as a Wire protobuf message: an id and a name, three double timing
 * values, four repeated lists and a success flag, under tags 1 to 10. The nested adapter writes
 * set fields in tag order and reads them back through a Builder. It keeps unrecognised tags as
 * unknown fields, so re-encoding carries them. Instances come from the full constructor, the
 * Builder, decode or the no-argument constructor. The index accessors break_(int), network_uuid,
 * exception_uuid and context(int) grow or replace the lists in place, and hashCode stores the
 * result of its first nonzero computation.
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
 * 进程信息
 */
public final class APMProcessInfo extends Message<APMProcessInfo, APMProcessInfo.Builder> {
  /**
   * Codec shared with the Message base class; the nested list fields reuse the APMProcessBreak and
   * Attribute adapters for each element.
   */
  public static final ProtoAdapter<APMProcessInfo> ADAPTER = new ProtoAdapter_APMProcessInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Absent tags decode to null fields, not to these DEFAULT_ values; no code in this class assigns
   * any of these constants.
   */
  public static final String DEFAULT_PROCESS_ID = "";

  public static final String DEFAULT_PROCESS_NAME = "";

  public static final Double DEFAULT_START_TIMESTAMP = 0.0D;

  public static final Double DEFAULT_END_TIMESTAMP = 0.0D;

  public static final Double DEFAULT_DURATION = 0.0D;

  public static final Boolean DEFAULT_IS_SUCCESS = false;

  /**
   * 进程id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String process_id;

  /**
   * 进程名称
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String process_name;

  /**
   * 开始时间
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public Double start_timestamp;

  /**
   * 结束时间
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public Double end_timestamp;

  /**
   * 耗时
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public Double duration;

  /**
   * Repeated tag 6: each element is written as its own tag-6 record, and decode appends the
   * records in arrival order.
   */
  @WireField(
      tag = 6,
      adapter = "com.zhihu.za.proto.APMProcessBreak#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<APMProcessBreak> break_;

  /**
   * 网络信息关联id
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> network_uuid;

  /**
   * 异常信息关联id
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> exception_uuid;

  /**
   * 上下文
   */
  @WireField(
      tag = 9,
      adapter = "com.zhihu.za.proto.Attribute#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<Attribute> context;

  /**
   * 是否成功
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_success;

  /**
   * Same as the full constructor below, with ByteString.EMPTY passed as the unknown fields.
   */
  public APMProcessInfo(String process_id, String process_name, Double start_timestamp,
      Double end_timestamp, Double duration, List<APMProcessBreak> break_,
      List<String> network_uuid, List<String> exception_uuid, List<Attribute> context,
      Boolean is_success) {
    this(process_id, process_name, start_timestamp, end_timestamp, duration, break_, network_uuid, exception_uuid, context, is_success, ByteString.EMPTY);
  }

  /**
   * The four lists are stored as immutable copies, so later changes to the lists passed in do not
   * reach the message, and add calls on these fields fail until an accessor below swaps in a fresh
   * ArrayList.
   */
  public APMProcessInfo(String process_id, String process_name, Double start_timestamp,
      Double end_timestamp, Double duration, List<APMProcessBreak> break_,
      List<String> network_uuid, List<String> exception_uuid, List<Attribute> context,
      Boolean is_success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.process_id = process_id;
    this.process_name = process_name;
    this.start_timestamp = start_timestamp;
    this.end_timestamp = end_timestamp;
    this.duration = duration;
    // The string argument only names the field in the error raised for a null list.
    this.break_ = Internal.immutableCopyOf("break_", break_);
    this.network_uuid = Internal.immutableCopyOf("network_uuid", network_uuid);
    this.exception_uuid = Internal.immutableCopyOf("exception_uuid", exception_uuid);
    this.context = Internal.immutableCopyOf("context", context);
    this.is_success = is_success;
  }

  /**
   * Leaves every other field null and starts the four lists empty, so an instance made here
   * encodes. The index accessors below grow a list when it is too short.
   */
  public APMProcessInfo() {
    super(ADAPTER, ByteString.EMPTY);
    this.break_ = new ArrayList<>();
    this.network_uuid = new ArrayList<>();
    this.exception_uuid = new ArrayList<>();
    this.context = new ArrayList<>();
  }

  /**
   * Returns the entry at index, creating new APMProcessBreak entries to fill any gap. A null list
   * gets index+1 fresh entries. A long enough list is read as is. A short one is copied into a new
   * ArrayList, which also replaces an immutable list from the main constructor, and then extended.
   * Example: size 1 and index 3 copies one entry, adds three and returns the last. A negative
   * index ends in an exception from ArrayList.
   */
  public APMProcessBreak break_(int index) {
    if (this.break_ == null) {
      this.break_ = new ArrayList<>(index + 1);
      for (int i=0; i<index+1; i++) {
        this.break_.add(i, new APMProcessBreak());
      }
      return this.break_.get(index);
    } else if (this.break_.size() >= index + 1) {
      return this.break_.get(index);
    } else if (this.break_.size() < index + 1) {
      List<APMProcessBreak> breaks = new ArrayList<>(index + 1);
      for (int i=0; i<this.break_.size(); i++) {
        breaks.add(i, this.break_.get(i));
      }
      this.break_ = breaks;
      for (int i=this.break_.size(); i<index+1; i++) {
        this.break_.add(i, new APMProcessBreak());
      }
      return this.break_.get(index);
    }
    return null;
  }

  /**
   * Inserts string at index and shifts later entries right rather than overwriting them. With a
   * null list it pads with empty strings up to index and then adds, so index 2 gives ["", "", s].
   * For an index inside the list it copies and inserts, so [a, b] with index 1 becomes [a, s, b].
   * Past the end it copies, pads and appends, so [a] with index 3 becomes [a, "", "", s].
   */
  public void network_uuid(int index, String string) {
    if (this.network_uuid == null) {
      this.network_uuid = new ArrayList<>(index + 1);
      while (this.network_uuid.size() < index) {
        this.network_uuid.add("");
      }
      this.network_uuid.add(index, string);
      return;
    }

    // Copying first lets the insert succeed even when the field still holds the immutable copy set
    // by the main constructor.
    if (this.network_uuid.size() >= index + 1) {
      this.network_uuid = new ArrayList<>(this.network_uuid);
      this.network_uuid.add(index, string);
    }

    // The two branches are exclusive: after the insert above, the size is at least index+2, so
    // this check fails.
    if (this.network_uuid.size() < index + 1) {
      List<String> uuidList = new ArrayList<>(index + 1);
      for (int i=0; i<this.network_uuid.size(); i++) {
        uuidList.add(i, this.network_uuid.get(i));
      }
      this.network_uuid = uuidList;
      while (this.network_uuid.size() < index) {
        this.network_uuid.add("");
      }
      this.network_uuid.add(index, string);
    }
  }

  /**
   * Same insert-and-pad steps as network_uuid, applied to the exception list: an index inside the
   * list shifts later entries, and one beyond it pads the gap with empty strings.
   */
  public void exception_uuid(int index, String string) {
    if (this.exception_uuid == null) {
      this.exception_uuid = new ArrayList<>(index + 1);
      while (this.exception_uuid.size() < index) {
        this.exception_uuid.add("");
      }
      this.exception_uuid.add(index, string);
      return;
    }

    if (this.exception_uuid.size() >= index + 1) {
      this.exception_uuid = new ArrayList<>(this.exception_uuid);
      this.exception_uuid.add(index, string);
    }

    if (this.exception_uuid.size() < index + 1) {
      List<String> uuidList = new ArrayList<>(index + 1);
      for (int i=0; i<this.exception_uuid.size(); i++) {
        uuidList.add(i, this.exception_uuid.get(i));
      }
      this.exception_uuid = uuidList;
      while (this.exception_uuid.size() < index) {
        this.exception_uuid.add("");
      }
      this.exception_uuid.add(index, string);
    }
  }

  /**
   * Works like break_(int) for the Attribute list: it returns the entry at index after filling any
   * gap with new Attribute instances, so a null list and index 0 yield a one-entry list whose
   * entry is returned.
   */
  public Attribute context(int index) {
    if (this.context == null) {
      this.context = new ArrayList<>(index + 1);
      for (int i=0; i<index+1; i++) {
        this.context.add(i, new Attribute());
      }
      return this.context.get(index);
    } else if (this.context.size() >= index + 1) {
      return this.context.get(index);
    } else if (this.context.size() < index + 1) {
      List<Attribute> contextList = new ArrayList<>(index + 1);
      for (int i=0; i<this.context.size(); i++) {
        contextList.add(i, this.context.get(i));
      }
      this.context = contextList;
      for (int i=this.context.size(); i<index+1; i++) {
        this.context.add(i, new Attribute());
      }
      return this.context.get(index);
    }
    return null;
  }

  /**
   * Lists are copied into mutable lists, so edits through the Builder leave this message
   * unchanged. Unknown fields carry over, so a rebuilt message re-encodes them.
   */
  @Override
  public APMProcessInfo.Builder newBuilder() {
    APMProcessInfo.Builder builder = new APMProcessInfo.Builder();
    builder.process_id = process_id;
    builder.process_name = process_name;
    builder.start_timestamp = start_timestamp;
    builder.end_timestamp = end_timestamp;
    builder.duration = duration;
    builder.break_ = Internal.copyOf("break_", break_);
    builder.network_uuid = Internal.copyOf("network_uuid", network_uuid);
    builder.exception_uuid = Internal.copyOf("exception_uuid", exception_uuid);
    builder.context = Internal.copyOf("context", context);
    builder.is_success = is_success;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in the comparison, so two messages that differ only in unrecognised
   * tags are unequal; lists compare element by element in order.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof APMProcessInfo)) return false;
    APMProcessInfo o = (APMProcessInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(process_id, o.process_id)
        && Internal.equals(process_name, o.process_name)
        && Internal.equals(start_timestamp, o.start_timestamp)
        && Internal.equals(end_timestamp, o.end_timestamp)
        && Internal.equals(duration, o.duration)
        && break_.equals(o.break_)
        && network_uuid.equals(o.network_uuid)
        && exception_uuid.equals(o.exception_uuid)
        && context.equals(o.context)
        && Internal.equals(is_success, o.is_success);
  }

  /**
   * Computed once and stored in the inherited hashCode field, where 0 means not yet computed. Each
   * field folds in as result*37 plus its hash, with 0 for a null scalar. A message whose hash
   * works out to 0 recomputes it on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (process_id != null ? process_id.hashCode() : 0);
      result = result * 37 + (process_name != null ? process_name.hashCode() : 0);
      result = result * 37 + (start_timestamp != null ? start_timestamp.hashCode() : 0);
      result = result * 37 + (end_timestamp != null ? end_timestamp.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      result = result * 37 + break_.hashCode();
      result = result * 37 + network_uuid.hashCode();
      result = result * 37 + exception_uuid.hashCode();
      result = result * 37 + context.hashCode();
      result = result * 37 + (is_success != null ? is_success.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading ", ", and then the first two characters are
   * replaced by the type name. With nothing set, replace clamps to the empty builder and gives
   * "APMProcessInfo{}". The break_ list prints under the key break.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (process_id != null) builder.append(", process_id=").append(process_id);
    if (process_name != null) builder.append(", process_name=").append(process_name);
    if (start_timestamp != null) builder.append(", start_timestamp=").append(start_timestamp);
    if (end_timestamp != null) builder.append(", end_timestamp=").append(end_timestamp);
    if (duration != null) builder.append(", duration=").append(duration);
    if (!break_.isEmpty()) builder.append(", break=").append(break_);
    if (!network_uuid.isEmpty()) builder.append(", network_uuid=").append(network_uuid);
    if (!exception_uuid.isEmpty()) builder.append(", exception_uuid=").append(exception_uuid);
    if (!context.isEmpty()) builder.append(", context=").append(context);
    if (is_success != null) builder.append(", is_success=").append(is_success);
    return builder.replace(0, 2, "APMProcessInfo{").append('}').toString();
  }

  /**
   * Mutable staging area for a message: decode fills it tag by tag, and build() hands its values
   * to the main constructor, which freezes the lists.
   */
  public static final class Builder extends Message.Builder<APMProcessInfo, APMProcessInfo.Builder> {
    public String process_id;

    public String process_name;

    public Double start_timestamp;

    public Double end_timestamp;

    public Double duration;

    public List<APMProcessBreak> break_;

    public List<String> network_uuid;

    public List<String> exception_uuid;

    public List<Attribute> context;

    public Boolean is_success;

    /**
     * Lists start empty and mutable so that decode can call add directly for each repeated tag it
     * reads.
     */
    public Builder() {
      break_ = Internal.newMutableList();
      network_uuid = Internal.newMutableList();
      exception_uuid = Internal.newMutableList();
      context = Internal.newMutableList();
    }

    /**
     * 进程id
     */
    public APMProcessInfo.Builder process_id(String process_id) {
      this.process_id = process_id;
      return this;
    }

    /**
     * 进程名称
     */
    public APMProcessInfo.Builder process_name(String process_name) {
      this.process_name = process_name;
      return this;
    }

    /**
     * 开始时间
     */
    public APMProcessInfo.Builder start_timestamp(Double start_timestamp) {
      this.start_timestamp = start_timestamp;
      return this;
    }

    /**
     * 结束时间
     */
    public APMProcessInfo.Builder end_timestamp(Double end_timestamp) {
      this.end_timestamp = end_timestamp;
      return this;
    }

    /**
     * 耗时
     */
    public APMProcessInfo.Builder duration(Double duration) {
      this.duration = duration;
      return this;
    }

    /**
     * Throws when the list holds a null element. The list itself is kept by reference until
     * build() copies it.
     */
    public APMProcessInfo.Builder break_(List<APMProcessBreak> break_) {
      Internal.checkElementsNotNull(break_);
      this.break_ = break_;
      return this;
    }

    /**
     * 网络信息关联id
     */
    public APMProcessInfo.Builder network_uuid(List<String> network_uuid) {
      Internal.checkElementsNotNull(network_uuid);
      this.network_uuid = network_uuid;
      return this;
    }

    /**
     * 异常信息关联id
     */
    public APMProcessInfo.Builder exception_uuid(List<String> exception_uuid) {
      Internal.checkElementsNotNull(exception_uuid);
      this.exception_uuid = exception_uuid;
      return this;
    }

    /**
     * 上下文
     */
    public APMProcessInfo.Builder context(List<Attribute> context) {
      Internal.checkElementsNotNull(context);
      this.context = context;
      return this;
    }

    /**
     * 是否成功
     */
    public APMProcessInfo.Builder is_success(Boolean is_success) {
      this.is_success = is_success;
      return this;
    }

    @Override
    public APMProcessInfo build() {
      // buildUnknownFields gathers everything added through addUnknownField or addUnknownFields
      // into one ByteString.
      return new APMProcessInfo(process_id, process_name, start_timestamp, end_timestamp, duration, break_, network_uuid, exception_uuid, context, is_success, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED is how this message is framed when nested inside another message.
   */
  private static final class ProtoAdapter_APMProcessInfo extends ProtoAdapter<APMProcessInfo> {
    public ProtoAdapter_APMProcessInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, APMProcessInfo.class);
    }

    @Override
    public int encodedSize(APMProcessInfo value) {
      // Must match encode exactly. Each adapter adds 0 for a null scalar or an empty list, and a
      // repeated list counts one tag per element.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.process_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.process_name)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.start_timestamp)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.end_timestamp)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.duration)
          + APMProcessBreak.ADAPTER.asRepeated().encodedSizeWithTag(6, value.break_)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.network_uuid)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.exception_uuid)
          + Attribute.ADAPTER.asRepeated().encodedSizeWithTag(9, value.context)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_success)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, APMProcessInfo value) throws IOException {
      // Fields go out in tag order, null scalars and empty lists write nothing, and unknown fields
      // are appended raw at the end.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_name);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.start_timestamp);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.end_timestamp);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.duration);
      APMProcessBreak.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.break_);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.network_uuid);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.exception_uuid);
      Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.context);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public APMProcessInfo decode(ProtoReader reader) throws IOException {
      APMProcessInfo.Builder builder = new APMProcessInfo.Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop. A repeated tag
      // may appear any number of times, and each occurrence is appended.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag seen twice keeps its last value, because each setter overwrites the
          // previous one.
          case 1: builder.process_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.process_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.start_timestamp(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 4: builder.end_timestamp(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 5: builder.duration(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 6: builder.break_.add(APMProcessBreak.ADAPTER.decode(reader)); break;
          case 7: builder.network_uuid.add(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.exception_uuid.add(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.context.add(Attribute.ADAPTER.decode(reader)); break;
          case 10: builder.is_success(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire type and kept, so that
          // re-encoding preserves them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token returned by beginMessage ties this call to the matching start of the message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public APMProcessInfo redact(APMProcessInfo value) {
      // Redacts nested APMProcessBreak and Attribute entries with their own adapters and drops
      // unknown fields. The string, double and boolean fields carry no redacted flag and are kept
      // as they are.
      APMProcessInfo.Builder builder = value.newBuilder();
      Internal.redactElements(builder.break_, APMProcessBreak.ADAPTER);
      Internal.redactElements(builder.context, Attribute.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
