/*
 * Wraps a list of BreakingNews messages as an immutable protobuf message whose ADAPTER encodes
 * each entry under tag 1 and then appends any unknown bytes. Decoding collects entries into a
 * Builder, keeping unrecognized tags, and build() produces the value. newBuilder() goes the other
 * way, and redact() uses it to redact each entry and drop unknown fields.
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

public final class NewsContainer extends Message<NewsContainer, NewsContainer.Builder> {
 public static final ProtoAdapter<NewsContainer> ADAPTER = new ProtoAdapter_NewsContainer();

 private static final long serialVersionUID = 0L;

 /**
  * Messages are not packed, so a list of three items is written as three separate tag 1 entries,
  * each with its own length prefix. Decoding reads them back in the same order.
  */
 @WireField(
     tag = 1,
     adapter = "com.zennoren.app.feature.content.model.protobuf.BreakingNews#ADAPTER",
     label = WireField.Label.REPEATED
 )
 public final List<BreakingNews> breaking_news;

 public NewsContainer(List<BreakingNews> breaking_news) {
  this(breaking_news, ByteString.EMPTY);
 }

 public NewsContainer(List<BreakingNews> breaking_news, ByteString unknownFields) {
  super(ADAPTER, unknownFields);
  this.breaking_news = Internal.immutableCopyOf("breaking_news", breaking_news);
 }

 @Override
 public Builder newBuilder() {
  Builder builder = new Builder();
  builder.breaking_news = Internal.copyOf("breaking_news", breaking_news);
  builder.addUnknownFields(unknownFields());
  return builder;
 }

 @Override
 public boolean equals(Object other) {
  if (other == this) return true;
  if (!(other instanceof NewsContainer)) return false;
  NewsContainer o = (NewsContainer) other;
  // Retained unknown bytes take part in equality alongside the list, so equal lists alone do not
  // make two containers equal.
  return unknownFields().equals(o.unknownFields())
      && breaking_news.equals(o.breaking_news);
 }

 @Override
 public int hashCode() {
  // Cached in the inherited hashCode field, with 0 meaning not yet computed. For example, an
  // unknown-field hash of 2 and a list hash of 7 give 2*37+7 = 81.
  int result = hashCode;
  if (result == 0) {
   result = unknownFields().hashCode();
   result = result * 37 + breaking_news.hashCode();
   hashCode = result;
  }
  return result;
 }

 @Override
 public String toString() {
  StringBuilder builder = new StringBuilder();
  // With an empty list nothing is appended, and the replace below still yields NewsContainer{}
  // because StringBuilder clamps the end index to the current length.
  if (!breaking_news.isEmpty()) builder.append(", breaking_news=").append(breaking_news);
  return builder.replace(0, 2, "NewsContainer{").append('}').toString();
 }

 private static final class ProtoAdapter_NewsContainer extends ProtoAdapter<NewsContainer> {
  ProtoAdapter_NewsContainer() {
   super(FieldEncoding.LENGTH_DELIMITED, NewsContainer.class);
  }

  @Override
  public int encodedSize(NewsContainer value) {
   // Must stay equal to the byte count encode writes, unknown bytes included, since this size
   // becomes the length prefix when the message is nested in another.
   return BreakingNews.ADAPTER.asRepeated().encodedSizeWithTag(1, value.breaking_news)
       + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, NewsContainer value) throws IOException {
   BreakingNews.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.breaking_news);
   writer.writeBytes(value.unknownFields());
  }

  @Override
  public NewsContainer decode(ProtoReader reader) throws IOException {
   Builder builder = new Builder();
   long token = reader.beginMessage();
   for (int tag; (tag = reader.nextTag()) != -1;) {
    switch (tag) {
     case 1: builder.breaking_news.add(BreakingNews.ADAPTER.decode(reader)); break;
     default: {
      // Unrecognized tags are decoded with the raw adapter for their encoding and kept, so
      // re-encoding preserves them.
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
  public NewsContainer redact(NewsContainer value) {
   Builder builder = value.newBuilder();
   // Each entry is passed to BreakingNews.ADAPTER.redact in place inside the builder's copied
   // list.
   Internal.redactElements(builder.breaking_news, BreakingNews.ADAPTER);
   builder.clearUnknownFields();
   return builder.build();
  }
 }

 public static final class Builder extends Message.Builder<NewsContainer, Builder> {
  public List<BreakingNews> breaking_news;

  public Builder() {
   // Starts with an empty mutable list so decode can append entries without a setter call.
   breaking_news = Internal.newMutableList();
  }

  public Builder breaking_news(List<BreakingNews> breaking_news) {
   // The caller's list reference is stored, so edits made to it before build() appear in the built
   // container.
   Internal.checkElementsNotNull(breaking_news);
   this.breaking_news = breaking_news;
   return this;
  }

  @Override
  public NewsContainer build() {
   return new NewsContainer(breaking_news, super.buildUnknownFields());
  }
 }
}
