/*
 * Wire protobuf message for an image with five optional fields, tags 1 to 5. The adapter decodes
 * those tags into a Builder and keeps any other tag as an unknown field. Encoding writes the known
 * fields in tag order and then the unknown bytes, so unknown data survives a round trip. Fields
 * are final, so newBuilder() copies every field for edits, and build() turns a builder back into a
 * new Image.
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

/**
 * An image of the content service, named by its id; the image URL is built from the id and the
 * ratio (ImageUtil). All fields are optional.
 */
public final class Image extends Message<Image, Image.Builder> {
  public static final ProtoAdapter<Image> ADAPTER = new ProtoAdapter_Image();

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers are the wire contract: reusing or renumbering one makes old and new payloads
   * decode into the wrong fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String caption;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String copyright;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ratio;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String alternative_image_url;

  /**
   * Same as passing ByteString.EMPTY as the unknown fields.
   */
  public Image(Long id, String caption, String copyright, String ratio, String alternative_image_url) {
    this(id, caption, copyright, ratio, alternative_image_url, ByteString.EMPTY);
  }

  public Image(Long id, String caption, String copyright, String ratio, String alternative_image_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.caption = caption;
    this.copyright = copyright;
    this.ratio = ratio;
    this.alternative_image_url = alternative_image_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.caption = caption;
    builder.copyright = copyright;
    builder.ratio = ratio;
    builder.alternative_image_url = alternative_image_url;
    // Unknown fields are copied too, so rebuilding an Image from its builder keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Image)) return false;
    Image o = (Image) other;
    // Two images are equal only if their unknown bytes also match, so images with the same five
    // field values can still differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(caption, o.caption)
        && Internal.equals(copyright, o.copyright)
        && Internal.equals(ratio, o.ratio)
        && Internal.equals(alternative_image_url, o.alternative_image_url);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and stored in Message's hashCode field; a real result of zero
    // looks uncomputed and is recomputed on each call. Each step multiplies by 37 and then adds
    // the next field's hash, with null counting as 0. With only id set to 5 and unknown-field hash
    // u, the result is (u × 37 + 5) × 37⁴, with int overflow wrapping.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (caption != null ? caption.hashCode() : 0);
      result = result * 37 + (copyright != null ? copyright.hashCode() : 0);
      result = result * 37 + (ratio != null ? ratio.hashCode() : 0);
      result = result * 37 + (alternative_image_url != null ? alternative_image_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field adds ", name=value", and replace(0, 2, ...) then swaps the leading ", " for
    // "Image{". With id 5 and caption "Sea" this gives "Image{id=5, caption=Sea}". With no field
    // set the builder is empty and the result is "Image{}".
    if (id != null) builder.append(", id=").append(id);
    if (caption != null) builder.append(", caption=").append(caption);
    if (copyright != null) builder.append(", copyright=").append(copyright);
    if (ratio != null) builder.append(", ratio=").append(ratio);
    if (alternative_image_url != null) builder.append(", alternative_image_url=").append(alternative_image_url);
    return builder.replace(0, 2, "Image{").append('}').toString();
  }

  private static final class ProtoAdapter_Image extends ProtoAdapter<Image> {
    ProtoAdapter_Image() {
      super(FieldEncoding.LENGTH_DELIMITED, Image.class);
    }

    @Override
    public int encodedSize(Image value) {
      // A null field adds nothing to the size and is not written by encode(), so unset fields cost
      // no bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.caption)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.copyright)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ratio)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.alternative_image_url)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Image value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.caption);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.copyright);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ratio);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.alternative_image_url);
      // Unknown bytes go after the known fields, which matches encodedSize(), since it counts them
      // too.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Image decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, its last value wins, because each case overwrites the builder
          // field.
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.caption(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.copyright(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ratio(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.alternative_image_url(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag other than 1 to 5, including one from a newer schema, is kept raw with its
          // encoding instead of being dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Image redact(Image value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so redacting only strips the unknown fields and keeps all
      // five values.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and mutable, and each setter returns this for chaining. build() makes an
   * Image from the current values plus any unknown fields added so far.
   */
  public static final class Builder extends Message.Builder<Image, Builder> {
    public Long id;

    public String caption;

    public String copyright;

    public String ratio;

    public String alternative_image_url;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder caption(String caption) {
      this.caption = caption;
      return this;
    }

    public Builder copyright(String copyright) {
      this.copyright = copyright;
      return this;
    }

    public Builder ratio(String ratio) {
      this.ratio = ratio;
      return this;
    }

    public Builder alternative_image_url(String alternative_image_url) {
      this.alternative_image_url = alternative_image_url;
      return this;
    }

    @Override
    public Image build() {
      return new Image(id, caption, copyright, ratio, alternative_image_url, super.buildUnknownFields());
    }
  }
}
