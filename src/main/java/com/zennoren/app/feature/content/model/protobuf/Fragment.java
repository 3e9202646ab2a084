/*
 * Defines a Wire protobuf message that pairs a content kind with a string-keyed map of typed
 * values, plus the codec that turns it into bytes and back. Each Fragment holds a Type and a
 * properties map. Each Value entry in that map carries scalars, or nested ExtendedText, List,
 * Citation, Image and Video messages through their own adapters. Decoding fills a Builder tag by
 * tag, and build() then produces the immutable message. Encoding walks the same tags in the same
 * order and appends any preserved unknown bytes. Unrecognised tags and enum numbers survive a
 * decode and re-encode, while redact strips them.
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
import java.util.Map;

import okio.ByteString;

/**
 * Equality and hashing include unknown fields, so two fragments with the same type and properties
 * still differ if they carried different unrecognised bytes.
 */
public final class Fragment extends Message<Fragment, Fragment.Builder> {
  /**
   * The single codec used for encode, decode and redact; it is also handed to the Message
   * superclass so serialization goes through it.
   */
  public static final ProtoAdapter<Fragment> ADAPTER = new ProtoAdapter_Fragment();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere in this class: a fragment decoded without tag 1 keeps type null rather
   * than this value.
   */
  public static final Type DEFAULT_TYPE = Type.ARTICLE_TEXT;

  @WireField(
      tag = 1,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Fragment$Type#ADAPTER"
  )
  public final Type type;

  /**
   * Keys use the STRING adapter and values the Value adapter, paired by the map adapter built in
   * ProtoAdapter_Fragment.
   */
  @WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.zennoren.app.feature.content.model.protobuf.Fragment$Value#ADAPTER"
  )
  public final Map<String, Value> properties;

  public Fragment(Type type, Map<String, Value> properties) {
    this(type, properties, ByteString.EMPTY);
  }

  public Fragment(Type type, Map<String, Value> properties, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    // Stored as an immutable copy, so changes made to the builder's map after build() do not reach
    // this message.
    this.properties = Internal.immutableCopyOf("properties", properties);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    // Gives the builder its own mutable copy, so editing the builder's map never alters this
    // message.
    builder.properties = Internal.copyOf("properties", properties);
    // Carries unrecognised bytes forward so that a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Fragment)) return false;
    Fragment o = (Fragment) other;
    // Type is compared null-safely because it is null when tag 1 was missing or held an
    // unrecognised number.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && properties.equals(o.properties);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, with 0 meaning not yet
    // computed; a result that happens to be 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiplying by 37 before each addition mixes the fields, so moving a value from one field
      // to another changes the hash.
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + properties.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (!properties.isEmpty()) builder.append(", properties=").append(properties);
    // Every appended part starts with ", ", so replacing the first two characters turns that
    // separator into the prefix. Type ARTICLE_LIST with no properties gives ", type=ARTICLE_LIST"
    // and then "Fragment{type=ARTICLE_LIST}". When nothing was appended, replace clamps its end to
    // the empty length and the result is "Fragment{}".
    return builder.replace(0, 2, "Fragment{").append('}').toString();
  }

  /**
   * Wire numbers map one to one onto the constants 0 through 6, and getValue supplies the number
   * written on encode.
   */
  public enum Type implements WireEnum {
    ARTICLE_TEXT(0),

    ARTICLE_EXTENDED_TEXT(1),

    ARTICLE_LIST(2),

    ARTICLE_CITATION(3),

    ARTICLE_IMAGE(4),

    ARTICLE_VIDEO(5),

    ARTICLE_HTML(6);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for any number outside 0 to 6 instead of throwing, so callers must handle null.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return ARTICLE_TEXT;
        case 1: return ARTICLE_EXTENDED_TEXT;
        case 2: return ARTICLE_LIST;
        case 3: return ARTICLE_CITATION;
        case 4: return ARTICLE_IMAGE;
        case 5: return ARTICLE_VIDEO;
        case 6: return ARTICLE_HTML;
        default: return null;
      }
    }

    /**
     * EnumAdapter calls this while decoding and reports a null result as
     * EnumConstantNotFoundException, which Fragment's decode catches.
     */
    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * Pairs the numbers 0 to 6 with constants in the same order as Type; its fromValue likewise
   * yields null for any other number.
   */
  public enum Key implements WireEnum {
    TEXT(0),

    EXTENDED_TEXT(1),

    LIST(2),

    CITATION(3),

    IMAGE(4),

    VIDEO(5),

    HTML(6);

    public static final ProtoAdapter<Key> ADAPTER = new ProtoAdapter_Key();

    private final int value;

    Key(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    public static Key fromValue(int value) {
      switch (value) {
        case 0: return TEXT;
        case 1: return EXTENDED_TEXT;
        case 2: return LIST;
        case 3: return CITATION;
        case 4: return IMAGE;
        case 5: return VIDEO;
        case 6: return HTML;
        default: return null;
      }
    }

    private static final class ProtoAdapter_Key extends EnumAdapter<Key> {
      ProtoAdapter_Key() {
        super(Key.class);
      }

      @Override
      protected Key fromValue(int value) {
        return Key.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Fragment extends ProtoAdapter<Fragment> {
    /**
     * Decoding one tag-2 record with this adapter yields a map with a single entry, which decode
     * then merges into the builder.
     */
    private final ProtoAdapter<Map<String, Value>> properties = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Value.ADAPTER);

    public ProtoAdapter_Fragment() {
      super(FieldEncoding.LENGTH_DELIMITED, Fragment.class);
    }

    @Override
    public int encodedSize(Fragment value) {
      // Must equal the number of bytes encode writes, because an enclosing message uses it for the
      // length prefix; fields left null add nothing.
      return Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + properties.encodedSizeWithTag(2, value.properties)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Fragment value) throws IOException {
      // Fields are written in tag order, matching encodedSize. The unknown bytes go last because
      // they are already-encoded tag and value pairs.
      Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      properties.encodeWithTag(writer, 2, value.properties);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Fragment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage, so the reader returns to
      // the enclosing message's bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // Example: the number 7 has no constant, so fromValue returns null and the adapter
              // throws. The catch then records tag 1 as varint 7, and type stays as it was, so a
              // re-encode still writes 7.
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Unrecognised enum values are kept as unknown fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each map entry arrives as a separate tag-2 record, so entries build up across records;
          // if a key repeats, the later record's value replaces the earlier one.
          case 2: builder.properties.putAll(properties.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw with their own wire encoding and stored, so a decode
            // and re-encode keeps them.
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
    public Fragment redact(Fragment value) {
      // Redaction works on a copy from newBuilder, leaving the input message unchanged, and keeps
      // type as is.
      Builder builder = value.newBuilder();
      // Replaces each map value with its redacted form from Value.ADAPTER, which in turn redacts
      // nested messages.
      Internal.redactElements(builder.properties, Value.ADAPTER);
      // Unknown fields are dropped, so redacted output never carries unrecognised bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Holds nine optional fields, each null when unset. Nothing here limits a value to one set
   * field, and equality and hashing cover all nine.
   */
  public static final class Value extends Message<Value, Value.Builder> {
    public static final ProtoAdapter<Value> ADAPTER = new ProtoAdapter_Value();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are never substituted for null fields in this class, so a field
     * missing from the wire stays null after decode.
     */
    public static final String DEFAULT_AS_STRING = "";

    public static final Boolean DEFAULT_AS_BOOLEAN = false;

    public static final Integer DEFAULT_AS_INT = 0;

    public static final Long DEFAULT_AS_LONG = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String as_string;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean as_boolean;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer as_int;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long as_long;

    @WireField(
        tag = 5,
        adapter = "com.zennoren.app.feature.content.model.protobuf.ExtendedText#ADAPTER"
    )
    public final ExtendedText as_extended_text;

    /**
     * The type List here is the List message in this package, not java.util.List, which is not
     * imported; the builder and adapter use the same type.
     */
    @WireField(
        tag = 6,
        adapter = "com.zennoren.app.feature.content.model.protobuf.List#ADAPTER"
    )
    public final List as_list;

    @WireField(
        tag = 7,
        adapter = "com.zennoren.app.feature.content.model.protobuf.Citation#ADAPTER"
    )
    public final Citation as_citation;

    @WireField(
        tag = 8,
        adapter = "com.zennoren.app.feature.content.model.protobuf.Image#ADAPTER"
    )
    public final Image as_image;

    @WireField(
        tag = 9,
        adapter = "com.zennoren.app.feature.content.model.protobuf.Video#ADAPTER"
    )
    public final Video as_video;

    public Value(String as_string, Boolean as_boolean, Integer as_int, Long as_long,
        ExtendedText as_extended_text, List as_list, Citation as_citation, Image as_image,
        Video as_video) {
      this(as_string, as_boolean, as_int, as_long, as_extended_text, as_list, as_citation, as_image, as_video, ByteString.EMPTY);
    }

    public Value(String as_string, Boolean as_boolean, Integer as_int, Long as_long,
        ExtendedText as_extended_text, List as_list, Citation as_citation, Image as_image,
        Video as_video, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.as_string = as_string;
      this.as_boolean = as_boolean;
      this.as_int = as_int;
      this.as_long = as_long;
      this.as_extended_text = as_extended_text;
      this.as_list = as_list;
      this.as_citation = as_citation;
      this.as_image = as_image;
      this.as_video = as_video;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.as_string = as_string;
      builder.as_boolean = as_boolean;
      builder.as_int = as_int;
      builder.as_long = as_long;
      builder.as_extended_text = as_extended_text;
      builder.as_list = as_list;
      builder.as_citation = as_citation;
      builder.as_image = as_image;
      builder.as_video = as_video;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Value)) return false;
      Value o = (Value) other;
      // Every field is compared null-safely, so two values with the same fields unset and equal
      // unknown bytes are equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(as_string, o.as_string)
          && Internal.equals(as_boolean, o.as_boolean)
          && Internal.equals(as_int, o.as_int)
          && Internal.equals(as_long, o.as_long)
          && Internal.equals(as_extended_text, o.as_extended_text)
          && Internal.equals(as_list, o.as_list)
          && Internal.equals(as_citation, o.as_citation)
          && Internal.equals(as_image, o.as_image)
          && Internal.equals(as_video, o.as_video);
    }

    @Override
    public int hashCode() {
      // Uses the same caching as Fragment.hashCode, folding in the nine fields in tag order.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (as_string != null ? as_string.hashCode() : 0);
        result = result * 37 + (as_boolean != null ? as_boolean.hashCode() : 0);
        result = result * 37 + (as_int != null ? as_int.hashCode() : 0);
        result = result * 37 + (as_long != null ? as_long.hashCode() : 0);
        result = result * 37 + (as_extended_text != null ? as_extended_text.hashCode() : 0);
        result = result * 37 + (as_list != null ? as_list.hashCode() : 0);
        result = result * 37 + (as_citation != null ? as_citation.hashCode() : 0);
        result = result * 37 + (as_image != null ? as_image.hashCode() : 0);
        result = result * 37 + (as_video != null ? as_video.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (as_string != null) builder.append(", as_string=").append(as_string);
      if (as_boolean != null) builder.append(", as_boolean=").append(as_boolean);
      if (as_int != null) builder.append(", as_int=").append(as_int);
      if (as_long != null) builder.append(", as_long=").append(as_long);
      if (as_extended_text != null) builder.append(", as_extended_text=").append(as_extended_text);
      if (as_list != null) builder.append(", as_list=").append(as_list);
      if (as_citation != null) builder.append(", as_citation=").append(as_citation);
      if (as_image != null) builder.append(", as_image=").append(as_image);
      if (as_video != null) builder.append(", as_video=").append(as_video);
      // Uses the same separator replacement as Fragment.toString, so a value with every field null
      // prints "Value{}".
      return builder.replace(0, 2, "Value{").append('}').toString();
    }

    /**
     * The fields are public and each setter returns the builder for chaining. build() reads the
     * fields as they stand, so direct assignment and setters are interchangeable.
     */
    public static final class Builder extends Message.Builder<Value, Builder> {
      public String as_string;

      public Boolean as_boolean;

      public Integer as_int;

      public Long as_long;

      public ExtendedText as_extended_text;

      public List as_list;

      public Citation as_citation;

      public Image as_image;

      public Video as_video;

      public Builder as_string(String as_string) {
        this.as_string = as_string;
        return this;
      }

      public Builder as_boolean(Boolean as_boolean) {
        this.as_boolean = as_boolean;
        return this;
      }

      public Builder as_int(Integer as_int) {
        this.as_int = as_int;
        return this;
      }

      public Builder as_long(Long as_long) {
        this.as_long = as_long;
        return this;
      }

      public Builder as_extended_text(ExtendedText as_extended_text) {
        this.as_extended_text = as_extended_text;
        return this;
      }

      public Builder as_list(List as_list) {
        this.as_list = as_list;
        return this;
      }

      public Builder as_citation(Citation as_citation) {
        this.as_citation = as_citation;
        return this;
      }

      public Builder as_image(Image as_image) {
        this.as_image = as_image;
        return this;
      }

      public Builder as_video(Video as_video) {
        this.as_video = as_video;
        return this;
      }

      @Override
      public Value build() {
        // Attaches the unknown fields gathered through addUnknownField during decode or
        // addUnknownFields in newBuilder.
        return new Value(as_string, as_boolean, as_int, as_long, as_extended_text, as_list,
            as_citation, as_image, as_video, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Value extends ProtoAdapter<Value> {
      public ProtoAdapter_Value() {
        super(FieldEncoding.LENGTH_DELIMITED, Value.class);
      }

      @Override
      public int encodedSize(Value value) {
        // Each term is zero for a null field, so only the set fields and the raw unknown bytes
        // count; this sum must stay in step with encode.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.as_string)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.as_boolean)
            + ProtoAdapter.INT32.encodedSizeWithTag(3, value.as_int)
            + ProtoAdapter.INT64.encodedSizeWithTag(4, value.as_long)
            + ExtendedText.ADAPTER.encodedSizeWithTag(5, value.as_extended_text)
            + List.ADAPTER.encodedSizeWithTag(6, value.as_list)
            + Citation.ADAPTER.encodedSizeWithTag(7, value.as_citation)
            + Image.ADAPTER.encodedSizeWithTag(8, value.as_image)
            + Video.ADAPTER.encodedSizeWithTag(9, value.as_video)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Value value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.as_string);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.as_boolean);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.as_int);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.as_long);
        ExtendedText.ADAPTER.encodeWithTag(writer, 5, value.as_extended_text);
        List.ADAPTER.encodeWithTag(writer, 6, value.as_list);
        Citation.ADAPTER.encodeWithTag(writer, 7, value.as_citation);
        Image.ADAPTER.encodeWithTag(writer, 8, value.as_image);
        Video.ADAPTER.encodeWithTag(writer, 9, value.as_video);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Value decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag overwrites the earlier value in the builder, so the last occurrence
            // on the wire wins.
            case 1: builder.as_string(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.as_boolean(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.as_int(ProtoAdapter.INT32.decode(reader)); break;
            case 4: builder.as_long(ProtoAdapter.INT64.decode(reader)); break;
            case 5: builder.as_extended_text(ExtendedText.ADAPTER.decode(reader)); break;
            case 6: builder.as_list(List.ADAPTER.decode(reader)); break;
            case 7: builder.as_citation(Citation.ADAPTER.decode(reader)); break;
            case 8: builder.as_image(Image.ADAPTER.decode(reader)); break;
            case 9: builder.as_video(Video.ADAPTER.decode(reader)); break;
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
      public Value redact(Value value) {
        // Scalars are kept unchanged. Only nested messages go through their own adapters' redact,
        // and the null checks skip absent fields.
        Builder builder = value.newBuilder();
        if (builder.as_extended_text != null) builder.as_extended_text = ExtendedText.ADAPTER.redact(builder.as_extended_text);
        if (builder.as_list != null) builder.as_list = List.ADAPTER.redact(builder.as_list);
        if (builder.as_citation != null) builder.as_citation = Citation.ADAPTER.redact(builder.as_citation);
        if (builder.as_image != null) builder.as_image = Image.ADAPTER.redact(builder.as_image);
        if (builder.as_video != null) builder.as_video = Video.ADAPTER.redact(builder.as_video);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Starts with an empty mutable map, so decode can merge entries without a null check.
   */
  public static final class Builder extends Message.Builder<Fragment, Builder> {
    public Type type;

    public Map<String, Value> properties;

    public Builder() {
      properties = Internal.newMutableMap();
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder properties(Map<String, Value> properties) {
      // Rejects a map holding null keys or values before storing it. The caller's map object
      // itself is kept, so any change the caller makes to it before build() shows up in the
      // message.
      Internal.checkElementsNotNull(properties);
      this.properties = properties;
      return this;
    }

    @Override
    public Fragment build() {
      // The constructor copies the builder's map, so the builder can keep being changed without
      // affecting messages already built.
      return new Fragment(type, properties, super.buildUnknownFields());
    }
  }
}
