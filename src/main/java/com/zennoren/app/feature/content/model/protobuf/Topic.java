/*
 * Defines an immutable protocol buffer message on the Wire runtime that groups section metadata, a
 * topic kind and four repeated lists of content items. Reading goes through
 * ProtoAdapter_Topic.decode, which fills a Builder tag by tag and then calls build. Writing goes
 * through encode, and encodedSize sums the same fields in the same tag order. The Builder is the
 * only mutable stage: newBuilder copies a message back into one, and redact uses that path. Tags
 * the class does not know, and topic numbers the enum lacks, are kept as unknown fields, so they
 * survive a decode and re-encode.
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
import java.util.List;

import okio.ByteString;

public final class Topic extends Message<Topic, Topic.Builder> {
  public static final ProtoAdapter<Topic> ADAPTER = new ProtoAdapter_Topic();

  private static final long serialVersionUID = 0L;

  /**
   * Equals UNDEFINED, wire value 0. The decoder never assigns it, so a message with no tag 2
   * decodes with topicType left null rather than UNDEFINED.
   */
  public static final TopicType DEFAULT_TOPICTYPE = TopicType.UNDEFINED;

  @WireField(
      tag = 1,
      adapter = "com.zennoren.app.feature.content.model.protobuf.SectionMetaData#ADAPTER"
  )
  public final SectionMetaData meta;

  @WireField(
      tag = 2,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Topic$TopicType#ADAPTER"
  )
  public final TopicType topicType;

  @WireField(
      tag = 10,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Article#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Article> articles;

  @WireField(
      tag = 11,
      adapter = "com.zennoren.app.feature.content.model.protobuf.AsianVoice#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AsianVoice> asianVoices;

  @WireField(
      tag = 12,
      adapter = "com.zennoren.app.feature.content.model.protobuf.RhythmBreakerBanner#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RhythmBreakerBanner> rhythmBreakerBanners;

  @WireField(
      tag = 13,
      adapter = "com.zennoren.app.feature.content.model.protobuf.PodcastEpisode#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PodcastEpisode> headlineNews;

  public Topic(SectionMetaData meta, TopicType topicType, List<Article> articles,
      List<AsianVoice> asianVoices, List<RhythmBreakerBanner> rhythmBreakerBanners,
      List<PodcastEpisode> headlineNews) {
    this(meta, topicType, articles, asianVoices, rhythmBreakerBanners, headlineNews, ByteString.EMPTY);
  }

  /**
   * Every other path ends here, including the Builder. meta and topicType may be null. Each list
   * is kept as an immutable copy made by Wire's Internal helper, so changing the caller's list
   * afterwards does not change the message.
   */
  public Topic(SectionMetaData meta, TopicType topicType, List<Article> articles,
      List<AsianVoice> asianVoices, List<RhythmBreakerBanner> rhythmBreakerBanners,
      List<PodcastEpisode> headlineNews, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.meta = meta;
    this.topicType = topicType;
    this.articles = Internal.immutableCopyOf("articles", articles);
    this.asianVoices = Internal.immutableCopyOf("asianVoices", asianVoices);
    this.rhythmBreakerBanners = Internal.immutableCopyOf("rhythmBreakerBanners", rhythmBreakerBanners);
    this.headlineNews = Internal.immutableCopyOf("headlineNews", headlineNews);
  }

  /**
   * Copies the lists into fresh mutable lists, so edits on the returned builder never reach this
   * message. It also carries over the raw unknown fields, so a rebuilt message re-encodes them.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.meta = meta;
    builder.topicType = topicType;
    builder.articles = Internal.copyOf("articles", articles);
    builder.asianVoices = Internal.copyOf("asianVoices", asianVoices);
    builder.rhythmBreakerBanners = Internal.copyOf("rhythmBreakerBanners", rhythmBreakerBanners);
    builder.headlineNews = Internal.copyOf("headlineNews", headlineNews);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Topic)) return false;
    Topic o = (Topic) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(meta, o.meta)
        && Internal.equals(topicType, o.topicType)
        && articles.equals(o.articles)
        && asianVoices.equals(o.asianVoices)
        && rhythmBreakerBanners.equals(o.rhythmBreakerBanners)
        && headlineNews.equals(o.headlineNews);
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a message
   * whose hash really is 0 is recomputed on each call. Starting from the unknown fields' hash, the
   * fields are folded in declaration order with the factor 37.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (meta != null ? meta.hashCode() : 0);
      result = result * 37 + (topicType != null ? topicType.hashCode() : 0);
      result = result * 37 + articles.hashCode();
      result = result * 37 + asianVoices.hashCode();
      result = result * 37 + rhythmBreakerBanners.hashCode();
      result = result * 37 + headlineNews.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Appends only non-null and non-empty fields, each with a leading comma and space, then replaces
   * the first two characters with the prefix. With only topicType LATEST set, ", topicType=LATEST"
   * becomes "Topic{topicType=LATEST}". With nothing set, the empty builder gives "Topic{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (meta != null) builder.append(", meta=").append(meta);
    if (topicType != null) builder.append(", topicType=").append(topicType);
    if (!articles.isEmpty()) builder.append(", articles=").append(articles);
    if (!asianVoices.isEmpty()) builder.append(", asianVoices=").append(asianVoices);
    if (!rhythmBreakerBanners.isEmpty()) builder.append(", rhythmBreakerBanners=").append(rhythmBreakerBanners);
    if (!headlineNews.isEmpty()) builder.append(", headlineNews=").append(headlineNews);
    return builder.replace(0, 2, "Topic{").append('}').toString();
  }

  /**
   * Topic kinds by wire number; the numbers are not contiguous, so 9 and 11 to 19 have no
   * constant.
   */
  public enum TopicType implements WireEnum {
    UNDEFINED(0),

    TOP_STORIES(1),

    CURATED(2),

    LATEST(3),

    IN_FOCUS(4),

    MOST_POPULAR(5),

    SPECIAL_REPORT(6),

    /**
     * User's my news feed
     */
    MY_NEWS_FEED(7),

    /**
     * Topic pages
     */
    TAGGED_TOPIC(8),

    MISC(10),

    CAROUSEL(20);

    public static final ProtoAdapter<TopicType> ADAPTER = new ProtoAdapter_TopicType();

    private final int value;

    TopicType(int value) {
      this.value = value;
    }

    /**
     * Returns null for a number without a constant, such as 9. Wire's EnumAdapter turns that null
     * into EnumConstantNotFoundException, which decode handles.
     */
    public static TopicType fromValue(int value) {
      switch (value) {
        case 0: return UNDEFINED;
        case 1: return TOP_STORIES;
        case 2: return CURATED;
        case 3: return LATEST;
        case 4: return IN_FOCUS;
        case 5: return MOST_POPULAR;
        case 6: return SPECIAL_REPORT;
        case 7: return MY_NEWS_FEED;
        case 8: return TAGGED_TOPIC;
        case 10: return MISC;
        case 20: return CAROUSEL;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_TopicType extends EnumAdapter<TopicType> {
      ProtoAdapter_TopicType() {
        super(TopicType.class);
      }

      @Override
      protected TopicType fromValue(int value) {
        return TopicType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Topic extends ProtoAdapter<Topic> {
    public ProtoAdapter_Topic() {
      super(FieldEncoding.LENGTH_DELIMITED, Topic.class);
    }

    /**
     * Must stay in step with encode, using the same adapters, tags and fields plus the raw unknown
     * bytes. Otherwise a length prefix written for this message will not match its body.
     */
    @Override
    public int encodedSize(Topic value) {
      return SectionMetaData.ADAPTER.encodedSizeWithTag(1, value.meta)
          + TopicType.ADAPTER.encodedSizeWithTag(2, value.topicType)
          + Article.ADAPTER.asRepeated().encodedSizeWithTag(10, value.articles)
          + AsianVoice.ADAPTER.asRepeated().encodedSizeWithTag(11, value.asianVoices)
          + RhythmBreakerBanner.ADAPTER.asRepeated().encodedSizeWithTag(12, value.rhythmBreakerBanners)
          + PodcastEpisode.ADAPTER.asRepeated().encodedSizeWithTag(13, value.headlineNews)
          + value.unknownFields().size();
    }

    /**
     * Writes the known fields in tag order, then replays the unknown fields as raw bytes, so
     * fields kept from an earlier decode are written out again.
     */
    @Override
    public void encode(ProtoWriter writer, Topic value) throws IOException {
      SectionMetaData.ADAPTER.encodeWithTag(writer, 1, value.meta);
      TopicType.ADAPTER.encodeWithTag(writer, 2, value.topicType);
      Article.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.articles);
      AsianVoice.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.asianVoices);
      RhythmBreakerBanner.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.rhythmBreakerBanners);
      PodcastEpisode.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.headlineNews);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until the message ends and appends repeated fields in the order they arrive. A
     * second tag 1 or 2 overwrites the earlier value. beginMessage and endMessage must bracket the
     * loop so the reader tracks the nested length.
     */
    @Override
    public Topic decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.meta(SectionMetaData.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.topicType(TopicType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.articles.add(Article.ADAPTER.decode(reader)); break;
          case 11: builder.asianVoices.add(AsianVoice.ADAPTER.decode(reader)); break;
          case 12: builder.rhythmBreakerBanners.add(RhythmBreakerBanner.ADAPTER.decode(reader)); break;
          case 13: builder.headlineNews.add(PodcastEpisode.ADAPTER.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and kept verbatim
          // under that encoding.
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
     * Redacts meta and each list element through its own adapter and drops all unknown fields;
     * topicType is kept as it is.
     */
    @Override
    public Topic redact(Topic value) {
      Builder builder = value.newBuilder();
      if (builder.meta != null) builder.meta = SectionMetaData.ADAPTER.redact(builder.meta);
      Internal.redactElements(builder.articles, Article.ADAPTER);
      Internal.redactElements(builder.asianVoices, AsianVoice.ADAPTER);
      Internal.redactElements(builder.rhythmBreakerBanners, RhythmBreakerBanner.ADAPTER);
      Internal.redactElements(builder.headlineNews, PodcastEpisode.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Used by decode and by callers. Its public fields can be assigned directly, which skips the
   * element checks in the setters.
   */
  public static final class Builder extends Message.Builder<Topic, Builder> {
    public SectionMetaData meta;

    public TopicType topicType;

    public List<Article> articles;

    public List<AsianVoice> asianVoices;

    public List<RhythmBreakerBanner> rhythmBreakerBanners;

    public List<PodcastEpisode> headlineNews;

    /**
     * Starts every list empty and mutable, because decode appends to them directly instead of
     * calling the setters.
     */
    public Builder() {
      articles = Internal.newMutableList();
      asianVoices = Internal.newMutableList();
      rhythmBreakerBanners = Internal.newMutableList();
      headlineNews = Internal.newMutableList();
    }

    public Builder meta(SectionMetaData meta) {
      this.meta = meta;
      return this;
    }

    public Builder topicType(TopicType topicType) {
      this.topicType = topicType;
      return this;
    }

    /**
     * Rejects null elements, then stores the caller's list itself rather than a copy, so changes
     * made to it before build still appear in the built message; the other three list setters work
     * the same way.
     */
    public Builder articles(List<Article> articles) {
      Internal.checkElementsNotNull(articles);
      this.articles = articles;
      return this;
    }

    public Builder asianVoices(List<AsianVoice> asianVoices) {
      Internal.checkElementsNotNull(asianVoices);
      this.asianVoices = asianVoices;
      return this;
    }

    public Builder rhythmBreakerBanners(List<RhythmBreakerBanner> rhythmBreakerBanners) {
      Internal.checkElementsNotNull(rhythmBreakerBanners);
      this.rhythmBreakerBanners = rhythmBreakerBanners;
      return this;
    }

    public Builder headlineNews(List<PodcastEpisode> headlineNews) {
      Internal.checkElementsNotNull(headlineNews);
      this.headlineNews = headlineNews;
      return this;
    }

    /**
     * Passes the lists and the collected unknown fields to the constructor, which copies them, so
     * reusing this builder afterwards does not affect the built message.
     */
    @Override
    public Topic build() {
      return new Topic(meta, topicType, articles, asianVoices, rhythmBreakerBanners, headlineNews, super.buildUnknownFields());
    }
  }
}
