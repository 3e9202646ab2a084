/*
 * Immutable protobuf message for an article teaser, encoded and decoded with the Square Wire
 * runtime. Each field carries its proto tag in @WireField, and the nested ADAPTER uses the same
 * tags to size, write, read and redact messages; tags 3 and 9 are not used in this schema. New
 * instances come from the constructors or from the Builder. decode fills a Builder tag by tag, and
 * newBuilder copies a message back into one. Fields this schema does not name are kept as
 * unknown-field bytes, so a decode followed by an encode still writes them.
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

public final class ArticleTeaser extends Message<ArticleTeaser, ArticleTeaser.Builder> {
  /**
   * Single adapter instance, passed to the Message base class in the constructor and used for all
   * encoding and decoding of this type.
   */
  public static final ProtoAdapter<ArticleTeaser> ADAPTER = new ProtoAdapter_ArticleTeaser();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are protobuf zero values, but nothing in this class reads them, so a field
   * absent from the wire stays null.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final Long DEFAULT_FEED_ID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_WEB_URL = "";

  public static final Long DEFAULT_CREATED = 0L;

  public static final Long DEFAULT_LAST_MODIFIED = 0L;

  /**
   * Any field may be null when it was absent from the wire; hashCode, toString and redact check
   * for null before use.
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
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long feed_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String web_url;

  /**
   * Nested messages use their own ADAPTERs, so sizing, encoding, decoding and redacting all
   * recurse into Image, Video and Gallery.
   */
  @WireField(
      tag = 6,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Image#ADAPTER"
  )
  public final Image header_image;

  @WireField(
      tag = 7,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Video#ADAPTER"
  )
  public final Video header_video;

  @WireField(
      tag = 8,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Gallery#ADAPTER"
  )
  public final Gallery header_gallery;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long created;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long last_modified;

  /**
   * Builds a message with no unknown fields.
   */
  public ArticleTeaser(Long id, String title, Long feed_id, String web_url, Image header_image,
      Video header_video, Gallery header_gallery, Long created, Long last_modified) {
    this(id, title, feed_id, web_url, header_image, header_video, header_gallery, created, last_modified, ByteString.EMPTY);
  }

  public ArticleTeaser(Long id, String title, Long feed_id, String web_url, Image header_image,
      Video header_video, Gallery header_gallery, Long created, Long last_modified,
      ByteString unknownFields) {
    // The base class keeps the adapter and the unknown-field bytes, which unknownFields() later
    // returns.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.feed_id = feed_id;
    this.web_url = web_url;
    this.header_image = header_image;
    this.header_video = header_video;
    this.header_gallery = header_gallery;
    this.created = created;
    this.last_modified = last_modified;
  }

  /**
   * Copies every field and the unknown fields, so calling build() on the result without changes
   * gives an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.feed_id = feed_id;
    builder.web_url = web_url;
    builder.header_image = header_image;
    builder.header_video = header_video;
    builder.header_gallery = header_gallery;
    builder.created = created;
    builder.last_modified = last_modified;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown-field bytes are compared first, then each field with the null-safe Internal.equals, so
   * two messages that differ only in unknown fields are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ArticleTeaser)) return false;
    ArticleTeaser o = (ArticleTeaser) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(feed_id, o.feed_id)
        && Internal.equals(web_url, o.web_url)
        && Internal.equals(header_image, o.header_image)
        && Internal.equals(header_video, o.header_video)
        && Internal.equals(header_gallery, o.header_gallery)
        && Internal.equals(created, o.created)
        && Internal.equals(last_modified, o.last_modified);
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash works out to 0 is recomputed on each call. Each step multiplies by 37 and
   * adds the next field's hash, or 0 for null.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (feed_id != null ? feed_id.hashCode() : 0);
      result = result * 37 + (web_url != null ? web_url.hashCode() : 0);
      result = result * 37 + (header_image != null ? header_image.hashCode() : 0);
      result = result * 37 + (header_video != null ? header_video.hashCode() : 0);
      result = result * 37 + (header_gallery != null ? header_gallery.hashCode() : 0);
      result = result * 37 + (created != null ? created.hashCode() : 0);
      result = result * 37 + (last_modified != null ? last_modified.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading ", ", and the first two characters are then
   * replaced by "ArticleTeaser{". So a message with only id=5 gives "ArticleTeaser{id=5}", and one
   * with no fields gives "ArticleTeaser{}" because replace clamps its end to the length.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    if (feed_id != null) builder.append(", feed_id=").append(feed_id);
    if (web_url != null) builder.append(", web_url=").append(web_url);
    if (header_image != null) builder.append(", header_image=").append(header_image);
    if (header_video != null) builder.append(", header_video=").append(header_video);
    if (header_gallery != null) builder.append(", header_gallery=").append(header_gallery);
    if (created != null) builder.append(", created=").append(created);
    if (last_modified != null) builder.append(", last_modified=").append(last_modified);
    return builder.replace(0, 2, "ArticleTeaser{").append('}').toString();
  }

  /**
   * LENGTH_DELIMITED is the wire type used when this message is embedded in another.
   */
  private static final class ProtoAdapter_ArticleTeaser extends ProtoAdapter<ArticleTeaser> {
    public ProtoAdapter_ArticleTeaser() {
      super(FieldEncoding.LENGTH_DELIMITED, ArticleTeaser.class);
    }

    /**
     * Sums the tagged size of each field, with null fields adding nothing, plus the raw unknown
     * bytes; this must match what encode writes.
     */
    @Override
    public int encodedSize(ArticleTeaser value) {
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.feed_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.web_url)
          + Image.ADAPTER.encodedSizeWithTag(6, value.header_image)
          + Video.ADAPTER.encodedSizeWithTag(7, value.header_video)
          + Gallery.ADAPTER.encodedSizeWithTag(8, value.header_gallery)
          + ProtoAdapter.INT64.encodedSizeWithTag(10, value.created)
          + ProtoAdapter.INT64.encodedSizeWithTag(11, value.last_modified)
          + value.unknownFields().size();
    }

    /**
     * Writes the fields in tag order and then appends the unknown bytes as they were read, so
     * fields this schema does not name survive a round trip.
     */
    @Override
    public void encode(ProtoWriter writer, ArticleTeaser value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.feed_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.web_url);
      Image.ADAPTER.encodeWithTag(writer, 6, value.header_image);
      Video.ADAPTER.encodeWithTag(writer, 7, value.header_video);
      Gallery.ADAPTER.encodeWithTag(writer, 8, value.header_gallery);
      ProtoAdapter.INT64.encodeWithTag(writer, 10, value.created);
      ProtoAdapter.INT64.encodeWithTag(writer, 11, value.last_modified);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ArticleTeaser decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage so the reader returns to the
      // bounds of the enclosing message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value
      // in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.feed_id(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.web_url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.header_image(Image.ADAPTER.decode(reader)); break;
          case 7: builder.header_video(Video.ADAPTER.decode(reader)); break;
          case 8: builder.header_gallery(Gallery.ADAPTER.decode(reader)); break;
          case 10: builder.created(ProtoAdapter.INT64.decode(reader)); break;
          case 11: builder.last_modified(ProtoAdapter.INT64.decode(reader)); break;
          // Tags not listed, such as 3 or 9, are read with the raw adapter for their wire encoding
          // and stored as unknown fields instead of being dropped.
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
     * Returns a copy in which the nested Image, Video and Gallery are redacted by their own
     * adapters, scalar fields are unchanged and unknown fields are removed.
     */
    @Override
    public ArticleTeaser redact(ArticleTeaser value) {
      Builder builder = value.newBuilder();
      if (builder.header_image != null) builder.header_image = Image.ADAPTER.redact(builder.header_image);
      if (builder.header_video != null) builder.header_video = Video.ADAPTER.redact(builder.header_video);
      if (builder.header_gallery != null) builder.header_gallery = Gallery.ADAPTER.redact(builder.header_gallery);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart of the message. Its public fields can be set directly or through the
   * chained setters, each of which returns the same Builder.
   */
  public static final class Builder extends Message.Builder<ArticleTeaser, Builder> {
    public Long id;

    public String title;

    public Long feed_id;

    public String web_url;

    public Image header_image;

    public Video header_video;

    public Gallery header_gallery;

    public Long created;

    public Long last_modified;

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder feed_id(Long feed_id) {
      this.feed_id = feed_id;
      return this;
    }

    public Builder web_url(String web_url) {
      this.web_url = web_url;
      return this;
    }

    public Builder header_image(Image header_image) {
      this.header_image = header_image;
      return this;
    }

    public Builder header_video(Video header_video) {
      this.header_video = header_video;
      return this;
    }

    public Builder header_gallery(Gallery header_gallery) {
      this.header_gallery = header_gallery;
      return this;
    }

    public Builder created(Long created) {
      this.created = created;
      return this;
    }

    public Builder last_modified(Long last_modified) {
      this.last_modified = last_modified;
      return this;
    }

    /**
     * Passes the unknown fields collected through addUnknownField or addUnknownFields into the new
     * immutable message.
     */
    @Override
    public ArticleTeaser build() {
      return new ArticleTeaser(id, title, feed_id, web_url, header_image, header_video, header_gallery, created, last_modified, super.buildUnknownFields());
    }
  }
}
