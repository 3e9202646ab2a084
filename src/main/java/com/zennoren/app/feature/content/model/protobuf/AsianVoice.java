/*
 * Pairs an optional Citation on tag 1 with an optional Article on tag 2 as a Wire protobuf
 * message, handing each nested field to that type's own ADAPTER. The private adapter's decode
 * fills a Builder field by field, and build makes the immutable message, while newBuilder copies
 * the fields and unknown bytes back for editing. Either field may be null: null fields are left
 * out of the encoding, compared null-safely in equals and skipped by toString.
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

public final class AsianVoice extends Message<AsianVoice, AsianVoice.Builder> {
  public static final ProtoAdapter<AsianVoice> ADAPTER = new ProtoAdapter_AsianVoice();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Citation#ADAPTER"
  )
  public final Citation citation;

  @WireField(
      tag = 2,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Article#ADAPTER"
  )
  public final Article article;

  public AsianVoice(Citation citation, Article article) {
    this(citation, article, ByteString.EMPTY);
  }

  public AsianVoice(Citation citation, Article article, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.citation = citation;
    this.article = article;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.citation = citation;
    builder.article = article;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AsianVoice)) return false;
    AsianVoice o = (AsianVoice) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(citation, o.citation)
        && Internal.equals(article, o.article);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0 before the next multiply by 37; for example, unknown hash 1, citation
      // null and article hash 4 give (1 * 37 + 0) * 37 + 4 = 1373.
      result = result * 37 + (citation != null ? citation.hashCode() : 0);
      result = result * 37 + (article != null ? article.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (citation != null) builder.append(", citation=").append(citation);
    if (article != null) builder.append(", article=").append(article);
    // With both fields null the builder is empty, so the replace yields just AsianVoice{}.
    return builder.replace(0, 2, "AsianVoice{").append('}').toString();
  }

  private static final class ProtoAdapter_AsianVoice extends ProtoAdapter<AsianVoice> {
    ProtoAdapter_AsianVoice() {
      super(FieldEncoding.LENGTH_DELIMITED, AsianVoice.class);
    }

    @Override
    public int encodedSize(AsianVoice value) {
      // Must match what encode writes byte for byte, because a parent message uses this size as
      // the length prefix of the nested bytes; a null field adds nothing.
      return Citation.ADAPTER.encodedSizeWithTag(1, value.citation)
          + Article.ADAPTER.encodedSizeWithTag(2, value.article)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AsianVoice value) throws IOException {
      Citation.ADAPTER.encodeWithTag(writer, 1, value.citation);
      Article.ADAPTER.encodeWithTag(writer, 2, value.article);
      // Unknown fields are appended after the known ones, whatever their position in the original
      // input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AsianVoice decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value replaces the earlier one, because the
          // setters overwrite.
          case 1: builder.citation(Citation.ADAPTER.decode(reader)); break;
          case 2: builder.article(Article.ADAPTER.decode(reader)); break;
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
    public AsianVoice redact(AsianVoice value) {
      Builder builder = value.newBuilder();
      // Nested messages are replaced by their redacted copies rather than dropped, and a field
      // that was null stays null.
      if (builder.citation != null) builder.citation = Citation.ADAPTER.redact(builder.citation);
      if (builder.article != null) builder.article = Article.ADAPTER.redact(builder.article);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AsianVoice, Builder> {
    public Citation citation;

    public Article article;

    public Builder() {
    }

    public Builder citation(Citation citation) {
      this.citation = citation;
      return this;
    }

    public Builder article(Article article) {
      this.article = article;
      return this;
    }

    @Override
    public AsianVoice build() {
      // The unknown fields come from addUnknownField during decode or from the copy made by
      // newBuilder.
      return new AsianVoice(citation, article, super.buildUnknownFields());
    }
  }
}
