/*
 * Represents a Wire protobuf message for a banner with eight optional scalar fields: text fields,
 * an int64 image id, a boolean flag and a button label and URL. Tags are 1, 2, 3, 5, 10, 11, 12
 * and 13. Fields are nullable, and null means absent: it is skipped by encodedSize, encode,
 * toString and the hash, and compared with null-aware equality. Instances are immutable.
 * newBuilder copies every field into a Builder, build returns a new instance, and the adapter maps
 * wire bytes to builder setters. It keeps unrecognised tags such as 4 or 7 as unknown fields and
 * writes them back after the known ones.
 */
package com.zennoren.app.feature.content.model.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class RhythmBreakerBanner extends Message<RhythmBreakerBanner, RhythmBreakerBanner.Builder> {
  /**
   * The single codec for this type. Both constructors pass it to Message.
   */
  public static final ProtoAdapter<RhythmBreakerBanner> ADAPTER = new ProtoAdapter_RhythmBreakerBanner();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_EXTENDED_DESCRIPTION = "";

  public static final Long DEFAULT_IMAGE_ID = 0L;

  public static final Boolean DEFAULT_HAS_CTA_BUTTON = false;

  public static final String DEFAULT_BUTTON_LABEL = "";

  public static final String DEFAULT_CTA_URL = "";

  public static final String DEFAULT_POSITION = "";

  /**
   * Each field below is an optional proto2 scalar. The tag in its annotation must match the tag
   * used in the adapter's encodedSize, encode and decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extended_description;

  /**
   * INT64 is written as a varint. A negative id takes 10 bytes on the wire.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long image_id;

  /**
   * BOOL is written as a varint.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_cta_button;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String button_label;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cta_url;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String position;

  public RhythmBreakerBanner(String title, String description, String extended_description,
      Long image_id, Boolean has_cta_button, String button_label, String cta_url, String position) {
    // Convenience form with no unknown fields.
    this(title, description, extended_description, image_id, has_cta_button, button_label, cta_url, position, ByteString.EMPTY);
  }

  public RhythmBreakerBanner(String title, String description, String extended_description,
      Long image_id, Boolean has_cta_button, String button_label, String cta_url, String position,
      ByteString unknownFields) {
    // Values are stored as given, with no null checks. Strings and boxed numbers are immutable, so
    // sharing them is harmless.
    super(ADAPTER, unknownFields);
    this.title = title;
    this.description = description;
    this.extended_description = extended_description;
    this.image_id = image_id;
    this.has_cta_button = has_cta_button;
    this.button_label = button_label;
    this.cta_url = cta_url;
    this.position = position;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes into a fresh builder, so build without edits yields
    // an equal instance.
    Builder builder = new Builder();
    builder.title = title;
    builder.description = description;
    builder.extended_description = extended_description;
    builder.image_id = image_id;
    builder.has_cta_button = has_cta_button;
    builder.button_label = button_label;
    builder.cta_url = cta_url;
    builder.position = position;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RhythmBreakerBanner)) return false;
    RhythmBreakerBanner o = (RhythmBreakerBanner) other;
    // Unknown fields come first. Then every field is compared with Internal.equals, which treats
    // two nulls as equal, so an absent field differs from one set to "" or false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(description, o.description)
        && Internal.equals(extended_description, o.extended_description)
        && Internal.equals(image_id, o.image_id)
        && Internal.equals(has_cta_button, o.has_cta_button)
        && Internal.equals(button_label, o.button_label)
        && Internal.equals(cta_url, o.cta_url)
        && Internal.equals(position, o.position);
  }

  @Override
  public int hashCode() {
    // The result is cached in Message's hashCode field, where 0 means uncomputed. Each step
    // multiplies by 37 and adds the next field's hash, or 0 when the field is null. Field order
    // therefore matters: swapping the values of title and description usually changes the hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (extended_description != null ? extended_description.hashCode() : 0);
      result = result * 37 + (image_id != null ? image_id.hashCode() : 0);
      result = result * 37 + (has_cta_button != null ? has_cta_button.hashCode() : 0);
      result = result * 37 + (button_label != null ? button_label.hashCode() : 0);
      result = result * 37 + (cta_url != null ? cta_url.hashCode() : 0);
      result = result * 37 + (position != null ? position.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields appear, each with a leading ", ".
    if (title != null) builder.append(", title=").append(title);
    if (description != null) builder.append(", description=").append(description);
    if (extended_description != null) builder.append(", extended_description=").append(extended_description);
    if (image_id != null) builder.append(", image_id=").append(image_id);
    if (has_cta_button != null) builder.append(", has_cta_button=").append(has_cta_button);
    if (button_label != null) builder.append(", button_label=").append(button_label);
    if (cta_url != null) builder.append(", cta_url=").append(cta_url);
    if (position != null) builder.append(", position=").append(position);
    // The first ", " becomes the type prefix. With every field null the builder is empty, replace
    // clamps its end, and the output is "RhythmBreakerBanner{}".
    return builder.replace(0, 2, "RhythmBreakerBanner{").append('}').toString();
  }

  /**
   * Each public field mirrors one message field. Setters assign without validation and return
   * this, so calls can be chained, and null clears a field.
   */
  public static final class Builder extends Message.Builder<RhythmBreakerBanner, Builder> {
    public String title;

    public String description;

    public String extended_description;

    public Long image_id;

    public Boolean has_cta_button;

    public String button_label;

    public String cta_url;

    public String position;

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder extended_description(String extended_description) {
      this.extended_description = extended_description;
      return this;
    }

    public Builder image_id(Long image_id) {
      this.image_id = image_id;
      return this;
    }

    public Builder has_cta_button(Boolean has_cta_button) {
      this.has_cta_button = has_cta_button;
      return this;
    }

    public Builder button_label(String button_label) {
      this.button_label = button_label;
      return this;
    }

    public Builder cta_url(String cta_url) {
      this.cta_url = cta_url;
      return this;
    }

    public Builder position(String position) {
      this.position = position;
      return this;
    }

    @Override
    public RhythmBreakerBanner build() {
      // The unknown fields collected by addUnknownField or addUnknownFields are passed in as one
      // ByteString.
      return new RhythmBreakerBanner(title, description, extended_description, image_id, has_cta_button, button_label, cta_url, position, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RhythmBreakerBanner extends ProtoAdapter<RhythmBreakerBanner> {
    public ProtoAdapter_RhythmBreakerBanner() {
      super(FieldEncoding.LENGTH_DELIMITED, RhythmBreakerBanner.class);
    }

    @Override
    public int encodedSize(RhythmBreakerBanner value) {
      // Each term is 0 for a null field, so the total counts only present fields plus the unknown
      // bytes. For example, image_id 300 costs 3 bytes: a one-byte key (5<<3 = 40) and a two-byte
      // varint. position "top" costs 5 bytes: key, length and three characters. Every tag here is
      // below 16, so each key is one byte.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.extended_description)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.image_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.has_cta_button)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.button_label)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.cta_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.position)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RhythmBreakerBanner value) throws IOException {
      // encodeWithTag writes nothing for null. Fields go out in ascending tag order, and the
      // unknown bytes are appended last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extended_description);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.image_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.has_cta_button);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.button_label);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.cta_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.position);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RhythmBreakerBanner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1 at the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen more than once goes through the setter again, so the last value read wins.
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.extended_description(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.image_id(ProtoAdapter.INT64.decode(reader)); break;
          case 10: builder.has_cta_button(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.button_label(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.cta_url(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.position(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // A tag outside the known set is decoded with the raw codec for its wire type and
            // stored, so it survives a round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // This must be given the token from beginMessage to close this message's frame.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public RhythmBreakerBanner redact(RhythmBreakerBanner value) {
      // No field is redacted, so only the unknown fields are removed and every known value is
      // kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
