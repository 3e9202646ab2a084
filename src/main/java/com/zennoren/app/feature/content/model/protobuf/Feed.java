/*
 * Represents a feed as optional section metadata, an optional special-report flag and an ordered
 * list of topics, and converts it to and from protobuf wire bytes with Wire. Encoding writes meta
 * as field 1, the flag as field 2 and each topic as its own field 11 entry; decoding appends one
 * Topic per field 11 entry, so list order survives a round trip. The message holds an immutable
 * topics list that is never null, while the Builder holds a mutable one that decode and redact
 * fill in place. Unrecognised tags are kept as unknown fields and written back after the known
 * ones.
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

public final class Feed extends Message<Feed, Feed.Builder> {
  public static final ProtoAdapter<Feed> ADAPTER = new ProtoAdapter_Feed();

  private static final long serialVersionUID = 0L;

  /**
   * Boxed so the field can be null for absent; the constructor does not substitute this value.
   */
  public static final Boolean DEFAULT_IS_SPECIAL_REPORT = false;

  @WireField(
      tag = 1,
      adapter = "com.zennoren.app.feature.content.model.protobuf.SectionMetaData#ADAPTER"
  )
  public final SectionMetaData meta;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_special_report;

  @WireField(
      tag = 11,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Topic#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Topic> topics;

  public Feed(SectionMetaData meta, Boolean is_special_report, List<Topic> topics) {
    this(meta, is_special_report, topics, ByteString.EMPTY);
  }

  public Feed(SectionMetaData meta, Boolean is_special_report, List<Topic> topics,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.meta = meta;
    this.is_special_report = is_special_report;
    // Wire's immutableCopyOf stores an unmodifiable list, which is why equals, hashCode and
    // toString use topics without a null check.
    this.topics = Internal.immutableCopyOf("topics", topics);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.meta = meta;
    builder.is_special_report = is_special_report;
    // A mutable copy lets builder edits, such as redact's in-place replacement, leave this
    // message's own list untouched.
    builder.topics = Internal.copyOf("topics", topics);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Feed)) return false;
    Feed o = (Feed) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(meta, o.meta)
        && Internal.equals(is_special_report, o.is_special_report)
        && topics.equals(o.topics);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (meta != null ? meta.hashCode() : 0);
      result = result * 37 + (is_special_report != null ? is_special_report.hashCode() : 0);
      result = result * 37 + topics.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (meta != null) builder.append(", meta=").append(meta);
    if (is_special_report != null) builder.append(", is_special_report=").append(is_special_report);
    // An empty list is left out of the text just as a null scalar is.
    if (!topics.isEmpty()) builder.append(", topics=").append(topics);
    return builder.replace(0, 2, "Feed{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Feed, Builder> {
    public SectionMetaData meta;

    public Boolean is_special_report;

    public List<Topic> topics;

    public Builder() {
      // Starting with a mutable empty list lets decode append each field 11 entry directly.
      topics = Internal.newMutableList();
    }

    public Builder meta(SectionMetaData meta) {
      this.meta = meta;
      return this;
    }

    public Builder is_special_report(Boolean is_special_report) {
      this.is_special_report = is_special_report;
      return this;
    }

    /**
     * Checks each element for null, then keeps the caller's list itself rather than a copy, so
     * later adds through builder.topics change that list; build still takes its own copy.
     */
    public Builder topics(List<Topic> topics) {
      Internal.checkElementsNotNull(topics);
      this.topics = topics;
      return this;
    }

    @Override
    public Feed build() {
      return new Feed(meta, is_special_report, topics, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Feed extends ProtoAdapter<Feed> {
    public ProtoAdapter_Feed() {
      super(FieldEncoding.LENGTH_DELIMITED, Feed.class);
    }

    @Override
    public int encodedSize(Feed value) {
      // asRepeated sizes every topic with its own tag 11 key and length prefix, so an empty list
      // adds zero bytes.
      return SectionMetaData.ADAPTER.encodedSizeWithTag(1, value.meta)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_special_report)
          + Topic.ADAPTER.asRepeated().encodedSizeWithTag(11, value.topics)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Feed value) throws IOException {
      SectionMetaData.ADAPTER.encodeWithTag(writer, 1, value.meta);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_special_report);
      Topic.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.topics);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Feed decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.meta(SectionMetaData.ADAPTER.decode(reader)); break;
          case 2: builder.is_special_report(ProtoAdapter.BOOL.decode(reader)); break;
          // Appends instead of replacing, so three field 11 entries yield three topics in wire
          // order.
          case 11: builder.topics.add(Topic.ADAPTER.decode(reader)); break;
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
    public Feed redact(Feed value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted through their own adapters; the flag has no redaction and is
      // kept as is.
      if (builder.meta != null) builder.meta = SectionMetaData.ADAPTER.redact(builder.meta);
      // Replaces each topic in the builder's copied list with its redacted form.
      Internal.redactElements(builder.topics, Topic.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
