/*
 * Defines the Wire protobuf message for one episode: immutable public fields, a nested adapter
 * that reads and writes the binary form, and a Builder that collects values. Decoding runs through
 * ProtoAdapter_Episode.decode, which fills a Builder tag by tag and calls build(), which passes
 * everything to the full constructor. Tags the adapter does not recognise are kept as unknown
 * fields. encode writes them back after the known fields, and they take part in equals and
 * hashCode. The nested Video message is encoded and redacted through Video.ADAPTER, and
 * EpisodesContainer reuses ADAPTER for its repeated list.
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

public final class Episode extends Message<Episode, Episode.Builder> {

  public static final ProtoAdapter<Episode> ADAPTER = new ProtoAdapter_Episode();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never substituted by build() or decode, so a field absent from the input
   * stays null and readers must check for null.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_NUMBER = "";

  public static final String DEFAULT_WEB_URL = "";

  public static final Long DEFAULT_CREATED = 0L;

  public static final Boolean DEFAULT_IS_WEB_EXCLUSIVE = false;

  public static final Long DEFAULT_TV_SHOW_ID = 0L;

  public static final String DEFAULT_TV_SHOW_TITLE = "";

  /**
   * Tag numbers are the field's identity in the encoded bytes and must match encodedSize, encode
   * and the decode switch; changing one makes previously encoded data land in a different field or
   * in unknown fields.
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
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_web_exclusive;

  /**
   * Nested message written as a length-delimited sub-record under tag 10; its encoding, size and
   * redaction are delegated to Video.ADAPTER.
   */
  @WireField(
      tag = 10,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Video#ADAPTER"
  )
  public final Video video;

  /**
   * Repeated field: each element is written as its own tag-20 record, so three titles produce
   * three separate tag-20 entries.
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> sub_shows;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long tv_show_id;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tv_show_title;

  public Episode(Long id, String title, String description, String number, String web_url,
      Long created, Boolean is_web_exclusive, Video video, List<String> sub_shows, Long tv_show_id,
      String tv_show_title) {
    // Convenience form for code-built messages that carry no unrecognised tags.
    this(id, title, description, number, web_url, created, is_web_exclusive, video, sub_shows, tv_show_id, tv_show_title, ByteString.EMPTY);
  }

  public Episode(Long id, String title, String description, String number, String web_url,
      Long created, Boolean is_web_exclusive, Video video, List<String> sub_shows, Long tv_show_id,
      String tv_show_title, ByteString unknownFields) {
    // Registers the adapter and unknown-field bytes with the Message base, which owns them and
    // serves unknownFields().
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.description = description;
    this.number = number;
    this.web_url = web_url;
    this.created = created;
    this.is_web_exclusive = is_web_exclusive;
    this.video = video;
    // The list is stored as an immutable copy, so equals, hashCode and toString call methods on
    // sub_shows without a null check.
    this.sub_shows = Internal.immutableCopyOf("sub_shows", sub_shows);
    this.tv_show_id = tv_show_id;
    this.tv_show_title = tv_show_title;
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
    builder.is_web_exclusive = is_web_exclusive;
    builder.video = video;
    // The builder gets its own mutable copy of the list, so adding to builder.sub_shows does not
    // alter this message.
    builder.sub_shows = Internal.copyOf("sub_shows", sub_shows);
    builder.tv_show_id = tv_show_id;
    builder.tv_show_title = tv_show_title;
    // Carrying the unknown fields over means that a message rebuilt from this builder still
    // re-encodes tags this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Episode)) return false;
    Episode o = (Episode) other;
    // Unknown fields are part of equality, so two episodes with identical known fields but
    // different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(description, o.description)
        && Internal.equals(number, o.number)
        && Internal.equals(web_url, o.web_url)
        && Internal.equals(created, o.created)
        && Internal.equals(is_web_exclusive, o.is_web_exclusive)
        && Internal.equals(video, o.video)
        && sub_shows.equals(o.sub_shows)
        && Internal.equals(tv_show_id, o.tv_show_id)
        && Internal.equals(tv_show_title, o.tv_show_title);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's hashCode field with 0 meaning "not yet computed"; a
    // hash that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (number != null ? number.hashCode() : 0);
      result = result * 37 + (web_url != null ? web_url.hashCode() : 0);
      result = result * 37 + (created != null ? created.hashCode() : 0);
      result = result * 37 + (is_web_exclusive != null ? is_web_exclusive.hashCode() : 0);
      result = result * 37 + (video != null ? video.hashCode() : 0);
      // No null guard here, unlike the other fields, because the constructor always stores a list.
      result = result * 37 + sub_shows.hashCode();
      result = result * 37 + (tv_show_id != null ? tv_show_id.hashCode() : 0);
      result = result * 37 + (tv_show_title != null ? tv_show_title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is prefixed with ", ". replace(0, 2, ...) then swaps the first prefix for
    // the class name: with only id=5 and title="A" set, ", id=5, title=A" becomes "Episode{id=5,
    // title=A}", and with nothing set it becomes "Episode{}".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    if (description != null) builder.append(", description=").append(description);
    if (number != null) builder.append(", number=").append(number);
    if (web_url != null) builder.append(", web_url=").append(web_url);
    if (created != null) builder.append(", created=").append(created);
    if (is_web_exclusive != null) builder.append(", is_web_exclusive=").append(is_web_exclusive);
    if (video != null) builder.append(", video=").append(video);
    if (!sub_shows.isEmpty()) builder.append(", sub_shows=").append(sub_shows);
    if (tv_show_id != null) builder.append(", tv_show_id=").append(tv_show_id);
    if (tv_show_title != null) builder.append(", tv_show_title=").append(tv_show_title);
    return builder.replace(0, 2, "Episode{").append('}').toString();
  }

  private static final class ProtoAdapter_Episode extends ProtoAdapter<Episode> {
    public ProtoAdapter_Episode() {
      super(FieldEncoding.LENGTH_DELIMITED, Episode.class);
    }

    @Override
    public int encodedSize(Episode value) {
      // Must mirror encode term for term, because the writer relies on this size for the length
      // prefix of an enclosing record. A field left null adds 0 here and is not written by encode.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.number)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.web_url)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.created)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_web_exclusive)
          + Video.ADAPTER.encodedSizeWithTag(10, value.video)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20, value.sub_shows)
          + ProtoAdapter.INT64.encodedSizeWithTag(30, value.tv_show_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(31, value.tv_show_title)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Episode value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.web_url);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.created);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_web_exclusive);
      Video.ADAPTER.encodeWithTag(writer, 10, value.video);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.sub_shows);
      ProtoAdapter.INT64.encodeWithTag(writer, 30, value.tv_show_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 31, value.tv_show_title);
      // Unrecognised fields are already stored as tagged bytes, so they are appended verbatim
      // after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Episode decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's bounds and must be handed to endMessage
      // once all tags are read.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are exhausted.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          // For single-valued fields a repeated tag overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.web_url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.created(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.is_web_exclusive(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.video(Video.ADAPTER.decode(reader)); break;
          // Each tag-20 record appends one element, keeping input order; this is why the builder's
          // list starts as a mutable empty list.
          case 20: builder.sub_shows.add(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.tv_show_id(ProtoAdapter.INT64.decode(reader)); break;
          case 31: builder.tv_show_title(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept as an unknown
            // field, so it survives a decode followed by an encode.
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
    public Episode redact(Episode value) {
      Builder builder = value.newBuilder();
      // Only the nested Video is redacted, through its own adapter; the other fields are copied
      // unchanged.
      if (builder.video != null) builder.video = Video.ADAPTER.redact(builder.video);
      // Redaction drops unrecognised tags, whose content cannot be inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Episode, Builder> {
    public Long id;

    public String title;

    public String description;

    public String number;

    public String web_url;

    public Long created;

    public Boolean is_web_exclusive;

    public Video video;

    /**
     * Starts as an empty mutable list so decode can add elements one at a time.
     */
    public List<String> sub_shows = Internal.newMutableList();

    public Long tv_show_id;

    public String tv_show_title;

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder number(String number) {
      this.number = number;
      return this;
    }

    public Builder web_url(String web_url) {
      this.web_url = web_url;
      return this;
    }

    public Builder created(Long created) {
      this.created = created;
      return this;
    }

    public Builder is_web_exclusive(Boolean is_web_exclusive) {
      this.is_web_exclusive = is_web_exclusive;
      return this;
    }

    public Builder video(Video video) {
      this.video = video;
      return this;
    }

    public Builder sub_shows(List<String> sub_shows) {
      // Rejects a list containing null elements before storing it. The caller's list is kept by
      // reference, so later adds through the builder modify that same list.
      Internal.checkElementsNotNull(sub_shows);
      this.sub_shows = sub_shows;
      return this;
    }

    public Builder tv_show_id(Long tv_show_id) {
      this.tv_show_id = tv_show_id;
      return this;
    }

    public Builder tv_show_title(String tv_show_title) {
      this.tv_show_title = tv_show_title;
      return this;
    }

    @Override
    public Episode build() {
      // Hands the collected values and the buffered unknown fields to the full constructor, which
      // makes the immutable copy of sub_shows.
      return new Episode(id, title, description, number, web_url, created, is_web_exclusive, video, sub_shows, tv_show_id, tv_show_title, super.buildUnknownFields());
    }
  }
}
