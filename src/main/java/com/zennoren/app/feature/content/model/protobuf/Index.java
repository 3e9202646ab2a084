/*
 * Defines a Wire protobuf message that groups a content index: two base URL strings, two repeated
 * Feed lists, five optional Topic slots and a repeated Topic list. The nested ProtoAdapter turns
 * bytes into an Index by filling a Builder tag by tag, and writes an Index back in ascending tag
 * order. Decoded tags it does not recognise are kept as unknown fields and written back out on
 * encode. Instances hold no mutable state apart from the cached hash, and any change goes through
 * newBuilder() and build().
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

public final class Index extends Message<Index, Index.Builder> {
  /**
   * Single shared codec for this message, used by encode/decode callers and named in the WireField
   * annotations of any message that nests an Index.
   */
  public static final ProtoAdapter<Index> ADAPTER = new ProtoAdapter_Index();

  public static final String DEFAULT_BASE_IMAGE_URL = "";

  public static final String DEFAULT_BASE_ARTICLE_URL = "";

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String base_image_url;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String base_article_url;

  /**
   * Tag 3 and tag 50 both carry Feed messages, so a feed's list is decided only by the tag it
   * arrived under.
   */
  @WireField(
      tag = 3,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Feed#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final java.util.List<Feed> navigationFeeds;

  @WireField(
      tag = 50,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Feed#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final java.util.List<Feed> feeds;

  /**
   * Tags 100 to 120 are singular Topics that stay null when absent from the input.
   */
  @WireField(
      tag = 100,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Topic#ADAPTER"
  )
  public final Topic top_stories;

  @WireField(
      tag = 101,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Topic#ADAPTER"
  )
  public final Topic latest_news;

  @WireField(
      tag = 102,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Topic#ADAPTER"
  )
  public final Topic most_popular;

  @WireField(
      tag = 110,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Topic#ADAPTER"
  )
  public final Topic misc;

  @WireField(
      tag = 120,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Topic#ADAPTER"
  )
  public final Topic misc1;

  @WireField(
      tag = 220,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Topic#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final java.util.List<Topic> in_focus;

  /**
   * Convenience form for code that builds an Index without decoded bytes, so it carries no unknown
   * fields.
   */
  public Index(String base_image_url, String base_article_url, java.util.List<Feed> navigationFeeds,
      java.util.List<Feed> feeds, Topic top_stories, Topic latest_news, Topic most_popular, Topic misc,
      Topic misc1, java.util.List<Topic> in_focus) {
    this(base_image_url, base_article_url, navigationFeeds, feeds, top_stories, latest_news, most_popular, misc, misc1, in_focus, ByteString.EMPTY);
  }

  public Index(String base_image_url, String base_article_url, java.util.List<Feed> navigationFeeds,
      java.util.List<Feed> feeds, Topic top_stories, Topic latest_news, Topic most_popular, Topic misc,
      Topic misc1, java.util.List<Topic> in_focus, ByteString unknownFields) {
    // Unknown fields are handed to the Message base, which returns them from unknownFields() for
    // equals, hashCode, encode and redact.
    super(ADAPTER, unknownFields);
    this.base_image_url = base_image_url;
    this.base_article_url = base_article_url;
    // Each repeated field is run through Wire's immutableCopyOf, so the message exposes
    // unmodifiable lists even though the Builder's lists are mutable.
    this.navigationFeeds = Internal.immutableCopyOf("navigationFeeds", navigationFeeds);
    this.feeds = Internal.immutableCopyOf("feeds", feeds);
    this.top_stories = top_stories;
    this.latest_news = latest_news;
    this.most_popular = most_popular;
    this.misc = misc;
    this.misc1 = misc1;
    this.in_focus = Internal.immutableCopyOf("in_focus", in_focus);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.base_image_url = base_image_url;
    builder.base_article_url = base_article_url;
    // The builder gets mutable list copies so adding to them does not touch this message's
    // unmodifiable lists.
    builder.navigationFeeds = Internal.copyOf("navigationFeeds", navigationFeeds);
    builder.feeds = Internal.copyOf("feeds", feeds);
    builder.top_stories = top_stories;
    builder.latest_news = latest_news;
    builder.most_popular = most_popular;
    builder.misc = misc;
    builder.misc1 = misc1;
    builder.in_focus = Internal.copyOf("in_focus", in_focus);
    // Carries the unknown fields over so that a rebuilt message still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Index)) return false;
    Index o = (Index) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(base_image_url, o.base_image_url)
        && Internal.equals(base_article_url, o.base_article_url)
        && navigationFeeds.equals(o.navigationFeeds)
        && feeds.equals(o.feeds)
        && Internal.equals(top_stories, o.top_stories)
        && Internal.equals(latest_news, o.latest_news)
        && Internal.equals(most_popular, o.most_popular)
        && Internal.equals(misc, o.misc)
        && Internal.equals(misc1, o.misc1)
        && in_focus.equals(o.in_focus);
  }

  @Override
  public int hashCode() {
    // The base class's hashCode field acts as a cache where 0 means not yet computed, so a hash
    // that works out to exactly 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Null singular fields add 0, and each step multiplies by 37 before adding, so field order
      // changes the result.
      result = result * 37 + (base_image_url != null ? base_image_url.hashCode() : 0);
      result = result * 37 + (base_article_url != null ? base_article_url.hashCode() : 0);
      result = result * 37 + navigationFeeds.hashCode();
      result = result * 37 + feeds.hashCode();
      result = result * 37 + (top_stories != null ? top_stories.hashCode() : 0);
      result = result * 37 + (latest_news != null ? latest_news.hashCode() : 0);
      result = result * 37 + (most_popular != null ? most_popular.hashCode() : 0);
      result = result * 37 + (misc != null ? misc.hashCode() : 0);
      result = result * 37 + (misc1 != null ? misc1.hashCode() : 0);
      result = result * 37 + in_focus.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", " and nulls or empty lists are left out.
    if (base_image_url != null) builder.append(", base_image_url=").append(base_image_url);
    if (base_article_url != null) builder.append(", base_article_url=").append(base_article_url);
    if (!navigationFeeds.isEmpty()) builder.append(", navigationFeeds=").append(navigationFeeds);
    if (!feeds.isEmpty()) builder.append(", feeds=").append(feeds);
    if (top_stories != null) builder.append(", top_stories=").append(top_stories);
    if (latest_news != null) builder.append(", latest_news=").append(latest_news);
    if (most_popular != null) builder.append(", most_popular=").append(most_popular);
    if (misc != null) builder.append(", misc=").append(misc);
    if (misc1 != null) builder.append(", misc1=").append(misc1);
    if (!in_focus.isEmpty()) builder.append(", in_focus=").append(in_focus);
    // The first two characters, always a leading ", " when any field is present, are replaced by
    // the prefix. With only feeds set, ", feeds=[...]" becomes "Index{feeds=[...]}", and with
    // nothing set the empty text becomes "Index{}".
    return builder.replace(0, 2, "Index{").append('}').toString();
  }

  private static final class ProtoAdapter_Index extends ProtoAdapter<Index> {
    public ProtoAdapter_Index() {
      // LENGTH_DELIMITED means that, when nested inside another message, an Index is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Index.class);
    }

    @Override
    public int encodedSize(Index value) {
      // Must add up to exactly the bytes that encode writes, since that count is used as the
      // length prefix when this message is nested. Null singular fields and empty lists count as
      // zero.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.base_image_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.base_article_url)
          + Feed.ADAPTER.asRepeated().encodedSizeWithTag(3, value.navigationFeeds)
          + Feed.ADAPTER.asRepeated().encodedSizeWithTag(50, value.feeds)
          + Topic.ADAPTER.encodedSizeWithTag(100, value.top_stories)
          + Topic.ADAPTER.encodedSizeWithTag(101, value.latest_news)
          + Topic.ADAPTER.encodedSizeWithTag(102, value.most_popular)
          + Topic.ADAPTER.encodedSizeWithTag(110, value.misc)
          + Topic.ADAPTER.encodedSizeWithTag(120, value.misc1)
          + Topic.ADAPTER.asRepeated().encodedSizeWithTag(220, value.in_focus)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Index value) throws IOException {
      // Null values and empty lists write nothing, so absent fields leave no bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.base_image_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.base_article_url);
      Feed.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.navigationFeeds);
      Feed.ADAPTER.asRepeated().encodeWithTag(writer, 50, value.feeds);
      Topic.ADAPTER.encodeWithTag(writer, 100, value.top_stories);
      Topic.ADAPTER.encodeWithTag(writer, 101, value.latest_news);
      Topic.ADAPTER.encodeWithTag(writer, 102, value.most_popular);
      Topic.ADAPTER.encodeWithTag(writer, 110, value.misc);
      Topic.ADAPTER.encodeWithTag(writer, 120, value.misc1);
      Topic.ADAPTER.asRepeated().encodeWithTag(writer, 220, value.in_focus);
      // Unknown fields are appended after all known tags, so they come out at the end even if they
      // appeared between known tags in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Index decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned by beginMessage must be passed to endMessage so the reader can check
      // that the message's length-delimited region was fully consumed.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For singular tags that appear more than once, the last value read wins because the
          // setter overwrites.
          case 1: builder.base_image_url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.base_article_url(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags are added straight to the builder's mutable list in the order they
          // arrive.
          case 3: builder.navigationFeeds.add(Feed.ADAPTER.decode(reader)); break;
          case 50: builder.feeds.add(Feed.ADAPTER.decode(reader)); break;
          case 100: builder.top_stories(Topic.ADAPTER.decode(reader)); break;
          case 101: builder.latest_news(Topic.ADAPTER.decode(reader)); break;
          case 102: builder.most_popular(Topic.ADAPTER.decode(reader)); break;
          case 110: builder.misc(Topic.ADAPTER.decode(reader)); break;
          case 120: builder.misc1(Topic.ADAPTER.decode(reader)); break;
          case 220: builder.in_focus.add(Topic.ADAPTER.decode(reader)); break;
          default: {
            // The wire type decides how the unrecognised value is read, so the bytes can be
            // skipped correctly and kept for re-encoding.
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
    public Index redact(Index value) {
      // Works on a builder copy so the input message is left unchanged.
      Builder builder = value.newBuilder();
      // Nested messages are redacted through their own adapters, while the two URL strings are
      // kept as they are.
      Internal.redactElements(builder.navigationFeeds, Feed.ADAPTER);
      Internal.redactElements(builder.feeds, Feed.ADAPTER);
      if (builder.top_stories != null) builder.top_stories = Topic.ADAPTER.redact(builder.top_stories);
      if (builder.latest_news != null) builder.latest_news = Topic.ADAPTER.redact(builder.latest_news);
      if (builder.most_popular != null) builder.most_popular = Topic.ADAPTER.redact(builder.most_popular);
      if (builder.misc != null) builder.misc = Topic.ADAPTER.redact(builder.misc);
      if (builder.misc1 != null) builder.misc1 = Topic.ADAPTER.redact(builder.misc1);
      Internal.redactElements(builder.in_focus, Topic.ADAPTER);
      // Unknown fields are dropped because their contents cannot be inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Index, Builder> {
    public String base_image_url;

    public String base_article_url;

    public java.util.List<Feed> navigationFeeds;

    public java.util.List<Feed> feeds;

    public Topic top_stories;

    public Topic latest_news;

    public Topic most_popular;

    public Topic misc;

    public Topic misc1;

    public java.util.List<Topic> in_focus;

    public Builder() {
      // Lists start empty and mutable so that decode can add to them directly without calling a
      // setter.
      navigationFeeds = Internal.newMutableList();
      feeds = Internal.newMutableList();
      in_focus = Internal.newMutableList();
    }

    public Builder base_image_url(String base_image_url) {
      this.base_image_url = base_image_url;
      return this;
    }

    public Builder base_article_url(String base_article_url) {
      this.base_article_url = base_article_url;
      return this;
    }

    public Builder navigationFeeds(java.util.List<Feed> navigationFeeds) {
      // Rejects a list that contains null elements. The list itself is stored without copying, so
      // later changes by the caller show up until build() runs.
      Internal.checkElementsNotNull(navigationFeeds);
      this.navigationFeeds = navigationFeeds;
      return this;
    }

    public Builder feeds(java.util.List<Feed> feeds) {
      Internal.checkElementsNotNull(feeds);
      this.feeds = feeds;
      return this;
    }

    public Builder top_stories(Topic top_stories) {
      this.top_stories = top_stories;
      return this;
    }

    public Builder latest_news(Topic latest_news) {
      this.latest_news = latest_news;
      return this;
    }

    public Builder most_popular(Topic most_popular) {
      this.most_popular = most_popular;
      return this;
    }

    public Builder misc(Topic misc) {
      this.misc = misc;
      return this;
    }

    public Builder misc1(Topic misc1) {
      this.misc1 = misc1;
      return this;
    }

    public Builder in_focus(java.util.List<Topic> in_focus) {
      Internal.checkElementsNotNull(in_focus);
      this.in_focus = in_focus;
      return this;
    }

    @Override
    public Index build() {
      // Unknown fields gathered through addUnknownField or addUnknownFields are turned into bytes
      // here and passed to the message.
      return new Index(base_image_url, base_article_url, navigationFeeds, feeds, top_stories, latest_news, most_popular, misc, misc1, in_focus, super.buildUnknownFields());
    }
  }
}
