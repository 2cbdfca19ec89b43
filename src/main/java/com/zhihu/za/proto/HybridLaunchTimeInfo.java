/*
 * Defines a protocol buffer message, encoded with the Wire library, that carries a nested
 * HybridContext plus eight optional 64-bit values, all held as nullable Long fields. Callers
 * either build an instance through the nested Builder or call newBuilder to copy and edit an
 * existing one. The private adapter stored in ADAPTER turns instances into bytes and back, walking
 * the fields in tag order 1 to 9. Tags it does not recognise are kept as unknown fields, so they
 * survive a decode and re-encode. equals and hashCode take into account every field and those
 * unknown bytes.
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

public final class HybridLaunchTimeInfo extends Message<HybridLaunchTimeInfo, HybridLaunchTimeInfo.Builder> {
   /**
    * Shared adapter that the base Message uses to serialise instances; the constructors pass it to
    * super, and the Builder relies on it indirectly through build.
    */
   public static final ProtoAdapter<HybridLaunchTimeInfo> ADAPTER = new ProtoAdapter_HybridLaunchTimeInfo();
   private static final long serialVersionUID = 0L;
   /**
    * Zero defaults for the INT64 fields; the constructors shown store whatever is passed, so an
    * unset field stays null rather than taking these values.
    */
   public static final Long DEFAULT_INIT_TIMESTAMP = 0L;
   public static final Long DEFAULT_VIEW_DID_APPEAR = 0L;
   public static final Long DEFAULT_DID_START_PROVISIONAL_NAVIGATION = 0L;
   public static final Long DEFAULT_DID_COMMIT_NAVIGATION = 0L;
   public static final Long DEFAULT_DID_FINISH_NAVIGATION = 0L;
   public static final Long DEFAULT_FIRST_MEANINGFUL_PAINT = 0L;
   public static final Long DEFAULT_FIRST_RESOURCE_RETURN = 0L;
   public static final Long DEFAULT_WEB_PAGE_READY = 0L;
   /**
    * Each tag number here must match the one used in encodedSize, encode and decode below; a
    * mismatch would write a field under one tag and read it back under another.
    */
   @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.HybridContext#ADAPTER"
   )
   public HybridContext context;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public Long init_timestamp;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public Long view_did_appear;
   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public Long did_start_provisional_navigation;
   @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public Long did_commit_navigation;
   @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public Long did_finish_navigation;
   @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public Long first_meaningful_paint;
   @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public Long first_resource_return;
   @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public Long web_page_ready;

   /**
    * Convenience form for callers with no unrecognised wire data, passing an empty ByteString as
    * the unknown fields.
    */
   public HybridLaunchTimeInfo(HybridContext context, Long init_timestamp, Long view_did_appear, Long did_start_provisional_navigation, Long did_commit_navigation, Long did_finish_navigation, Long first_meaningful_paint, Long first_resource_return, Long web_page_ready) {
      this(context, init_timestamp, view_did_appear, did_start_provisional_navigation, did_commit_navigation, did_finish_navigation, first_meaningful_paint, first_resource_return, web_page_ready, ByteString.EMPTY);
   }

   /**
    * References are stored as given, with no copying or validation, so any field may be null and
    * the nested context is shared with the caller.
    */
   public HybridLaunchTimeInfo(HybridContext context, Long init_timestamp, Long view_did_appear, Long did_start_provisional_navigation, Long did_commit_navigation, Long did_finish_navigation, Long first_meaningful_paint, Long first_resource_return, Long web_page_ready, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.context = context;
      this.init_timestamp = init_timestamp;
      this.view_did_appear = view_did_appear;
      this.did_start_provisional_navigation = did_start_provisional_navigation;
      this.did_commit_navigation = did_commit_navigation;
      this.did_finish_navigation = did_finish_navigation;
      this.first_meaningful_paint = first_meaningful_paint;
      this.first_resource_return = first_resource_return;
      this.web_page_ready = web_page_ready;
   }

   /**
    * Leaves every field null and records no unknown fields.
    */
   public HybridLaunchTimeInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }

   // Lazily creates the context so callers never get null.
   public HybridContext context() {
      // The new context is written into the message itself, so after this call the message encodes
      // and compares with an empty context present rather than absent.
      if (this.context == null) {
         this.context = new HybridContext();
      }

      return this.context;
   }

   @Override
   public HybridLaunchTimeInfo.Builder newBuilder() {
      // The builder receives the same field references, so the context object is shared between
      // the message and the builder rather than copied.
      HybridLaunchTimeInfo.Builder builder = new HybridLaunchTimeInfo.Builder();
      builder.context = this.context;
      builder.init_timestamp = this.init_timestamp;
      builder.view_did_appear = this.view_did_appear;
      builder.did_start_provisional_navigation = this.did_start_provisional_navigation;
      builder.did_commit_navigation = this.did_commit_navigation;
      builder.did_finish_navigation = this.did_finish_navigation;
      builder.first_meaningful_paint = this.first_meaningful_paint;
      builder.first_resource_return = this.first_resource_return;
      builder.web_page_ready = this.web_page_ready;
      // Carries unrecognised tags into the builder so that a rebuilt message still emits them.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof HybridLaunchTimeInfo)) {
         return false;
      } else {
         HybridLaunchTimeInfo info = (HybridLaunchTimeInfo)other;
         // Unknown fields are compared first, then each field in tag order; Internal.equals treats
         // two nulls as equal, but a null field and an explicit 0L are different.
         return !this.unknownFields().equals(info.unknownFields())
            ? false
            : (
               !Internal.equals(this.context, info.context)
                  ? false
                  : (
                     !Internal.equals(this.init_timestamp, info.init_timestamp)
                        ? false
                        : (
                           !Internal.equals(this.view_did_appear, info.view_did_appear)
                              ? false
                              : (
                                 !Internal.equals(
                                       this.did_start_provisional_navigation, info.did_start_provisional_navigation
                                    )
                                    ? false
                                    : (
                                       !Internal.equals(this.did_commit_navigation, info.did_commit_navigation)
                                          ? false
                                          : (
                                             !Internal.equals(
                                                   this.did_finish_navigation, info.did_finish_navigation
                                                )
                                                ? false
                                                : (
                                                   !Internal.equals(
                                                         this.first_meaningful_paint, info.first_meaningful_paint
                                                      )
                                                      ? false
                                                      : (
                                                         !Internal.equals(
                                                               this.first_resource_return, info.first_resource_return
                                                            )
                                                            ? false
                                                            : Internal.equals(this.web_page_ready, info.web_page_ready)
                                                      )
                                                )
                                          )
                                    )
                              )
                        )
                  )
            );
      }
   }

   @Override
   public int hashCode() {
      // The hashCode field inherited from Message caches the result; zero means not yet computed,
      // so a hash that really comes out as 0 is recomputed on every call.
      int result = this.hashCode;
      if (result == 0) {
         // Folds in each field with the multiplier 37, using 0 for null; e.g. with unknown-field
         // hash U, a null context and init_timestamp 5L, the first three steps give U, 37U, then
         // 1369U + 5, and int overflow simply wraps.
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.context != null ? this.context.hashCode() : 0);
         result = result * 37 + (this.init_timestamp != null ? this.init_timestamp.hashCode() : 0);
         result = result * 37 + (this.view_did_appear != null ? this.view_did_appear.hashCode() : 0);
         result = result * 37 + (this.did_start_provisional_navigation != null ? this.did_start_provisional_navigation.hashCode() : 0);
         result = result * 37 + (this.did_commit_navigation != null ? this.did_commit_navigation.hashCode() : 0);
         result = result * 37 + (this.did_finish_navigation != null ? this.did_finish_navigation.hashCode() : 0);
         result = result * 37 + (this.first_meaningful_paint != null ? this.first_meaningful_paint.hashCode() : 0);
         result = result * 37 + (this.first_resource_return != null ? this.first_resource_return.hashCode() : 0);
         result = result * 37 + (this.web_page_ready != null ? this.web_page_ready.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      // Each present field is appended with a leading ", " and null fields are skipped, so the
      // output lists only the fields that are set.
      StringBuilder builder = new StringBuilder();
      if (this.context != null) {
         builder.append(", context=").append(this.context);
      }

      if (this.init_timestamp != null) {
         builder.append(", init_timestamp=").append(this.init_timestamp);
      }

      if (this.view_did_appear != null) {
         builder.append(", view_did_appear=").append(this.view_did_appear);
      }

      if (this.did_start_provisional_navigation != null) {
         builder.append(", did_start_provisional_navigation=").append(this.did_start_provisional_navigation);
      }

      if (this.did_commit_navigation != null) {
         builder.append(", did_commit_navigation=").append(this.did_commit_navigation);
      }

      if (this.did_finish_navigation != null) {
         builder.append(", did_finish_navigation=").append(this.did_finish_navigation);
      }

      if (this.first_meaningful_paint != null) {
         builder.append(", first_meaningful_paint=").append(this.first_meaningful_paint);
      }

      if (this.first_resource_return != null) {
         builder.append(", first_resource_return=").append(this.first_resource_return);
      }

      if (this.web_page_ready != null) {
         builder.append(", web_page_ready=").append(this.web_page_ready);
      }

      // Replacing the first two characters swaps the leading ", " for the class prefix; e.g. ",
      // web_page_ready=7" becomes "HybridLaunchTimeInfo{web_page_ready=7}", and with no fields set
      // the clamped replace yields "HybridLaunchTimeInfo{}".
      return builder.replace(0, 2, "HybridLaunchTimeInfo{").append('}').toString();
   }

   /**
    * Mutable staging area whose public fields mirror the message; decode fills it one tag at a
    * time and redact edits a copy before building.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<HybridLaunchTimeInfo, HybridLaunchTimeInfo.Builder> {
      public HybridContext context;
      public Long init_timestamp;
      public Long view_did_appear;
      public Long did_start_provisional_navigation;
      public Long did_commit_navigation;
      public Long did_finish_navigation;
      public Long first_meaningful_paint;
      public Long first_resource_return;
      public Long web_page_ready;

      /**
       * Setters store the value without checks and return the builder for chaining; passing null
       * clears the field.
       */
      public HybridLaunchTimeInfo.Builder context(HybridContext context) {
         this.context = context;
         return this;
      }

      public HybridLaunchTimeInfo.Builder init_timestamp(Long init_timestamp) {
         this.init_timestamp = init_timestamp;
         return this;
      }

      public HybridLaunchTimeInfo.Builder view_did_appear(Long view_did_appear) {
         this.view_did_appear = view_did_appear;
         return this;
      }

      public HybridLaunchTimeInfo.Builder did_start_provisional_navigation(Long did_start_provisional_navigation) {
         this.did_start_provisional_navigation = did_start_provisional_navigation;
         return this;
      }

      public HybridLaunchTimeInfo.Builder did_commit_navigation(Long did_commit_navigation) {
         this.did_commit_navigation = did_commit_navigation;
         return this;
      }

      public HybridLaunchTimeInfo.Builder did_finish_navigation(Long did_finish_navigation) {
         this.did_finish_navigation = did_finish_navigation;
         return this;
      }

      public HybridLaunchTimeInfo.Builder first_meaningful_paint(Long first_meaningful_paint) {
         this.first_meaningful_paint = first_meaningful_paint;
         return this;
      }

      public HybridLaunchTimeInfo.Builder first_resource_return(Long first_resource_return) {
         this.first_resource_return = first_resource_return;
         return this;
      }

      public HybridLaunchTimeInfo.Builder web_page_ready(Long web_page_ready) {
         this.web_page_ready = web_page_ready;
         return this;
      }

      @Override
      public HybridLaunchTimeInfo build() {
         // buildUnknownFields turns whatever addUnknownField or addUnknownFields collected into
         // the bytes handed to the message.
         return new HybridLaunchTimeInfo(this.context, this.init_timestamp, this.view_did_appear, this.did_start_provisional_navigation, this.did_commit_navigation, this.did_finish_navigation, this.first_meaningful_paint, this.first_resource_return, this.web_page_ready, this.buildUnknownFields());
      }
   }

   /**
    * Declares the message as LENGTH_DELIMITED, the wire type Wire uses for nested messages, so a
    * containing message writes this one behind a length prefix.
    */
   private static final class ProtoAdapter_HybridLaunchTimeInfo extends ProtoAdapter<HybridLaunchTimeInfo> {
      public ProtoAdapter_HybridLaunchTimeInfo() {
         super(FieldEncoding.LENGTH_DELIMITED, HybridLaunchTimeInfo.class);
      }

      @Override
      public int encodedSize(HybridLaunchTimeInfo value) {
         // Sums the tagged size of every field plus the raw unknown bytes; Wire counts a null
         // field as zero bytes. The total must agree with what encode writes, because a length
         // prefix computed from it precedes the bytes.
         return HybridContext.ADAPTER.encodedSizeWithTag(1, value.context) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.init_timestamp) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.view_did_appear) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.did_start_provisional_navigation) + ProtoAdapter.INT64.encodedSizeWithTag(5, value.did_commit_navigation) + ProtoAdapter.INT64.encodedSizeWithTag(6, value.did_finish_navigation) + ProtoAdapter.INT64.encodedSizeWithTag(7, value.first_meaningful_paint) + ProtoAdapter.INT64.encodedSizeWithTag(8, value.first_resource_return) + ProtoAdapter.INT64.encodedSizeWithTag(9, value.web_page_ready) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, HybridLaunchTimeInfo value) throws IOException {
         // Fields are written in ascending tag order, and a null value writes nothing for that
         // tag.
         HybridContext.ADAPTER.encodeWithTag(writer, 1, value.context);
         ProtoAdapter.INT64.encodeWithTag(writer, 2, value.init_timestamp);
         ProtoAdapter.INT64.encodeWithTag(writer, 3, value.view_did_appear);
         ProtoAdapter.INT64.encodeWithTag(writer, 4, value.did_start_provisional_navigation);
         ProtoAdapter.INT64.encodeWithTag(writer, 5, value.did_commit_navigation);
         ProtoAdapter.INT64.encodeWithTag(writer, 6, value.did_finish_navigation);
         ProtoAdapter.INT64.encodeWithTag(writer, 7, value.first_meaningful_paint);
         ProtoAdapter.INT64.encodeWithTag(writer, 8, value.first_resource_return);
         ProtoAdapter.INT64.encodeWithTag(writer, 9, value.web_page_ready);
         // Unknown fields go last as raw bytes that already contain their own tags, so data from
         // tags this class does not know is written back unchanged.
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public HybridLaunchTimeInfo decode(ProtoReader reader) throws IOException {
         HybridLaunchTimeInfo.Builder builder = new HybridLaunchTimeInfo.Builder();
         // The token from beginMessage marks this message's extent; it has to be passed back to
         // endMessage once nextTag reports the end.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 when this message's bytes are used up, and only then is the
            // builder turned into a message.
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // A tag that appears more than once is handled by calling the setter again, so the
               // later value replaces the earlier one, including for the nested context.
               builder.context(HybridContext.ADAPTER.decode(reader));
               break;
            case 2:
               builder.init_timestamp(ProtoAdapter.INT64.decode(reader));
               break;
            case 3:
               builder.view_did_appear(ProtoAdapter.INT64.decode(reader));
               break;
            case 4:
               builder.did_start_provisional_navigation(ProtoAdapter.INT64.decode(reader));
               break;
            case 5:
               builder.did_commit_navigation(ProtoAdapter.INT64.decode(reader));
               break;
            case 6:
               builder.did_finish_navigation(ProtoAdapter.INT64.decode(reader));
               break;
            case 7:
               builder.first_meaningful_paint(ProtoAdapter.INT64.decode(reader));
               break;
            case 8:
               builder.first_resource_return(ProtoAdapter.INT64.decode(reader));
               break;
            case 9:
               builder.web_page_ready(ProtoAdapter.INT64.decode(reader));
               break;
            default:
               // Any tag outside 1 to 9 is read with the raw adapter for its wire type and kept on
               // the builder, so decoding does not fail on data this class does not know.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      @Override
      public HybridLaunchTimeInfo redact(HybridLaunchTimeInfo value) {
         // Works on a builder copy, so the message passed in is left untouched.
         HybridLaunchTimeInfo.Builder builder = value.newBuilder();
         if (builder.context != null) {
            // Only the nested context is passed through its own adapter's redact; the eight INT64
            // values are kept as they are.
            builder.context = HybridContext.ADAPTER.redact(builder.context);
         }

         // Unknown fields are dropped, so the redacted message encodes only tags 1 to 9.
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
