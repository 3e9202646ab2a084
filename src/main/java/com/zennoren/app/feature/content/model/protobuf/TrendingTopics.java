/*
 * Defines an immutable Wire protocol buffer message holding one repeated string field under tag 1.
 * The adapter's decode appends each tag 1 string to a Builder in arrival order and then builds the
 * message. encode writes the strings back followed by any unknown fields, and encodedSize must
 * total the same bytes. newBuilder copies the list into a mutable builder, and redact uses that
 * builder to drop unknown fields.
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
import java.util.List;

import okio.ByteString;

public final class TrendingTopics extends Message<TrendingTopics, TrendingTopics.Builder> {
  public static final ProtoAdapter<TrendingTopics> ADAPTER = new ProtoAdapter_TrendingTopics();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> list;

  public TrendingTopics(List<String> list) {
    this(list, ByteString.EMPTY);
  }

  /**
   * Stores an immutable copy of the list; both the Builder and decode end here.
   */
  public TrendingTopics(List<String> list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.list = Internal.immutableCopyOf("list", list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.list = Internal.copyOf("list", list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TrendingTopics)) return false;
    TrendingTopics o = (TrendingTopics) other;
    return unknownFields().equals(o.unknownFields())
        && list.equals(o.list);
  }

  /**
   * Caches the hash in the inherited field, so a real hash of 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + list.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Prints the list only when it is non-empty: a list of "a" and "b" gives TrendingTopics{list=[a,
   * b]}, and an empty list gives TrendingTopics{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!list.isEmpty()) builder.append(", list=").append(list);
    return builder.replace(0, 2, "TrendingTopics{").append('}').toString();
  }

  private static final class ProtoAdapter_TrendingTopics extends ProtoAdapter<TrendingTopics> {
    public ProtoAdapter_TrendingTopics() {
      super(FieldEncoding.LENGTH_DELIMITED, TrendingTopics.class);
    }

    @Override
    public int encodedSize(TrendingTopics value) {
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TrendingTopics value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.list);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Each tag 1 adds one string, so repeats and duplicates are all kept in wire order. Other tags
     * are kept raw as unknown fields.
     */
    @Override
    public TrendingTopics decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.list.add(ProtoAdapter.STRING.decode(reader)); break;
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

    /**
     * Strings have no nested messages to redact, so only the unknown fields are removed.
     */
    @Override
    public TrendingTopics redact(TrendingTopics value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<TrendingTopics, Builder> {
    public List<String> list;

    /**
     * Starts with an empty mutable list because decode adds to it directly.
     */
    public Builder() {
      list = Internal.newMutableList();
    }

    /**
     * Rejects null elements and stores the caller's list itself, so later changes to it before
     * build still reach the message.
     */
    public Builder list(List<String> list) {
      Internal.checkElementsNotNull(list);
      this.list = list;
      return this;
    }

    @Override
    public TrendingTopics build() {
      return new TrendingTopics(list, super.buildUnknownFields());
    }
  }
}
