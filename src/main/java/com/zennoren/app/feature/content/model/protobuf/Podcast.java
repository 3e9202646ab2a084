/*
 * Describes a podcast show, with an id, text fields, an optional teaser Image and a list of
 * PodcastEpisode messages, as an immutable protobuf message encoded and decoded through ADAPTER.
 * Decoding reads tags into a Builder until the input ends. It then calls build(), which passes the
 * Builder's fields and the collected unknown bytes to the full constructor. encode writes fields
 * in tag order followed by unknown bytes, and encodedSize must sum to the same count. newBuilder()
 * copies a value back into a Builder for changed copies and for redact().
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

public final class Podcast extends Message<Podcast, Podcast.Builder> {
 public static final ProtoAdapter<Podcast> ADAPTER = new ProtoAdapter_Podcast();

 private static final long serialVersionUID = 0L;

 public static final Long DEFAULT_ID = 0L;

 public static final String DEFAULT_TITLE = "";

 public static final String DEFAULT_AIR_TIMES = "";

 public static final String DEFAULT_TEASER_TEXT = "";

 public static final String DEFAULT_DESCRIPTION = "";

 public static final String DEFAULT_SHOW_URL = "";

 public static final String DEFAULT_PODCAST_FEED_URL = "";

 /**
  * Tags are the field identity on the wire, so renumbering breaks data already encoded. Tag 5 is
  * not declared, so any value under it decodes into unknown fields.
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
 public final String air_times;

 @WireField(
     tag = 4,
     adapter = "com.squareup.wire.ProtoAdapter#STRING"
 )
 public final String teaser_text;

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
     tag = 9,
     adapter = "com.squareup.wire.ProtoAdapter#STRING"
 )
 public final String podcast_feed_url;

 /**
  * Each episode is its own tag 10 entry with a length prefix, and decoding appends them in arrival
  * order.
  */
 @WireField(
     tag = 10,
     adapter = "com.zennoren.app.feature.content.model.protobuf.PodcastEpisode#ADAPTER",
     label = WireField.Label.REPEATED
 )
 public final List<PodcastEpisode> episodes;

 /**
  * Convenience constructor for values that carry no unknown fields.
  */
 public Podcast(Long id, String title, String air_times, String teaser_text, Image teaser_image,
     String description, String show_url, String podcast_feed_url, List<PodcastEpisode> episodes) {
  this(id, title, air_times, teaser_text, teaser_image, description, show_url, podcast_feed_url, episodes, ByteString.EMPTY);
 }

 public Podcast(Long id, String title, String air_times, String teaser_text, Image teaser_image,
     String description, String show_url, String podcast_feed_url, List<PodcastEpisode> episodes,
     ByteString unknownFields) {
  super(ADAPTER, unknownFields);
  this.id = id;
  this.title = title;
  this.air_times = air_times;
  this.teaser_text = teaser_text;
  this.teaser_image = teaser_image;
  this.description = description;
  this.show_url = show_url;
  this.podcast_feed_url = podcast_feed_url;
  this.episodes = Internal.immutableCopyOf("episodes", episodes);
 }

 @Override
 public Builder newBuilder() {
  Builder builder = new Builder();
  builder.id = id;
  builder.title = title;
  builder.air_times = air_times;
  builder.teaser_text = teaser_text;
  builder.teaser_image = teaser_image;
  builder.description = description;
  builder.show_url = show_url;
  builder.podcast_feed_url = podcast_feed_url;
  builder.episodes = Internal.copyOf("episodes", episodes);
  builder.addUnknownFields(unknownFields());
  return builder;
 }

 @Override
 public boolean equals(Object other) {
  if (other == this) return true;
  if (!(other instanceof Podcast)) return false;
  Podcast o = (Podcast) other;
  // Unknown bytes take part, so two podcasts with the same visible fields can still be unequal.
  return unknownFields().equals(o.unknownFields())
      && Internal.equals(id, o.id)
      && Internal.equals(title, o.title)
      && Internal.equals(air_times, o.air_times)
      && Internal.equals(teaser_text, o.teaser_text)
      && Internal.equals(teaser_image, o.teaser_image)
      && Internal.equals(description, o.description)
      && Internal.equals(show_url, o.show_url)
      && Internal.equals(podcast_feed_url, o.podcast_feed_url)
      && episodes.equals(o.episodes);
 }

 @Override
 public int hashCode() {
  // The inherited hashCode field caches this, with 0 meaning not yet computed. Each step
  // multiplies by 37 and adds the next field's hash, or 0 for a null field, and int overflow wraps
  // as Java defines. For example, an unknown-field hash of 0 and id 1 give 0*37+1 = 1 after the id
  // step.
  int result = hashCode;
  if (result == 0) {
   result = unknownFields().hashCode();
   result = result * 37 + (id != null ? id.hashCode() : 0);
   result = result * 37 + (title != null ? title.hashCode() : 0);
   result = result * 37 + (air_times != null ? air_times.hashCode() : 0);
   result = result * 37 + (teaser_text != null ? teaser_text.hashCode() : 0);
   result = result * 37 + (teaser_image != null ? teaser_image.hashCode() : 0);
   result = result * 37 + (description != null ? description.hashCode() : 0);
   result = result * 37 + (show_url != null ? show_url.hashCode() : 0);
   result = result * 37 + (podcast_feed_url != null ? podcast_feed_url.hashCode() : 0);
   result = result * 37 + episodes.hashCode();
   hashCode = result;
  }
  return result;
 }

 @Override
 public String toString() {
  // Null fields and an empty episode list are left out, and the replace turns the first comma and
  // space into the prefix. For example, id 7 and title News print Podcast{id=7, title=News}.
  StringBuilder builder = new StringBuilder();
  if (id != null) builder.append(", id=").append(id);
  if (title != null) builder.append(", title=").append(title);
  if (air_times != null) builder.append(", air_times=").append(air_times);
  if (teaser_text != null) builder.append(", teaser_text=").append(teaser_text);
  if (teaser_image != null) builder.append(", teaser_image=").append(teaser_image);
  if (description != null) builder.append(", description=").append(description);
  if (show_url != null) builder.append(", show_url=").append(show_url);
  if (podcast_feed_url != null) builder.append(", podcast_feed_url=").append(podcast_feed_url);
  if (!episodes.isEmpty()) builder.append(", episodes=").append(episodes);
  return builder.replace(0, 2, "Podcast{").append('}').toString();
 }

 private static final class ProtoAdapter_Podcast extends ProtoAdapter<Podcast> {
  ProtoAdapter_Podcast() {
   super(FieldEncoding.LENGTH_DELIMITED, Podcast.class);
  }

  @Override
  public int encodedSize(Podcast value) {
   // Must equal the bytes encode writes. For example, id 300 costs 3 bytes: key 8 plus the
   // two-byte varint of 300. Title "Hi" costs 4 bytes: key, length 2 and two characters. So a
   // podcast with only those fields and no unknown bytes measures 7.
   return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
       + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
       + ProtoAdapter.STRING.encodedSizeWithTag(3, value.air_times)
       + ProtoAdapter.STRING.encodedSizeWithTag(4, value.teaser_text)
       + Image.ADAPTER.encodedSizeWithTag(6, value.teaser_image)
       + ProtoAdapter.STRING.encodedSizeWithTag(7, value.description)
       + ProtoAdapter.STRING.encodedSizeWithTag(8, value.show_url)
       + ProtoAdapter.STRING.encodedSizeWithTag(9, value.podcast_feed_url)
       + PodcastEpisode.ADAPTER.asRepeated().encodedSizeWithTag(10, value.episodes)
       + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, Podcast value) throws IOException {
   // int64 is written as a plain varint, so a negative id takes ten bytes.
   ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
   ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
   ProtoAdapter.STRING.encodeWithTag(writer, 3, value.air_times);
   ProtoAdapter.STRING.encodeWithTag(writer, 4, value.teaser_text);
   Image.ADAPTER.encodeWithTag(writer, 6, value.teaser_image);
   ProtoAdapter.STRING.encodeWithTag(writer, 7, value.description);
   ProtoAdapter.STRING.encodeWithTag(writer, 8, value.show_url);
   ProtoAdapter.STRING.encodeWithTag(writer, 9, value.podcast_feed_url);
   PodcastEpisode.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.episodes);
   writer.writeBytes(value.unknownFields());
  }

  @Override
  public Podcast decode(ProtoReader reader) throws IOException {
   Builder builder = new Builder();
   long token = reader.beginMessage();
   for (int tag; (tag = reader.nextTag()) != -1;) {
    switch (tag) {
     // Each singular setter overwrites, so when a tag appears twice the last value wins. Only tag
     // 10 accumulates entries.
     case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
     case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
     case 3: builder.air_times(ProtoAdapter.STRING.decode(reader)); break;
     case 4: builder.teaser_text(ProtoAdapter.STRING.decode(reader)); break;
     case 6: builder.teaser_image(Image.ADAPTER.decode(reader)); break;
     case 7: builder.description(ProtoAdapter.STRING.decode(reader)); break;
     case 8: builder.show_url(ProtoAdapter.STRING.decode(reader)); break;
     case 9: builder.podcast_feed_url(ProtoAdapter.STRING.decode(reader)); break;
     case 10: builder.episodes.add(PodcastEpisode.ADAPTER.decode(reader)); break;
     default: {
      // Unknown tags, including the undeclared 5, are read with the raw adapter for their wire
      // encoding and stored for encode to write back.
      FieldEncoding fieldEncoding = reader.peekFieldEncoding();
      Object value = fieldEncoding.rawProtoAdapter().decode(reader);
      builder.addUnknownField(tag, fieldEncoding, value);
     }
    }
   }
   // Closes the scope opened by beginMessage, using its token, before the value is built.
   reader.endMessage(token);
   return builder.build();
  }

  @Override
  public Podcast redact(Podcast value) {
   Builder builder = value.newBuilder();
   // Only the teaser image and the episodes are passed to their adapters. The id, text fields and
   // URLs come through unchanged, and unknown fields are cleared below.
   if (builder.teaser_image != null) builder.teaser_image = Image.ADAPTER.redact(builder.teaser_image);
   Internal.redactElements(builder.episodes, PodcastEpisode.ADAPTER);
   builder.clearUnknownFields();
   return builder.build();
  }
 }

 public static final class Builder extends Message.Builder<Podcast, Builder> {
  public Long id;

  public String title;

  public String air_times;

  public String teaser_text;

  public Image teaser_image;

  public String description;

  public String show_url;

  public String podcast_feed_url;

  public List<PodcastEpisode> episodes;

  public Builder() {
   // Starts with an empty mutable list so decode can append episodes directly.
   episodes = Internal.newMutableList();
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

  public Builder podcast_feed_url(String podcast_feed_url) {
   this.podcast_feed_url = podcast_feed_url;
   return this;
  }

  public Builder episodes(List<PodcastEpisode> episodes) {
   // Keeps a reference to the given list, so edits the caller makes to it before build() appear in
   // the built podcast.
   Internal.checkElementsNotNull(episodes);
   this.episodes = episodes;
   return this;
  }

  @Override
  public Podcast build() {
   // Unknown bytes gathered during decode, or carried over by newBuilder(), are attached to the
   // new value.
   return new Podcast(id, title, air_times, teaser_text, teaser_image, description, show_url, podcast_feed_url, episodes, super.buildUnknownFields());
  }
 }
}
