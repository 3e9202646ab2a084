/*
 * Holds an optional featured PodcastEpisode and a list of latest episodes as an immutable protobuf
 * message, converted to and from bytes through ADAPTER. Decoding fills a Builder tag by tag and
 * then calls build(). Encoding writes tag 1, then each tag 4 element, then any unknown bytes kept
 * from decoding. newBuilder() copies a value back into a Builder, and redact() uses that path to
 * strip nested content.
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

public final class ListenIndex extends Message<ListenIndex, ListenIndex.Builder> {
 public static final ProtoAdapter<ListenIndex> ADAPTER = new ProtoAdapter_ListenIndex();

 private static final long serialVersionUID = 0L;

 /**
  * Tag numbers, not names, identify fields on the wire, so changing 1 or 4 breaks reading of data
  * already encoded. Tags 2 and 3 are not declared here, so values under them decode into unknown
  * fields.
  */
 @WireField(
     tag = 1,
     adapter = "com.zennoren.app.feature.content.model.protobuf.PodcastEpisode#ADAPTER"
 )
 public final PodcastEpisode featured_episode;

 /**
  * Messages are not packed, so each element is written as its own tag 4 entry with a length
  * prefix, and decoding appends one element per entry in arrival order.
  */
 @WireField(
     tag = 4,
     adapter = "com.zennoren.app.feature.content.model.protobuf.PodcastEpisode#ADAPTER",
     label = WireField.Label.REPEATED
 )
 public final List<PodcastEpisode> latest_episodes;

 public ListenIndex(PodcastEpisode featured_episode, List<PodcastEpisode> latest_episodes) {
  this(featured_episode, latest_episodes, ByteString.EMPTY);
 }

 public ListenIndex(PodcastEpisode featured_episode, List<PodcastEpisode> latest_episodes,
     ByteString unknownFields) {
  super(ADAPTER, unknownFields);
  this.featured_episode = featured_episode;
  this.latest_episodes = Internal.immutableCopyOf("latest_episodes", latest_episodes);
 }

 @Override
 public Builder newBuilder() {
  Builder builder = new Builder();
  builder.featured_episode = featured_episode;
  builder.latest_episodes = Internal.copyOf("latest_episodes", latest_episodes);
  builder.addUnknownFields(unknownFields());
  return builder;
 }

 @Override
 public boolean equals(Object other) {
  if (other == this) return true;
  if (!(other instanceof ListenIndex)) return false;
  ListenIndex o = (ListenIndex) other;
  // Unknown fields count toward equality, so two values with equal known fields but different
  // retained unknown bytes are not equal.
  return unknownFields().equals(o.unknownFields())
      && Internal.equals(featured_episode, o.featured_episode)
      && latest_episodes.equals(o.latest_episodes);
 }

 @Override
 public int hashCode() {
  // The inherited hashCode field caches the result, with 0 meaning not yet computed. Example: an
  // unknown-field hash of 1, no featured episode and a list hash of 5 give (1*37+0)*37+5 = 1374.
  int result = hashCode;
  if (result == 0) {
   result = unknownFields().hashCode();
   result = result * 37 + (featured_episode != null ? featured_episode.hashCode() : 0);
   result = result * 37 + latest_episodes.hashCode();
   hashCode = result;
  }
  return result;
 }

 @Override
 public String toString() {
  StringBuilder builder = new StringBuilder();
  if (featured_episode != null) builder.append(", featured_episode=").append(featured_episode);
  if (!latest_episodes.isEmpty()) builder.append(", latest_episodes=").append(latest_episodes);
  // Replacing the first two characters turns the leading comma of the first field into the prefix.
  // One featured episode X prints ListenIndex{featured_episode=X}, and an empty value prints
  // ListenIndex{}.
  return builder.replace(0, 2, "ListenIndex{").append('}').toString();
 }

 private static final class ProtoAdapter_ListenIndex extends ProtoAdapter<ListenIndex> {
  ProtoAdapter_ListenIndex() {
   super(FieldEncoding.LENGTH_DELIMITED, ListenIndex.class);
  }

  @Override
  public int encodedSize(ListenIndex value) {
   // Must equal what encode writes. A featured episode with a 10-byte body costs 12: one key byte
   // for tag 1, one length byte, then the body.
   return PodcastEpisode.ADAPTER.encodedSizeWithTag(1, value.featured_episode)
       + PodcastEpisode.ADAPTER.asRepeated().encodedSizeWithTag(4, value.latest_episodes)
       + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ListenIndex value) throws IOException {
   PodcastEpisode.ADAPTER.encodeWithTag(writer, 1, value.featured_episode);
   PodcastEpisode.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.latest_episodes);
   writer.writeBytes(value.unknownFields());
  }

  @Override
  public ListenIndex decode(ProtoReader reader) throws IOException {
   Builder builder = new Builder();
   long token = reader.beginMessage();
   for (int tag; (tag = reader.nextTag()) != -1;) {
    switch (tag) {
     // The setter overwrites, so if tag 1 appears more than once only the last value is kept.
     case 1: builder.featured_episode(PodcastEpisode.ADAPTER.decode(reader)); break;
     case 4: builder.latest_episodes.add(PodcastEpisode.ADAPTER.decode(reader)); break;
     default: {
      // Unrecognized tags are read with the raw adapter for their wire encoding and kept, so
      // encode writes them back after the known fields.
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
  public ListenIndex redact(ListenIndex value) {
   Builder builder = value.newBuilder();
   if (builder.featured_episode != null) builder.featured_episode = PodcastEpisode.ADAPTER.redact(builder.featured_episode);
   Internal.redactElements(builder.latest_episodes, PodcastEpisode.ADAPTER);
   // Unknown fields are dropped as well, so the redacted copy holds only fields this class can
   // read.
   builder.clearUnknownFields();
   return builder.build();
  }
 }

 public static final class Builder extends Message.Builder<ListenIndex, Builder> {
  public PodcastEpisode featured_episode;

  public List<PodcastEpisode> latest_episodes;

  public Builder() {
   latest_episodes = Internal.newMutableList();
  }

  public Builder featured_episode(PodcastEpisode featured_episode) {
   this.featured_episode = featured_episode;
   return this;
  }

  public Builder latest_episodes(List<PodcastEpisode> latest_episodes) {
   Internal.checkElementsNotNull(latest_episodes);
   // Stores the caller's list itself, so changes the caller makes to it before build() are seen by
   // build().
   this.latest_episodes = latest_episodes;
   return this;
  }

  @Override
  public ListenIndex build() {
   return new ListenIndex(featured_episode, latest_episodes, super.buildUnknownFields());
  }
 }
}
