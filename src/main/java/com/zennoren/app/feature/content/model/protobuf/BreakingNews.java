/*
 * Immutable protobuf message for a breaking-news item with an int64 id, a two-value type enum, a
 * headline string and an int64 article id, on tags 1 to 4. Instances come from the constructors,
 * from Builder.build, or from ADAPTER.decode, which fills a Builder tag by tag. ADAPTER.encode
 * writes the fields back in tag order, followed by any retained unknown-field bytes. Fields the
 * wire data lacked stay null. Bytes for unrecognised tags travel along in unknownFields, so a
 * decode-then-encode round trip preserves them.
 */
package com.zennoren.app.feature.content.model.protobuf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class BreakingNews extends Message<BreakingNews, BreakingNews.Builder> {

  public static final ProtoAdapter<BreakingNews> ADAPTER = new ProtoAdapter_BreakingNews();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors, the builder or decode; a field absent from
   * the input stays null rather than taking the value listed here.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final BreakingNewsType DEFAULT_BREAKING_NEWS_TYPE =
      BreakingNewsType.BREAKING_NEWS;

  public static final String DEFAULT_HEADLINE = "";

  public static final Long DEFAULT_ARTICLE_ID = 0L;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
  )
  public final Long id;

  @WireField(
      adapter = "com.zennoren.app.feature.content.model.protobuf.BreakingNews$BreakingNewsType#ADAPTER",
      tag = 2
  )
  public final BreakingNewsType breaking_news_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String headline;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 4
  )
  public final Long article_id;

  public BreakingNews(Long id, BreakingNewsType breaking_news_type, String headline, Long article_id) {
    this(id, breaking_news_type, headline, article_id, ByteString.EMPTY);
  }

  public BreakingNews(Long id, BreakingNewsType breaking_news_type, String headline, Long article_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.breaking_news_type = breaking_news_type;
    this.headline = headline;
    this.article_id = article_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.breaking_news_type = breaking_news_type;
    builder.headline = headline;
    builder.article_id = article_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BreakingNews)) return false;
    BreakingNews o = (BreakingNews) other;
    // Unknown-field bytes take part in equality, so two messages with identical known fields but
    // different retained unknown data compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(breaking_news_type, o.breaking_news_type)
        && Internal.equals(headline, o.headline)
        && Internal.equals(article_id, o.article_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that genuinely comes out as 0 is just recomputed on each call, and caching holds because
    // every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (breaking_news_type != null ? breaking_news_type.hashCode() : 0);
      result = result * 37 + (headline != null ? headline.hashCode() : 0);
      result = result * 37 + (article_id != null ? article_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (breaking_news_type != null) builder.append(", breaking_news_type=").append(breaking_news_type);
    if (headline != null) builder.append(", headline=").append(headline);
    if (article_id != null) builder.append(", article_id=").append(article_id);
    // Each present field was appended with a leading comma and space, so replacing the first two
    // characters yields the header; for example id=7 and headline=x give ", id=7, headline=x" and
    // then "BreakingNews{id=7, headline=x}", while with no fields set the empty buffer becomes
    // "BreakingNews{}".
    return builder.replace(0, 2, "BreakingNews{").append('}').toString();
  }

  public enum BreakingNewsType implements WireEnum {
    BREAKING_NEWS(0),

    DEVELOPING_NEWS(1);

    public static final ProtoAdapter<BreakingNewsType> ADAPTER = new ProtoAdapter_BreakingNewsType();

    private final int value;

    BreakingNewsType(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number to a constant: 0 gives BREAKING_NEWS, 1 gives DEVELOPING_NEWS, and any
     * other number gives null, which the enum adapter treats as an unrecognised value.
     */
    public static BreakingNewsType fromValue(int value) {
      switch (value) {
        case 0: return BREAKING_NEWS;
        case 1: return DEVELOPING_NEWS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_BreakingNewsType extends EnumAdapter<BreakingNewsType> {
      ProtoAdapter_BreakingNewsType() {
        super(BreakingNewsType.class);
      }

      @Override
      protected BreakingNewsType fromValue(int value) {
        return BreakingNewsType.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<BreakingNews, Builder> {
    public Long id;

    public BreakingNewsType breaking_news_type;

    public String headline;

    public Long article_id;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder breaking_news_type(BreakingNewsType breaking_news_type) {
      this.breaking_news_type = breaking_news_type;
      return this;
    }

    public Builder headline(String headline) {
      this.headline = headline;
      return this;
    }

    public Builder article_id(Long article_id) {
      this.article_id = article_id;
      return this;
    }

    @Override
    public BreakingNews build() {
      // Unknown fields gathered through addUnknownField or addUnknownFields are packed into one
      // ByteString here and handed to the new message.
      return new BreakingNews(id, breaking_news_type, headline, article_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BreakingNews extends ProtoAdapter<BreakingNews> {
    public ProtoAdapter_BreakingNews() {
      super(FieldEncoding.LENGTH_DELIMITED, BreakingNews.class);
    }

    @Override
    public int encodedSize(BreakingNews value) {
      // Must count exactly the bytes encode writes; a null field contributes nothing, and the
      // unknown-field bytes are added as they are.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + BreakingNewsType.ADAPTER.encodedSizeWithTag(2, value.breaking_news_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.headline)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.article_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BreakingNews value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      BreakingNewsType.ADAPTER.encodeWithTag(writer, 2, value.breaking_news_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.headline);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.article_id);
      // Retained unknown fields are appended after the known ones, so their original position
      // relative to tags 1 to 4 is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BreakingNews decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once nextTag returns -1, which
      // marks the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: {
            try {
              builder.breaking_news_type(BreakingNewsType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number outside 0 and 1, say 5, is kept as an unknown varint under tag 2
              // instead of failing the decode, so breaking_news_type stays null and re-encoding
              // still writes 5.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.headline(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.article_id(ProtoAdapter.INT64.decode(reader)); break;
          // Tags this message does not define are read with the raw adapter for their wire
          // encoding and kept, so later encodes reproduce them.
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
    public BreakingNews redact(BreakingNews value) {
      // No field is marked for redaction, so the copy keeps all four known fields and only drops
      // the unknown-field bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
