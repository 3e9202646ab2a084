/*
 * Wire message type for a TV show: an id, title, air times, teaser text, teaser video and image,
 * description, show URL, two episode lists, a sponsored flag and sponsored HTML fragments.
 * Instances are immutable and are built either through the Builder or by ADAPTER.decode, which
 * fills a Builder tag by tag and then calls build(). ADAPTER also writes a show back to protobuf
 * bytes and produces redacted copies. Field tags it does not recognise are kept as unknown fields,
 * so they survive a decode and re-encode round trip and also take part in equals and hashCode.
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

public final class TvShow extends Message<TvShow, TvShow.Builder> {
  /**
   * Passed to the Message superclass in every constructor and named in the WireField annotations
   * of messages that embed a TvShow, so one adapter instance handles all encoding, decoding and
   * redaction of this type.
   */
  public static final ProtoAdapter<TvShow> ADAPTER = new ProtoAdapter_TvShow();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_AIR_TIMES = "";

  public static final String DEFAULT_TEASER_TEXT = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_SHOW_URL = "";

  public static final Boolean DEFAULT_IS_SPONSORED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String air_times;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String teaser_text;

  @WireField(
      tag = 5,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Video#ADAPTER"
  )
  public final Video teaser_video;

  @WireField(
      tag = 6,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Image#ADAPTER"
  )
  public final Image teaser_image;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String show_url;

  @WireField(
      tag = 10,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Episode#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Episode> episodes;

  @WireField(
      tag = 11,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Episode#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Episode> web_exclusive_episodes;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_sponsored;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> sponsored_html_fragments;

  /**
   * Convenience form for hand-built shows, which by definition carry no unknown fields.
   */
  public TvShow(Long id, String title, String air_times, String teaser_text, Video teaser_video,
      Image teaser_image, String description, String show_url, List<Episode> episodes,
      List<Episode> web_exclusive_episodes, Boolean is_sponsored,
      List<String> sponsored_html_fragments) {
    this(id, title, air_times, teaser_text, teaser_video, teaser_image, description, show_url, episodes, web_exclusive_episodes, is_sponsored, sponsored_html_fragments, ByteString.EMPTY);
  }

  public TvShow(Long id, String title, String air_times, String teaser_text, Video teaser_video,
      Image teaser_image, String description, String show_url, List<Episode> episodes,
      List<Episode> web_exclusive_episodes, Boolean is_sponsored,
      List<String> sponsored_html_fragments, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Scalar and nested-message fields are stored as given, null included, and the DEFAULT_
    // constants are not substituted here, so an absent field reads as null.
    this.id = id;
    this.title = title;
    this.air_times = air_times;
    this.teaser_text = teaser_text;
    this.teaser_video = teaser_video;
    this.teaser_image = teaser_image;
    this.description = description;
    this.show_url = show_url;
    // equals, hashCode and toString call methods on the three list fields without null checks, so
    // they rely on these lists being non-null once construction finishes.
    this.episodes = Internal.immutableCopyOf("episodes", episodes);
    this.web_exclusive_episodes = Internal.immutableCopyOf("web_exclusive_episodes", web_exclusive_episodes);
    this.is_sponsored = is_sponsored;
    this.sponsored_html_fragments = Internal.immutableCopyOf("sponsored_html_fragments", sponsored_html_fragments);
  }

  @Override
  public Builder newBuilder() {
    // Produces an editable copy of this message. redact below edits the returned builder and then
    // builds it again.
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.air_times = air_times;
    builder.teaser_text = teaser_text;
    builder.teaser_video = teaser_video;
    builder.teaser_image = teaser_image;
    builder.description = description;
    builder.show_url = show_url;
    // Lists go through Internal.copyOf instead of being assigned directly, because the message's
    // own lists come from immutableCopyOf and redact later changes builder.episodes in place.
    builder.episodes = Internal.copyOf("episodes", episodes);
    builder.web_exclusive_episodes = Internal.copyOf("web_exclusive_episodes", web_exclusive_episodes);
    builder.is_sponsored = is_sponsored;
    builder.sponsored_html_fragments = Internal.copyOf("sponsored_html_fragments", sponsored_html_fragments);
    // Carries the unknown fields over, so rebuilding an unedited builder gives a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TvShow)) return false;
    TvShow o = (TvShow) other;
    // Unknown fields are compared first, so two shows with identical known fields but different
    // unrecognised bytes are not equal. Scalar fields use Internal.equals because any of them may
    // be null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(air_times, o.air_times)
        && Internal.equals(teaser_text, o.teaser_text)
        && Internal.equals(teaser_video, o.teaser_video)
        && Internal.equals(teaser_image, o.teaser_image)
        && Internal.equals(description, o.description)
        && Internal.equals(show_url, o.show_url)
        && episodes.equals(o.episodes)
        && web_exclusive_episodes.equals(o.web_exclusive_episodes)
        && Internal.equals(is_sponsored, o.is_sponsored)
        && sponsored_html_fragments.equals(o.sponsored_html_fragments);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, using 0 to mean "not yet computed". A
    // message whose hash really is 0 is therefore recomputed on every call, but it still returns
    // the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, with 0 for a
      // null field. For example, a running value of 2 followed by a null id gives 2*37+0 = 74.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (air_times != null ? air_times.hashCode() : 0);
      result = result * 37 + (teaser_text != null ? teaser_text.hashCode() : 0);
      result = result * 37 + (teaser_video != null ? teaser_video.hashCode() : 0);
      result = result * 37 + (teaser_image != null ? teaser_image.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (show_url != null ? show_url.hashCode() : 0);
      result = result * 37 + episodes.hashCode();
      result = result * 37 + web_exclusive_episodes.hashCode();
      result = result * 37 + (is_sponsored != null ? is_sponsored.hashCode() : 0);
      result = result * 37 + sponsored_html_fragments.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null scalars and non-empty lists are appended, each with a leading ", " separator.
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    if (air_times != null) builder.append(", air_times=").append(air_times);
    if (teaser_text != null) builder.append(", teaser_text=").append(teaser_text);
    if (teaser_video != null) builder.append(", teaser_video=").append(teaser_video);
    if (teaser_image != null) builder.append(", teaser_image=").append(teaser_image);
    if (description != null) builder.append(", description=").append(description);
    if (show_url != null) builder.append(", show_url=").append(show_url);
    if (!episodes.isEmpty()) builder.append(", episodes=").append(episodes);
    if (!web_exclusive_episodes.isEmpty()) builder.append(", web_exclusive_episodes=").append(web_exclusive_episodes);
    if (is_sponsored != null) builder.append(", is_sponsored=").append(is_sponsored);
    if (!sponsored_html_fragments.isEmpty()) builder.append(", sponsored_html_fragments=").append(sponsored_html_fragments);
    // Replaces the first separator with the opening text. For example, ", id=7" becomes
    // "TvShow{id=7}". When nothing was appended, replace on the empty builder gives "TvShow{}".
    return builder.replace(0, 2, "TvShow{").append('}').toString();
  }

  /**
   * Mutable staging area whose public fields ADAPTER.decode and redact read and write directly.
   * Nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<TvShow, Builder> {
    public Long id;

    public String title;

    public String air_times;

    public String teaser_text;

    public Video teaser_video;

    public Image teaser_image;

    public String description;

    public String show_url;

    public List<Episode> episodes;

    public List<Episode> web_exclusive_episodes;

    public Boolean is_sponsored;

    public List<String> sponsored_html_fragments;

    /**
     * The lists start empty and mutable, so decode can call add on them for each repeated tag
     * without a setter.
     */
    public Builder() {
      episodes = Internal.newMutableList();
      web_exclusive_episodes = Internal.newMutableList();
      sponsored_html_fragments = Internal.newMutableList();
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder air_times(String air_times) {
      this.air_times = air_times;
      return this;
    }

    public Builder teaser_text(String teaser_text) {
      this.teaser_text = teaser_text;
      return this;
    }

    public Builder teaser_video(Video teaser_video) {
      this.teaser_video = teaser_video;
      return this;
    }

    public Builder teaser_image(Image teaser_image) {
      this.teaser_image = teaser_image;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder show_url(String show_url) {
      this.show_url = show_url;
      return this;
    }

    /**
     * Rejects null elements up front but keeps the caller's list by reference, so changes the
     * caller makes to that list before build() still show up in the built message.
     */
    public Builder episodes(List<Episode> episodes) {
      Internal.checkElementsNotNull(episodes);
      this.episodes = episodes;
      return this;
    }

    public Builder web_exclusive_episodes(List<Episode> web_exclusive_episodes) {
      Internal.checkElementsNotNull(web_exclusive_episodes);
      this.web_exclusive_episodes = web_exclusive_episodes;
      return this;
    }

    public Builder is_sponsored(Boolean is_sponsored) {
      this.is_sponsored = is_sponsored;
      return this;
    }

    public Builder sponsored_html_fragments(List<String> sponsored_html_fragments) {
      Internal.checkElementsNotNull(sponsored_html_fragments);
      this.sponsored_html_fragments = sponsored_html_fragments;
      return this;
    }

    @Override
    public TvShow build() {
      // Folds the unknown fields gathered by addUnknownField or addUnknownFields into the new
      // message.
      return new TvShow(id, title, air_times, teaser_text, teaser_video, teaser_image, description, show_url, episodes, web_exclusive_episodes, is_sponsored, sponsored_html_fragments, super.buildUnknownFields());
    }
  }

  /**
   * Protobuf codec for TvShow. encodedSize and encode must walk the same fields with the same tags
   * so that the computed size matches the bytes written.
   */
  private static final class ProtoAdapter_TvShow extends ProtoAdapter<TvShow> {
    public ProtoAdapter_TvShow() {
      // LENGTH_DELIMITED because an embedded TvShow is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, TvShow.class);
    }

    @Override
    public int encodedSize(TvShow value) {
      // Sums the tagged size of every field, repeated fields through asRepeated, plus the raw
      // length of the preserved unknown bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.air_times)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.teaser_text)
          + Video.ADAPTER.encodedSizeWithTag(5, value.teaser_video)
          + Image.ADAPTER.encodedSizeWithTag(6, value.teaser_image)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.description)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.show_url)
          + Episode.ADAPTER.asRepeated().encodedSizeWithTag(10, value.episodes)
          + Episode.ADAPTER.asRepeated().encodedSizeWithTag(11, value.web_exclusive_episodes)
          + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.is_sponsored)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(21, value.sponsored_html_fragments)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TvShow value) throws IOException {
      // Fields are written in ascending tag order. The Episode and Video fields delegate to their
      // own adapters, which nest those messages.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.air_times);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.teaser_text);
      Video.ADAPTER.encodeWithTag(writer, 5, value.teaser_video);
      Image.ADAPTER.encodeWithTag(writer, 6, value.teaser_image);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.description);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.show_url);
      Episode.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.episodes);
      Episode.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.web_exclusive_episodes);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.is_sponsored);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 21, value.sponsored_html_fragments);
      // Unknown fields are written back verbatim after the known ones, so bytes this class does
      // not understand are passed on unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TvShow decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's bounds. nextTag returns -1 once they are
      // reached, and the same token must be handed to endMessage after the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For single-valued tags, a later occurrence in the input overwrites an earlier one,
          // because each setter simply reassigns the field.
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.air_times(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.teaser_text(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.teaser_video(Video.ADAPTER.decode(reader)); break;
          case 6: builder.teaser_image(Image.ADAPTER.decode(reader)); break;
          case 7: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.show_url(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags append one element per occurrence, keeping the order in which they
          // appear in the input.
          case 10: builder.episodes.add(Episode.ADAPTER.decode(reader)); break;
          case 11: builder.web_exclusive_episodes.add(Episode.ADAPTER.decode(reader)); break;
          case 20: builder.is_sponsored(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.sponsored_html_fragments.add(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag not listed above, for example 9 or 12 to 19, is read with the raw adapter for
          // its wire type and stored as an unknown field rather than discarded.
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
    public TvShow redact(TvShow value) {
      // Starts from a builder copy, so the original message is left untouched.
      Builder builder = value.newBuilder();
      if (builder.teaser_video != null) builder.teaser_video = Video.ADAPTER.redact(builder.teaser_video);
      if (builder.teaser_image != null) builder.teaser_image = Image.ADAPTER.redact(builder.teaser_image);
      // Each episode in both lists is replaced by its redacted form. Scalar fields and
      // sponsored_html_fragments are kept unchanged.
      Internal.redactElements(builder.episodes, Episode.ADAPTER);
      Internal.redactElements(builder.web_exclusive_episodes, Episode.ADAPTER);
      // Unknown fields are dropped, because their contents cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
