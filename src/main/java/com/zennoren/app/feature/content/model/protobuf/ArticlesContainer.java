/*
 * Holds a list of Article messages as a Wire protobuf message on field tag 1, with a private
 * adapter that sizes, writes, reads and redacts it. Decoding fills a Builder, whose build turns it
 * into an immutable message; newBuilder goes the other way and copies the list back into an
 * editable one. Tags other than 1 are kept as unknown-field bytes, so they survive a decode
 * followed by an encode and also count in equals and hashCode.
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

public final class ArticlesContainer extends Message<ArticlesContainer, ArticlesContainer.Builder> {
  public static final ProtoAdapter<ArticlesContainer> ADAPTER = new ProtoAdapter_ArticlesContainer();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Article#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Article> articles;

  public ArticlesContainer(List<Article> articles) {
    this(articles, ByteString.EMPTY);
  }

  public ArticlesContainer(List<Article> articles, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so later edits to the list passed in, such as a Builder's list,
    // do not reach this message.
    this.articles = Internal.immutableCopyOf("articles", articles);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    // A fresh copy is needed because this message's list is unmodifiable, while callers may add to
    // the builder's public list.
    builder.articles = Internal.copyOf("articles", articles);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ArticlesContainer)) return false;
    ArticlesContainer o = (ArticlesContainer) other;
    return unknownFields().equals(o.unknownFields())
        && articles.equals(o.articles);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited field, with 0 meaning not yet
    // computed, so a real hash of 0 is recomputed on every call. Example: unknown-field hash 2 and
    // list hash 5 give 2 * 37 + 5 = 79.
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
    // Each part starts with ", " and the replace swaps those two characters for the prefix; with
    // no articles the builder is empty, so the result is just ArticlesContainer{}.
    return builder.replace(0, 2, "ArticlesContainer{").append('}').toString();
  }

  private static final class ProtoAdapter_ArticlesContainer extends ProtoAdapter<ArticlesContainer> {
    ProtoAdapter_ArticlesContainer() {
      super(FieldEncoding.LENGTH_DELIMITED, ArticlesContainer.class);
    }

    @Override
    public int encodedSize(ArticlesContainer value) {
      return Article.ADAPTER.asRepeated().encodedSizeWithTag(1, value.articles)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ArticlesContainer value) throws IOException {
      Article.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.articles);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ArticlesContainer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; each tag-1 entry appends one
      // Article, so wire order is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.articles.add(Article.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are read raw with their wire encoding and kept, so encode writes them
            // back after the articles.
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
    public ArticlesContainer redact(ArticlesContainer value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.articles, Article.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ArticlesContainer, Builder> {
    public List<Article> articles;

    public Builder() {
      articles = Internal.newMutableList();
    }

    public Builder articles(List<Article> articles) {
      Internal.checkElementsNotNull(articles);
      // Keeps the caller's list itself rather than a copy; build makes the copy.
      this.articles = articles;
      return this;
    }

    @Override
    public ArticlesContainer build() {
      return new ArticlesContainer(articles, super.buildUnknownFields());
    }
  }
}
