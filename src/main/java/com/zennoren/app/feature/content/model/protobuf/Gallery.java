/*
 * Wire protobuf message with no declared fields. Decoding stores every tag as an unknown field,
 * and encoding writes those bytes back unchanged, so a gallery survives a decode/encode round trip
 * intact. Equality and hashing depend only on those bytes, and redaction empties them.
 */
package com.zennoren.app.feature.content.model.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * The header gallery of an article teaser. No caller reads a field of it, so it carries only
 * what the content service sends as unknown fields.
 */
public final class Gallery extends Message<Gallery, Gallery.Builder> {
  public static final ProtoAdapter<Gallery> ADAPTER = new ProtoAdapter_Gallery();

  private static final long serialVersionUID = 0L;

  public Gallery() {
    this(ByteString.EMPTY);
  }

  public Gallery(ByteString unknownFields) {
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
    if (other == this) return true;
    if (!(other instanceof Gallery)) return false;
    Gallery o = (Gallery) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Reuses the hash cached in Message's hashCode field. Zero means not yet computed, so a
    // gallery whose bytes hash to zero is rehashed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, ...) clamps its end to length 0 and just inserts the
    // prefix. The result is always "Gallery{}", whatever unknown fields the gallery holds.
    return builder.replace(0, 2, "Gallery{").append('}').toString();
  }

  private static final class ProtoAdapter_Gallery extends ProtoAdapter<Gallery> {
    ProtoAdapter_Gallery() {
      super(FieldEncoding.LENGTH_DELIMITED, Gallery.class);
    }

    @Override
    public int encodedSize(Gallery value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Gallery value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Gallery decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bounds, so the loop stops there, and
      // endMessage(token) closes the scope that beginMessage() opened.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Each field is decoded raw by its wire encoding and kept with its tag, which lets
            // encode() reproduce it.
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
    public Gallery redact(Gallery value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redacting leaves an empty gallery.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Gallery, Builder> {
    public Builder() {
    }

    @Override
    public Gallery build() {
      return new Gallery(super.buildUnknownFields());
    }
  }
}
