/*
 * Holds one immutable protobuf message with two single TvShow values, three repeated lists of
 * Episode, TvShow and Article, and two strings, each bound to a wire tag by its WireField
 * annotation. A Builder collects values and build() passes them to the full constructor. That
 * constructor freezes the lists and keeps any bytes it did not recognise. ProtoAdapter_WatchIndex
 * turns the message into bytes and back: decode fills a Builder tag by tag, while encode and
 * encodedSize walk the same fields in the same tag order, followed by the kept unknown bytes.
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

public final class WatchIndex extends Message<WatchIndex, WatchIndex.Builder> {
  /**
   * One shared adapter instance; the constructor hands it to Message, and other messages reach it
   * by the "#ADAPTER" strings in their field annotations.
   */
  public static final ProtoAdapter<WatchIndex> ADAPTER = new ProtoAdapter_WatchIndex();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LIVE_TV_STREAM_URL = "";

  public static final String DEFAULT_RECOMMENDED_TV_SHOW_TEASER_TEXT = "";

  /**
   * The tag, not the field name, is what goes on the wire; tags 3, 7 to 9 and 11 to 13 have no
   * field here, so decode keeps them as unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.zennoren.app.feature.content.model.protobuf.TvShow#ADAPTER"
  )
  public final TvShow recommended_tv_show;

  @WireField(
      tag = 2,
      adapter = "com.zennoren.app.feature.content.model.protobuf.TvShow#ADAPTER"
  )
  public final TvShow featured_show;

  /**
   * After construction this list is never null, which is why equals, hashCode and toString use it
   * without null checks.
   */
  @WireField(
      tag = 4,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Episode#ADAPTER",
      label = WireField.Label.REPEATED
  )
  
  public final java.util.List<Episode> latest_episodes;

  @WireField(
      tag = 5,
      adapter = "com.zennoren.app.feature.content.model.protobuf.TvShow#ADAPTER",
      label = WireField.Label.REPEATED
  )
  
  public final java.util.List<TvShow> featured_tv_shows;

  @WireField(
      tag = 6,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Article#ADAPTER",
      label = WireField.Label.REPEATED
  )
  
  public final java.util.List<Article> news_clips;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String live_tv_stream_url;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recommended_tv_show_teaser_text;

  public WatchIndex(TvShow recommended_tv_show, TvShow featured_show,
      java.util.List<Episode> latest_episodes, java.util.List<TvShow> featured_tv_shows,
      java.util.List<Article> news_clips, String live_tv_stream_url,
      String recommended_tv_show_teaser_text) {
    // Passes ByteString.EMPTY so the message carries no unknown fields.
    this(recommended_tv_show, featured_show, latest_episodes, featured_tv_shows, news_clips,
        live_tv_stream_url, recommended_tv_show_teaser_text, ByteString.EMPTY);
  }

  public WatchIndex(TvShow recommended_tv_show, TvShow featured_show,
      java.util.List<Episode> latest_episodes, java.util.List<TvShow> featured_tv_shows,
      java.util.List<Article> news_clips, String live_tv_stream_url,
      String recommended_tv_show_teaser_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recommended_tv_show = recommended_tv_show;
    this.featured_show = featured_show;
    // Wire's immutableCopyOf freezes the list, so later changes to the list the caller passed in
    // do not reach this message; a null list is rejected here rather than later.
    this.latest_episodes = Internal.immutableCopyOf("latest_episodes", latest_episodes);
    this.featured_tv_shows = Internal.immutableCopyOf("featured_tv_shows", featured_tv_shows);
    this.news_clips = Internal.immutableCopyOf("news_clips", news_clips);
    this.live_tv_stream_url = live_tv_stream_url;
    this.recommended_tv_show_teaser_text = recommended_tv_show_teaser_text;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recommended_tv_show = recommended_tv_show;
    builder.featured_show = featured_show;
    // Gives the builder mutable copies, so adding to builder lists cannot change this immutable
    // message.
    builder.latest_episodes = Internal.copyOf("latest_episodes", latest_episodes);
    builder.featured_tv_shows = Internal.copyOf("featured_tv_shows", featured_tv_shows);
    builder.news_clips = Internal.copyOf("news_clips", news_clips);
    builder.live_tv_stream_url = live_tv_stream_url;
    builder.recommended_tv_show_teaser_text = recommended_tv_show_teaser_text;
    // Carrying unknown fields over means a message rebuilt from newBuilder() still re-encodes the
    // tags this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WatchIndex)) return false;
    WatchIndex o = (WatchIndex) other;
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different unrecognised data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recommended_tv_show, o.recommended_tv_show)
        && Internal.equals(featured_show, o.featured_show)
        && latest_episodes.equals(o.latest_episodes)
        && featured_tv_shows.equals(o.featured_tv_shows)
        && news_clips.equals(o.news_clips)
        && Internal.equals(live_tv_stream_url, o.live_tv_stream_url)
        && Internal.equals(recommended_tv_show_teaser_text, o.recommended_tv_show_teaser_text);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a
    // combination that really comes out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next part, so with unknown hash 0 and a show
      // hashing to 5 the result is 0*37+5 = 5 before featured_show is mixed in.
      result = result * 37 + (recommended_tv_show != null ? recommended_tv_show.hashCode() : 0);
      result = result * 37 + (featured_show != null ? featured_show.hashCode() : 0);
      result = result * 37 + latest_episodes.hashCode();
      result = result * 37 + featured_tv_shows.hashCode();
      result = result * 37 + news_clips.hashCode();
      result = result * 37 + (live_tv_stream_url != null ? live_tv_stream_url.hashCode() : 0);
      result = result * 37 + (recommended_tv_show_teaser_text != null ? recommended_tv_show_teaser_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recommended_tv_show != null) builder.append(", recommended_tv_show=").append(recommended_tv_show);
    if (featured_show != null) builder.append(", featured_show=").append(featured_show);
    if (!latest_episodes.isEmpty()) builder.append(", latest_episodes=").append(latest_episodes);
    if (!featured_tv_shows.isEmpty()) builder.append(", featured_tv_shows=").append(featured_tv_shows);
    if (!news_clips.isEmpty()) builder.append(", news_clips=").append(news_clips);
    if (live_tv_stream_url != null) builder.append(", live_tv_stream_url=").append(live_tv_stream_url);
    if (recommended_tv_show_teaser_text != null) builder.append(", recommended_tv_show_teaser_text=").append(recommended_tv_show_teaser_text);
    // Replaces the leading ", " with the class prefix, giving "WatchIndex{live_tv_stream_url=u}";
    // on an empty buffer replace clamps the end, so the output is "WatchIndex{}".
    return builder.replace(0, 2, "WatchIndex{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WatchIndex, Builder> {
    public TvShow recommended_tv_show;

    public TvShow featured_show;

    /**
     * Public so decode can append to it directly; whatever list is here when build() runs is
     * copied into the message.
     */
    public java.util.List<Episode> latest_episodes;

    public java.util.List<TvShow> featured_tv_shows;

    public java.util.List<Article> news_clips;

    public String live_tv_stream_url;

    public String recommended_tv_show_teaser_text;

    public Builder() {
      // Start as empty mutable lists so decode can add elements straight away without a setter.
      latest_episodes = Internal.newMutableList();
      featured_tv_shows = Internal.newMutableList();
      news_clips = Internal.newMutableList();
    }

    
    public Builder recommended_tv_show(TvShow recommended_tv_show) {
      this.recommended_tv_show = recommended_tv_show;
      return this;
    }

    
    public Builder featured_show(TvShow featured_show) {
      this.featured_show = featured_show;
      return this;
    }

    /**
     * latest episode
     */
    public Builder latest_episodes(java.util.List<Episode> latest_episodes) {
      // Rejects a list holding null elements; the list itself is kept by reference, so the
      // caller's later edits still count until build().
      Internal.checkElementsNotNull(latest_episodes);
      this.latest_episodes = latest_episodes;
      return this;
    }

    public Builder featured_tv_shows(java.util.List<TvShow> featured_tv_shows) {
      Internal.checkElementsNotNull(featured_tv_shows);
      this.featured_tv_shows = featured_tv_shows;
      return this;
    }

    /**
     * array of articles.
     */
    public Builder news_clips(java.util.List<Article> news_clips) {
      Internal.checkElementsNotNull(news_clips);
      this.news_clips = news_clips;
      return this;
    }

    public Builder live_tv_stream_url(String live_tv_stream_url) {
      this.live_tv_stream_url = live_tv_stream_url;
      return this;
    }

    public Builder recommended_tv_show_teaser_text(String recommended_tv_show_teaser_text) {
      this.recommended_tv_show_teaser_text = recommended_tv_show_teaser_text;
      return this;
    }

    @Override
    public WatchIndex build() {
      // The constructor copies every list again, so reusing or changing this builder after build()
      // leaves the built message untouched.
      return new WatchIndex(recommended_tv_show, featured_show, latest_episodes, featured_tv_shows, news_clips, live_tv_stream_url, recommended_tv_show_teaser_text, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WatchIndex extends ProtoAdapter<WatchIndex> {
    public ProtoAdapter_WatchIndex() {
      // Length-delimited because an embedded WatchIndex is written as a length prefix followed by
      // its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, WatchIndex.class);
    }

    @Override
    public int encodedSize(WatchIndex value) {
      // This must add up to exactly the bytes encode writes; Wire's encodedSizeWithTag gives 0 for
      // a null single value and for an empty list.
      return TvShow.ADAPTER.encodedSizeWithTag(1, value.recommended_tv_show)
          + TvShow.ADAPTER.encodedSizeWithTag(2, value.featured_show)
          + Episode.ADAPTER.asRepeated().encodedSizeWithTag(4, value.latest_episodes)
          + TvShow.ADAPTER.asRepeated().encodedSizeWithTag(5, value.featured_tv_shows)
          + Article.ADAPTER.asRepeated().encodedSizeWithTag(6, value.news_clips)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.live_tv_stream_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.recommended_tv_show_teaser_text)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WatchIndex value) throws IOException {
      TvShow.ADAPTER.encodeWithTag(writer, 1, value.recommended_tv_show);
      TvShow.ADAPTER.encodeWithTag(writer, 2, value.featured_show);
      Episode.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.latest_episodes);
      TvShow.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.featured_tv_shows);
      Article.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.news_clips);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.live_tv_stream_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.recommended_tv_show_teaser_text);
      // Unknown fields go after all known tags, so their position among the known fields in the
      // input is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WatchIndex decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage once all tags are read, so the
      // reader can check that it stopped at the message boundary.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second occurrence of a single-value tag calls the setter again, so the last one read
          // replaces earlier ones.
          case 1: builder.recommended_tv_show(TvShow.ADAPTER.decode(reader)); break;
          case 2: builder.featured_show(TvShow.ADAPTER.decode(reader)); break;
          // Each occurrence of a repeated tag appends one decoded element, keeping wire order.
          case 4: builder.latest_episodes.add(Episode.ADAPTER.decode(reader)); break;
          case 5: builder.featured_tv_shows.add(TvShow.ADAPTER.decode(reader)); break;
          case 6: builder.news_clips.add(Article.ADAPTER.decode(reader)); break;
          case 10: builder.live_tv_stream_url(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.recommended_tv_show_teaser_text(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Reads the unknown field as raw data of its own wire type so encode can write it back
            // unchanged.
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
    public WatchIndex redact(WatchIndex value) {
      Builder builder = value.newBuilder();
      // Nested messages go through their own adapters' redact, while the two strings are copied
      // over as they are.
      if (builder.recommended_tv_show != null) builder.recommended_tv_show = TvShow.ADAPTER.redact(builder.recommended_tv_show);
      if (builder.featured_show != null) builder.featured_show = TvShow.ADAPTER.redact(builder.featured_show);
      // Replaces each list element with its redacted form in place; the builder's lists are
      // copies, so the original message is not changed.
      Internal.redactElements(builder.latest_episodes, Episode.ADAPTER);
      Internal.redactElements(builder.featured_tv_shows, TvShow.ADAPTER);
      Internal.redactElements(builder.news_clips, Article.ADAPTER);
      // Dropping unknown fields keeps unrecognised data, which cannot be redacted, out of the
      // result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
