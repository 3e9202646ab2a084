/*
 * Defines a Wire protobuf message that wraps an ordered list of Episode messages under tag 1. It
 * follows the same pattern as Episode: its adapter decodes into a Builder and builds. Every list
 * element is encoded, decoded and redacted through Episode.ADAPTER. Unknown tags are kept and
 * re-emitted, and they count towards equality.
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

public final class EpisodesContainer extends Message<EpisodesContainer, EpisodesContainer.Builder> {
  /**
   * Shared adapter instance, registered with the Message base in the constructor.
   */
  public static final ProtoAdapter<EpisodesContainer> ADAPTER = new ProtoAdapter_EpisodesContainer();

  private static final long serialVersionUID = 0L;

  /**
   * Each episode is encoded as its own length-delimited tag-1 record, in list order.
   */
  @WireField(
      tag = 1,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Episode#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Episode> episodes;

  public EpisodesContainer(List<Episode> episodes) {
    this(episodes, ByteString.EMPTY);
  }

  public EpisodesContainer(List<Episode> episodes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as an immutable copy, so equals, hashCode and toString use the list without null
    // checks.
    this.episodes = Internal.immutableCopyOf("episodes", episodes);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A fresh mutable copy, so editing the builder's list leaves this container untouched.
    builder.episodes = Internal.copyOf("episodes", episodes);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EpisodesContainer)) return false;
    EpisodesContainer o = (EpisodesContainer) other;
    return unknownFields().equals(o.unknownFields())
        && episodes.equals(o.episodes);
  }

  @Override
  public int hashCode() {
    // The hash is cached with 0 as the "not computed" marker. It combines the unknown-field hash
    // with the list hash, which in turn depends on each Episode's own cached hash.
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
    // With an empty list, the empty StringBuilder's replace yields "EpisodesContainer{}";
    // otherwise the leading ", " becomes "EpisodesContainer{".
    if (!episodes.isEmpty()) builder.append(", episodes=").append(episodes);
    return builder.replace(0, 2, "EpisodesContainer{").append('}').toString();
  }

  private static final class ProtoAdapter_EpisodesContainer extends ProtoAdapter<EpisodesContainer> {
    public ProtoAdapter_EpisodesContainer() {
      super(FieldEncoding.LENGTH_DELIMITED, EpisodesContainer.class);
    }

    @Override
    public int encodedSize(EpisodesContainer value) {
      // Must match encode: the total of every episode's tagged, length-prefixed size plus the raw
      // unknown-field bytes.
      return Episode.ADAPTER.asRepeated().encodedSizeWithTag(1, value.episodes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EpisodesContainer value) throws IOException {
      Episode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.episodes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EpisodesContainer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          // Each tag-1 record appends one decoded Episode, so the order of the encoded input is
          // preserved.
          case 1: builder.episodes.add(Episode.ADAPTER.decode(reader)); break;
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
    public EpisodesContainer redact(EpisodesContainer value) {
      Builder builder = value.newBuilder();
      // Redacts each episode in place within the builder's copied list, using Episode's redaction
      // rules.
      Internal.redactElements(builder.episodes, Episode.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<EpisodesContainer, Builder> {
    public List<Episode> episodes = Internal.newMutableList();

    public Builder episodes(List<Episode> episodes) {
      // Rejects null elements; the given list is then kept by reference rather than copied.
      Internal.checkElementsNotNull(episodes);
      this.episodes = episodes;
      return this;
    }

    @Override
    public EpisodesContainer build() {
      return new EpisodesContainer(episodes, super.buildUnknownFields());
    }
  }
}
