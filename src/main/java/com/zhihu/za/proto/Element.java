/*
 * Defines a protobuf message with no declared fields, and a nested enum Type that gives a wire
 * number to each kind of UI element. Every field decoded from the wire is kept as an unknown field
 * and written back as the same bytes by encode, so the message passes through data it does not
 * interpret. Equality and hashing depend only on those unknown bytes, and redaction drops them
 * all. Type.ADAPTER turns numbers into constants through fromValue.
 */
package com.zhihu.za.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import okio.ByteString;

import java.io.IOException;

public final class Element extends Message<Element, Element.Builder> {
  /**
   * Shared by all instances; each constructor passes it to the Message superclass.
   */
  public static final ProtoAdapter<Element> ADAPTER = new ProtoAdapter_Element();

  private static final long serialVersionUID = 0L;

  public Element() {
    this(ByteString.EMPTY);
  }

  public Element(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Element)) return false;
    return unknownFields().equals(((Element) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, ...) only inserts the prefix and the result is always
    // "Element{}".
    return builder.replace(0, 2, "Element{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Element, Builder> {
    @Override
    public Element build() {
      return new Element(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Element extends ProtoAdapter<Element> {
    public ProtoAdapter_Element() {
      super(FieldEncoding.LENGTH_DELIMITED, Element.class);
    }

    @Override
    public int encodedSize(Element value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Element value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Element decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; each tag is read with the raw adapter for
      // its wire type and stored under the same tag, so encode reproduces it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      // endMessage takes the token from beginMessage so reading resumes after this
      // length-delimited message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Element redact(Element value) {
      // Redacting a message with no declared fields leaves it empty, so any two redacted Elements
      // are equal.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant keeps its wire number, and getValue returns it when encoding. Reusing or
   * changing a number would make stored data decode as a different constant.
   */
  public enum Type implements WireEnum {
    Unknown(0),

    Button(1),

    Tab(2),

    InputBox(3),

    Text(4),

    Link(5),

    Image(6),

    Page(7),

    ListItem(8),

    Card(9),

    Dialog(10),

    Select(11),

    Menu(12),

    Icon(13),

    NotificationBar(14),

    NavigationBar(15),

    QRCode(16),

    Audio(17),

    /**
     * 引用
     */
    Blockquote(18),

    /**
     * 视频
     */
    Video(19),

    /**
     * 表情
     */
    Emoji(20),

    /**
     * gif 图片
     */
    Gif(21),

    /**
     * 文件
     */
    File(22);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps a wire number to its constant, for example 16 gives QRCode and 22 gives File; any
     * number outside 0 to 22 gives null instead of throwing.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return Button;
        case 2: return Tab;
        case 3: return InputBox;
        case 4: return Text;
        case 5: return Link;
        case 6: return Image;
        case 7: return Page;
        case 8: return ListItem;
        case 9: return Card;
        case 10: return Dialog;
        case 11: return Select;
        case 12: return Menu;
        case 13: return Icon;
        case 14: return NotificationBar;
        case 15: return NavigationBar;
        case 16: return QRCode;
        case 17: return Audio;
        case 18: return Blockquote;
        case 19: return Video;
        case 20: return Emoji;
        case 21: return Gif;
        case 22: return File;
        default: return null;
      }
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      @Override
      protected Type fromValue(int value) {
        // Delegates to the static lookup, so a new constant also needs a case added there before
        // it can be decoded.
        return Type.fromValue(value);
      }
    }
  }
}
