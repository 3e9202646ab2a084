/*
 * Wire protobuf message for one podcast episode, holding eight episode fields under tags 1 to 8
 * and four fields of the parent podcast under tags 30 to 33, one of them a nested Image message.
 * Every field is a nullable reference, and a null field is left out of encodedSize, encode and
 * toString alike. ADAPTER.decode fills a Builder tag by tag and then builds it, and build passes
 * the values and any buffered unknown fields to the full constructor. Tags other than the twelve
 * listed ones survive a decode and re-encode as unknown fields.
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

public final class PodcastEpisode extends Message<PodcastEpisode, PodcastEpisode.Builder> {
  public static final ProtoAdapter<PodcastEpisode> ADAPTER = new ProtoAdapter_PodcastEpisode();

  /**
   * A field missing from decoded input is left null by decode and by the constructors, not set to
   * these values.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_NUMBER = "";

  public static final String DEFAULT_WEB_URL = "";

  public static final Long DEFAULT_CREATED = 0L;

  public static final Long DEFAULT_DURATION = 0L;

  public static final String DEFAULT_SHOW_TIMES = "";

  public static final Long DEFAULT_PODCAST_ID = 0L;

  public static final String DEFAULT_PODCAST_TITLE = "";

  public static final String DEFAULT_PAGE_URL = "";

  private static final long serialVersionUID = 0L;

  /**
   * INT64 is written as a varint. Tag 1 with wire type 0 gives key byte 8, and an id of 300 takes
   * two more bytes, three in all; a negative value takes ten varint bytes.
   */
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
  public final String description;

  @WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String number;

  @WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String web_url;

  @WireField(
          tag = 6,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long created;

  @WireField(
          tag = 7,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long duration;

  @WireField(
          tag = 8,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String show_times;

  // Fields for podcast
  @WireField(
          tag = 30,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long podcast_id;

  @WireField(
          tag = 31,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String podcast_title;

  /**
   * Nested message under tag 32, written length-delimited through Image.ADAPTER; it is the only
   * field that redact descends into.
   */
  @WireField(
          tag = 32,
          adapter = "com.zennoren.app.feature.content.model.protobuf.Image#ADAPTER"
  )
  public final Image podcast_image;

  @WireField(
          tag = 33,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String page_url;

  /**
   * Convenience form that builds the message with no unknown fields.
   */
  public PodcastEpisode(Long id, String title, String description, String number, String web_url,
                        Long created, Long duration, String show_times,
                        Long podcast_id, String podcast_title, Image podcast_image, String page_url) {
    this(id, title, description, number, web_url, created, duration,
            show_times, podcast_id, podcast_title, podcast_image, page_url, ByteString.EMPTY);
  }

  public PodcastEpisode(Long id, String title, String description, String number, String web_url,
                        Long created, Long duration, String show_times,
                        Long podcast_id, String podcast_title, Image podcast_image, String page_url,
                        ByteString unknownFields) {
    // Stores each argument as given, null included, with no copying and no default substitution.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.description = description;
    this.number = number;
    this.web_url = web_url;
    this.created = created;
    this.duration = duration;
    this.show_times = show_times;
    this.podcast_id = podcast_id;
    this.podcast_title = podcast_title;
    this.podcast_image = podcast_image;
    this.page_url = page_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.description = description;
    builder.number = number;
    builder.web_url = web_url;
    builder.created = created;
    builder.duration = duration;
    builder.show_times = show_times;
    builder.podcast_id = podcast_id;
    builder.podcast_title = podcast_title;
    // The Image reference is shared with the builder, not copied.
    builder.podcast_image = podcast_image;
    builder.page_url = page_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PodcastEpisode)) return false;
    PodcastEpisode o = (PodcastEpisode) other;
    // Unknown fields are compared first, so two episodes with identical known fields but different
    // unrecognised tags are unequal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
            && Internal.equals(id, o.id)
            && Internal.equals(title, o.title)
            && Internal.equals(description, o.description)
            && Internal.equals(number, o.number)
            && Internal.equals(web_url, o.web_url)
            && Internal.equals(created, o.created)
            && Internal.equals(duration, o.duration)
            && Internal.equals(show_times, o.show_times)
            && Internal.equals(podcast_id, o.podcast_id)
            && Internal.equals(podcast_title, o.podcast_title)
            && Internal.equals(podcast_image, o.podcast_image)
            && Internal.equals(page_url, o.page_url);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet computed. Each field folds in as result*37 plus its own hash, or 0 when
    // null, so with unknown-fields hash u and id 1 the second step gives u*37+1. Int overflow
    // simply wraps, and the order of the fields changes the result.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (number != null ? number.hashCode() : 0);
      result = result * 37 + (web_url != null ? web_url.hashCode() : 0);
      result = result * 37 + (created != null ? created.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      result = result * 37 + (show_times != null ? show_times.hashCode() : 0);
      result = result * 37 + (podcast_id != null ? podcast_id.hashCode() : 0);
      result = result * 37 + (podcast_title != null ? podcast_title.hashCode() : 0);
      result = result * 37 + (podcast_image != null ? podcast_image.hashCode() : 0);
      result = result * 37 + (page_url != null ? page_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    if (description != null) builder.append(", description=").append(description);
    if (number != null) builder.append(", number=").append(number);
    if (web_url != null) builder.append(", web_url=").append(web_url);
    if (created != null) builder.append(", created=").append(created);
    if (duration != null) builder.append(", duration=").append(duration);
    if (show_times != null) builder.append(", show_times=").append(show_times);
    if (podcast_id != null) builder.append(", podcast_id=").append(podcast_id);
    if (podcast_title != null) builder.append(", podcast_title=").append(podcast_title);
    if (podcast_image != null) builder.append(", podcast_image=").append(podcast_image);
    if (page_url != null) builder.append(", page_url=").append(page_url);
    // Replaces the leading ", " with the prefix. An episode with only title "A" prints
    // PodcastEpisode{title=A}, and one with no fields set prints PodcastEpisode{}.
    return builder.replace(0, 2, "PodcastEpisode{").append('}').toString();
  }

  /**
   * Its public fields start null, and any setter accepts null, which leaves that field out of the
   * built message's encoding.
   */
  public static final class Builder extends Message.Builder<PodcastEpisode, Builder> {
    public Long id;

    public String title;

    public String description;

    public String number;

    public String web_url;

    public Long created;

    public Long duration;

    public String show_times;

    public Long podcast_id;

    public String podcast_title;

    public Image podcast_image;

    public String page_url;

    public Builder() {
    }

    /**
     * Sets id.
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    /**
     * Sets title.
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * Sets description.
     */
    public Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * Sets number.
     */
    public Builder number(String number) {
      this.number = number;
      return this;
    }

    /**
     * Sets web_url.
     */
    public Builder web_url(String web_url) {
      this.web_url = web_url;
      return this;
    }

    /**
     * Sets created.
     */
    public Builder created(Long created) {
      this.created = created;
      return this;
    }

    /**
     * Sets duration.
     */
    public Builder duration(Long duration) {
      this.duration = duration;
      return this;
    }

    /**
     * Sets show_times.
     */
    public Builder show_times(String show_times) {
      this.show_times = show_times;
      return this;
    }

    /**
     * Sets podcast_id.
     */
    public Builder podcast_id(Long podcast_id) {
      this.podcast_id = podcast_id;
      return this;
    }

    /**
     * Sets podcast_title.
     */
    public Builder podcast_title(String podcast_title) {
      this.podcast_title = podcast_title;
      return this;
    }

    /**
     * Sets podcast_image.
     */
    public Builder podcast_image(Image podcast_image) {
      this.podcast_image = podcast_image;
      return this;
    }

    /**
     * Sets page_url.
     */
    public Builder page_url(String page_url) {
      this.page_url = page_url;
      return this;
    }

    /**
     * Each call creates a new message from the current field values, so the builder can be changed
     * and built again.
     */
    @Override
    public PodcastEpisode build() {
      return new PodcastEpisode(id, title, description, number, web_url, created, duration,
              show_times, podcast_id, podcast_title, podcast_image, page_url, super.buildUnknownFields());
    }
  }

  /**
   * Holds no per-call state; everything lives in the reader, the writer or a local Builder.
   */
  private static final class ProtoAdapter_PodcastEpisode extends ProtoAdapter<PodcastEpisode> {
    public ProtoAdapter_PodcastEpisode() {
      // LENGTH_DELIMITED because an episode nested inside another message is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, PodcastEpisode.class);
    }

    @Override
    public int encodedSize(PodcastEpisode value) {
      // The sum must equal the bytes that encode writes, because a parent message sizes the length
      // prefix from it. Tags 1 to 15 cost one key byte and tags 30 to 33 cost two: tag 30 as a
      // varint gives key 240, which needs two bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
              + ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
              + ProtoAdapter.STRING.encodedSizeWithTag(4, value.number)
              + ProtoAdapter.STRING.encodedSizeWithTag(5, value.web_url)
              + ProtoAdapter.INT64.encodedSizeWithTag(6, value.created)
              + ProtoAdapter.INT64.encodedSizeWithTag(7, value.duration)
              + ProtoAdapter.STRING.encodedSizeWithTag(8, value.show_times)
              + ProtoAdapter.INT64.encodedSizeWithTag(30, value.podcast_id)
              + ProtoAdapter.STRING.encodedSizeWithTag(31, value.podcast_title)
              + Image.ADAPTER.encodedSizeWithTag(32, value.podcast_image)
              + ProtoAdapter.STRING.encodedSizeWithTag(33, value.page_url)
              + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PodcastEpisode value) throws IOException {
      // Fields go out in ascending tag order, followed by the raw unknown-field bytes; null fields
      // write nothing.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.web_url);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.created);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.duration);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.show_times);
      ProtoAdapter.INT64.encodeWithTag(writer, 30, value.podcast_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 31, value.podcast_title);
      Image.ADAPTER.encodeWithTag(writer, 32, value.podcast_image);
      ProtoAdapter.STRING.encodeWithTag(writer, 33, value.page_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PodcastEpisode decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the length-delimited body, so nextTag returns -1 at
      // the end of this episode rather than at the end of an enclosing message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When a tag repeats in the input, the later value replaces the earlier one because each
          // case calls the setter. For tag 32 the later Image replaces the earlier one rather than
          // being merged with it.
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.web_url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.created(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.duration(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.show_times(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.podcast_id(ProtoAdapter.INT64.decode(reader)); break;
          case 31: builder.podcast_title(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.podcast_image(Image.ADAPTER.decode(reader)); break;
          case 33: builder.page_url(ProtoAdapter.STRING.decode(reader)); break;
          // Tags 9 to 29, and any tag above 33, land here and are kept as unknown fields with
          // their wire encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Any field not seen in the input stays null in the built episode.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PodcastEpisode redact(PodcastEpisode value) {
      Builder builder = value.newBuilder();
      // Only the nested Image is redacted, through its own adapter, and the scalar fields are
      // copied through unchanged. The null check keeps null from being passed to redact.
      if (builder.podcast_image != null) {
        builder.podcast_image = Image.ADAPTER.redact(builder.podcast_image);
      }
      // Unknown fields are dropped, so the redacted copy encodes only the twelve known tags.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
