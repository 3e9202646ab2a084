/*
 * Holds a string paired with one of four alignment constants and converts it to and from protobuf
 * wire bytes through Wire. ADAPTER writes text as field 1 and alignment as field 2, and its decode
 * fills a Builder tag by tag before building an immutable message. Fields not recognised on read,
 * including alignment numbers outside 0 to 3, are kept as unknown fields, so encoding the result
 * writes them back after the known fields. Either field may be null, meaning absent; nothing here
 * replaces null with the DEFAULT_ constants.
 */
package com.zennoren.app.feature.content.model.protobuf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Text with alignment
 */
public final class ExtendedText extends Message<ExtendedText, ExtendedText.Builder> {
  public static final ProtoAdapter<ExtendedText> ADAPTER = new ProtoAdapter_ExtendedText();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEXT = "";

  public static final Alignment DEFAULT_ALIGNMENT = Alignment.LEFT;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text;

  @WireField(
      tag = 2,
      adapter = "com.zennoren.app.feature.content.model.protobuf.ExtendedText$Alignment#ADAPTER"
  )
  public final Alignment alignment;

  /**
   * Builds a message with no unknown fields; both arguments may be null.
   */
  public ExtendedText(String text, Alignment alignment) {
    this(text, alignment, ByteString.EMPTY);
  }

  public ExtendedText(String text, Alignment alignment, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text = text;
    this.alignment = alignment;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.text = text;
    builder.alignment = alignment;
    // Copying the unknown fields keeps data from senders with a wider schema when the builder is
    // rebuilt and re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExtendedText)) return false;
    ExtendedText o = (ExtendedText) other;
    // Unknown fields count toward equality, so two messages with identical text and alignment
    // differ if only one of them carried an unrecognised tag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(text, o.text)
        && Internal.equals(alignment, o.alignment);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, where zero means not yet computed; a hash
    // that really works out to zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (alignment != null ? alignment.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (text != null) builder.append(", text=").append(text);
    if (alignment != null) builder.append(", alignment=").append(alignment);
    // Every part starts with ", " and replace(0, 2, ...) swaps the first separator for the class
    // prefix; with both fields null the builder is empty, the range clamps to length zero and the
    // result is ExtendedText{}.
    return builder.replace(0, 2, "ExtendedText{").append('}').toString();
  }

  /**
   * Each constant's number, not its ordinal, is what goes on the wire, though the two coincide
   * here.
   */
  public enum Alignment implements WireEnum {
    LEFT(0),

    RIGHT(1),

    CENTER(2),

    JUSTIFIED(3);

    public static final ProtoAdapter<Alignment> ADAPTER = new ProtoAdapter_Alignment();

    private final int value;

    Alignment(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Alignment fromValue(int value) {
      // Returning null for an unknown number, say 7, makes Wire's EnumAdapter throw
      // EnumConstantNotFoundException, which the message decode catches.
      switch (value) {
        case 0: return LEFT;
        case 1: return RIGHT;
        case 2: return CENTER;
        case 3: return JUSTIFIED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Alignment extends EnumAdapter<Alignment> {
      ProtoAdapter_Alignment() {
        super(Alignment.class);
      }

      @Override
      protected Alignment fromValue(int value) {
        return Alignment.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<ExtendedText, Builder> {
    public String text;

    public Alignment alignment;

    public Builder() {
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder alignment(Alignment alignment) {
      this.alignment = alignment;
      return this;
    }

    @Override
    public ExtendedText build() {
      return new ExtendedText(text, alignment, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ExtendedText extends ProtoAdapter<ExtendedText> {
    public ProtoAdapter_ExtendedText() {
      super(FieldEncoding.LENGTH_DELIMITED, ExtendedText.class);
    }

    @Override
    public int encodedSize(ExtendedText value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          + Alignment.ADAPTER.encodedSizeWithTag(2, value.alignment)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExtendedText value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
      Alignment.ADAPTER.encodeWithTag(writer, 2, value.alignment);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExtendedText decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a repeated tag 1 or 2 overwrites
      // the earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.alignment(Alignment.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Stores the unmatched number, e.g. 7, as a varint under tag 2 so encode writes it
              // back unchanged, while alignment keeps whatever it held before.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read raw in its own wire encoding and kept, which also advances the
            // reader past it to the next field.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage needs the token from beginMessage to close this nested read.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ExtendedText redact(ExtendedText value) {
      Builder builder = value.newBuilder();
      // No field here is marked redacted, so redaction only drops unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
