/*
 * Defines a Wire protobuf message for a list of text entries with an optional numbered flag,
 * together with its codec and builder. Decoding fills a Builder tag by tag, keeping unrecognised
 * tags as unknown fields that are written back after the known ones. The message is immutable, and
 * any change goes through newBuilder() and build().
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
 * Because this class is named List, every use of the collection type in this file is written as
 * java.util.List.
 */
public final class List extends Message<List, List.Builder> {
  public static final ProtoAdapter<List> ADAPTER = new ProtoAdapter_List();

  /**
   * The message is built from what was decoded, so is_numbered stays null rather than taking this
   * value when tag 1 is absent.
   */
  public static final Boolean DEFAULT_IS_NUMBERED = false;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_numbered;

  /**
   * Each entry is encoded as its own tag-2 string, so entry order on the wire matches list order.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final java.util.List<String> list_entries;

  public List(Boolean is_numbered, java.util.List<String> list_entries) {
    this(is_numbered, list_entries, ByteString.EMPTY);
  }

  public List(Boolean is_numbered, java.util.List<String> list_entries, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_numbered = is_numbered;
    // The entries are stored as an unmodifiable list built by Wire's Internal helper.
    this.list_entries = Internal.immutableCopyOf("list_entries", list_entries);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_numbered = is_numbered;
    builder.list_entries = Internal.copyOf("list_entries", list_entries);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof List)) return false;
    List o = (List) other;
    // Unknown fields are compared too, so messages that differ only in unrecognised bytes are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_numbered, o.is_numbered)
        && list_entries.equals(o.list_entries);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet, so a hash that is truly 0 is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_numbered != null ? is_numbered.hashCode() : 0);
      result = result * 37 + list_entries.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (is_numbered != null) builder.append(", is_numbered=").append(is_numbered);
    if (!list_entries.isEmpty()) builder.append(", list_entries=").append(list_entries);
    // Swaps the leading ", " of the first present field for "List{", so is_numbered=true alone
    // gives "List{is_numbered=true}".
    return builder.replace(0, 2, "List{").append('}').toString();
  }

  private static final class ProtoAdapter_List extends ProtoAdapter<List> {
    public ProtoAdapter_List() {
      super(FieldEncoding.LENGTH_DELIMITED, List.class);
    }

    @Override
    public int encodedSize(List value) {
      // Must match the bytes written by encode, since it becomes the length prefix when this
      // message is nested. A null flag or empty list adds nothing.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_numbered)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.list_entries)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, List value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_numbered);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.list_entries);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public List decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports the end of this message with -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one wins.
          case 1: builder.is_numbered(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag-2 occurrence adds one entry, so entries keep their input order.
          case 2: builder.list_entries.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read according to their wire type and kept so that encode
            // writes them back.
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
    public List redact(List value) {
      // Neither field holds a nested message, so redaction only strips unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<List, Builder> {
    public Boolean is_numbered;

    public java.util.List<String> list_entries;

    public Builder() {
      // Starts as an empty mutable list so that decode can add entries directly.
      list_entries = Internal.newMutableList();
    }

    public Builder is_numbered(Boolean is_numbered) {
      this.is_numbered = is_numbered;
      return this;
    }

    public Builder list_entries(java.util.List<String> list_entries) {
      // Rejects null entries. The caller's list is stored as is until build() wraps it.
      Internal.checkElementsNotNull(list_entries);
      this.list_entries = list_entries;
      return this;
    }

    @Override
    public List build() {
      return new List(is_numbered, list_entries, super.buildUnknownFields());
    }
  }
}
