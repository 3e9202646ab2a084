/*
 * Immutable protobuf message pairing a quoted text string on tag 1 with a nested Author message on
 * tag 2. ADAPTER.decode builds it field by field through a Builder and hands tag 2 to
 * Author.ADAPTER. Encode writes the text, then the author, then any retained unknown-field bytes.
 * Missing fields stay null, and DEFAULT_TEXT is not applied by any code here.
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

public final class Citation extends Message<Citation, Citation.Builder> {

  public static final ProtoAdapter<Citation> ADAPTER = new ProtoAdapter_Citation();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEXT = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String text;

  @WireField(
      adapter = "com.zennoren.app.feature.content.model.protobuf.Author#ADAPTER",
      tag = 2
  )
  public final Author author;

  public Citation(String text, Author author) {
    this(text, author, ByteString.EMPTY);
  }

  public Citation(String text, Author author, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text = text;
    this.author = author;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.text = text;
    builder.author = author;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Citation)) return false;
    Citation o = (Citation) other;
    // Equality includes the retained unknown bytes and relies on Author's own equals for the
    // nested message.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(text, o.text)
        && Internal.equals(author, o.author);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning uncomputed, and mixed with multiplier
    // 37 in the same field order that equals uses.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (author != null ? author.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (text != null) builder.append(", text=").append(text);
    if (author != null) builder.append(", author=").append(author);
    // The first two characters are the ", " before whichever field came first; text "hi" with no
    // author gives "Citation{text=hi}".
    return builder.replace(0, 2, "Citation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Citation, Builder> {
    public String text;

    public Author author;

    public Builder() {
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder author(Author author) {
      this.author = author;
      return this;
    }

    @Override
    public Citation build() {
      return new Citation(text, author, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Citation extends ProtoAdapter<Citation> {
    public ProtoAdapter_Citation() {
      super(FieldEncoding.LENGTH_DELIMITED, Citation.class);
    }

    @Override
    public int encodedSize(Citation value) {
      // A null text or author adds nothing, and the total must equal what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          + Author.ADAPTER.encodedSizeWithTag(2, value.author)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Citation value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
      Author.ADAPTER.encodeWithTag(writer, 2, value.author);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Citation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          // If tag 2 appears twice, the later author replaces the earlier one rather than being
          // merged with it.
          case 2: builder.author(Author.ADAPTER.decode(reader)); break;
          default: {
            // Undeclared tags are stored raw with their wire encoding, so that encode reproduces
            // them after the known fields.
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
    public Citation redact(Citation value) {
      Builder builder = value.newBuilder();
      // Redaction passes the nested author through its own adapter and clears the unknown bytes,
      // while the text field is kept unchanged.
      if (builder.author != null) builder.author = Author.ADAPTER.redact(builder.author);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
