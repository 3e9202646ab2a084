/*
 * Represents a Wire protobuf message that carries a repeated list of ArticleTeaser values under
 * tag 1. Instances cannot be changed. Edits go through newBuilder, which copies the list, and
 * build, which makes it immutable again. The private adapter handles encoding, decoding and
 * redaction, and keeps unrecognised tags so they are written back unchanged.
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

public final class RelatedStories extends Message<RelatedStories, RelatedStories.Builder> {
  /**
   * The one codec for this type. Every constructor passes it to Message.
   */
  public static final ProtoAdapter<RelatedStories> ADAPTER = new ProtoAdapter_RelatedStories();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated message field: the list holds one element for each tag-1 entry, in wire order.
   */
  @WireField(
      tag = 1,
      adapter = "com.zennoren.app.feature.content.model.protobuf.ArticleTeaser#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ArticleTeaser> articles;

  public RelatedStories(List<ArticleTeaser> articles) {
    this(articles, ByteString.EMPTY);
  }

  public RelatedStories(List<ArticleTeaser> articles, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // An immutable copy detaches this instance from the passed list. Wire rejects a null list or a
    // null element.
    this.articles = Internal.immutableCopyOf("articles", articles);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder receives a separate mutable list. Unknown fields are copied too, so they survive
    // a rebuild.
    builder.articles = Internal.copyOf("articles", articles);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RelatedStories)) return false;
    RelatedStories o = (RelatedStories) other;
    // Equality also compares unknown bytes, so equal article lists alone do not make two instances
    // equal.
    return unknownFields().equals(o.unknownFields())
        && articles.equals(o.articles);
  }

  @Override
  public int hashCode() {
    // The cached value is stored in Message's hashCode field. Zero marks it as uncomputed, so a
    // real hash of zero is recalculated on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + articles.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!articles.isEmpty()) builder.append(", articles=").append(articles);
    // Each present field is appended with a leading ", ", and the first two characters are then
    // replaced by the prefix. An empty list yields "RelatedStories{}", because replace clamps its
    // end to the builder's length.
    return builder.replace(0, 2, "RelatedStories{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RelatedStories, Builder> {
    public List<ArticleTeaser> articles;

    public Builder() {
      articles = Internal.newMutableList();
    }

    public Builder articles(List<ArticleTeaser> articles) {
      // Rejects a null list or a null element. The caller's list is kept by reference until build
      // copies it.
      Internal.checkElementsNotNull(articles);
      this.articles = articles;
      return this;
    }

    @Override
    public RelatedStories build() {
      return new RelatedStories(articles, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RelatedStories extends ProtoAdapter<RelatedStories> {
    public ProtoAdapter_RelatedStories() {
      super(FieldEncoding.LENGTH_DELIMITED, RelatedStories.class);
    }

    @Override
    public int encodedSize(RelatedStories value) {
      // The sum of the tagged article bytes and the unknown bytes. It must match what encode
      // writes.
      return ArticleTeaser.ADAPTER.asRepeated().encodedSizeWithTag(1, value.articles)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RelatedStories value) throws IOException {
      ArticleTeaser.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.articles);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RelatedStories decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A tag of -1 marks the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each entry decodes one teaser and appends it, keeping duplicates.
          case 1: builder.articles.add(ArticleTeaser.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw codec for their wire type and kept for
            // re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Ends the frame begun by beginMessage, using the token it returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public RelatedStories redact(RelatedStories value) {
      Builder builder = value.newBuilder();
      // Every article is redacted through ArticleTeaser's adapter, and unknown fields are then
      // cleared.
      Internal.redactElements(builder.articles, ArticleTeaser.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
