/*
 * Represents a protobuf message, built on the Wire runtime, whose one known field is a repeated
 * list of PodcastEpisode values under tag 1. Instances are immutable. To change one, call
 * newBuilder, which copies the list into a mutable Builder, then build, which copies it back into
 * an immutable list. The nested adapter converts between wire bytes and instances. It keeps
 * unrecognised tags as raw unknown fields, and encode writes them back after the episodes.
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

public final class PodcastEpisodesContainer extends Message<PodcastEpisodesContainer, PodcastEpisodesContainer.Builder> {
  /**
   * A single codec instance, handed to Message by every constructor and used by encoding, decoding
   * and redaction.
   */
  public static final ProtoAdapter<PodcastEpisodesContainer> ADAPTER = new ProtoAdapter_PodcastEpisodesContainer();

  private static final long serialVersionUID = 0L;

  /**
   * Each tag-1 entry on the wire becomes one list element, in the order read.
   */
  @WireField(
      tag = 1,
      adapter = "com.zennoren.app.feature.content.model.protobuf.PodcastEpisode#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PodcastEpisode> episodes;

  public PodcastEpisodesContainer(List<PodcastEpisode> episodes) {
    this(episodes, ByteString.EMPTY);
  }

  public PodcastEpisodesContainer(List<PodcastEpisode> episodes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is copied into an immutable one, so later edits to the caller's or a builder's list
    // never reach this instance. Wire rejects a null list or a null element here.
    this.episodes = Internal.immutableCopyOf("episodes", episodes);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so edits to it leave this instance unchanged. Unknown
    // fields are carried over, so rebuilding keeps them.
    builder.episodes = Internal.copyOf("episodes", episodes);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PodcastEpisodesContainer)) return false;
    PodcastEpisodesContainer o = (PodcastEpisodesContainer) other;
    // Preserved unknown bytes count toward equality. Two containers with equal episodes but
    // different unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && episodes.equals(o.episodes);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the field inherited from Message, where 0 means not yet computed. A
    // hash that really comes out as 0 is therefore recomputed on every call. For example,
    // unknown-field hash u and list hash h give u*37+h.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + episodes.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!episodes.isEmpty()) builder.append(", episodes=").append(episodes);
    // The replace call swaps the leading ", " for the type prefix. With no episodes the builder is
    // empty, replace clamps its end to the length, and the result is "PodcastEpisodesContainer{}".
    return builder.replace(0, 2, "PodcastEpisodesContainer{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PodcastEpisodesContainer, Builder> {
    public List<PodcastEpisode> episodes;

    public Builder() {
      episodes = Internal.newMutableList();
    }

    public Builder episodes(List<PodcastEpisode> episodes) {
      // A null list or null element fails here, before build. The list itself is stored, not
      // copied, so the caller's later edits show up in the next build.
      Internal.checkElementsNotNull(episodes);
      this.episodes = episodes;
      return this;
    }

    @Override
    public PodcastEpisodesContainer build() {
      return new PodcastEpisodesContainer(episodes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PodcastEpisodesContainer extends ProtoAdapter<PodcastEpisodesContainer> {
    public ProtoAdapter_PodcastEpisodesContainer() {
      super(FieldEncoding.LENGTH_DELIMITED, PodcastEpisodesContainer.class);
    }

    @Override
    public int encodedSize(PodcastEpisodesContainer value) {
      // This must equal the byte count encode writes: every tagged episode plus the raw unknown
      // bytes.
      return PodcastEpisode.ADAPTER.asRepeated().encodedSizeWithTag(1, value.episodes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PodcastEpisodesContainer value) throws IOException {
      PodcastEpisode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.episodes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PodcastEpisodesContainer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence decodes one nested episode and appends it, so repeated and duplicate
          // entries are all kept.
          case 1: builder.episodes.add(PodcastEpisode.ADAPTER.decode(reader)); break;
          default: {
            // For any other tag, the value is read with the raw codec for its wire type and
            // stored, so the field survives a decode-encode round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // This closes the frame opened by beginMessage and needs the token it returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PodcastEpisodesContainer redact(PodcastEpisodesContainer value) {
      Builder builder = value.newBuilder();
      // Each episode is replaced by PodcastEpisode's redacted form, and the unknown fields are
      // then dropped.
      Internal.redactElements(builder.episodes, PodcastEpisode.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
