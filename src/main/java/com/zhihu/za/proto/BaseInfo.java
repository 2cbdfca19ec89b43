/*
 * A Wire protobuf message that groups eight nested info messages, each held in a public mutable
 * field under its own tag 1 to 8, plus any unknown-field bytes. ProtoAdapter_BaseInfo decodes tags
 * into a Builder, whose build() constructs the message, and it encodes the present fields before
 * the unknown bytes. Lazy accessor methods replace a null field with a fresh default child and
 * keep it, so reading through them changes the message's fields. equals, hashCode, toString and
 * redact all go field by field over the same eight children.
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

public final class BaseInfo extends Message<BaseInfo, BaseInfo.Builder> {
  public static final ProtoAdapter<BaseInfo> ADAPTER = new ProtoAdapter_BaseInfo();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.IDInfo#ADAPTER"
  )
  public IDInfo id;

  @WireField(
      tag = 2,
      adapter = "com.zhihu.za.proto.ClientInfo#ADAPTER"
  )
  public ClientInfo client;

  @WireField(
      tag = 3,
      adapter = "com.zhihu.za.proto.TimeInfo#ADAPTER"
  )
  public TimeInfo time;

  @WireField(
      tag = 4,
      adapter = "com.zhihu.za.proto.NetworkInfo#ADAPTER"
  )
  public NetworkInfo network;

  @WireField(
      tag = 5,
      adapter = "com.zhihu.za.proto.LaunchInfo#ADAPTER"
  )
  public LaunchInfo launch;

  /**
   * This field is still written and read under tag 6 even though it is marked deprecated; the
   * annotation only affects Java callers.
   */
  @Deprecated
  @WireField(
      tag = 6,
      adapter = "com.zhihu.za.proto.TaskIDInfo#ADAPTER"
  )
  public TaskIDInfo task_id;

  @WireField(
      tag = 7,
      adapter = "com.zhihu.za.proto.ExperimentInfo#ADAPTER"
  )
  public ExperimentInfo experiment;

  @WireField(
      tag = 8,
      adapter = "com.zhihu.za.proto.AbInfo#ADAPTER"
  )
  public AbInfo ab;

  public BaseInfo(IDInfo id, ClientInfo client, TimeInfo time, NetworkInfo network, LaunchInfo launch, TaskIDInfo task_id, ExperimentInfo experiment, AbInfo ab) {
    this(id, client, time, network, launch, task_id, experiment, ab, ByteString.EMPTY);
  }

  public BaseInfo(IDInfo id, ClientInfo client, TimeInfo time, NetworkInfo network, LaunchInfo launch, TaskIDInfo task_id, ExperimentInfo experiment, AbInfo ab, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.client = client;
    this.time = time;
    this.network = network;
    this.launch = launch;
    this.task_id = task_id;
    this.experiment = experiment;
    this.ab = ab;
  }

  /**
   * Leaves every child field null and the unknown fields empty; such a message encodes to zero
   * bytes.
   */
  public BaseInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Returns the stored child, first assigning a new empty IDInfo when the field is null. After one
   * call the field is no longer null, so encode writes tag 1 and equals sees a non-null value. The
   * other seven accessors below follow the same pattern.
   */
  public IDInfo id() {
    if(id == null) {
      id = new IDInfo();
    }
    return id;
  }

  public ClientInfo client() {
    if(client == null) {
      client = new ClientInfo();
    }
    return client;
  }

  public TimeInfo time() {
    if(time == null) {
      time = new TimeInfo();
    }
    return time;
  }

  public NetworkInfo network() {
    if(network == null) {
      network = new NetworkInfo();
    }
    return network;
  }

  public LaunchInfo launch() {
    if(launch == null) {
      launch = new LaunchInfo();
    }
    return launch;
  }

  public TaskIDInfo task_id() {
    if(task_id == null) {
      task_id = new TaskIDInfo();
    }
    return task_id;
  }

  public ExperimentInfo experiment() {
    if(experiment == null) {
      experiment = new ExperimentInfo();
    }
    return experiment;
  }

  public AbInfo ab() {
    if(ab == null) {
      ab = new AbInfo();
    }
    return ab;
  }

  @Override
  public BaseInfo.Builder newBuilder() {
    // Copies references, so the builder and this message share the same child instances.
    BaseInfo.Builder builder = new BaseInfo.Builder();
    builder.id = id;
    builder.client = client;
    builder.time = time;
    builder.network = network;
    builder.launch = launch;
    builder.task_id = task_id;
    builder.experiment = experiment;
    builder.ab = ab;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BaseInfo)) return false;
    BaseInfo o = (BaseInfo) other;
    // Unknown fields are compared first. Internal.equals treats two null children as equal, so a
    // null field only matches another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(client, o.client)
        && Internal.equals(time, o.time)
        && Internal.equals(network, o.network)
        && Internal.equals(launch, o.launch)
        && Internal.equals(task_id, o.task_id)
        && Internal.equals(experiment, o.experiment)
        && Internal.equals(ab, o.ab);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that really comes out as 0 is recomputed on each call. Each step multiplies by 37 and adds
    // the next child's hash, or 0 if it is null. With unknown hash 1, id hash 2 and everything
    // else null, the result is 39 multiplied by 37 six more times, wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (client != null ? client.hashCode() : 0);
      result = result * 37 + (time != null ? time.hashCode() : 0);
      result = result * 37 + (network != null ? network.hashCode() : 0);
      result = result * 37 + (launch != null ? launch.hashCode() : 0);
      result = result * 37 + (task_id != null ? task_id.hashCode() : 0);
      result = result * 37 + (experiment != null ? experiment.hashCode() : 0);
      result = result * 37 + (ab != null ? ab.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present child adds ", name=value", and replace(0, 2, ...) then swaps the first ", " for
    // the prefix. With only time set this gives "BaseInfo{time=...}", and with no fields set it
    // gives "BaseInfo{}".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (client != null) builder.append(", client=").append(client);
    if (time != null) builder.append(", time=").append(time);
    if (network != null) builder.append(", network=").append(network);
    if (launch != null) builder.append(", launch=").append(launch);
    if (task_id != null) builder.append(", task_id=").append(task_id);
    if (experiment != null) builder.append(", experiment=").append(experiment);
    if (ab != null) builder.append(", ab=").append(ab);
    return builder.replace(0, 2, "BaseInfo{").append('}').toString();
  }

  /**
   * A mutable staging area used by decode and newBuilder. Its setters return this for chaining and
   * accept null, which build passes straight into the message.
   */
  public static final class Builder extends Message.Builder<BaseInfo, BaseInfo.Builder> {
    public IDInfo id;

    public ClientInfo client;

    public TimeInfo time;

    public NetworkInfo network;

    public LaunchInfo launch;

    public TaskIDInfo task_id;

    public ExperimentInfo experiment;

    public AbInfo ab;

    public BaseInfo.Builder id(IDInfo id) {
      this.id = id;
      return this;
    }

    public BaseInfo.Builder client(ClientInfo client) {
      this.client = client;
      return this;
    }

    public BaseInfo.Builder time(TimeInfo time) {
      this.time = time;
      return this;
    }

    public BaseInfo.Builder network(NetworkInfo network) {
      this.network = network;
      return this;
    }

    public BaseInfo.Builder launch(LaunchInfo launch) {
      this.launch = launch;
      return this;
    }

    @Deprecated
    public BaseInfo.Builder task_id(TaskIDInfo task_id) {
      this.task_id = task_id;
      return this;
    }

    public BaseInfo.Builder experiment(ExperimentInfo experiment) {
      this.experiment = experiment;
      return this;
    }

    public BaseInfo.Builder ab(AbInfo ab) {
      this.ab = ab;
      return this;
    }

    @Override
    public BaseInfo build() {
      // Children are passed as they are, with no defaulting, so unset ones stay null in the built
      // message. buildUnknownFields supplies the accumulated unknown bytes.
      return new BaseInfo(id, client, time, network, launch, task_id, experiment, ab, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BaseInfo extends ProtoAdapter<BaseInfo> {
    public ProtoAdapter_BaseInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, BaseInfo.class);
    }

    @Override
    public int encodedSize(BaseInfo value) {
      // Each encodedSizeWithTag counts its tag, length prefix and body, and gives 0 for a null
      // child. The total must match exactly what encode writes.
      return IDInfo.ADAPTER.encodedSizeWithTag(1, value.id)
          + ClientInfo.ADAPTER.encodedSizeWithTag(2, value.client)
          + TimeInfo.ADAPTER.encodedSizeWithTag(3, value.time)
          + NetworkInfo.ADAPTER.encodedSizeWithTag(4, value.network)
          + LaunchInfo.ADAPTER.encodedSizeWithTag(5, value.launch)
          + TaskIDInfo.ADAPTER.encodedSizeWithTag(6, value.task_id)
          + ExperimentInfo.ADAPTER.encodedSizeWithTag(7, value.experiment)
          + AbInfo.ADAPTER.encodedSizeWithTag(8, value.ab)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BaseInfo value) throws IOException {
      // Fields go out in tag order 1 to 8, skipping null ones, and the preserved unknown bytes are
      // appended last. Re-encoding a decoded message therefore places unknown fields after the
      // known ones, wherever they first appeared.
      IDInfo.ADAPTER.encodeWithTag(writer, 1, value.id);
      ClientInfo.ADAPTER.encodeWithTag(writer, 2, value.client);
      TimeInfo.ADAPTER.encodeWithTag(writer, 3, value.time);
      NetworkInfo.ADAPTER.encodeWithTag(writer, 4, value.network);
      LaunchInfo.ADAPTER.encodeWithTag(writer, 5, value.launch);
      TaskIDInfo.ADAPTER.encodeWithTag(writer, 6, value.task_id);
      ExperimentInfo.ADAPTER.encodeWithTag(writer, 7, value.experiment);
      AbInfo.ADAPTER.encodeWithTag(writer, 8, value.ab);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BaseInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. If a tag appears twice, the setter overwrites it, so the
      // last occurrence wins instead of being merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(IDInfo.ADAPTER.decode(reader)); break;
          case 2: builder.client(ClientInfo.ADAPTER.decode(reader)); break;
          case 3: builder.time(TimeInfo.ADAPTER.decode(reader)); break;
          case 4: builder.network(NetworkInfo.ADAPTER.decode(reader)); break;
          case 5: builder.launch(LaunchInfo.ADAPTER.decode(reader)); break;
          case 6: builder.task_id(TaskIDInfo.ADAPTER.decode(reader)); break;
          case 7: builder.experiment(ExperimentInfo.ADAPTER.decode(reader)); break;
          case 8: builder.ab(AbInfo.ADAPTER.decode(reader)); break;
          // Tags outside 1 to 8 are kept raw with their wire encoding so that a later encode
          // writes them back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // endMessage, given the beginMessage token, closes this nested message's bounds before the
      // builder builds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public BaseInfo redact(BaseInfo value) {
      Builder builder = value.newBuilder();
      // Each non-null child is replaced by its own adapter's redacted copy, so redaction reaches
      // into nested messages; null children stay null.
      if (builder.id != null) builder.id = IDInfo.ADAPTER.redact(builder.id);
      if (builder.client != null) builder.client = ClientInfo.ADAPTER.redact(builder.client);
      if (builder.time != null) builder.time = TimeInfo.ADAPTER.redact(builder.time);
      if (builder.network != null) builder.network = NetworkInfo.ADAPTER.redact(builder.network);
      if (builder.launch != null) builder.launch = LaunchInfo.ADAPTER.redact(builder.launch);
      if (builder.task_id != null) builder.task_id = TaskIDInfo.ADAPTER.redact(builder.task_id);
      if (builder.experiment != null) builder.experiment = ExperimentInfo.ADAPTER.redact(builder.experiment);
      if (builder.ab != null) builder.ab = AbInfo.ADAPTER.redact(builder.ab);
      // The unknown bytes are dropped entirely from the redacted result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
