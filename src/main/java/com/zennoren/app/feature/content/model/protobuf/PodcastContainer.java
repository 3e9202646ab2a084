/*
 * Wire protobuf message that wraps a repeated list of Podcast entries under tag 1. A Builder
 * collects entries in a mutable list, and the constructor copies that list into an immutable one
 * when build runs. ADAPTER.decode appends one entry for each tag-1 record in wire order and keeps
 * any other tag as an unknown field. ADAPTER.encode writes the list back, followed by those
 * unknown fields.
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

public final class PodcastContainer extends Message<PodcastContainer, PodcastContainer.Builder> {
  public static final ProtoAdapter<PodcastContainer> ADAPTER = new ProtoAdapter_PodcastContainer();

  private static final long serialVersionUID = 0L;

  @WireField(
          tag = 1,
          adapter = "com.zennoren.app.feature.content.model.protobuf.Podcast#ADAPTER",
          label = WireField.Label.REPEATED
  )
  public final List<Podcast> podcasts;

  public PodcastContainer(List<Podcast> podcasts) {
    this(podcasts, ByteString.EMPTY);
  }

  public PodcastContainer(List<Podcast> podcasts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies the list, so later changes to a Builder's list cannot alter this message.
    this.podcasts = Internal.immutableCopyOf("podcasts", podcasts);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, so adding to builder.podcasts leaves this message
    // untouched.
    builder.podcasts = Internal.copyOf("podcasts", podcasts);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PodcastContainer)) return false;
    PodcastContainer o = (PodcastContainer) other;
    return unknownFields().equals(o.unknownFields())
            && podcasts.equals(o.podcasts);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash as not yet computed. For example, an unknown-fields hash of 5 and
    // a list hash of 2 give 5*37+2 = 187, which is stored for later calls.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + podcasts.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!podcasts.isEmpty()) builder.append(", podcasts=").append(podcasts);
    // Swaps the leading ", " for the class prefix. With an empty list the builder is empty,
    // replace clamps its end to length 0, and the result is PodcastContainer{}.
    return builder.replace(0, 2, "PodcastContainer{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PodcastContainer, Builder> {
    public List<Podcast> podcasts;

    public Builder() {
      podcasts = Internal.newMutableList();
    }

    /**
     * Sets podcasts.
     */
    public Builder podcasts(List<Podcast> podcasts) {
      Internal.checkElementsNotNull(podcasts);
      // Keeps the caller's list itself rather than a copy; build copies it later.
      this.podcasts = podcasts;
      return this;
    }

    @Override
    public PodcastContainer build() {
      return new PodcastContainer(podcasts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PodcastContainer extends ProtoAdapter<PodcastContainer> {
    public ProtoAdapter_PodcastContainer() {
      super(FieldEncoding.LENGTH_DELIMITED, PodcastContainer.class);
    }

    @Override
    public int encodedSize(PodcastContainer value) {
      // Must match encode byte for byte, so both use the same adapter and tag 1.
      return Podcast.ADAPTER.asRepeated().encodedSizeWithTag(1, value.podcasts)
              + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PodcastContainer value) throws IOException {
      Podcast.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.podcasts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PodcastContainer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one Podcast, so three podcasts arrive as three separate
          // records, decoded in order.
          case 1: builder.podcasts.add(Podcast.ADAPTER.decode(reader)); break;
          // Tags other than 1 are read raw with their wire encoding and kept, so a re-encode
          // passes them through.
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
    public PodcastContainer redact(PodcastContainer value) {
      Builder builder = value.newBuilder();
      // Each podcast is redacted through its own adapter, and unknown fields are dropped.
      Internal.redactElements(builder.podcasts, Podcast.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
