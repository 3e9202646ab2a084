/*
 * Wire message that wraps a list of TvShow messages under tag 1. Decoding appends each encoded
 * show to a Builder's list through TvShow.ADAPTER, and encoding writes them back under the same
 * tag. Unrecognised tags are kept as unknown fields and count in equals and hashCode. Redaction
 * redacts every contained show and drops the unknown fields.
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

public final class TvShowsContainer extends Message<TvShowsContainer, TvShowsContainer.Builder> {
  public static final ProtoAdapter<TvShowsContainer> ADAPTER = new ProtoAdapter_TvShowsContainer();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.zennoren.app.feature.content.model.protobuf.TvShow#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TvShow> tv_shows;

  public TvShowsContainer(List<TvShow> tv_shows) {
    this(tv_shows, ByteString.EMPTY);
  }

  public TvShowsContainer(List<TvShow> tv_shows, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // tv_shows is read without null checks in equals, hashCode and toString, so it must be
    // non-null after this assignment.
    this.tv_shows = Internal.immutableCopyOf("tv_shows", tv_shows);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tv_shows = Internal.copyOf("tv_shows", tv_shows);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TvShowsContainer)) return false;
    TvShowsContainer o = (TvShowsContainer) other;
    return unknownFields().equals(o.unknownFields())
        && tv_shows.equals(o.tv_shows);
  }

  @Override
  public int hashCode() {
    // Cached like TvShow.hashCode: the unknown-field hash times 37 plus the list hash, stored
    // unless the result is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + tv_shows.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!tv_shows.isEmpty()) builder.append(", tv_shows=").append(tv_shows);
    // An empty list appends nothing, and replace on the empty builder then yields
    // "TvShowsContainer{}".
    return builder.replace(0, 2, "TvShowsContainer{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TvShowsContainer, Builder> {
    public List<TvShow> tv_shows;

    /**
     * Starts with an empty mutable list so decode can add each show as it is read.
     */
    public Builder() {
      tv_shows = Internal.newMutableList();
    }

    public Builder tv_shows(List<TvShow> tv_shows) {
      Internal.checkElementsNotNull(tv_shows);
      this.tv_shows = tv_shows;
      return this;
    }

    @Override
    public TvShowsContainer build() {
      return new TvShowsContainer(tv_shows, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TvShowsContainer extends ProtoAdapter<TvShowsContainer> {
    public ProtoAdapter_TvShowsContainer() {
      super(FieldEncoding.LENGTH_DELIMITED, TvShowsContainer.class);
    }

    @Override
    public int encodedSize(TvShowsContainer value) {
      // Must cover exactly what encode writes: every show under tag 1, plus the raw unknown bytes.
      return TvShow.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tv_shows)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TvShowsContainer value) throws IOException {
      TvShow.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tv_shows);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TvShowsContainer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 field holds one nested TvShow, decoded by its own adapter within that
          // field's bounds and appended in input order.
          case 1: builder.tv_shows.add(TvShow.ADAPTER.decode(reader)); break;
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
    public TvShowsContainer redact(TvShowsContainer value) {
      Builder builder = value.newBuilder();
      // Replaces each show in the builder's list with TvShow.ADAPTER.redact of that show, which in
      // turn redacts its video, image and episodes.
      Internal.redactElements(builder.tv_shows, TvShow.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
